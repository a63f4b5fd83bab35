/*
 * Contract for loading a user's info and for saving one edited key-value pair.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

public interface UserEditPresenter {
    void getUserInfo(String token,String userId,String info,int index);
    void getEditUserInfo(String token,String userId,String key,String info);
}
