package utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that, while omitting is enabled, shows only the first setOmit characters of its
 * text followed by "..."; setallText gives the text shown in full once omitting is switched off.
 */
public class SpecialSpanTextView extends AppCompatTextView {

    private int mOmit = Integer.MAX_VALUE;
    private boolean mOmitEnabled;
    private CharSequence mAllText = "";

    public SpecialSpanTextView(Context context) {
        super(context);
    }

    public SpecialSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOmit(int omit) {
        mOmit = omit;
        show();
    }

    public void setOmitEnabled(boolean omitEnabled) {
        mOmitEnabled = omitEnabled;
        show();
    }

    public void setallText(String allText) {
        mAllText = allText == null ? "" : allText;
        show();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && mAllText != null && !text.toString().endsWith("...")) {
            mAllText = text;
        }
        CharSequence shown = text;
        if (mOmitEnabled && text != null && text.length() > mOmit) {
            shown = text.subSequence(0, mOmit) + "...";
        }
        super.setText(shown, type);
    }

    private void show() {
        if (mAllText != null) {
            setText(mAllText);
        }
    }
}
