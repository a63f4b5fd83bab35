package com.galdarix.fridge.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.WheelView;

import java.util.List;

/**
 * The older app's dialogs; every one is the main version's DialogHelper, plus the two forms the
 * older screens call.
 */
public class DialogHelper extends com.galdarix.uhome.common.dialog.DialogHelper {
    private DialogHelper() {
    }

    /** The main version's three-option dialog without its tips row. */
    public static Dialog getThreeOptionDialog(Context context, String top, String midle,
                                              View.OnClickListener option1onClickListener,
                                              View.OnClickListener option2onClickListener,
                                              View.OnClickListener cancelOnClickListener) {
        return getThreeOptionDialog(context, top, midle, false, option1onClickListener,
                option2onClickListener, cancelOnClickListener);
    }

    /**
     * A wheel of the given items, starting at index selection. OK hands the chosen item to
     * onClickListener as the tag of the clicked view.
     */
    public static Dialog getWeightHeightDialog(Context context, String info, String danwei, int selection,
                                               List<String> items,
                                               final View.OnClickListener cancelOnClickListener,
                                               final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_edit_wh, null);
        ((TextView) view.findViewById(R.id.tv_info)).setText(info);
        ((TextView) view.findViewById(R.id.danwei)).setText(danwei);
        final WheelView wv = (WheelView) view.findViewById(R.id.whWheelView);
        wv.setOffset(1);
        wv.setItems(items);
        wv.setSeletion(selection >= 0 && selection < items.size() ? selection : 0);
        view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null)
                    cancelOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(wv.getSeletedItem());
                if (onClickListener != null)
                    onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        return dialog;
    }
}
