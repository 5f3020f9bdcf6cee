// Stand-in for a CameraX camera owner under an invented name: its scheduler for delayed work.
package core

import java.util.concurrent.ScheduledExecutorService

class CameraController(@JvmField val scheduler: ScheduledExecutorService)
