/*
 * Holds the command data and completion hook that SendCommandTask and SendGroupCommandTask read
 * and call.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

public abstract class CommandCallBack {

    public String name;
    public String value;
    public String groupName;

    public abstract void onTaskFinish(uSDKErrorConst result);
}
