/*
 * Decides at construction whether data collection is enabled for one app name: a stored preference
 * wins, then the manifest metadata flag, then a default of true. Both are read through
 * device-protected storage, so the value is available before the user unlocks the device.
 */
package firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionState {

    public boolean dataCollectionEnabled;

    public final SharedPreferences prefs;

    public final fa.b_2 listener;

    public DataCollectionState(Context context, String appName, fa.b_2 listener) {
        Context contextCreateDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
        SharedPreferences sharedPreferences = contextCreateDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.listener = listener;
        this.dataCollectionEnabled = true;
        // A stored preference returns early, so the manifest is never read.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        // A name lookup failure is swallowed and leaves the default true.
        try {
            PackageManager packageManager = contextCreateDeviceProtectedStorageContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 asks for the metaData bundle; without it the bundle would be null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(contextCreateDeviceProtectedStorageContext.getPackageName(), 128);
                BaseBundle bundle;
                // Missing info, bundle or key keeps the default true.
                if (applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled")) {
                    return;
                }
                this.dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
    }
}
