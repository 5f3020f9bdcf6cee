// Stand-in for a library listener interface under an invented name; its implementers override
// nothing from it.
package callbacks

interface Listener
