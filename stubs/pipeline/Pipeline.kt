// Stand-in for a media transcoder's pipeline, its steps and the end-of-stream state under invented names.
package pipeline

fun interface Stage {
    fun release()
}

class Step(@JvmField val stage: Stage)

class Pipeline(@JvmField val steps: ArrayList<Step>)

open class EndOfStream
