package app.clock;

import android.app.Activity;

/** Start-up and back-press handling for the home screen. */
public final class LiveWallpaperHelper {

    private LiveWallpaperHelper() {
    }

    /** Nothing needs setting up before the home screen runs. */
    public static void initialize(Activity activity) {
    }

    /** The home screen's back press does not call super, so this ends the screen. */
    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
