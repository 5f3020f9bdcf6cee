// Stand-in for emoji2's FontRequestEmojiCompatConfig (R8 short name p3.r_2): hands on to the real config.
package p3

import androidx.emoji2.text.FontRequestEmojiCompatConfig

class r_2(loader: q_2) {
    @JvmField val real = FontRequestEmojiCompatConfig(loader.context, loader.request.real)
}
