// Stand-in for the cloud_firestore plugin's snapshot event under an invented name.
package firestoreplugin

class EventPayload(@JvmField val data: Map<String, Any?>)
