/*
 * Lists a recipe's cooking steps, one step_item row per CookStep. Each row shows the step's sort
 * info joined to its description and, when a path is present, its large step image. Rows are
 * recycled with a CookStepHolder kept in the view tag. Images load through the shared ImageLoader
 * with the options built in the constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookStep;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CookStepAdapter extends BaseAdapter {
    Context mContext;

    private List<CookStep> cookStepList;

    DisplayImageOptions imageOptions;


    public CookStepAdapter() {
    }

    public CookStepAdapter(Context mContext, List<CookStep> cookStepList) {
        this.mContext = mContext;
        this.cookStepList = cookStepList;
        // ic_step_loading serves as the placeholder, the empty-path image and the failure image,
        // and caching is enabled both in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_step_loading)
                .showImageForEmptyUri(R.drawable.ic_step_loading)
                .showImageOnFail(R.drawable.ic_step_loading)
                .cacheOnDisc()
                .cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        return cookStepList == null ? 0 : cookStepList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CookStepHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.step_item, null);
            holder = new CookStepHolder(view);
            view.setTag(holder);
        } else {
            holder = (CookStepHolder) view.getTag();
        }

        CookStep cookStep = cookStepList.get(i);
        // The parts are joined with no separator, so any spacing must already be in the text; for
        // example, "1." and "Wash rice" give "1.Wash rice".
        String desc = cookStep.getStep_sort_info() + cookStep.getStep_desc();
        holder.tv_step.setText(desc);
        // Visibility is reset first because a recycled row may have been hidden for an earlier
        // step with no image. Without this reset, a later step that has an image would stay
        // hidden.
        holder.iv_stepImg.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and the empty string alike, so both hide the image instead
        // of passing the path to the loader.
        if (TextUtils.isEmpty(cookStep.getStep_large_image())) {
            holder.iv_stepImg.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(cookStep.getStep_large_image(), holder.iv_stepImg, imageOptions);
        }
        return view;
    }

    class CookStepHolder {
        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.iv_stepImg)
        ImageView iv_stepImg;

        public CookStepHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
