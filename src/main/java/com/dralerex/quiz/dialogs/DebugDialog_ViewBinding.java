/*
 * Connects DebugDialog's view fields and click handlers to an inflated debug layout. The
 * constructor looks up each required view by id, fills the image, text and checkbox fields, and
 * gives each button a debouncing click listener that calls the matching dialog method. The button
 * views are kept in fields only so unbind can detach them. unbind clears the dialog's fields,
 * removes every listener and forgets the target, so it works once per binding.
 */
package com.dralerex.quiz.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerex.uspresidentsquiz.R;

public class DebugDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    public DebugDialog target;

    /**
     * Kept so unbind can remove the checkbox's listener. The same view is also stored in the
     * dialog's checkMenuAnimations field.
     */
    public View menuAnimationsView;
    public View gcButton;
    public View clearButton;
    public View resetSettingsButton;
    public View removeAdsButton;
    public View loadBannerButton;
    public View loadInterstitialButton;
    public View showInterstitialButton;
    public View forceInterstitialButton;
    public View loadRewardedButton;
    public View showRewardedButton;
    public View consumeRemoveAdsButton;
    public View consentResetButton;
    public View consentShowDialogButton;
    public View crashButton;

    public DebugDialog_ViewBinding(DebugDialog target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when an id is absent, and
        // castView throws when the type differs. The layout therefore must contain every one of
        // these views with the right types.
        target.imageLabel = Utils.castView(Utils.findRequiredView(source, R.id.image_label, "field 'imageLabel'"), R.id.image_label, "field 'imageLabel'", ImageView.class);
        target.imageRefLabel = Utils.castView(Utils.findRequiredView(source, R.id.image_ref_label, "field 'imageRefLabel'"), R.id.image_ref_label, "field 'imageRefLabel'", ImageView.class);
        target.textObjects = Utils.castView(Utils.findRequiredView(source, R.id.text_objects, "field 'textObjects'"), R.id.text_objects, "field 'textObjects'", TextView.class);
        target.textConsent = Utils.castView(Utils.findRequiredView(source, R.id.text_consent, "field 'textConsent'"), R.id.text_consent, "field 'textConsent'", TextView.class);
        View view;
        // The description names both the field and the method because this one view serves as
        // both.
        view = Utils.findRequiredView(source, R.id.checkbox_menu_animations, "field 'checkMenuAnimations' and method 'menuAnimationsClick'");
        target.checkMenuAnimations = Utils.castView(view, R.id.checkbox_menu_animations, "field 'checkMenuAnimations'", CheckBox.class);
        menuAnimationsView = view;
        // This listener ignores a click that arrives before the main thread has run the re-enable
        // it posts after an earlier click. A quick double tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuAnimationsClick();
            }
        });
        // From here on, each button has only a method binding: the dialog has no field for it, and
        // only this class keeps the view.
        view = Utils.findRequiredView(source, R.id.button_gc, "method 'onGc'");
        gcButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGc();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_clear, "method 'onClear'");
        clearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_reset_settings, "method 'onResetSettings'");
        resetSettingsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_remove_ads, "method 'onRemoveAds'");
        removeAdsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveAds();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_load_banner, "method 'onLoadBanner'");
        loadBannerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoadBanner();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_load_interstitial, "method 'loadInterstitial'");
        loadInterstitialButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadInterstitial();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_show_interstitial, "method 'showInterstitial'");
        showInterstitialButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInterstitial();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_force_interstitial, "method 'forceInterstitial'");
        forceInterstitialButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forceInterstitial();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_load_rewarded, "method 'loadRewarded'");
        loadRewardedButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadRewarded();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_show_rewarded, "method 'showRewarded'");
        showRewardedButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRewarded();
            }
        });
        // Each button follows the same pattern: the view is stored for unbind, and the click is
        // forwarded to the dialog method named in the description.
        view = Utils.findRequiredView(source, R.id.button_consume_remove_ads, "method 'consumeRemoveAds'");
        consumeRemoveAdsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.consumeRemoveAds();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_consent_reset, "method 'consentReset'");
        consentResetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.consentReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_consent_show_dialog, "method 'consentShowDialog'");
        consentShowDialogButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.consentShowDialog();
            }
        });
        // Clicking this button calls crash, so the exception surfaces from inside doClick.
        view = Utils.findRequiredView(source, R.id.button_crash, "method 'crash'");
        crashButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.crash();
            }
        });
    }

    @Override
    public void unbind() {
        DebugDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields nulled, the dialog's null checks in updateDebugInfo skip the views.
        target.imageLabel = null;
        target.imageRefLabel = null;
        target.textObjects = null;
        target.textConsent = null;
        target.checkMenuAnimations = null;

        // Each anonymous listener captured the constructor's target parameter, not the field, so
        // it still reaches the dialog after this.target is nulled. Removing the listeners cuts
        // that link from the views to the dialog.
        menuAnimationsView.setOnClickListener(null);
        menuAnimationsView = null;
        gcButton.setOnClickListener(null);
        gcButton = null;
        clearButton.setOnClickListener(null);
        clearButton = null;
        resetSettingsButton.setOnClickListener(null);
        resetSettingsButton = null;
        removeAdsButton.setOnClickListener(null);
        removeAdsButton = null;
        loadBannerButton.setOnClickListener(null);
        loadBannerButton = null;
        loadInterstitialButton.setOnClickListener(null);
        loadInterstitialButton = null;
        showInterstitialButton.setOnClickListener(null);
        showInterstitialButton = null;
        forceInterstitialButton.setOnClickListener(null);
        forceInterstitialButton = null;
        loadRewardedButton.setOnClickListener(null);
        loadRewardedButton = null;
        showRewardedButton.setOnClickListener(null);
        showRewardedButton = null;
        consumeRemoveAdsButton.setOnClickListener(null);
        consumeRemoveAdsButton = null;
        consentResetButton.setOnClickListener(null);
        consentResetButton = null;
        consentShowDialogButton.setOnClickListener(null);
        consentShowDialogButton = null;
        // Every listener view was assigned in the constructor, so none is null here unless the
        // constructor threw partway through.
        crashButton.setOnClickListener(null);
        crashButton = null;
    }
}
