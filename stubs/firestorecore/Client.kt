// Stand-in for Firestore's client core (library internals under invented names): the client's
// component provider and remote store, and a core target.
package firestorecore

class CoreTarget(val path: String, val orderBy: List<String>)

class RemoteStore(val canUseNetwork: Boolean, val datastore: Any?)

class ComponentProvider(val remoteStore: RemoteStore)

class FirestoreClient(val componentProvider: ComponentProvider)
