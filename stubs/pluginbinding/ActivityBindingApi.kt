// Stand-in for Flutter's ActivityPluginBinding marker under an invented name.
package pluginbinding

interface ActivityBindingApi
