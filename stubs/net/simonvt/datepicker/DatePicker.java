// Stand-in for android-datepicker (net.simonvt.datepicker.DatePicker): the platform DatePicker in its spinner form
// (year, month and day wheels), unless the layout asks for another form.
package net.simonvt.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.galdarix.uhome.appliance.R;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.StubsViewsSpinnerDatePicker);
    }
}
