package app.chat

/** How fed the mascot looks: no hunger left, one left, two or more. */
enum class HungerState { STARVING, WORRIED, FED }

/** Where one eyebrow sits from the face's centre, how dark it is and how far it tilts. */
data class BrowSpec(val dx: Float, val dy: Float, val alpha: Float, val rotation: Float)
