/*
 * Row for a mode opened as a table, view type 1: bind takes the icon and title from mode.target,
 * and a tap wraps a new TableModeFragment with the target's name through ModeFragment.withMode and
 * asks the listener to show it. QuizRow extends this row and picks another screen.
 */
package quiz.app.core.menuitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.dralerex.quiz.fragments.ModeFragment;
import com.dralerex.quiz.fragments.TableModeFragment;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.mode.JsonCallback;

/**
 * A mode without questions, such as the table: its icon and title; a tap opens the table.
 */
public class ModeRow extends MenuRow {
    public static class ModeRowHolder extends MenuRowHolder {
        public final ImageView icon;
        public final TextView title;

        public ModeRowHolder(View view) {
            // A tap anywhere on the row reaches the bound row.
            super(view, view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Only target is read here: its iconRes, titleRes and name.
     */
    public final JsonCallback<?> mode;

    public ModeRow(JsonCallback<?> mode) {
        this.mode = mode;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void bind(MenuRowHolder holder, Context context, LifecycleOwner owner) {
        super.bind(holder, context, owner);
        ModeRowHolder row = (ModeRowHolder) holder;
        row.icon.setImageResource(mode.target.iconRes);
        row.title.setText(mode.target.titleRes);
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        holder.listener.showChild(ModeFragment.withMode(new TableModeFragment(), mode.target.name));
    }
}
