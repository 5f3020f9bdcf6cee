// Stand-in for the cloud_firestore plugin's stored instance entry under an invented name.
package firestoreplugin

class FirestoreEntry(@JvmField val databaseUrl: String?)
