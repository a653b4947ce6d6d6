/*
 * Looks up the required list_modes view and stores it in the fragment's mItemList field when
 * constructed. unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.dralerex.quiz.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerex.uspresidentsquiz.R;

public class MenuFragment_ViewBinding implements Unbinder
{
	public MenuFragment target;

	public MenuFragment_ViewBinding(MenuFragment target, View source)
	{
		this.target = target;

		target.mItemList = Utils.castView(Utils.findRequiredView(source, R.id.list_modes, "field 'mItemList'"), R.id.list_modes, "field 'mItemList'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		MenuFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		else
		{
			this.target = null;
			target.mItemList = null;
		}
	}
}
