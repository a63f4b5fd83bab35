/*
 * Reply model with one is_ok flag, shared by two Glin call interfaces.
 */
package com.hs.three.bean;

/**
 * 激活状态信息。和更新激活的用户信息
 */

public class GetResurgenceState {
    public boolean is_ok;//更新是否成功
}
