/*
 * Holds an attribute name, value and group name for a command task, which then receives its result
 * code.
 */
package com.galdarix.uhome.sdk.task;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

public abstract class CommandCallBack {
    public String name;
    public String value;
    public String groupName;

    public abstract void onTaskFinish(uSDKErrorConst resultCode);
}
