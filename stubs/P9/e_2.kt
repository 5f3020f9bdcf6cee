// Stand-in for Play services' Api descriptor (R8 short name P9.e_2; play-services-base is not on the class path).
package P9

import com.google.android.gms.common.api.d_2

/** The API [name], the builder of its client and the key its client is known by. */
class e_2(@JvmField val name: String, @JvmField val clientBuilder: D8.c_2, @JvmField val clientKey: d_2)
