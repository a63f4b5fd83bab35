/*
 * Shows short toasts through VdsAgent.showToast, either at the default position or centered on
 * screen; the resource-id overloads format the string with the given arguments, then pass the text
 * to the matching String overload.
 */
package cn.xiaoneng.uiutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastCenterUtil {

    public static void showToast(Context context, String msg) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    public static void showToastCenter(Context context,int id, Object... args){
        try {
            // An id of 0 shows nothing; any exception from the lookup or the formatting, such as a
            // missing resource or a format mismatch, is caught and no toast appears.
            if (id!=0){
                String msg = String.format(context.getResources().getString(id),args);
                showToastCenter(context,msg);
            }
        }catch (Exception e){

        }

    }

    public static void showToast(Context context,int id,Object... args) {
        try {
            if (id!=0){
                String msg = String.format(context.getResources().getString(id),args);
                showToast(context,msg);
            }
        } catch (Exception e) {

        }
    }

    public static void showToastCenter(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            // Zero x and y offsets put the toast exactly at screen center.
            toast.setGravity(Gravity.CENTER,0,0);
            VdsAgent.showToast(toast);
        }
    }
}
