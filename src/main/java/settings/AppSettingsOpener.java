/*
 * Opens this app's system settings details screen and reports whether the launch succeeded.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsOpener implements IntentNavigator {
    public final Context context;

    public AppSettingsOpener(Context context) {
        this.context = context;
    }

    public final boolean openAppSettings() {
        Context context = this.context;
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI names this app's package, so the details screen shown is for this app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any Exception from building or starting the intent, such as no activity to handle
            // it, yields false.
            return false;
        }
    }
}
