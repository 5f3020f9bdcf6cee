package app.workout.ui

/** The user actions the calendar sends to Dart, by the names Dart reads. */
enum class ActionType {
    moveWorkout, setSetCount, selectDay, toggleGroup, updateSet, removeGroup, toggleMultiSelect, reorder,
    toggleSet, undo, redo, backToToday, clearSelected, resetSelected, repeatWeekly, setCopyOnMove,
    openCoachChat, openSubscription, startWorkout, openSettings, openInFlutter, addExercise, openVoice,
    toggleTimer, moveSelected, submitFormVideo,
}
