/*
 * A developer dialog that shows live diagnostics and has buttons for testing ads, purchases,
 * consent and stored settings. onCreateDialog inflates the layout and binds views and click
 * handlers through ButterKnife. onResume and several actions call updateDebugInfo, which refreshes
 * a per-class count of the objects tracked in AppConfig.objects and a summary of the consent
 * state. Ad actions go through the host activity's AdManager, so the host must be a
 * ConsentHostActivity with a manager. Consent actions read and edit ConsentFormManager's
 * ConsentInfoImpl storage directly. onDestroyView releases the bindings once.
 */
package com.dralerex.quiz.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.play.services.base.internal.consent.ConsentInfoImpl;
import app.play.services.base.internal.consent.ConsentStorage;
import app.play.services.base.internal.util.PreferenceUtils;
import app.play.services.userconsent.ConsentInfo;
import app.AppConfig;
import app.quiz.core.ads.AdManager;
import app.quiz.core.ads.ConsentHostActivity;
import app.quiz.core.ads.InterstitialCounter;
import app.billing.BillingManager;
import app.consent.ConsentFormManager;
import app.quiz.core.data.FactoryRegistry;
import app.ui.dialog.DebugDialogCancelListener;
import app.quiz.core.events.ProgressResetEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerex.uspresidentsquiz.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class DebugDialog extends DialogFragment {
    /**
     * These fields are set by the binding in onCreateDialog and nulled on unbind, so they are null
     * before creation and after the view is destroyed.
     */
    @BindView(R.id.image_label) public ImageView imageLabel;
    @BindView(R.id.image_ref_label) public ImageView imageRefLabel;
    @BindView(R.id.text_objects) public TextView textObjects;
    @BindView(R.id.text_consent) public TextView textConsent;
    @BindView(R.id.checkbox_menu_animations) public CheckBox checkMenuAnimations;

    /**
     * Holds a value from onCreateDialog until onDestroyView and is null outside that span.
     */
    public Unbinder unbinder;

    /**
     * Throws IllegalStateException when the host is not a ConsentHostActivity, when it reports no
     * manager, or when the fragment is detached and getActivity is null. Every ad button that uses
     * this throws in those cases.
     */
    public final AdManager getAdManager() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConsentHostActivity) {
            AdManager adManager = ((ConsentHostActivity) activity).getAdManager();
            if (adManager != null)
                return adManager;
        }
        throw new IllegalStateException();
    }

    public final void updateDebugInfo() {
        // These null checks turn the refresh into a no-op for views that are not bound, such as
        // after onDestroyView.
        if (textObjects != null) {
            // Count tracked objects per class name
            HashMap<String, Integer> counts = new HashMap<>();
            // Only the map's keys are counted, and null keys are skipped. For example, two
            // instances of Alpha and one of Beta produce "Alpha: 2\nBeta: 1\n".
            for (Object object : AppConfig.objects.keySet()) {
                if (object != null) {
                    String name = object.getClass().getSimpleName();
                    // A simple name of at most two characters is replaced by the fully qualified
                    // name. Anonymous classes have an empty simple name, so they are listed under
                    // their full binary name.
                    if (name.length() <= 2) {
                        name = object.getClass().getName();
                    }
                    Integer count = counts.get(name);
                    counts.put(name, count == null ? Integer.valueOf(1) : Integer.valueOf(count.intValue() + 1));
                }
            }
            String[] names = counts.keySet().toArray(new String[0]);
            // String.compareTo orders by UTF-16 code unit, so names starting with an uppercase
            // letter come before lowercase ones.
            Arrays.sort(names, String::compareTo);
            StringBuilder builder = new StringBuilder();
            for (String name : names) {
                builder.append(name);
                builder.append(": ");
                builder.append(counts.get(name));
                builder.append('\n');
            }
            textObjects.setText(builder.toString());
        }
        if (textConsent != null) {
            ConsentFormManager formManager = ConsentFormManager.getInstance();
            ConsentInfo consentInfo = formManager.getConsentInfo();
            // This text is shown unchanged when the manager has no ConsentInfo.
            String text = "null";
            if (consentInfo != null) {
                // The cast assumes the ConsentInfoImpl implementation; any other type throws
                // ClassCastException here.
                ConsentInfoImpl info = (ConsentInfoImpl) consentInfo;
                int status = info.getConsentStatus();
                String statusName;
                // The label comes from a second getConsentInfo call. If that call returns null,
                // the number is still printed, with the label "null".
                ConsentInfo statusInfo = formManager.getConsentInfo();
                if (statusInfo == null) {
                    statusName = "null";
                } else {
                    switch (((ConsentInfoImpl) statusInfo).getConsentStatus()) {
                        case 0:
                            statusName = "UNKNOWN";
                            break;
                        case 1:
                            statusName = "NOT_REQUIRED";
                            break;
                        case 2:
                            statusName = "REQUIRED";
                            break;
                        case 3:
                            statusName = "OBTAINED";
                            break;
                        default:
                            statusName = "unexpected";
                            break;
                    }
                }
                // The type is read straight from the "consent_type" preference. It defaults to 0
                // when absent, which is labelled UNKNOWN below.
                int type = info.storage.preferences.getInt("consent_type", 0);
                String typeName = "null";
                ConsentInfo typeInfo = formManager.getConsentInfo();
                if (typeInfo != null) {
                    switch (((ConsentInfoImpl) typeInfo).storage.preferences.getInt("consent_type", 0)) {
                        case 0:
                            typeName = "UNKNOWN";
                            break;
                        case 1:
                            typeName = "NON_PERSONALIZED";
                            break;
                        case 2:
                            typeName = "PERSONALIZED";
                            break;
                        default:
                            typeName = "unexpected";
                            break;
                    }
                }
                boolean formAvailable = info.isConsentFormAvailable();
                // Locale.ENGLISH keeps the digits ASCII on any device. For example, status 3, type
                // 2, form available and form not required give "status = 3 (OBTAINED), type = 2
                // (PERSONALIZED), form available = true\ncanShowDialog = false".
                text = String.format(Locale.ENGLISH, "status = %d (%s), type = %d (%s), form available = %b\ncanShowDialog = %b",
                        status, statusName, type, typeName, formAvailable, formManager.isFormRequired());
            }
            textConsent.setText(text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so the counts include objects created or collected while the
        // dialog was hidden.
        updateDebugInfo();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated without a parent because the AlertDialog hosts it through setView.
        // Binding must happen before checkMenuAnimations is used on the next line.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_debug, null);
        unbinder = ButterKnife.bind(this, view);

        checkMenuAnimations.setChecked(AppConfig.menuAnimations);
        // The drawables are looked up by name at runtime. getIdentifier returns 0 when a name is
        // not found, and the image then keeps whatever the layout set.
        int resId = getResources().getIdentifier("debug_label", "drawable",
                requireActivity().getPackageName());
        int resIdRef = getResources().getIdentifier("debug_ref_label", "drawable",
                requireActivity().getPackageName());
        if (resId != 0)
            imageLabel.setImageResource(resId);
        if (resIdRef != 0)
            imageRefLabel.setImageResource(resIdRef);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle("Debug")
                .setNegativeButton(R.string.button_cancel, new DebugDialogCancelListener(this))
                .setView(view);
        return builder.create();
    }

    public void menuAnimationsClick() {
        // A CheckBox toggles itself before its click listener runs, so this stores the state the
        // user just chose.
        AppConfig.menuAnimations = checkMenuAnimations.isChecked();
    }

    public void onGc() {
        // gc is only a request, so the refreshed counts show whatever was collected by the time it
        // returns.
        Runtime.getRuntime().gc();
        updateDebugInfo();
    }

    public void onClear() {
        // The reset runs first. The event, with a null payload, then goes to the default EventBus
        // subscribers.
        FactoryRegistry.resetAllProgress();
        EventBus.getDefault().post(new ProgressResetEvent(null));
    }

    public void onResetSettings() {
        // putString with null removes the language key instead of storing a value.
        SharedPreferences sharedPref = requireContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        if (sharedPref != null)
            sharedPref.edit()
                    .putBoolean("sound", true)
                    .putInt("sound_volume", 10)
                    .putString("language", null)
                    .putBoolean("language-changed", false)
                    .apply();
    }

    /**
     * Does nothing when the host is not a ConsentHostActivity, unlike the ad methods that go
     * through getAdManager and throw.
     */
    public void onRemoveAds() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConsentHostActivity)
            ((ConsentHostActivity) activity).removeAds();
    }

    public void onLoadBanner() {
        getAdManager().loadBanner();
    }

    public void loadInterstitial() {
        getAdManager().loadInterstitial();
    }

    public void showInterstitial() {
        getAdManager().showInterstitial();
    }

    public void forceInterstitial() {
        // Zeroes count and timestamp on the shared counter instance. No ad is loaded or shown by
        // this method.
        InterstitialCounter interstitialCounter = InterstitialCounter.getInstance();
        interstitialCounter.count = 0;
        interstitialCounter.timestamp = 0;
    }

    public void loadRewarded() {
        getAdManager().loadRewarded();
    }

    public void showRewarded() {
        getAdManager().showRewarded();
    }

    public void consumeRemoveAds() {
        // Throws NullPointerException before consume if no BillingManager instance exists.
        Objects.requireNonNull(BillingManager.getInstance());
        boolean menuAnimations = AppConfig.menuAnimations;
        // The remove-ads purchase goes back, so the ads return.
        BillingManager.getInstance().consume(1);
        // The host's onConsentFlowFinished runs only when the host is a ConsentHostActivity and is
        // skipped otherwise.
        FragmentActivity activity = getActivity();
        if (activity instanceof ConsentHostActivity)
            ((ConsentHostActivity) activity).onConsentFlowFinished();
    }

    public void consentReset() {
        ConsentInfo consentInfo = ConsentFormManager.getInstance().getConsentInfo();
        if (consentInfo != null) {
            ConsentInfoImpl info = (ConsentInfoImpl) consentInfo;
            // Drops the cached form. The stored keys are then removed through PreferenceUtils
            // before the key set is cleared, because removeKeys reads that set.
            info.formHolder.form.set(null);
            ConsentStorage storage = info.storage;
            PreferenceUtils.removeKeys(storage.context, storage.keys);
            storage.keys.clear();
            // apply updates the in-memory preferences at once, so the refresh below reads
            // consent_type as 0 and shows UNKNOWN.
            storage.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
        }
        updateDebugInfo();
    }

    public void consentShowDialog() {
        // getActivity may be null if the fragment is detached, and it is passed as is.
        ConsentFormManager.getInstance().setActivity(getActivity());
    }


    public void crash() {
        // The exception is thrown from inside the button's click handler, and nothing in this
        // class catches it.
        throw new RuntimeException("crashed");
    }

    @Override
    public void onDestroyView() {
        // The null guard stops a second unbind, which would throw IllegalStateException. Unbinding
        // happens before super.onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
