// Stand-in for Media3's AudioFocusManager focus listener holder (R8 short name K3.a_2): the listener `b`.
package K3

import android.media.AudioManager

class a_2(@JvmField val b: AudioManager.OnAudioFocusChangeListener)
