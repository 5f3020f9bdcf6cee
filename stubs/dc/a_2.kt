// Stand-in for an audio plugin's stream type (R8 short name dc.a_2; plugin code): `a()` is the
// AudioManager stream it stands for.
package dc

class a_2(private val stream: Int) {
    fun a(): Int = stream
}
