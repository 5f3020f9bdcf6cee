// Stand-in for Play services' Api.ApiOptions (R8 short name; play-services-base is not on the class path).
package com.google.android.gms.common.api

interface b_2
