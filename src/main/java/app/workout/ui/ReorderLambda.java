/*
 * Starts a drag-to-reorder on a long press or drag start. It snapshots the group keys into shared
 * list state, records the dragged key and its start index, and resets the drag floats. The move
 * handler later reads these values, so they must be set here before the first move event.
 */
package app.workout.ui;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class ReorderLambda implements kotlin.jvm.functions.Function1<Object, Object> {

  public final PreviewViewHolder host;

  public final List items;

  public final NativeCalendarGroup selected;

  public final int index;

  public final androidx.compose.runtime.MutableState<Object> listState;

  public final androidx.compose.runtime.MutableState<Object> textState;

  public final a1.a0_2 intState;

  public final androidx.compose.runtime.MutableFloatState dragOffset;

  public final androidx.compose.runtime.MutableFloatState offsetY;

  public final androidx.compose.runtime.MutableFloatState maxOffset;

    public ReorderLambda(PreviewViewHolder host, List list, NativeCalendarGroup item, int index, androidx.compose.runtime.MutableState<Object> state1, androidx.compose.runtime.MutableState<Object> state2, a1.a0_2 integer, androidx.compose.runtime.MutableFloatState floatState1, androidx.compose.runtime.MutableFloatState floatState2, androidx.compose.runtime.MutableFloatState floatState3) {
        this.host = host;
        this.items = list;
        this.selected = item;
        this.index = index;
        this.listState = state1;
        this.textState = state2;
        this.intState = integer;
        this.dragOffset = floatState1;
        this.offsetY = floatState2;
        this.maxOffset = floatState3;
    }

  @Override
  public final Object invoke(Object obj) {
    // The pointer position arrives packed in a long, and only its y component is used below.
    long p = ((w1.b_2) obj).a;
    View resolvedView = host.getView();
    resolvedView.performHapticFeedback(0);
    Iterable iterable = items;
    // The snapshot preserves the list's order, so index matches each key's position in mappedKeys.
    // Every element must be a NativeCalendarGroup, or the cast throws.
    ArrayList mappedKeys = new ArrayList(xd.n.S0(iterable, 10));
    for (Object item : iterable) {
      NativeCalendarGroup groupItem = (NativeCalendarGroup) item;
      String groupKey = groupItem.getGroupKey();
      mappedKeys.add(groupKey);
    }
    a1.u_2 programEvents = WorkoutCalendarKt.LocalProgramEvents;
    // Storing a new list of keys, rather than the groups, lets moves reorder by key without
    // touching the source list.
    listState.setValue(mappedKeys);
    String selectedKey = selected.getGroupKey();
    textState.setValue(selectedKey);
    int startIndex = index;
    ((a1.j0_2) intState).i(startIndex);
    // The pointer y becomes the drag origin. The other two floats restart at 0, so a new drag
    // never inherits offsets from the previous one.
    float pointerOffset = w1.b_2.e(p);
    ((a1.i0_2) dragOffset).i(pointerOffset);
    ((a1.i0_2) offsetY).i(0.0F);
    ((a1.i0_2) maxOffset).i(0.0F);
    return kotlin.Unit.INSTANCE;
  }
}
