// Stand-in for Coil's RealImageLoader under an invented name.
package imageloader

class ImageLoaderImpl
