// Stand-in for PostHog's serializer under an invented name: hands on to Gson.
package serialization

import com.google.gson.Gson

class JsonSerializer {
    @JvmField
    val gson = Gson()
}
