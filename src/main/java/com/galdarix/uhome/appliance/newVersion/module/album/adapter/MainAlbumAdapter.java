/*
 * Fills a grid of photo-wall cells from LeaveMsg entries, with an edit mode in which cells can be
 * selected. getView recycles cells through AlbumHolder and loads each image from the entry's file
 * address. In edit mode it shows a check mark driven by the entry's sel flag. Both getView and the
 * click handler keep that flag and selList in step. Outside edit mode a click opens a dialog
 * previewing the image, and the host reads the chosen entries through getSelList.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 照片墙 适配器
 */
public class MainAlbumAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes the caller makes to this list show only after the adapter is
     * refreshed.
     */
    private List<LeaveMsg> albumBeanList;
    /**
     * Entries chosen in edit mode; it follows the sel flag of the rows that have been drawn or
     * clicked.
     */
    private List<LeaveMsg> selList;

    DisplayImageOptions options;
    private Context mContext;
    //是否为编辑状态
    private boolean isEdit;
    private boolean isAllSel;

    public MainAlbumAdapter(Context context, List<LeaveMsg> albumBeanList) {
        this.mContext = context;
        this.albumBeanList = albumBeanList;
        selList = new ArrayList<LeaveMsg>();

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bbs_pic_loading) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.bbs_pic_loading) // 设置图片地址为空时显示的图片
                .showImageOnFail(R.drawable.bbs_pic_load_failed) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
    }


    /**
     * Only changes the field, so cells already on screen keep their old look until the adapter
     * redraws them.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsAllSel(boolean isAllSel) {
        this.isAllSel = isAllSel;
    }

    @Override
    public int getCount() {
        return albumBeanList == null ? 0 : albumBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.album_item, null);
            holder = new AlbumHolder(convertView);
            // The holder is stored as the tag so that a recycled convertView returns its bound
            // views without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (AlbumHolder) convertView.getTag();
        }
        final LeaveMsg bean = albumBeanList.get(position);
        ImageLoader.getInstance().displayImage(bean.getFile(), holder.ivItemImg, options);
        if (isEdit) {//编辑状态   选择图片
            holder.ivIsSel.setVisibility(View.VISIBLE);
            // A selected entry is added only if absent and an unselected one is removed, so
            // redrawing rows in edit mode brings selList back in line with their flags.
            if (bean.isSel()) {//选中
                holder.ivIsSel.setSelected(true);
                if (!selList.contains(bean)) {
                    selList.add(bean);
                }
            } else {
                holder.ivIsSel.setSelected(false);
                selList.remove(bean);
            }
        } else {//不是编辑状态
            holder.ivIsSel.setVisibility(View.GONE);
        }

        // A new listener is set on each bind because it captures this position's bean and holder;
        // a recycled cell has its old listener replaced.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isEdit) {//编辑
                    // The flag, the check mark and selList change together, so the next getView
                    // draws the same state.
                    if (bean.isSel()) {//不选中 去除
                        holder.ivIsSel.setSelected(false);
                        bean.setSel(false);
                        selList.remove(bean);
                    } else {//选中  添加
                        holder.ivIsSel.setSelected(true);
                        bean.setSel(true);
                        selList.add(bean);
                    }
                } else {
                    if (bean != null && bean.getFile() != null) {
                        Dialog dialog = DialogHelper.getDialogWithImagePreview(mContext, bean.getFile(), null);
                        if (!(dialog instanceof Dialog)) {
                            dialog.show();
                        } else {
                            VdsAgent.showDialog(dialog);
                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one cell's views; the constructor fills the annotated fields from the inflated view.
     */
    static class AlbumHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_item_img)
        ImageView ivItemImg;
        @BindView(R.id.iv_isSel)
        ImageView ivIsSel;

        AlbumHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Returns the adapter's own list, so the caller's changes affect the selection it keeps.
     */
    public List<LeaveMsg> getSelList() {
        return selList;
    }

    public void setSelList(List<LeaveMsg> selList) {
        // Null becomes an empty list, so the later add and remove calls never run on null.
        this.selList = selList == null ? new ArrayList<LeaveMsg>() : selList;
    }
}
