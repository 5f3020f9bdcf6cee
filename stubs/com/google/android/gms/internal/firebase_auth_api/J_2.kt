// Stand-in for Firebase Auth's internal API response marker (R8 name).
package com.google.android.gms.internal.firebase_auth_api

interface J_2
