/*
 * Binds an activity's toolbar, progress bar and a plain view from the inflated layout into its
 * fields, and reads a banner top margin from dimension resources. Calling unbind clears the three
 * view fields and drops the activity, so a second call throws.
 */
package com.dralerex.quiz;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerex.uspresidentsquiz.R;

public class QuizActivity_ViewBinding implements Unbinder {
    public QuizActivity activity;

    public QuizActivity_ViewBinding(QuizActivity activity, View source) {
        this.activity = activity;

        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view found is not a Toolbar.
        activity.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        activity.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        activity.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");

        // The dimension is turned into whole pixels for the current screen density. unbind does
        // not change this value.
        activity.mAdBannerTopMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.ad_banner_top_margin);
    }
    
    @Override
    public void unbind() {
        QuizActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        this.activity = null;

        activity.mToolbar = null;
        activity.mProgressBar = null;
        activity.mLineView = null;
    }
}
