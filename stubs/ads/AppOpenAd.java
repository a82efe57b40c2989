// Stand-in for the ad SDK's app-open ad (the ad SDK is not served): a plain full-screen
// placeholder that says "Ad" and closes on a tap or back.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AppOpenAd {
    private Dialog dialog;

    public AppOpenAd(BannerRequest request) {
    }

    public void show(Activity activity) {
        TextView content = new TextView(activity);
        content.setText("Ad");
        content.setTextSize(48);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.rgb(255, 214, 0));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
