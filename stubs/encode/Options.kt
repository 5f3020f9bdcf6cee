// Stand-in for Glide's Options under an invented name.
package encode

class Options
