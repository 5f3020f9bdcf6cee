// Stand-in for Firestore's LocalSerializer under an invented name: holds the remote serializer.
package serial

class SerializerHolder(@JvmField val serializer: Any?)
