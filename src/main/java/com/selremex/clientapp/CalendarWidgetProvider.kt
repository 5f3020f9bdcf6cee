/*
 * Draws a home-screen calendar widget from values kept in the "HomeWidgetPreferences" shared
 * preferences. onReceive turns both the platform update broadcast and the custom home_widget
 * UPDATE action into one onUpdate call covering every placed instance of this provider. onUpdate
 * reads the exercise count, estimated minutes and workout streak once, then builds and pushes one
 * RemoteViews per widget id. Each instance also gets a tap action that opens the app's
 * calendar-editing deep link.
 */
package com.selremex.clientapp

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

class CalendarWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val action = intent.action
        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE ||
            action == "es.antonborri.home_widget.action.UPDATE"
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The ids come from the manager rather than from intent extras, so the custom action,
            // which carries no id list, still refreshes every instance of this provider.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, CalendarWidgetProvider::class.java)
            )
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.calendar_widget)

            // Missing keys read as 0, so before anything is stored the widget shows its empty
            // state and hides the streak.
            val exerciseCount = prefs.getInt("calendar_exercise_count", 0)
            val estimatedMinutes = prefs.getInt("calendar_estimated_minutes", 0)
            val workoutStreak = prefs.getInt("calendar_workout_streak", 0)

            // A count of 0 or below shows the empty container. Minutes are shown only when
            // exercises exist: count 3 with minutes 1 gives "1" and "Min", and minutes 0 gives "0"
            // and "Mins".
            if (exerciseCount <= 0) {
                views.setViewVisibility(R.id.empty_widget_container, android.view.View.VISIBLE)
                views.setViewVisibility(R.id.widget_content, android.view.View.GONE)
            } else {
                views.setViewVisibility(R.id.empty_widget_container, android.view.View.GONE)
                views.setViewVisibility(R.id.widget_content, android.view.View.VISIBLE)
                views.setTextViewText(R.id.body_text, estimatedMinutes.toString())
                views.setTextViewText(
                    R.id.body_text_label,
                    if (estimatedMinutes == 1) "Min" else "Mins"
                )
            }

            // The streak row is decided apart from the exercise count, so it can show even over
            // the empty state.
            if (workoutStreak > 0) {
                views.setViewVisibility(R.id.workout_streak_container, android.view.View.VISIBLE)
                views.setTextViewText(
                    R.id.streak_text,
                    "$workoutStreak Workout Streak"
                )
            } else {
                views.setViewVisibility(R.id.workout_streak_container, android.view.View.GONE)
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("atgclient://train/editCalendar")).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // Every instance uses request code 0 and the same intent, so all instances share one
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras, and FLAG_IMMUTABLE gives
            // the mutability flag that API 31 and later require.
            views.setOnClickPendingIntent(
                R.id.widget_container,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {
        private const val PREFS_NAME = "HomeWidgetPreferences"
    }
}
