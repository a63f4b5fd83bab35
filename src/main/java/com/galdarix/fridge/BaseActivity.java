package com.galdarix.fridge;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the F app's screens; a FragmentActivity, since MainActivity holds its tabs as support
 * fragments.
 */
public class BaseActivity extends FragmentActivity {
}
