package com.galdarix.fridge;

import android.support.v4.app.Fragment;

/**
 * Base of the F app's tabs. MainActivity calls initData on the tab it shows.
 */
public class BaseFragment extends Fragment {

	/** Loads the tab's data; a tab with nothing to load keeps this empty body. */
	public void initData() {
	}
}
