// Stand-in for a reactive subscriber type under an invented name (no member is called).
package callback

interface Subscriber
