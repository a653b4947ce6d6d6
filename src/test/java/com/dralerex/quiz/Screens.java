package com.dralerex.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.quiz.mode.Hints;
import app.quiz.mode.ModeFactory;
import app.quiz.mode.Storage;

/**
 * Test helper: starts the app on fresh data and reads what a screen shows.
 */
public final class Screens {
    /**
     * Starts the app with fresh saved data and a fresh billing service that owns only the given
     * products.
     */
    public static ActivityController<QuizActivity> start(String... purchases) {
        // reset also empties the held purchases, which are static, so it must come before
        // setPurchase; otherwise products set by an earlier test would stay owned.
        BillingClient.reset(true);
        for (String productId : purchases)
            BillingClient.setPurchase(productId);
        // The saved data is cleared before Storage.load, so the load starts from empty data rather
        // than from what an earlier test saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("storage", 0).edit().clear().commit();
        Storage.load(RuntimeEnvironment.getApplication());
        // Drops modes kept from an earlier test, so their in-memory progress does not carry over.
        ModeFactory.modeCache.clear();
        // Adds the difference, so the count is exactly 30 whatever it was: 12 held adds 18, and 35
        // held adds -5.
        Hints.instance.addHints(30 - Hints.instance.getHints());
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        // Runs what setup posted, so the first screen is complete when the test reads it.
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown texts under a view, top to bottom.
     */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // An INVISIBLE or GONE view gives nothing, and neither does anything under it.
        if (view.getVisibility() != View.VISIBLE)
            return list;
        // Empty texts are skipped, so blank labels don't shift the indexes the tests read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return list;
    }

    /**
     * Clicks the first view under root whose text is the given one, or whose parent holds it.
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null)
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        // Climbs to the nearest ancestor that has a click listener, such as a row whose label is a
        // plain TextView.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        // Lets the click's posted work finish before the caller reads the screen.
        idle();
    }

    private static View find(View view, String text) {
        // isShown also needs every ancestor to be visible, so a text in a hidden subtree never
        // matches. The first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown())
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
