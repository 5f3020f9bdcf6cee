// Stand-in for Media3's PlayerView (R8 short name Y4.F_2): the real view.
package Y4

class F_2(context: android.content.Context) : androidx.media3.ui.PlayerView(context)
