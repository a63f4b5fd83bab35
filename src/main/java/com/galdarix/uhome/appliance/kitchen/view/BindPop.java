package com.galdarix.uhome.appliance.kitchen.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

/**
 * Pop-up at the bottom of the blender page with the bound device's details: its name, model and
 * device id. The window behind is dimmed while it shows.
 */
public class BindPop extends PopupWindow {

    private Context mContext;

    public BindPop(Context context, DeviceBean deviceBean) {
        super(context);
        this.mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.pop_bind, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((TextView) root.findViewById(R.id.text_bind_name)).setText(deviceBean.getName());
        ((TextView) root.findViewById(R.id.text_bind_model)).setText(deviceBean.getModel());
        ((TextView) root.findViewById(R.id.text_bind_id)).setText(deviceBean.getDeviceId());
        root.findViewById(R.id.text_bind_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Dims the activity's window to the given alpha; dismissing the pop-up restores it.
     */
    public void setWindowAlpha(float alpha) {
        PopWindowAlpha.set(mContext, alpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopWindowAlpha.set(mContext, 1f);
    }
}
