// Stand-in for an SQL helper's sort order under an invented name: the column and its direction.
package sorting

class SortOrder(val column: String, val isAscending: Boolean)
