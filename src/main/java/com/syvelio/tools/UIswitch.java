package com.syvelio.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts another screen.
 */
public class UIswitch {

    public static void single(Context context, Class<?> cls) {
        bundle(context, cls, null);
    }

    public static void bundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
