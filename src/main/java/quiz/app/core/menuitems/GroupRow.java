/*
 * Row for one ScreenConfig group, view type 0: bind shows the group's icon, its title and a
 * completed/total count from ModeFactory.countGroup, and a tap asks the listener to push a
 * MenuFragment built for this group, giving a nested menu.
 */
package quiz.app.core.menuitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.mode.ModeFactory;
import app.quiz.mode.ScreenConfig;

/**
 * A group of modes: icon, title and completed / counted modes; a tap opens its menu.
 */
public class GroupRow extends MenuRow {
    public static class GroupRowHolder extends MenuRowHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView progress;

        public GroupRowHolder(View view) {
            // The whole row view is the click target.
            super(view, view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            progress = view.findViewById(R.id.text_progress);
        }
    }

    public final ScreenConfig group;

    public GroupRow(ScreenConfig group) {
        this.group = group;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(MenuRowHolder holder, Context context, LifecycleOwner owner) {
        super.bind(holder, context, owner);
        GroupRowHolder row = (GroupRowHolder) holder;
        // The count is taken again on every bind, so a rebind after a reset shows fresh numbers; a
        // group with 3 of 9 modes completed reads "3/9".
        ScreenConfig.Size size = ModeFactory.countGroup(group);
        row.icon.setImageResource(group.iconRes);
        row.title.setText(group.titleRes);
        row.progress.setText(size.completed + "/" + size.total);
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        holder.listener.showChild(MenuFragment.newInstance(group));
    }
}
