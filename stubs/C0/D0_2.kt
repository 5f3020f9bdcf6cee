// Stand-in for a Compose foundation lazy-layout type that the saver lambdas only cast to (R8 short name
// C0.D0_2; library internals): no member is called.
package C0

class D0_2
