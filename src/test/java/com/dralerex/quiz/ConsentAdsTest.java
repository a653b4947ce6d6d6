/*
 * Robolectric tests of consent and ads in QuizActivity. They drive the consent form through its
 * "consent" JavaScript interface, read the results from the "consent_sdk" preferences and check
 * the banner through AdManager. They also use the debug dialog to consume and restore the
 * remove-ads purchase, to clear progress, and to load and show interstitial and rewarded ads.
 */
package com.dralerex.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralerex.uspresidentsquiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.billing.BillingManager;
import app.consent.ConsentFormManager;
import app.quiz.core.ads.AdManager;
import app.quiz.core.ads.InterstitialCounter;
import app.quiz.core.questions.BaseQuiz;
import app.quiz.mode.Hints;
import app.quiz.mode.ModeFactory;
import d.d.b.b.e.d.a0;
import d.d.b.b.e.d.s;

@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {
    @Before
    public void setUp() {
        // InterstitialCounter is a shared instance, so its timestamp is zeroed before each test.
        InterstitialCounter.getInstance().timestamp = 0;
    }

    private static void storeConsent() {
        // With a stored status of 3 a start skips the form, and the debug dialog lists that status
        // as OBTAINED.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk", Context.MODE_PRIVATE).edit().putInt("consent_status", 3).commit();
    }

    private static int consent(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** The page of the shown consent form, as its buttons reach it. */
    private static a0 shownForm() {
        s form = (s) ConsentFormManager.getInstance().consentForm;
        assertTrue(form.f.isShowing());
        return (a0) shadowOf(form.g).getJavascriptInterface("consent");
    }

    private static boolean bannerShown(QuizActivity activity) {
        TextView banner = activity.getAdManager().banner;
        // The banner counts as shown only if it exists, is on screen and reads "Ad".
        return banner != null && banner.isShown() && "Ad".contentEquals(banner.getText());
    }

    @Test
    public void firstStartShowsFormAndChoiceStartsAds() {
        QuizActivity activity = Screens.start().get();
        // No banner appears before a consent choice is made.
        assertFalse(bannerShown(activity));
        s form = (s) ConsentFormManager.getInstance().consentForm;
        // choose(2) stores status 3 and type 2, closes the form and starts the banner.
        shownForm().choose(2);
        Screens.idle();
        assertEquals(3, consent("consent_status"));
        assertEquals(2, consent("consent_type"));
        assertFalse(form.f.isShowing());
        assertTrue(bannerShown(activity));

        // One form shows once: a second show goes to the dismiss callback.
        ConsentFormManager manager = ConsentFormManager.getInstance();
        manager.consentForm = form;
        manager.showForm(true);
        // The refused show clears consentForm and showing, and the form stays closed.
        assertNull(manager.consentForm);
        assertFalse(manager.showing);
        assertFalse(form.f.isShowing());
    }

    @Test
    public void laterStartShowsNoFormAndPrivacyShowsItAgain() {
        storeConsent();
        QuizActivity activity = Screens.start().get();
        // With consent stored, no dialog opens at start and the banner shows at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(bannerShown(activity));

        // The Privacy row shows the form again, and the new choice overwrites the stored type.
        Screens.click(activity.findViewById(R.id.container), "Privacy");
        shownForm().choose(1);
        Screens.idle();
        assertEquals(1, consent("consent_type"));
    }

    @Test
    public void owningRemoveAdsShowsNoBannerUntilConsumed() {
        storeConsent();
        QuizActivity activity = Screens.start("remove_ads").get();
        // Starting with remove_ads leaves no banner, even though consent is stored.
        assertFalse(bannerShown(activity));
        View content = activity.findViewById(R.id.container);
        int top = content.getTop();

        // The banner pushes the content down; removing the ads gives the room back.
        Dialog debug = openDebug(activity);
        // Consuming the purchase brings the banner back at once; restoring the purchase hides the
        // banner and puts the content back at its old top.
        click(debug, R.id.button_consume_remove_ads);
        assertFalse(BillingManager.getInstance().isPurchased(1));
        assertTrue(bannerShown(activity));
        TextView banner = activity.getAdManager().banner;
        assertTrue(banner.getHeight() > 0 && content.getTop() >= banner.getBottom());
        click(debug, R.id.button_remove_ads);
        assertFalse(bannerShown(activity));
        assertEquals(top, content.getTop());
    }

    private static Dialog openDebug(QuizActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_debug);
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void debugDialogShowsStateAndDrivesAds() {
        storeConsent();
        QuizActivity activity = Screens.start().get();
        Dialog debug = openDebug(activity);
        String objects = ((TextView) debug.findViewById(R.id.text_objects)).getText().toString();
        // The debug text lists live objects, here the activity and the menu fragment; the whole
        // text is the failure message.
        assertTrue(objects, objects.contains("QuizActivity: ") && objects.contains("MenuFragment: "));
        String consent = ((TextView) debug.findViewById(R.id.text_consent)).getText().toString();
        assertTrue(consent, consent.startsWith("status = 3 (OBTAINED)"));

        BaseQuiz mode = ModeFactory.getSelectableMode("ViceDate1");
        mode.bestProgress = 5;
        // Clearing from the debug dialog resets the progress of modes already in the cache.
        click(debug, R.id.button_clear);
        assertEquals(0, mode.bestProgress);

        // The start loaded an interstitial: it shows once, then the counter waits.
        int shown = InterstitialCounter.getInstance().count;
        click(debug, R.id.button_show_interstitial);
        assertEquals(shown + 1, InterstitialCounter.getInstance().count);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Loading again does not lift the wait, so the count stays at shown + 1.
        click(debug, R.id.button_load_interstitial);
        click(debug, R.id.button_show_interstitial);
        assertEquals(shown + 1, InterstitialCounter.getInstance().count);
        // Forcing lets the next show through, and the count then reads 1.
        click(debug, R.id.button_force_interstitial);
        click(debug, R.id.button_show_interstitial);
        assertEquals(1, InterstitialCounter.getInstance().count);

        int hints = Hints.instance.getHints();
        ad = ShadowDialog.getLatestDialog();
        // Showing a rewarded ad before one is loaded opens no new dialog.
        click(debug, R.id.button_show_rewarded);
        assertSame(ad, ShadowDialog.getLatestDialog());
        click(debug, R.id.button_load_rewarded);
        click(debug, R.id.button_show_rewarded);
        // After a load the rewarded ad opens; tapping its content closes it and grants
        // AdManager.REWARD_HINTS hints.
        ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Screens.idle();
        assertFalse(ad.isShowing());
        assertEquals(hints + AdManager.REWARD_HINTS, Hints.instance.getHints());
    }
}
