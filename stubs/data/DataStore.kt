// Stand-in for a key-value store (Firebase's heartbeat storage) under an invented name.
package data

class DataStore
