package com.welrerio.haier.refrigerator.comm.util;

/**
 * The older app's toast helper; the main version's ShowToast does the work.
 */
public class ShowToast extends com.galdarix.uhome.common.util.ShowToast {
}
