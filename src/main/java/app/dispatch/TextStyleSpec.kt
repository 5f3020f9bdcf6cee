package app.dispatch

/** The text style a laid-out label was measured with, kept on its [app.workout.ui.LayoutState]. */
class TextStyleSpec
