/*
 * Static helpers for an Android app that encode, scale, mask and blur bitmaps, convert bytes to
 * hex and verify a XOR checksum, copy and save files, convert between dp and px, and build small
 * labels and strings. Most methods stand alone; checkData relies on the byte overload of
 * bytesToHexString, getUnitView relies on dip2px, and showGlassMode feeds the private blur
 * routine. The only shared state is the two public colour arrays, which are built once when the
 * class loads and are not final, so any caller can replace or edit them. The file helpers print
 * stack traces instead of throwing, so callers get no sign that a write failed.
 */
package com.galdarix.uhome.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Util {
    public static final boolean DEUG_MSG = true;

    /**
     * Colour palette parsed once at class load; the list climbs through a sequence of entries and
     * then repeats them in reverse, so the first and last entries are equal and stepping through
     * the indices cycles back smoothly.
     */
    public static int[] COLORS = {Color.parseColor("#d787fb"),
            Color.parseColor("#d78af9"), Color.parseColor("#d48bfe"),
            Color.parseColor("#d18cfc"), Color.parseColor("#ce8dfc"),
            Color.parseColor("#cc90ff"), Color.parseColor("#cc92fe"),
            Color.parseColor("#c694fe"), Color.parseColor("#c595ff"),
            Color.parseColor("#c496ff"), Color.parseColor("#c298fd"),
            Color.parseColor("#bf9afd"), Color.parseColor("#bd9cfe"),
            Color.parseColor("#ba9ffd"), Color.parseColor("#b7a2fe"),
            Color.parseColor("#b8a4ff"), Color.parseColor("#b2a7fc"),
            Color.parseColor("#b1acfc"), Color.parseColor("#adaffd"),
            Color.parseColor("#abb2fd"), Color.parseColor("#a7b8fb"),
            Color.parseColor("#a4bbfc"), Color.parseColor("#9fc0f8"),
            Color.parseColor("#9ec2f9"), Color.parseColor("#9cc5f8"),
            Color.parseColor("#9ac9f8"), Color.parseColor("#95cef6"),
            Color.parseColor("#93d3f4"), Color.parseColor("#8ed7f5"),
            Color.parseColor("#8ddaf5"), Color.parseColor("#8bdff6"),
            Color.parseColor("#84e4fc"), Color.parseColor("#83e9f3"),
            Color.parseColor("#80ecf1"), Color.parseColor("#7df0f0"),
            Color.parseColor("#7bf3ef"), Color.parseColor("#79f5f2"),
            Color.parseColor("#78f6ee"), Color.parseColor("#77faed"),
            Color.parseColor("#76f9ec"), Color.parseColor("#77faef"),
            Color.parseColor("#76f9ec"), Color.parseColor("#77faeb"),
            Color.parseColor("#76f9ec"), Color.parseColor("#77faef"),
            Color.parseColor("#76f9ec"), Color.parseColor("#77faed"),
            Color.parseColor("#78f6ee"), Color.parseColor("#79f5f2"),
            Color.parseColor("#7bf3ef"), Color.parseColor("#7df0f0"),
            Color.parseColor("#80ecf1"), Color.parseColor("#83e9f3"),
            Color.parseColor("#84e4fc"), Color.parseColor("#8bdff6"),
            Color.parseColor("#8ddaf5"), Color.parseColor("#8ed7f5"),
            Color.parseColor("#93d3f4"), Color.parseColor("#95cef6"),
            Color.parseColor("#9ac9f8"), Color.parseColor("#9cc5f8"),
            Color.parseColor("#9ec2f9"), Color.parseColor("#9fc0f8"),
            Color.parseColor("#a4bbfc"), Color.parseColor("#a7b8fb"),
            Color.parseColor("#abb2fd"), Color.parseColor("#adaffd"),
            Color.parseColor("#b1acfc"), Color.parseColor("#b2a7fc"),
            Color.parseColor("#b8a4ff"), Color.parseColor("#b7a2fe"),
            Color.parseColor("#ba9ffd"), Color.parseColor("#bd9cfe"),
            Color.parseColor("#bf9afd"), Color.parseColor("#c298fd"),
            Color.parseColor("#c496ff"), Color.parseColor("#c595ff"),
            Color.parseColor("#c694fe"), Color.parseColor("#cc92fe"),
            Color.parseColor("#cc90ff"), Color.parseColor("#ce8dfc"),
            Color.parseColor("#d18cfc"), Color.parseColor("#d48bfe"),
            Color.parseColor("#d78af9"), Color.parseColor("#d787fb")};
    /**
     * A shorter palette that runs a ramp out and back and then repeats its first colour for the
     * rest of the array, so any index past the ramp yields that same colour.
     */
    public static int[] BS_COLORS = {Color.parseColor("#d787fb"),
            Color.parseColor("#cc92fe"), Color.parseColor("#c298fd"),
            Color.parseColor("#b2a7fc"), Color.parseColor("#a7b8fb"),
            Color.parseColor("#a4bbfc"), Color.parseColor("#9fc0f8"),
            Color.parseColor("#93d3f4"), Color.parseColor("#8ed7f5"),
            Color.parseColor("#8ddaf5"), Color.parseColor("#7bf3ef"),
            Color.parseColor("#79f5f2"), Color.parseColor("#76f9ec"),
            Color.parseColor("#77faef"), Color.parseColor("#76f9ec"),
            Color.parseColor("#77faef"), Color.parseColor("#76f9ec"),
            Color.parseColor("#77faef"), Color.parseColor("#78f6ee"),
            Color.parseColor("#79f5f2"), Color.parseColor("#8ddaf5"),
            Color.parseColor("#8ed7f5"), Color.parseColor("#93d3f4"),
            Color.parseColor("#9fc0f8"), Color.parseColor("#a4bbfc"),
            Color.parseColor("#a7b8fb"), Color.parseColor("#b2a7fc"),
            Color.parseColor("#c298fd"), Color.parseColor("#cc92fe"),
            Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb"), Color.parseColor("#d787fb"),
            Color.parseColor("#d787fb")};

    /**
     * Compresses to PNG in memory; the recycle happens only after compress has read the pixels, so
     * the caller's bitmap must not be used afterward when needRecycle is true.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requires an array of at least 15 bytes: a shorter array throws
     * ArrayIndexOutOfBoundsException on index 14, and a null array throws NullPointerException.
     * Each byte goes through a two-digit hex string and is parsed back, which gives the same
     * unsigned value as b & 0xFF, e.g. (byte)0x9C becomes "9c" and then 156.
     */
    public static boolean checkData(byte[] Byte) {
        boolean valid = true;
        int checksum = 0;
        // XOR of every byte except the first and the last
        for (int i = 1; i < Byte.length - 1; i++) {
            checksum = checksum ^ Integer.parseInt(Util.bytesToHexString(Byte[i]), 16);
        }
        // The running XOR is compared with the byte at fixed index 14, whatever the array length.
        if (checksum != Integer.parseInt(Util.bytesToHexString(Byte[14]), 16)) {
            valid = false;
        }
        Log.d("checkData", "checkData = " + valid + "a = " + checksum + "b15 = " + Integer.parseInt(Util.bytesToHexString(Byte[14]), 16));
        return valid;

    }

    /**
     * Returns null, not an empty string, for a null or empty array. For example {0x0A, (byte)0xFF}
     * gives "0aff": output is lowercase and each byte is padded to two digits.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking keeps negative bytes from sign-extending, so (byte)0xFF reads as 255 and not
            // -1.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 16 give one hex digit, so a zero is prepended to keep every byte two
            // characters wide.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }

        return stringBuilder.toString();
    }

    /**
     * Single-byte form of the conversion above; it never returns null, and (byte)0x05 gives "05".
     */
    public static String bytesToHexString(byte src) {
        StringBuilder stringBuilder = new StringBuilder("");
        int v = src & 0xFF;
        String hv = Integer.toHexString(v);
        if (hv.length() < 2) {
            stringBuilder.append(0);
        }
        stringBuilder.append(hv);
        return stringBuilder.toString();
    }

    /**
     * Returns silently when the source is missing, not a regular file, or unreadable. toFile must
     * have a parent path, and rewrite must be non-null whenever toFile already exists, because it
     * is unboxed there.
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {

        if (!fromFile.exists() || !fromFile.isFile() || !fromFile.canRead()) {
            return;
        }

        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        // rewrite only decides whether the old file is deleted first; the output stream is opened
        // without append, so it writes from the start of the file in both cases.
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }
        try (java.io.FileInputStream fosfrom = new java.io.FileInputStream(
                    fromFile);
             java.io.FileOutputStream fosto = new FileOutputStream(toFile)) {
            byte bt[] = new byte[1024];
            int c;
            // Copies in 1 KB chunks until read returns -1 at end of stream; both streams are
            // closed by try-with-resources even when an exception is printed.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes in two passes so the full-size image never has to be held in memory. width and
     * height must be non-zero, or the ratio division throws ArithmeticException.
     */
    public static Bitmap getImageThumbnail(String imagePath, int width,
                                           int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // decode only the image bounds first
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // The bounds-only pass returns no bitmap but fills outWidth and outHeight, which drive the
        // sample size below.
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        int beWidth = w / width;
        int beHeight = h / height;
        int be = 0;
        // Picks the smaller of the two shrink ratios so neither decoded side falls below the
        // target. For example, a 4000x3000 image with a 200x200 target gives ratios 20 and 15, so
        // 15 is used.
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        // A target larger than the image gives a ratio of 0, which is raised to 1 so the image is
        // decoded at full size.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Centre-crops and scales the decoded bitmap to exactly width x height, recycling the
        // intermediate bitmap.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * Because of OPTIONS_RECYCLE_INPUT, the bitmap passed in may be recycled, so callers should
     * use only the returned one.
     */
    public static Bitmap getImageThumbnail(Bitmap bitmap, int width, int height) {
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * Returns null for null input. The input bitmap is left untouched, and a new ARGB bitmap of
     * the same size is returned.
     */
    public static Bitmap roundCorners(Bitmap bitmap) {
        if (bitmap != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);

            Bitmap tempBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas draw = new Canvas(tempBitmap);
            // Corner radii of half the width and height turn the rounded rectangle into an
            // ellipse, or a circle for a square bitmap, which serves as the opaque mask.
            draw.drawRoundRect(new RectF(0, 0, width, height), width / 2,
                    height / 2, paint);

            // SRC_IN keeps source pixels only where the mask is already opaque, so everything
            // outside the ellipse stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            draw.drawBitmap(bitmap, 0, 0, paint);
            bitmap = tempBitmap;
        }
        return bitmap;
    }

    /**
     * context is not read; the current time is wrapped in a java.sql.Date, which SimpleDateFormat
     * formats like any java.util.Date.
     */
    public static String getCurrentTime(Context context, SimpleDateFormat format) {
        SimpleDateFormat sd = format;
        Date d = new Date(System.currentTimeMillis());
        String st = sd.format(d);
        return st;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 15dp at
        // density 1.5 gives 22.5 + 0.5, which becomes 23.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The inverse of dip2px with the same rounding: 45px at density 1.5 gives 30 + 0.5, which
        // becomes 30.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Captures the view's drawing cache and hands it, with the view's x position in the window, to
     * blur, which shows the blurred overlay and hides the view. cancleGlassMode must be called
     * afterward to undo this.
     */
    public static void showGlassMode(View mDropDownView, View mGlassIncludeView, Context context) {
        Bitmap bitmap = null;
        if (bitmap == null) {
            mDropDownView.setDrawingCacheEnabled(true);
            mDropDownView.buildDrawingCache();
            bitmap = mDropDownView.getDrawingCache();
        }
        int[] location = new int[2];
        mDropDownView.getLocationInWindow(location);
        Util.blur(bitmap, mDropDownView, location[0], mGlassIncludeView, context);

    }

    /**
     * Reverses showGlassMode: it hides the overlay, frees the drawing cache captured there and
     * makes the original view visible again.
     */
    public static void cancleGlassMode(View mDropDownView, View mGlassIncludeView) {
        mGlassIncludeView.setVisibility(View.GONE);
        mDropDownView.destroyDrawingCache();
        mDropDownView.setVisibility(View.VISIBLE);

    }

    @SuppressLint("NewApi")
    private static void blur(Bitmap bkg, View view, int width, View mGlassIncludeView, Context context) {

        // Drawing into a bitmap a quarter the size on each side makes the blur process about a
        // sixteenth of the pixels, and the result looks stronger once it is stretched back over
        // the view. For example, an 800x400 view gives a 200x100 overlay.
        float scaleFactor = 4;
        float radius = 6;

        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Translating by the view's offset and then scaling by 1/4 maps the view's own coordinates
        // onto the small overlay.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The source rectangle is widened by the window x offset and drawn starting at -width,
        // which shifts the captured cache left by that offset so its visible part lines up with
        // the overlay.
        canvas.drawBitmap(bkg, new Rect(0, 0, (view.getMeasuredWidth() + width), view.getHeight()), new RectF(-width, 0, view.getMeasuredWidth(), view.getHeight()), paint);

        Bitmap blurOverlay = ImageUtils.doBlur(overlay, (int) radius, true);
        // setBackground exists only from Jelly Bean on, so older devices use
        // setBackgroundDrawable. Both branches show the overlay and set the view to INVISIBLE, so
        // it still holds its layout space.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mGlassIncludeView.setVisibility(View.VISIBLE);
            mGlassIncludeView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurOverlay));
            view.setVisibility(View.INVISIBLE);
        } else {
            mGlassIncludeView.setVisibility(View.VISIBLE);
            mGlassIncludeView.setBackground(new BitmapDrawable(context.getResources(), blurOverlay));
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * id must be a string resource, because setText(int) looks the text up in resources. The 15dp
     * left margin takes effect only when the view is added to a LinearLayout, since these are
     * LinearLayout parameters.
     */
    public static TextView getUnitView(Context context, int id) {
        TextView temp_text = new TextView(context);
        LinearLayout.LayoutParams temp_text_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        temp_text_params.leftMargin = Util.dip2px(context, 15);
        temp_text.setText(id);
        temp_text.setTextColor(context.getResources().getColor(
                R.color.text_color));
        temp_text.setLayoutParams(temp_text_params);
        return temp_text;
    }

    /**
     * Only the exact string "en" selects the Q1 to Q4 labels; any other language gives the Chinese
     * quarter names. Numbers outside 1 to 4 return an empty string, and a null language throws
     * NullPointerException.
     */
    public static String numberToText(int number, String language) {
        String msg = "";
        if (language.equals("en")) {
            switch (number) {
                case 1:
                    msg = "Q1";
                    break;
                case 3:
                    msg = "Q3";
                    break;
                case 2:
                    msg = "Q2";
                    break;
                case 4:
                    msg = "Q4";
                    break;
                default:
                    break;
            }

        } else {
            switch (number) {
                case 1:
                    msg = "第一季度";
                    break;
                case 3:
                    msg = "第三季度";
                    break;
                case 2:
                    msg = "第二季度";
                    break;
                case 4:
                    msg = "第四季度";
                    break;
                default:
                    break;
            }

        }

        return msg;
    }

    /**
     * Unlike the other helpers, this method needs a Util instance. Calendar.MONTH counts from
     * zero, so month index 2 prints as 3; the result joins year and month with the Chinese year
     * and month characters and no zero padding.
     */
    public String getYearMonth() {
        Calendar c = Calendar.getInstance();
        return (c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
    }

    /**
     * A height of zero returns 0 instead of dividing by zero. The 10000 factor fits a height given
     * in centimetres: weight 70 and height 175 give 700000 / 30625 = 22.86, which the int cast
     * truncates to 22.
     */
    public static int getBMI(float weight, float height) {
        float bmi = 0;
        if (height != 0) {
            bmi = 10000 * weight / (height * height);
        }
        return (int) bmi;
    }

    /**
     * Any existing file is deleted first. The parent directory must already exist, otherwise
     * opening the stream fails with FileNotFoundException, which is only printed.
     */
    public static void saveBitmap(String file, Bitmap bitmap) {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes the bitmap as PNG through the stream; the stream is closed by
            // try-with-resources after the flush.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();

            Log.i("pyc", "已经保存");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
}
