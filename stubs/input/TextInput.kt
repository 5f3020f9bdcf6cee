// Stand-in for Compose's legacy text input internals (TextFieldValue, ImeOptions, EditProcessor,
// TextInputService, PlatformTextInputService, TextInputSession) under invented names.
package input

import java.util.concurrent.atomic.AtomicReference

class EditorValue(val text: String = "")

class ImeConfig(val imeAction: Int = 0)

/** Holds the field's current value; each edit replaces it. */
class EditProcessor(var value: EditorValue = EditorValue()) {
    fun apply(next: EditorValue): EditorValue {
        value = next
        return next
    }
}

/** The platform's input connection: remembers what the last started input edits. */
class PlatformTextInput {
    var value: EditorValue? = null
    var imeConfig: ImeConfig? = null
    var callback: Any? = null
    var onImeAction: Any? = null

    fun startInput(value: EditorValue, imeConfig: ImeConfig, callback: Any?, onImeAction: Any?) {
        this.value = value
        this.imeConfig = imeConfig
        this.callback = callback
        this.onImeAction = onImeAction
    }
}

class InputService(val platformService: PlatformTextInput) {
    val currentSession = AtomicReference<InputSession?>(null)
}

class InputSession(val inputService: InputService, val platformService: PlatformTextInput) {
    val isOpen: Boolean get() = inputService.currentSession.get() === this
}
