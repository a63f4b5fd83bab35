package com.hs.shop.index.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * The location permissions the shop needs (it shows the goods of the nearest warehouse) that
     * are not granted yet.
     */
    public static List<String> getPermissionList(Context context) {
        List<String> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }
}
