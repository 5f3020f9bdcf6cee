// Stand-in for Flutter's KeyboardManager.ViewDelegate under an invented name: the view a keyboard
// manager serves.
package keys

interface KeyboardViewDelegate
