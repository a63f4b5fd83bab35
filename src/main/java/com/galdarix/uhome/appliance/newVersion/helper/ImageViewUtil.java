/*
 * Plays a frame-by-frame animation on an ImageView by repeatedly posting a Runnable that shows the
 * next drawable and reschedules itself. It wraps from the last frame back to the first until
 * stop() sets the flag. Static helpers build drawable id arrays by looking up resource names made
 * from a prefix and a number.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

public class ImageViewUtil {
    private ImageView mImageView;
    private int[] mImageRes;
    private int durations = 0;
    private int mpImageNo;
    private boolean isStop = false;

    /**
     * res must hold at least one id. Frame 0 is shown at once and again when the first post fires,
     * so with 3 frames and 100 ms the sequence is frame 0 at 0 ms, 0 at 100, 1 at 200, 2 at 300,
     * then 0 at 400.
     */
    public ImageViewUtil(ImageView imageView, int[] res, int duration) {
        isStop = true;
        if (mImageView != null)
            mImageView.removeCallbacks(runnable);
        durations = 0;
        mImageRes = null;
        isStop = false;
        mImageView = imageView;
        durations = duration;
        mImageRes = res;
        mImageView.setImageResource(mImageRes[0]);//默认显示一帧
        play(0);
    }

    /**
     * A post already queued still runs once, but it sees the flag and neither changes the image
     * nor reschedules, which ends the loop.
     */
    public void stop() {
        isStop = true;
    }

    private void play(int i) {
        if (!isStop) {
            mpImageNo = i;
            mImageView.postDelayed(runnable, durations);
        }
    }

    //runnable要执行的操作
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Checked again here because stop() can be called after the post was queued.
            if (!isStop) {
                //runnable要做的事情
                mImageView.setImageResource(mImageRes[mpImageNo]);
                if (mpImageNo == mImageRes.length - 1)
                    play(0);
                else
                    play(mpImageNo + 1);
            }
        }
    };

    /**
     * @param strRes   前缀
     * @param intCount 个数   重新自0开始命名，不适合乱序
     */
    public static int[] generateDrawableArray(Context context, String strRes, int intCount) {
        int mArrayIndex;
        int[] result = new int[intCount];
        final Resources resources = context.getResources();  //获取要进行解析的资源文件
        for (mArrayIndex = 0; mArrayIndex < intCount; mArrayIndex++) {
            // Indices 0 to 9 get a leading zero, so prefix "anim" with 12 frames looks up "anim00"
            // to "anim09", then "anim10" and "anim11". A name that is not found gives id 0 from
            // getIdentifier.
            if (mArrayIndex <= 9)//个位数
                result[mArrayIndex] = resources.getIdentifier(strRes + "0" + mArrayIndex, "drawable", context.getPackageName());
            else
                result[mArrayIndex] = resources.getIdentifier(strRes + mArrayIndex, "drawable", context.getPackageName());
        }
        return result;
    }

    /**
     * @param strRes   前缀
     * @param intStart 开始数字
     * @param intEnd   结束数字
     */
    public static int[] generateDrawableArray(Activity activity, String strRes, int intStart, int intEnd) {
        int mArrayIndex;
        // intStart is inclusive and intEnd exclusive, with no zero padding: start 1 and end 4 give
        // prefix1 to prefix3. intEnd must not be below intStart.
        int[] result = new int[intEnd - intStart]; //数组
        final Resources resources = activity.getResources();  //获取要进行解析的资源文件
        for (mArrayIndex = intStart; mArrayIndex < intEnd; mArrayIndex++) {
            result[mArrayIndex - intStart] = resources.getIdentifier(strRes + mArrayIndex, "drawable", activity.getPackageName());
        }
        return result;
    }

    /**
     * strFormat is the resource type passed to getIdentifier, such as "drawable".
     */
    public static int generateDrawable(Context context, String strName, String strFormat) {
        final Resources resources = context.getResources();  //获取要进行解析的资源文件
        return resources.getIdentifier(strName, strFormat, context.getPackageName());
    }
}
