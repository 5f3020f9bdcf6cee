// Stand-in for Kotlin's NoWhenBranchMatchedException under its shrunk name (B5.c_2).
package B5

class c_2 : NoWhenBranchMatchedException()
