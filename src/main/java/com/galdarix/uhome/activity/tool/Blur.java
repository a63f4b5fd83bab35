/*
 * Returns a blurred copy of a bitmap, made with the RenderScript blur intrinsic, and leaves the
 * passed bitmap unchanged.
 */
package com.galdarix.uhome.activity.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class Blur {
    private final static String TAG="Blur";

    public static Bitmap fastblur(Context context, Bitmap sentBitmap, float radius) {

        // Mutable copy that receives the result; the source bitmap only feeds the input
        // allocation.
        Bitmap bitmap = sentBitmap.copy( sentBitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        // U8_4 means four 8-bit channels per pixel, so the bitmap should use a 4-byte format such
        // as ARGB_8888.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

        // The intrinsic accepts radii above 0 and up to 25; setRadius throws for other values.
        script.setRadius(radius);

        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        // Every native object is freed here because each call creates its own RenderScript context
        // and allocations.
        script.destroy();
        output.destroy();
        input.destroy();
        rs.destroy();
        return bitmap;
    }
}
