package app.quiz.core.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quiz.mode.Hints;

/**
 * The app's ads. The code names no ad network, so every ad is a plain stand-in reading "Ad": a
 * banner view in the activity's layout below the toolbar, which pushes the content down, and
 * full-screen dialogs for the interstitial and the rewarded ad (closed by a tap).
 */
public class AdManager {
    public static final int REWARD_HINTS = 3;

    public final Activity activity;
    public TextView banner;
    public boolean interstitialLoaded;
    public boolean rewardedLoaded;
    public boolean removed;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the ads again after removeAds: the banner and an interstitial.
     */
    public void startAds() {
        removed = false;
        loadBanner();
        loadInterstitial();
    }

    public void loadBanner() {
        if (removed)
            return;
        // The banner is made once and kept; later loads only show it again.
        if (banner == null) {
            banner = adView();
            // 50 dp in pixels: at density 2.0 the banner is 100 px high.
            int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
            // The content frame's first child is the activity's root layout; index 1 puts the
            // banner after that root's first child.
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The params are LinearLayout ones, so the root is taken to be a LinearLayout.
            root.addView(banner, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        banner.setVisibility(View.VISIBLE);
    }

    public void loadInterstitial() {
        // Nothing is fetched: loading only marks an ad ready unless ads are removed.
        interstitialLoaded = !removed;
    }

    /**
     * Shows a loaded interstitial when the counter allows; false when none is shown.
     */
    public boolean showInterstitial() {
        InterstitialCounter counter = InterstitialCounter.getInstance();
        if (!interstitialLoaded || !counter.allowsShow())
            return false;
        // Marked used before showing, so a further call shows nothing until loadInterstitial runs
        // again.
        interstitialLoaded = false;
        counter.count++;
        // The counter waits MIN_INTERVAL from this moment.
        counter.timestamp = System.currentTimeMillis();
        show(null);
        return true;
    }

    public void loadRewarded() {
        rewardedLoaded = !removed;
    }

    /**
     * Shows a loaded rewarded ad; closing it adds REWARD_HINTS hints.
     */
    public boolean showRewarded() {
        if (!rewardedLoaded)
            return false;
        rewardedLoaded = false;
        // The hints are added on dismiss however the dialog closes; nothing saves them here.
        show(dialog -> Hints.instance.addHints(REWARD_HINTS));
        return true;
    }

    public void removeAds() {
        removed = true;
        interstitialLoaded = false;
        rewardedLoaded = false;
        // Hidden, not removed, so startAds can show the same banner again.
        if (banner != null)
            banner.setVisibility(View.GONE);
    }

    private TextView adView() {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    private void show(DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = adView();
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // A null listener, as for interstitials, means nothing happens on close.
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}
