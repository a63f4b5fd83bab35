package com.galdarix.uhome.appliance.xinxiaochubeijing.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a post through the system share sheet: the title as subject, the text and the link as
 * body. The image URL is not sent, as a plain text share carries no image.
 */
public class ShareUtil {

    public void showShareDialog(Context context, String title, String content, String imageUrl, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        String text = TextUtils.isEmpty(content) ? url : content + " " + url;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
