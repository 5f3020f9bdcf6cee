// Stand-in for CameraX's image delivery task under an invented name.
package capture

/** Delivers [image] to [finisher] ([kind] 0 a captured image, 1 a post-view bitmap). */
class ImageTask(@JvmField val finisher: Finisher, @JvmField val image: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        finisher.results.add(image)
    }
}
