// Stand-in for emoji2's FontRequestMetadataLoader (R8 short name p3.q_2): the context and the font request.
package p3

class q_2(@JvmField val context: android.content.Context, @JvmField val request: L2.d_2)
