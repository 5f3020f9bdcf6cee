// Stand-in for the date picker's months list state under an invented name: foundation's LazyListState.
package input

typealias PickerTheme = androidx.compose.foundation.lazy.LazyListState
