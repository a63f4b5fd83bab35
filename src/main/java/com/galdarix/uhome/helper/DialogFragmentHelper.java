/*
 * Shows a dialog fragment under the fixed tag "dialog", removing in the same transaction any
 * fragment already registered under that tag.
 */
package com.galdarix.uhome.helper;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.growingio.android.sdk.agent.VdsAgent;

public class DialogFragmentHelper {

    public static final String TAG_DIA = "dialog";

    public static void showDialogFragment(FragmentManager manager, DialogFragment dialogFragment) {
        FragmentTransaction ft = manager.beginTransaction();
        // The earlier fragment is looked up first so that its removal and the new show go through
        // one transaction.
        DialogFragment prev = (DialogFragment) manager.findFragmentByTag(TAG_DIA);
        if (prev != null) {
            ft.remove(prev);
        }
        if(!(dialogFragment instanceof DialogFragment)){
            dialogFragment.show(ft, TAG_DIA);
        }else{
            VdsAgent.showDialogFragment(dialogFragment, ft, TAG_DIA);
        }
    }
}
