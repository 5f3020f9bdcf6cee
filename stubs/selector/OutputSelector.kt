// Stand-in for CameraX's ResolutionSelector as the camera plugin builds it, under an invented name.
package selector

import camera.SizeFilter

class OutputSelector(val aspect: AspectStrategy, val strategy: SizeStrategy?, val filter: SizeFilter?)
