package utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system share sheet.
 */
public class ShareUtils2 {

    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
