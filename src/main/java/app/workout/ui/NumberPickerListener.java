/*
 * Keeps two MutableStates for an hours and minutes pair of pickers and reports their combined
 * total after every change. An index of 0 marks the hours picker, and any other index writes
 * minutes.
 */
package app.workout.ui;

import android.widget.NumberPicker;

public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final int index;
    public final androidx.compose.runtime.MutableState<Object> hours;
    public final androidx.compose.runtime.MutableState<Object> minutes;
    public final androidx.compose.runtime.MutableState<Object> onValue;

    public NumberPickerListener(int index, androidx.compose.runtime.MutableState<Object> hours, androidx.compose.runtime.MutableState<Object> minutes, androidx.compose.runtime.MutableState<Object> onValue) {
        this.index = index;
        this.hours = hours;
        this.minutes = minutes;
        this.onValue = onValue;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (index == 0) {
            hours.setValue(newVal);
        } else {
            minutes.setValue(newVal);
        }
        ((kotlin.jvm.functions.Function1<Object, Object>) onValue.getValue()).invoke(((Number) minutes.getValue()).intValue() + (((Number) hours.getValue()).intValue() * 60));
    }
}
