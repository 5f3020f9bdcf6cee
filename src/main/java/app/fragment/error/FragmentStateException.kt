package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Runtime exception raised for a specific [fragment].
 */
abstract class FragmentStateException(val fragment: Fragment, message: String?) : RuntimeException(message)
