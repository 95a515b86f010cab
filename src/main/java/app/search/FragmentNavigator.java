package app.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.helper.ActionBarHelper;

import sk.alsato.sksapa.R;

/**
 * Utility to traverse the fragment manager back stack and retrieve
 * {@link SearchFragment} instances. It also provides helpers to manipulate
 * the history stack and sync the toolbar with the currently visible
 * fragment.
 */
public final class FragmentNavigator {
	
	public static final FragmentNavigator INSTANCE = new FragmentNavigator();
	
	private FragmentNavigator() { }
	
	/**
	 * Returns the {@link Fragment} identified by {@code fragmentName}
	 * within the provided activity, or {@code null} if not found.
	 */
	public final Fragment findFragmentByTag(FragmentActivity activity, String fragmentName) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		return fragmentManager.findFragmentByTag(fragmentName);
	}

	/**
	 * Finds the {@link SearchFragment} tagged {@code "HOME"}, or {@code null}.
	 */
	public final SearchFragment findHomeFragment(FragmentActivity activity) {
		Fragment fragment = findFragmentByTag(activity, "HOME");
		// instanceof also gives null when no fragment has the tag.
		return fragment instanceof SearchFragment ? (SearchFragment) fragment : null;
	}
	
	/**
	 * Number of entries currently in the fragment back stack.
	 */
	public final int getBackStackCount(FragmentActivity activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		return fragmentManager.getBackStackEntryCount();
	}
	
	/**
	 * Returns the fragment of the top back stack entry. If the back stack
	 * is empty, returns the home fragment instead.
	 */
	public final SearchFragment getTopFragment(FragmentActivity activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		
		int count = fragmentManager.getBackStackEntryCount();
		if (count > 0) {
			FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count - 1);
			// Relies on each back stack entry being named after its fragment's tag. A fragment of
			// another type here throws ClassCastException, and an unmatched tag gives null.
			return (SearchFragment) fragmentManager.findFragmentByTag(entry.getName());
		} else {
			return findHomeFragment(activity);
		}
	}
	
	/**
	 * Pops the top of the back stack (if any) and refreshes the toolbar.
	 */
	public final void popBackStack(FragmentActivity activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
    	
    	if (fragmentManager.getBackStackEntryCount() > 0) {
    		fragmentManager.popBackStack();
    	}
    	
    	// Runs even when the back stack is empty, so the toolbar still matches getTopFragment.
    	refreshToolbar(activity);
	}
	
	/**
	 * Refreshes the toolbar title and options menu based on the current
	 * top fragment; falls back to the app name when there is none.
	 */
	public final void refreshToolbar(FragmentActivity activity) {
		SearchFragment fragment = getTopFragment(activity);
		if (fragment != null) {
			ActionBarHelper.INSTANCE.setTitle(fragment.getTitle(), activity);
		} else {
			ActionBarHelper.INSTANCE.setTitleRes(R.string.app_name, activity);
		}
		// Invalidated in both branches so the menu is rebuilt for the new top fragment, or for
		// none.
		activity.invalidateOptionsMenu();
	}
}
