// Stand-in for Intercom's logger (com.intercom.twig.Twig): messages go to Android's log under its tag.
package com.intercom.twig

import android.util.Log

class Twig(private val tag: String) {
    fun e(message: String) {
        Log.e(tag, message)
    }
}
