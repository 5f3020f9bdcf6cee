/*
 * Handles each pointer move during a drag-to-reorder, shifting the dragged key through a list of
 * keys one slot at a time. It reads the list and the dragged key from shared Compose state, stores
 * the item's on-screen translation, and writes a reordered copy of the list back. A swap adjusts
 * the accumulated size and the position together by one threshold, so the translation stays
 * continuous across the swap. Each swap also triggers a haptic pulse on the host view.
 */
package app.workout.ui;

import android.view.View;
import java.util.List;

public final class DragSwapLambda implements kotlin.jvm.functions.Function1<Object, Object> {

  public final float threshold;

  public final PreviewViewHolder host;

  public final androidx.compose.runtime.MutableState<Object> listState;

  public final androidx.compose.runtime.MutableState<Object> keyState;

  public final androidx.compose.runtime.MutableFloatState offsetState;

  public final androidx.compose.runtime.MutableFloatState sizeState;

  public final androidx.compose.runtime.MutableFloatState positionState;

    public DragSwapLambda(float threshold, PreviewViewHolder host, androidx.compose.runtime.MutableState<Object> listState, androidx.compose.runtime.MutableState<Object> keyState, androidx.compose.runtime.MutableFloatState floatState, androidx.compose.runtime.MutableFloatState floatState2, androidx.compose.runtime.MutableFloatState floatState3) {
        this.threshold = threshold;
        this.host = host;
        this.listState = listState;
        this.keyState = keyState;
        this.offsetState = floatState;
        this.sizeState = floatState2;
        this.positionState = floatState3;
    }

  @Override
  public final Object invoke(Object obj) {
    // The pointer value arrives packed in a long, and only its y component is used below.
    long pointerRaw = ((w1.b_2) obj).a;
    a1.u_2 programEvents = WorkoutCalendarKt.LocalProgramEvents;
    List items = (List) listState.getValue();
    // With no list, or no key being dragged, the event is ignored and no state changes.
    if (items == null) {
      return kotlin.Unit.INSTANCE;
    }
    // The list is copied so that the state's current value is never mutated. Writing back a new
    // list lets Compose observe the change.
    java.util.ArrayList mutableItems = new java.util.ArrayList(items);
    String selectedKey =
        (String) keyState.getValue();
    if (selectedKey == null) {
      return kotlin.Unit.INSTANCE;
    }
    float pointerY = w1.b_2.e(pointerRaw);
    float offset = ((a1.i0_2) offsetState).h();
    float adjustedY = pointerY - offset;
    float size = ((a1.i0_2) sizeState).h();
    // The translation is the pointer y minus the drag origin and minus the distance already
    // absorbed by earlier swaps.
    float translation = adjustedY - size;
    a1.i0_2 positionValue = (a1.i0_2) positionState;
    positionValue.i(translation);
    float currentPosition = ((a1.i0_2) positionState).h();
    int index = mutableItems.indexOf(selectedKey);
    float threshold = this.threshold;
    // Move the dragged key one slot once it passes half the row height.
    if (currentPosition > threshold/2
        && index < mutableItems.size() - 1) {
      // Moving the key down means size grows by one threshold and position falls by one threshold.
      // For example, with threshold 100, origin 50, size 0 and pointer y 110, the position is 60.
      // After the swap the size is 100 and the position is -40, which matches the next
      // recomputation 110-50-100.
      mutableItems.remove(index);
      mutableItems.add(index + 1, selectedKey);
      a1.i0_2 sizeValue =
          (a1.i0_2) sizeState;
      float sizeState1 = sizeValue.h();
      float floatValue = sizeState1 + threshold;
      sizeValue.i(floatValue);
      positionValue.i(((a1.i0_2) positionState).h() - threshold);
      // The list is written back only when a swap happened, so recomposition runs only on an
      // actual reorder.
      listState.setValue(mutableItems);
      View hostView = host.getView();
      hostView.performHapticFeedback(4);
    } else if (((a1.i0_2) positionState).h() < -threshold/2 && index > 0) {
      mutableItems.remove(index);
      mutableItems.add(index - 1, selectedKey);
      a1.i0_2 sizeValue2 =
          (a1.i0_2) sizeState;
      float sizeState2 = sizeValue2.h();
      float floatValue2 = sizeState2 - threshold;
      sizeValue2.i(floatValue2);
      positionValue.i(((a1.i0_2) positionState).h() + threshold);
      listState.setValue(mutableItems);
      View hostView2 = host.getView();
      hostView2.performHapticFeedback(4);
    }
    return kotlin.Unit.INSTANCE;
  }
}
