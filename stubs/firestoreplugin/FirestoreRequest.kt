// Stand-in for the cloud_firestore plugin's pigeon app message under an invented name.
package firestoreplugin

class FirestoreRequest(@JvmField val appName: String)
