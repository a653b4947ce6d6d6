/*
 * Builds a confirmation dialog for the group given to newInstance; Cancel only closes it. Reset
 * runs resetProgress, which reads the name back from the arguments, resets the modes and saves. It
 * then plays a click and posts ProgressResetEvent for subscribers.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dralerex.uspresidentsquiz.R;

import org.greenrobot.eventbus.EventBus;

import app.SoundPlayer;
import app.quiz.core.events.ProgressResetEvent;
import app.quiz.mode.Hints;
import app.quiz.mode.ModeFactory;

/**
 * Asks before resetting every mode of the group named by the "group-name" argument and of its
 * aliased groups.
 */
public class ResetProgressDialog extends DialogFragment {
    public static ResetProgressDialog newInstance(String groupName) {
        ResetProgressDialog dialog = new ResetProgressDialog();
        Bundle args = new Bundle();
        args.putString("group-name", groupName);
        // The name goes in the arguments because a recreated fragment gets its arguments back but
        // not constructor values.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on the negative button leaves the default: the dialog just closes.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_progress)
                .setMessage(R.string.reset_progress_question)
                .setPositiveButton(R.string.button_reset, (dialog, which) -> resetProgress())
                .setNegativeButton(R.string.button_cancel, null)
                .create();
    }

    public void resetProgress() {
        String groupName = requireArguments().getString("group-name");
        ModeFactory.resetGroup(ModeFactory.getGroup(groupName));
        // Saving here writes the reset without waiting for a pause.
        Hints.instance.save(true);
        SoundPlayer.play(R.raw.button);
        // Posted last, so subscribers see the reset already saved.
        EventBus.getDefault().post(new ProgressResetEvent(groupName));
    }
}
