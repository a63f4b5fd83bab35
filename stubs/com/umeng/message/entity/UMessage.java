// Stand-in for the Umeng push SDK message entity com.umeng.message.entity.UMessage (the fields the app reads).
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String custom;
    public int builder_id;
}
