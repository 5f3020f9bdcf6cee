package design

import app.workout.ui.AppIcon

/** Icons of the calendar list: [dismiss] marks a row swiped away. */
object AppIcons {
    @JvmField val dismiss: AppIcon = AppIcon.close
}
