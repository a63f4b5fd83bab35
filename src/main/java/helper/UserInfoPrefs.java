/*
 * Keeps a few user values in the private user_info preferences file through one shared instance.
 * getInstance must run first: its constructor opens the file and one editor into static fields
 * that every method then uses. Each save puts one key and commits synchronously, returning
 * commit's success flag; getters return an empty string or 0 when a key is absent.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.hs.utils.UserUtils;

public class UserInfoPrefs {
    public static final String USER_INFO_PREFS_NAME = "user_info";
    private static SharedPreferences sharedPreferences = null;
    private static SharedPreferences.Editor editor = null;
    private static UserInfoPrefs instance = null;

    /**
     * Synchronized so concurrent first calls create a single instance; later calls ignore the
     * context they pass.
     */
    public synchronized static UserInfoPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoPrefs(context);
        }
        return instance;
    }

    private UserInfoPrefs(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(USER_INFO_PREFS_NAME, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Static, yet it uses the editor the constructor sets, so it throws NullPointerException
        // if getInstance has never been called. Clearing then committing removes every key in the
        // file.
        editor.clear();
        editor.commit();
    }

    /**
     * 保存用户当前的圈子
     */
    public boolean saveCircleName(String circleName) {
        UserUtils.setCircleName(circleName);
        editor.putString("CIRCLE_NAME",circleName);
        return editor.commit();
    }

    public String getCircleName() {
        return sharedPreferences.getString("CIRCLE_NAME","");
    }

    /**
     * 保存用户当前圈子ID
     */
    public boolean saveCircleId(int circleId) {
        editor.putInt("CIRCLE_ID", circleId);
        return editor.commit();
    }

    public int getCircleId() {
        // With a default of 0, a stored 0 and a missing key look the same.
        return sharedPreferences.getInt("CIRCLE_ID", 0);
    }

    /**
     * 保存用户是否领取邀请码
     */
    public boolean saveIsGetInvitation(int isGetInvitation) {
        editor.putInt("ISGETINVITATION", isGetInvitation);
        return editor.commit();
    }

    public int getIsGetInvitation() {
        return sharedPreferences.getInt("ISGETINVITATION", 0);
    }

    /**
     * 保存用户的邀请码
     */
    public boolean saveInvitationCode(long invitationCode) {
        editor.putLong("USERINVITATIONCODE", invitationCode);
        return editor.commit();
    }

    public long getInvitationCode() {
        return sharedPreferences.getLong("USERINVITATIONCODE", 0);
    }
}
