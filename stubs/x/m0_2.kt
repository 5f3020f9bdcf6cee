// Stand-in for Play services' ClientSettings (R8 short name x.m0_2; not served here): the settings a client is built with.
package x

class m0_2
