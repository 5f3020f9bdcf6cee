// Stand-in for OkHttp's Response (the headers its lazy values read) under an invented name.
package app.network2

import okhttp3.Headers

class RequestOwner(@JvmField val headers: Headers)
