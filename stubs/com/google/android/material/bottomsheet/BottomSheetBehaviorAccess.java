// Accessor stand-in: reaches BottomSheetBehavior's package-private viewDragHelper and setStateInternal from outside its package.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {}

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
