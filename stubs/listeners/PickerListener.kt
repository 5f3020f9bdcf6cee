// Stand-in for the date picker's year range under an invented name: the real IntRange.
package listeners

typealias PickerListener = IntRange
