// Stand-in for Play services' Api.ClientKey (R8 short name; play-services-base is not on the class path).
package com.google.android.gms.common.api

class d_2
