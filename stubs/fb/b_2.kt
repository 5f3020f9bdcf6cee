// Stand-in for a library element type (invented name fb.b_2) that e_2.wrapBoth puts in front of a chain.
package fb

interface b_2
