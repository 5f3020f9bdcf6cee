// Stand-in for the part of Coil's ImageRequest a transition reads: how the image fits its bounds.
package image.request

import sizing.ScaleMode

class RequestOptions(@JvmField val boundKind: ScaleMode)
