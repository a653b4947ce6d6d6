package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.quiz.mode.Hints;
import app.quiz.mode.JsonCallback;
import app.quiz.mode.ModeFactory;
import quiz.app.core.ui.BaseFragment;
import quiz.app.core.ui.FragmentDefaults;
import quiz.app.core.ui.ToolbarProvider;

/**
 * A screen for the mode named by its "mode-name" argument: the toolbar shows the mode's title with
 * a back arrow, and the saved data is written whenever the screen pauses.
 */
public class ModeFragment extends BaseFragment implements ToolbarProvider {
    public final int layoutRes;
    public JsonCallback<?> mode;

    public ModeFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Gives a screen or dialog the mode it shows.
     */
    public static <F extends Fragment> F withMode(F fragment, String modeName) {
        // The arguments are replaced, not added to; callers put further keys after this, as
        // TableModeFragment does with "id".
        Bundle args = new Bundle();
        args.putString("mode-name", modeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by name on every creation, so a recreated screen finds the same mode.
        mode = ModeFactory.getMode(requireArguments().getString("mode-name"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager attaches the view itself.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, along with the activity's own save.
        Hints.instance.save(true);
    }

    @Override
    public int getTitleRes() {
        return mode.target.titleRes;
    }

    @Override
    public boolean showsBackButton() {
        return FragmentDefaults.showsBackButton(this);
    }

    @Override
    public boolean showsTitle() {
        return FragmentDefaults.showsTitle(this);
    }

    @Override
    public String getGroupName() {
        return mode.target.name;
    }
}
