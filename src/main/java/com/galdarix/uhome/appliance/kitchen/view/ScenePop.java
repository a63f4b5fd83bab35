package com.galdarix.uhome.appliance.kitchen.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.adapter.AllControlAdapter;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

/**
 * Pop-up with every mode of a blender ("all scenes"): a grid of the device's modes, each of which
 * sends its command through AllControlAdapter. The window behind is dimmed while it shows.
 */
public class ScenePop extends PopupWindow {

    private Context mContext;
    private AllControlAdapter mAdapter;
    private TextView mTitle;

    public ScenePop(Context context) {
        super(context);
        this.mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.pop_scene, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mTitle = (TextView) root.findViewById(R.id.text_scene_title);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_scene);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new AllControlAdapter(context);
        recyclerView.setAdapter(mAdapter);
        root.findViewById(R.id.text_scene_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the given modes. The title names the kind of device: the small chef machine or the
     * blender.
     */
    public void setData(List<DevicePoBiJi.ModelsBean> models, String typeId, DevicePoBiJi poBiJi, DeviceBean deviceBean, boolean isXiaoChuShi) {
        mTitle.setText(isXiaoChuShi ? R.string.kitchen_scene_title_xiaochushi : R.string.kitchen_scene_title_pobiji);
        mAdapter.setData(models, typeId, poBiJi, deviceBean);
        mAdapter.notifyDataSetChanged();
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
