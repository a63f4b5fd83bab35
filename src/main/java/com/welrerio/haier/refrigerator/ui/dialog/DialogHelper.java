package com.welrerio.haier.refrigerator.ui.dialog;

/**
 * The older app's dialogs; every one is the main version's DialogHelper.
 */
public class DialogHelper extends com.galdarix.uhome.common.dialog.DialogHelper {
    private DialogHelper() {
    }
}
