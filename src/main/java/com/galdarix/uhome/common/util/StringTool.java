package com.galdarix.uhome.common.util;

/**
 * Input checks (phone number, e-mail, password, Chinese text). The checks are those of the
 * refrigerator app's StringTool, which this class takes over instead of holding a second copy.
 */
public class StringTool extends com.welrerio.haier.refrigerator.comm.util.StringTool {
}
