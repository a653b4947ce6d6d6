package quiz.app.core.menuitems;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a menu list; its view type picks the holder that MenuFragment's adapter creates.
 */
public abstract class MenuRow {
    /**
     * The returned booleans are ignored by the rows here.
     */
    public interface MenuRowListener {
        boolean showChild(Fragment fragment);

        boolean showDialog(DialogFragment dialog);
    }

    /**
     * Holds a row's views; a tap on clickView goes to the bound row.
     */
    public static class MenuRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MenuRowListener listener;
        public MenuRow row;

        /**
         * With a null clickView the holder gets no taps at all.
         */
        public MenuRowHolder(View itemView, View clickView) {
            super(itemView);
            if (clickView != null)
                clickView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped before binding, after recycling, and while no listener is set.
            if (row != null && listener != null)
                row.onClick(this, view);
        }

        /**
         * Clearing the row stops a late tap on a recycled view from reaching the row it used to
         * show.
         */
        public void recycle() {
            row = null;
        }
    }

    public abstract int getViewType();

    public void bind(MenuRowHolder holder, Context context, LifecycleOwner owner) {
        // Subclasses call this first so taps reach the row now shown.
        holder.row = this;
    }

    /**
     * By default a tap does nothing, as for SpacerRow and GroupRow's siblings without an override.
     */
    public void onClick(MenuRowHolder holder, View view) {
    }
}
