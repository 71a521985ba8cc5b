// Stand-in for the support library's ActivityCompat (android.support.v4.app), which arouter-api
// 1.5.2 calls to start a route's activity; a Gradle build's Jetifier points those calls at
// androidx.core.app.ActivityCompat, and so does this.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
