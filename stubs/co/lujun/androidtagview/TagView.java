// Stand-in for AndroidTagView (co.lujun.androidtagview.TagView): one tag, its text in a rounded frame; taps and long
// taps go to the container's OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xff333333);
        int h = (int) (10 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0xfff5f5f5);
        frame.setStroke(Math.max(1, (int) density), 0xffcccccc);
        frame.setCornerRadius(15 * density);
        setBackground(frame);
    }
}
