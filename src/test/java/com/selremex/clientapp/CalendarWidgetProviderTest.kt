/*
 * Checks how CalendarWidgetProvider redraws a calendar widget hosted by Robolectric from the
 * values the home_widget plugin stores in HomeWidgetPreferences. redraw writes the exercise count,
 * estimated minutes and streak, delivers a broadcast to a fresh provider and reads back the views
 * the AppWidgetManager shadow holds for the widget. The tests then assert which containers are
 * visible, the minute text and its label, the streak line and the click target.
 */
package com.selremex.clientapp

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarWidgetProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * JUnit builds a new test instance for every test, so each test creates and uses its own
     * widget id.
     */
    private val widgetId = shadowOf(manager).createWidget(CalendarWidgetProvider::class.java, R.layout.calendar_widget)

    /** Stores the values as the home_widget plugin does, sends the plugin's update broadcast, and returns the redrawn widget. */
    private fun redraw(count: Int, minutes: Int, streak: Int, action: String = "es.antonborri.home_widget.action.UPDATE"): View {
        // commit writes synchronously, so the provider reads the new values when it handles the
        // broadcast just after.
        context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit()
            .putInt("calendar_exercise_count", count)
            .putInt("calendar_estimated_minutes", minutes)
            .putInt("calendar_workout_streak", streak)
            .commit()
        CalendarWidgetProvider().onReceive(context, Intent(action))
        return shadowOf(manager).getViewFor(widgetId)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun showsMinutesAndStreakAndOpensTheCalendarDeepLink() {
        val view = redraw(count = 3, minutes = 25, streak = 4)
        // The order is empty state, content, then streak row.
        assertEquals(listOf(false, true, true), listOf(view.shown(R.id.empty_widget_container), view.shown(R.id.widget_content), view.shown(R.id.workout_streak_container)))
        assertEquals("25 Mins", view.text(R.id.body_text) + " " + view.text(R.id.body_text_label))
        assertEquals("4 Workout Streak", view.text(R.id.streak_text))

        // Clicking the root container must start an activity whose data is the calendar edit deep
        // link and which resolves to MainActivity.
        view.findViewById<View>(R.id.widget_container)!!.performClick()
        val opened = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Uri.parse("atgclient://train/editCalendar"), opened.data)
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun emptyStateForNoExercisesKeepsTheStreakRowOnItsOwn() {
        // A count of 0 shows the empty state even with 30 minutes stored, while a streak of 2
        // keeps the streak row. The system update action redraws just as the plugin's own action
        // does.
        val empty = redraw(count = 0, minutes = 30, streak = 2, action = AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        assertEquals(listOf(true, false, true), listOf(empty.shown(R.id.empty_widget_container), empty.shown(R.id.widget_content), empty.shown(R.id.workout_streak_container)))
        // A negative count also counts as empty, and a streak of 0 hides the streak row.
        val negative = redraw(count = -1, minutes = 1, streak = 0)
        assertEquals(listOf(true, false, false), listOf(negative.shown(R.id.empty_widget_container), negative.shown(R.id.widget_content), negative.shown(R.id.workout_streak_container)))
    }

    @Test
    fun onlyExactlyOneMinuteIsSingular() {
        // Only 1 gives "Min". 0 gives the plural, as does 25 in the first test.
        assertEquals("Min", redraw(count = 1, minutes = 1, streak = 0).text(R.id.body_text_label))
        assertEquals("Mins", redraw(count = 1, minutes = 0, streak = 0).text(R.id.body_text_label))
    }

    @Test
    fun otherBroadcastsLeaveTheWidgetAsItWas() {
        redraw(count = 2, minutes = 10, streak = 0)
        // Boot completed does not redraw, so the widget still shows the 10 from the first redraw
        // although the stored value is now 99.
        val view = redraw(count = 2, minutes = 99, streak = 0, action = Intent.ACTION_BOOT_COMPLETED)
        assertEquals("10", view.text(R.id.body_text))
    }
}
