// Stand-in for an instance Compose foundation remembers per indication (R8 short name s0.s0_2; library
// internals): a holder with no state of its own.
package s0

class s0_2
