// Stand-in for a gRPC-style task on one substream of a retriable stream (library internals under an
// invented name).
package app.channel

class SubstreamTask(@JvmField val parent: Parent, @JvmField val substream: Any?) {
    class Parent(@JvmField val stream: Any?)
}
