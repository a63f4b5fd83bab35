package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that, while omitting is enabled, shows only the first omit characters of a text
 * followed by "...". setallText shows a text in full.
 */
public class SpecialSpanTextView extends TextView {

    private int omit;
    private boolean omitEnabled;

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
        this.omit = omit;
    }

    public void setOmitEnabled(boolean omitEnabled) {
        this.omitEnabled = omitEnabled;
    }

    public void setallText(CharSequence text) {
        super.setText(text, BufferType.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (omitEnabled && text != null && text.length() > omit) {
            super.setText(text.subSequence(0, omit) + "...", type);
        } else {
            super.setText(text, type);
        }
    }
}
