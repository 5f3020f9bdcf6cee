// Stand-in for a read-only view of a state holder under an invented name.
package state

class StateView(val owner: StateOwner?)
