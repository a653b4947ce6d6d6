/*
 * Drives one consent flow: requestConsentInfo submits a consent-info update, and its success
 * listener calls loadForm when a form is available. The load listeners store the result in
 * consentForm, and showForm puts that form in a full-screen dialog. The dialog's dismiss callback
 * clears the form and may load it again. The loading and showing flags stop a second load or show
 * from starting while one is under way, and the host activity is held only weakly. loadForm and
 * showForm throw IllegalStateException off the main thread, and notifyFlowFinished tells a
 * ConsentHostActivity host when the flow ends.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import app.quiz.core.ads.ConsentHostActivity;
import app.play.services.base.internal.consent.ConsentInfoImpl;
import app.play.services.userconsent.ConsentInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.consent_sdk.zzk;

import d.d.b.b.e.d.b0;
import d.d.b.b.e.d.b1;
import d.d.b.b.e.d.b2;
import d.d.b.b.e.d.e0;
import d.d.b.b.e.d.f0;
import d.d.b.b.e.d.s;
import d.d.b.b.e.d.v;
import d.d.b.b.e.d.w;
import d.d.b.b.e.d.x;
import d.d.b.b.e.d.y;
import d.d.b.b.e.d.y1;
import d.d.b.b.e.d.z0;
import d.d.b.c.b_2;
import d.d.b.c.d_2;

import java.lang.ref.WeakReference;

public class ConsentFormManager
{
    /**
     * Read only by getInstance, which throws while it is null; the constructor does not assign it.
     */
    public static ConsentFormManager instance;

    /**
     * Application context, so the manager keeps no Activity alive; used for every consent lookup.
     */
    public final Context appContext;

    public ConsentInfo consentInformation;


    /**
     * Non-null only between a successful load and a dismissal or load failure; setActivity and
     * isFormRequired treat it as a form ready to show.
     */
    public b_2 consentForm;
    public boolean requiresConsent;
    /**
     * True from loadForm until either load listener runs; a second loadForm in that window only
     * logs and returns.
     */
    public volatile boolean loading;
    /**
     * True from showForm until the dismiss callback runs, so an open form is not shown twice.
     */
    public volatile boolean showing;
    /**
     * Starts as an empty reference so get() returns null before setActivity; a collected or
     * non-host activity makes notifyFlowFinished do nothing.
     */
    public WeakReference<Activity> activityRef;
    public long timestamp;

    public ConsentFormManager(Context context)
    {
        appContext = context.getApplicationContext();
        activityRef = new WeakReference<>(null);
    }

    public static ConsentFormManager getInstance()
    {
        if (instance == null)
            throw new IllegalStateException("instance == null");
        return instance;
    }

    /**
     * A loaded form counts as required; otherwise status 2 or 3, or isConsentFormAvailable() being
     * true, does.
     */
    public boolean isFormRequired()
    {
        if (consentForm != null)
        {
            return true;
        }
        ConsentInfo consentInfo = getConsentInfo();
        if (consentInfo == null)
            return false;
        int status = consentInfo.getConsentStatus();
        return consentInfo.isConsentFormAvailable() || status == 3 || status == 2;
    }

    /**
     * Looked up once and cached; callers treat a null result as having no consent info and stop
     * there.
     */
    public ConsentInfo getConsentInfo()
    {
        if (consentInformation == null)
            consentInformation = z0.a(appContext).b();
        return consentInformation;
    }

    public final void notifyFlowFinished()
    {
        Activity activity = this.activityRef.get();
        if (activity instanceof ConsentHostActivity)
            ((ConsentHostActivity) activity).onConsentFlowFinished();
    }

    /**
     * showOnLoad and dismissOnFailure only travel to the load listeners, which decide whether to
     * show the form and whether to end the host's flow.
     */
    public final void loadForm(boolean showOnLoad, boolean dismissOnFailure)
    {
        if (loading)
        {
            Log.d("[appdev]", "Dialog is loading");
            return;
        }
        loading = true;

        FormLoadSuccessListener successListener = new FormLoadSuccessListener(this, showOnLoad, dismissOnFailure);
        FormLoadFailureListener failureListener = new FormLoadFailureListener(this, dismissOnFailure);
        y factory = z0.a(appContext).c();
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method must be call on main thread.");
        b0 formData = factory.b.get();
        // With nothing to build from, the failure listener runs right away, clearing loading and
        // consentForm.
        if (formData == null)
        {
            failureListener.b(new zzk(3, "No available form can be built.").a());
        }
        else
        {
            // Builds the form's WebView and loads its content
            s form = factory.a.a().b(formData).a().c.a();
            e0 webView = form.e.a();
            form.g = webView;
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new f0(webView, null));
            form.i.set(new w(successListener, failureListener, null));
            b0 formContent = form.d;
            webView.loadDataWithBaseURL(formContent.a, formContent.b, "text/html", "UTF-8", null);
            // The load fails as timed out unless the page has loaded within 10000 ms, or 10 s.
            b1.a.postDelayed(new v(form), 10000L);
        }
    }

    /**
     * The weak reference is replaced only for a different activity, and null just clears the host.
     * A loaded form is shown with reload-after-dismiss; otherwise consent info is requested with
     * showOnLoad true.
     */
    public void setActivity(Activity activity) {

        if (this.activityRef.get() != activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        if (activity == null)
            return;

        if (consentForm != null) {
            showForm(true);
            return;
        }

        requestConsentInfo(activity, true);
    }

    /**
     * Gives up with a log line and unchanged state when no form is loaded, one is showing, or the
     * activity is unsuitable; reloadAfterDismiss goes to the dismiss callback.
     */
    public final void showForm(boolean reloadAfterDismiss)
    {
        Activity activity = activityRef.get();
        // Needs an unshown form, an AppCompatActivity, and a lifecycle state of at least CREATED.
        if (consentForm == null || showing || !(activity instanceof AppCompatActivity)
                || ((AppCompatActivity) activity).getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) < 0) {
            Log.d("[appdev]", "Failed to show the form");
            return;
        }
        showing = true;
        ConsentFormShowCallback dismissCallback = new ConsentFormShowCallback(this, reloadAfterDismiss);
        s form = (s) consentForm;
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method must be call on main thread.");
        // The form allows a single show; a repeat reports an error to the dismiss callback, which
        // clears consentForm and showing, and no reload follows.
        if (!form.h.compareAndSet(false, true))
        {
            dismissCallback.a(new zzk(3, "ConsentForm#show can only be invoked once.").a());
            return;
        }
        x lifecycleCallbacks = new x(form, activity);
        form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        form.k.set(lifecycleCallbacks);
        form.b.a = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(form.g);
        // Not cancelable, so the back key does not close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null)
        {
            dismissCallback.a(new zzk(3, "Activity with null windows is passed in.").a());
            return;
        }
        // The dialog fills the window over a transparent background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stored only after the window check passes; the earlier failures call the callback
        // directly.
        form.j.set(dismissCallback);
        dialog.show();
        form.f = dialog;
    }

    /**
     * The update runs through the requester's executor. Its outcome reaches
     * ConsentInfoUpdateSuccessListener, which may load the form, or ConsentUpdateFailureListener,
     * which ends the flow.
     */
    public final void requestConsentInfo(Activity activity, boolean showOnLoad)
    {
        d_2.a_2 paramsBuilder = new d_2.a_2();
        paramsBuilder.a = null;
        d_2 params = new d_2(paramsBuilder, null);
        ConsentInfo info = getConsentInfo();

        // Without consent info the flow ends at once and the host is told.
        if (info == null) {
            notifyFlowFinished();
            return;
        }

        ConsentInfoUpdateSuccessListener successListener = new ConsentInfoUpdateSuccessListener(this, info, showOnLoad);
        ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(this);
        y1 requester = ((ConsentInfoImpl) info).b;
        requester.c.execute(new b2(requester, activity, params, successListener, failureListener));
    }
}
