package com.galdarix.uhome.common.util;

/**
 * The app's log helper. The shop module's LogUtil has the same d/e/i/w calls, so this class takes
 * them from there instead of holding a second copy.
 */
public class LogUtil extends com.smart.haier.zhenwei.utils.LogUtil {
}
