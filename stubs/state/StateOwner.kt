// Stand-in for a state holder under an invented name.
package state

class StateOwner
