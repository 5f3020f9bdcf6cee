// Stand-in for Firebase App Check's interop provider (R8 short name R9.b_2; not served here).
package R9

interface b_2
