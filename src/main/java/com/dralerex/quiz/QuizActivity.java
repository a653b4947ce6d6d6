package com.dralerex.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.uspresidentsquiz.R;

import app.AppConfig;
import app.SoundPlayer;
import app.billing.BillingManager;
import app.billing.BillingStore;
import app.consent.ConsentFormManager;
import app.quiz.core.ads.AdManager;
import app.quiz.core.ads.ConsentHostActivity;
import app.quiz.mode.Hints;
import app.quiz.mode.Storage;
import quiz.app.core.ui.ToolbarProvider;

/**
 * The app's one activity: a toolbar over the fragment container, which starts with the main menu.
 * The toolbar follows the fragment on screen; back pops the fragment stack. Until consent is
 * obtained, the consent flow runs first; the ads start when it ends.
 */
public class QuizActivity extends ConsentHostActivity {
    public Toolbar mToolbar;
    public ProgressBar mProgressBar;
    public View mLineView;
    public int mAdBannerTopMargin;
    public Unbinder unbinder;
    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved data is read once per process, before any mode or the hints are used.
        if (Storage.getInstance().preferences == null)
            Storage.load(this);
        SoundPlayer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        AppConfig.objects.put(this, Boolean.TRUE);
        adManager = new AdManager(this);
        BillingManager.getInstance().connect(false);
        // Runs on every products update; once sku 1 is owned, the ads go even mid-session.
        BillingStore.getInstance().products.observe(this, products -> {
            if (BillingManager.getInstance().isPurchased(1))
                removeAds();
        });

        // Registered before the menu is added, so its resume sets the toolbar too; false: direct
        // children only.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof ToolbarProvider)
                    updateToolbar((ToolbarProvider) fragment);
            }
        }, false);

        // Only on a fresh start; after recreation the restored fragments stay as they were.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, MenuFragment.newInstance(null)).commit();

        // A manager made for another application context is replaced.
        if (ConsentFormManager.instance == null || ConsentFormManager.instance.appContext != getApplicationContext())
            ConsentFormManager.instance = new ConsentFormManager(this);
        ConsentFormManager manager = ConsentFormManager.getInstance();
        // Any status but 3 hands the activity to the manager for the consent flow; 3 starts the
        // ads at once.
        if (manager.getConsentInfo().getConsentStatus() != 3)
            manager.setActivity(this);
        else
            onConsentFlowFinished();
    }

    @Override
    public AdManager getAdManager() {
        return adManager;
    }

    @Override
    public void removeAds() {
        adManager.removeAds();
    }

    /**
     * Starts the ads, unless "remove ads" (sku 1) is owned.
     */
    @Override
    public void onConsentFlowFinished() {
        if (BillingManager.getInstance().isPurchased(1))
            removeAds();
        else
            adManager.startAds();
    }

    public void updateToolbar(ToolbarProvider provider) {
        ActionBar bar = getSupportActionBar();
        if (bar == null)
            return;
        bar.setDisplayShowTitleEnabled(provider.showsTitle());
        bar.setTitle(provider.getTitleRes());
        bar.setDisplayHomeAsUpEnabled(provider.showsBackButton());
    }

    /**
     * Shows the running mode's progress under the toolbar; a max of 0 or less hides the bar.
     */
    public void showProgress(int progress, int max) {
        // A max of 0 hides the bar, so showProgress(0, 0) from a pausing screen clears it.
        mProgressBar.setVisibility(max > 0 ? View.VISIBLE : View.GONE);
        mProgressBar.setMax(max);
        mProgressBar.setProgress(progress);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back and pops the fragment stack.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hints are saved on every pause, before the app may be stopped.
        Hints.instance.save(true);
    }

    @Override
    protected void onDestroy() {
        // The static consent manager outlives the activity, so it drops it here.
        ConsentFormManager.getInstance().setActivity(null);
        unbinder.unbind();
        super.onDestroy();
    }
}
