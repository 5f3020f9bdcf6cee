// Stand-in for the date picker's resource ids (app.R): material3's own string for the year picker's pane.
package app;

public final class R {
    public static final class string {
        public static final int content_description_text_message =
            androidx.compose.material3.R.string.m3c_date_picker_year_picker_pane_title;
    }
}
