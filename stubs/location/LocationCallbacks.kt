// Stand-in for a location plugin's callback registry under an invented name.
package location

class LocationCallbacks
