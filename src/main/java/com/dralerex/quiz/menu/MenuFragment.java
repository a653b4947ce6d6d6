/*
 * Builds and shows one menu screen: the group named in the arguments is looked up through
 * ModeFactory and turned into rows in onCreate, and onCreateView then picks a single column or a
 * grid for them. Group aliases become group rows and group tags become quiz or mode rows, and the
 * main menu also gets three trailing rows. In a grid, spacer rows may be added and a span lookup
 * chosen. MenuAdapter maps each row's view type to a layout and holder, and the row binds itself.
 * showChild and showDialog go through the parent fragment manager, and a ProgressResetEvent
 * rebinds the list while the view exists.
 */
package com.dralerex.quiz.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerex.quiz.dialogs.DebugDialog;
import com.dralerex.uspresidentsquiz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.AppConfig;
import app.quiz.core.Logger;
import app.SoundPlayer;
import app.ui.dialog.ResetProgressDialog;
import app.quiz.core.events.ProgressResetEvent;
import quiz.app.core.menuitems.ButtonRow.ButtonRowHolder;
import quiz.app.core.menuitems.EvenSpanLookup;
import quiz.app.core.menuitems.ExtraButtonRow;
import quiz.app.core.menuitems.FooterRow;
import quiz.app.core.menuitems.GroupRow;
import quiz.app.core.menuitems.GroupRow.GroupRowHolder;
import quiz.app.core.menuitems.MenuLayoutPlanner;
import quiz.app.core.menuitems.MenuLayoutPlanner.LayoutPlan;
import quiz.app.core.menuitems.MenuRow;
import quiz.app.core.menuitems.MenuRow.MenuRowHolder;
import quiz.app.core.menuitems.ModeRow;
import quiz.app.core.menuitems.ModeRow.ModeRowHolder;
import quiz.app.core.menuitems.ModuleGroupHolder;
import quiz.app.core.menuitems.OddSpanLookup;
import quiz.app.core.menuitems.QuizRow;
import quiz.app.core.menuitems.QuizRow.QuizRowHolder;
import quiz.app.core.menuitems.ResetProgressRow;
import quiz.app.core.menuitems.ResetProgressRowHolder;
import quiz.app.core.menuitems.SpacerRow;
import quiz.app.core.menuitems.TabletSpanLookup;
import quiz.app.core.menuitems.ThirdSpanLookup;
import app.quiz.mode.JsonCallback;
import app.quiz.mode.ModeFactory;
import app.quiz.mode.ScreenConfig;
import app.quiz.core.questions.BaseQuiz;
import quiz.app.core.ui.BaseFragment;
import quiz.app.core.ui.FragmentDefaults;
import quiz.app.core.ui.ToolbarProvider;
import quiz.app.core.util.DeviceUtils;
import shared.services.AppServices;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu, or a group's menu
 */
public class MenuFragment extends BaseFragment implements ToolbarProvider, MenuRow.MenuRowListener
{
	/**
	 * Set to false each time the view is created.
	 */
	public boolean dirty;
	/**
	 * Built once in onCreate. onCreateView copies it before inserting spacers, so this list never
	 * holds spacer rows.
	 */
	public List<MenuRow> items;
	/**
	 * Rebuilt in each onCreateView and set to null in onDestroyView; onResetProgress treats null
	 * as no view.
	 */
	public LayoutPlan layout;
	public ScreenConfig menuGroup;
	public Unbinder unbinder;
	@BindView(R.id.list_modes)
	public RecyclerView mItemList;


