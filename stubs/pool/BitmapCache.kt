// Stand-in for Glide's BitmapPool under an invented name.
package pool

class BitmapCache
