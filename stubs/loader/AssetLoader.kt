// Stand-in for Flutter's FlutterLoader asset lookup under an invented name: Flutter packs the app's
// assets under flutter_assets/ in the APK's assets.
package loader

class AssetLoader {
    fun lookupKeyForAsset(asset: String): String = "flutter_assets/$asset"
}
