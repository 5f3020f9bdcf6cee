/*
 * Lazily creates one shared ImageResizer and returns it from getDatabase; the lock on INSTANCE
 * makes the check and the creation one step, so concurrent first calls get the same object.
 */
package storage;

import android.content.Context;

import imaging.ImageResizer;

public final class DatabaseProvider {
    public final static DatabaseProvider INSTANCE = new DatabaseProvider();
    public ImageResizer database = null;

    public static ImageResizer getDatabase(final Context context) {
        synchronized (INSTANCE) {
            if (DatabaseProvider.INSTANCE.database == null) {
                // Prefers the application context and falls back to the given one; calls after the
                // first ignore their context.
                DatabaseProvider.INSTANCE.database = new ImageResizer(
                        context.getApplicationContext() != null
                                ? context.getApplicationContext()
                                : context,
                        7,
                        false
                );
            }
            return DatabaseProvider.INSTANCE.database;
        }
    }

}