	/**
	 * Creates a new menu for a group.
	 * @param group Group of the menu to display. Null means to show the main menu.
	 * @return Menu fragment
	 */
	public static MenuFragment newInstance(ScreenConfig group)
	{
		MenuFragment fragment = new MenuFragment();
		Bundle args = new Bundle();

		// A null group is stored as "MainMenu", the same fallback getGroupName uses, and onCreate
		// resolves the name back through ModeFactory.getGroup.
		String groupName = group == null ? "MainMenu" : group.screenName;
		args.putString("group-name", groupName);

		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * Returns false and does nothing when the fragment is detached or the manager has saved its
	 * state, since commit() after a state save throws. Otherwise it replaces the container and
	 * pushes a back-stack entry named for a main menu or a submenu.
	 */
	public boolean showChild(Fragment fragment)
	{
		FragmentManager manager = null;
		if (isAdded())
			manager = getParentFragmentManager();

		boolean success = false;
		if (manager != null && !manager.isStateSaved())
		{
			String transactionName;
			if (menuGroup == null || menuGroup.isMainMenu())
				transactionName = "main-menu-transaction";
			else
				transactionName = "submenu-transaction";

			FragmentTransaction transaction = manager.beginTransaction();
			if (AppConfig.menuAnimations)
			{
				transaction.setCustomAnimations(
					R.anim.slide_in_right,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					R.anim.slide_out_right
				);
			}

			transaction.replace(R.id.container, fragment, null);
			transaction.setReorderingAllowed(true);
			transaction.addToBackStack(transactionName);
			transaction.commit();

			success = true;
		}

		return success;
	}

	/**
	 * Uses the single shared tag "dialog", so a second call while one is showing returns false
	 * instead of stacking dialogs; it also returns false when detached or after a state save.
	 */
	public boolean showDialog(DialogFragment dialog)
	{
		FragmentManager manager = null;
		if (isAdded())
			manager = getParentFragmentManager();

		boolean shown = false;
		if (manager != null && !manager.isStateSaved())
		{
			if (manager.findFragmentByTag("dialog") == null)
			{
				dialog.show(manager, "dialog");
				shown = true;
			}
		}

		return shown;
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// items must be built here, before onCreateView reads them.
		menuGroup = ModeFactory.getGroup(getArguments().getString("group-name"));

		// The planner is shared through AppServices and created lazily; onCreateView repeats the
		// check.
		if (AppServices.menuPlanner == null)
			AppServices.menuPlanner = new MenuLayoutPlanner();

		List<MenuRow> rows = new ArrayList<>(16);

		List<ScreenConfig> subGroups = new ArrayList<>();
		// Row order is group rows, then mode or quiz rows, then any main-menu extras; spacer
		// insertion in onCreateView relies on the grid rows coming first.
		for (String name : menuGroup.aliases)
			subGroups.add(ModeFactory.getGroup(name));
		for (ScreenConfig subGroup : subGroups)
			rows.add(new GroupRow(subGroup));

		List<JsonCallback> modes = new ArrayList<>();
		for (String name : menuGroup.tags)
			modes.add(ModeFactory.getMode(name));
		for (JsonCallback mode : modes)
		{
			// Modes that are BaseQuiz get a QuizRow; every other mode gets a ModeRow.
			if (mode instanceof BaseQuiz)
				rows.add(new QuizRow((BaseQuiz) mode));
			else
				rows.add(new ModeRow(mode));
		}

		// These three rows must stay last and number exactly three, because onCreateView subtracts
		// 3 to find where the grid ends.
		if (menuGroup.isMainMenu())
		{
			rows.add(new ResetProgressRow());
			rows.add(new ExtraButtonRow());
			rows.add(new FooterRow());
		}
		items = rows;

		// Without this, onCreateOptionsMenu is not called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		if (menuGroup != null && !menuGroup.isMainMenu())
			inflater.inflate(R.menu.submenu_options, menu);
		else
		{
			inflater.inflate(R.menu.main_menu_options, menu);
			// The debug item is hidden unless AppConfig.DEBUG is set.
			menu.findItem(R.id.menu_debug).setVisible(AppConfig.DEBUG);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_menu, container, false);
		unbinder = ButterKnife.bind(this, view);

		if (AppServices.menuPlanner == null)
			AppServices.menuPlanner = new MenuLayoutPlanner();
		MenuLayoutPlanner planner = AppServices.menuPlanner;
		boolean tablet = DeviceUtils.isTablet(getContext());

		// The main menu ends with three rows that stay outside the grid
		int gridCount;
		// For example, a main menu with 2 groups and 5 modes has 10 rows, of which 7 form the
		// grid.
		if (menuGroup == null || menuGroup.isMainMenu())
			gridCount = items.size() - 3;
		else
			gridCount = items.size();

		List<MenuRow> rows = items;
		GridLayoutManager.SpanSizeLookup spanSizeLookup = null;
		// Dead-end groups, and menus with no grid rows, fall through to a one-column list with no
		// lookup.
		if (gridCount > 0 && menuGroup != null && !menuGroup.isDeadEnd())
		{
			int spanCount = 6;
			if (tablet)
			{
				spanCount = 3;
				// Pad an incomplete last grid line with spacers
				int remainder = gridCount % 3;
				// With gridCount 4, inserting at 4 and then at 3 gives item, item, item, spacer,
				// item, spacer, so the lone last item sits between spacers. Inserting at the
				// higher index first keeps the lower index pointing at the right place, and the
				// lookup gets the padded count of 6.
				if (remainder == 1)
				{
					rows = new ArrayList<>(items);
					rows.add(gridCount, SpacerRow.INSTANCE);
					rows.add(gridCount - 1, SpacerRow.INSTANCE);
					spanSizeLookup = new ThirdSpanLookup(planner, gridCount + 2);
				}
				else if (remainder == 2)
				{
					rows = new ArrayList<>(items);
					// Remainder 2 switches to six spans so half-width spacers (1 span) can centre
					// the last two items (2 spans each). With gridCount 5, spacers land at indices
					// 3 and 6 around the last two items.
					rows.add(gridCount, SpacerRow.INSTANCE);
					rows.add(gridCount - 2, SpacerRow.INSTANCE);
					spanSizeLookup = new TabletSpanLookup(planner, gridCount);
					spanCount = 6;
				}
				else
				{
					spanSizeLookup = new ThirdSpanLookup(planner, gridCount);
				}
			}
			else if (gridCount % 2 == 0)
			{
				spanSizeLookup = new EvenSpanLookup(planner, gridCount);
			}
			else
			{
				// Twelve spans with spacers around the last item. With gridCount 3 the rows become
				// item, item, spacer, item, spacer. Unlike ThirdSpanLookup, this lookup gets the
				// unpadded count.
				spanCount = 12;
				rows = new ArrayList<>(items);
				rows.add(gridCount, SpacerRow.INSTANCE);
				rows.add(gridCount - 1, SpacerRow.INSTANCE);
				spanSizeLookup = new OddSpanLookup(planner, gridCount);
			}
			layout = new LayoutPlan(spanCount, rows, spanSizeLookup);
		}
		else
		{
			layout = new LayoutPlan(1, rows, null);
		}

		LinearLayoutManager manager;
		// GridLayoutManager extends LinearLayoutManager, so both fit one variable; a span count of
		// 1 gets a plain vertical list.
		if (layout.spanCount <= 1)
		{
			manager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
		}
		else
		{
			GridLayoutManager grid = new GridLayoutManager(requireContext(), layout.spanCount);
			manager = grid;

			GridLayoutManager.SpanSizeLookup lookup = layout.spanLookup;
			if (lookup != null)
				grid.setSpanSizeLookup(lookup);
		}

		// The adapter gets the padded rows, so adapter positions include spacers.
		MenuAdapter adapter = new MenuAdapter(requireContext(), layout.rows);
		mItemList.setLayoutManager(manager);
		mItemList.setAdapter(adapter);

		dirty = false;
		// Paired with the unregister in onDestroyView, so events arrive only while a view exists.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// Unbinding clears mItemList. Nulling the unbinder afterwards keeps it from being unbound
		// a second time, which would throw.
		unbinder.unbind();
		unbinder = null;
		layout = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;
		int id = item.getItemId();
		if (id == R.id.menu_reset_progress)
		{
			if (menuGroup != null)
			{
				// The dialog gets the group name in its arguments. The sound plays and the item
				// counts as handled even when there is no group.
				ResetProgressDialog dialog = new ResetProgressDialog();
				Bundle args = new Bundle();
				args.putString("group-name", menuGroup.screenName);
				dialog.setArguments(args);
				showDialog(dialog);
			}
			SoundPlayer.play(R.raw.button);
			handled = true;
		}
		else if (id == R.id.menu_debug)
		{
			showDialog(new DebugDialog());
			handled = true;
		}
		return handled;
	}


	@Override
	public int getTitleRes()
	{
		// Falls back to the game name when there is no group.
		int res = R.string.game_name;
		if (menuGroup != null)
			res = menuGroup.titleRes;
		return res;
	}

	@Override
	public boolean showsBackButton()
	{
		return FragmentDefaults.showsBackButton(this);
	}

	@Override
	public boolean showsTitle()
	{
		return FragmentDefaults.showsTitle(this);
	}

	@Override
	public String getGroupName()
	{
		return menuGroup != null ? menuGroup.screenName : "MainMenu";
	}


	@Subscribe
	public void onResetProgress(ProgressResetEvent event)
	{
		Logger.info("MenuFragment: Reset progress: " + event.groupName);
		// Skipped when there is no view. Otherwise every row is rebound so it shows the reset
		// progress.
		if (layout != null && mItemList != null)
		{
			RecyclerView.Adapter adapter = mItemList.getAdapter();
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}


	/**
	 * Every row must return a view type from 0 to 7 and be bound through a MenuRowHolder.
	 */
	public class MenuAdapter extends RecyclerView.Adapter
	{
		public final LayoutInflater inflater;
		public final List<MenuRow> menuItems;


		public MenuAdapter(Context context, List<MenuRow> items)
		{
			inflater = LayoutInflater.from(context);
			menuItems = items;
		}


		@Override
		public int getItemCount()
		{
			return menuItems.size();
		}

		@Override
		public int getItemViewType(int position)
		{
			return menuItems.get(position).getViewType();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			MenuRowHolder row = (MenuRowHolder) holder;
			MenuRow item = menuItems.get(position);
			if (item != null)
			{
				LifecycleOwner owner;
				// getViewLifecycleOwner throws IllegalStateException when there is no view; the
				// row then gets a null owner.
				try
				{
					owner = getViewLifecycleOwner();
				}
				catch (IllegalStateException e)
				{
					owner = null;
				}
				item.bind(row, requireContext(), owner);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			MenuRowHolder holder = null;
			// Non-dead-end menus use the item_main_menu layouts for modes and quizzes, and
			// dead-end groups use item_menu layouts. Types 0 and 3 to 7 ignore this flag.
			boolean useMainMenuLayouts = menuGroup == null || !menuGroup.isDeadEnd();
			switch (viewType)
			{
				case 0:
				{
					View view = inflater.inflate(R.layout.item_main_menu, parent, false);
					holder = new GroupRowHolder(view);
					break;
				}

				case 1:
				{
					int resource;
					if (useMainMenuLayouts)
						resource = R.layout.item_main_menu_mode;
					else
						resource = R.layout.item_menu_mode;
					View view = inflater.inflate(resource, parent, false);
					holder = new ModeRowHolder(view);
					break;
				}

				case 2:
				{
					int resource;
					if (useMainMenuLayouts)
						resource = R.layout.item_main_menu_quiz;
					else
						resource = R.layout.item_menu_quiz;
					View view = inflater.inflate(resource, parent, false);
					holder = new QuizRowHolder(view, useMainMenuLayouts);
					break;
				}

				case 3:
				{
					View view = inflater.inflate(R.layout.item_menu_reset_progress, parent, false);
					holder = new ResetProgressRowHolder(view);
					break;
				}

				case 4:
				{
					View view = inflater.inflate(R.layout.item_menu_button, parent, false);
					holder = new ButtonRowHolder(view);
					break;
				}

				case 5:
				{
					// Types 4 and 5 share the button layout and holder.
					View view = inflater.inflate(R.layout.item_menu_button, parent, false);
					holder = new ButtonRowHolder(view);
					break;
				}

				case 6:
				{
					// The spacer type builds a bare Space with no inflated layout.
					holder = new MenuRowHolder(new Space(inflater.getContext()), null);
					break;
				}

				case 7:
				{
					View view = inflater.inflate(R.layout.item_module_group, parent, false);
					holder = new ModuleGroupHolder(view);
					break;
				}

				default:
				{
					// A row whose view type is outside 0 to 7 fails here.
					throw new IllegalArgumentException("Unknown type: " + viewType);
				}
			}

			// Every holder reports to this fragment as its MenuRowListener.
			holder.listener = MenuFragment.this;
			return holder;
		}

		@Override
		public void onViewRecycled(RecyclerView.ViewHolder holder)
		{
			((MenuRowHolder) holder).recycle();
		}
	}
}
