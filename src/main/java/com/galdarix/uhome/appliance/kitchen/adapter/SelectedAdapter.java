/*
 * Shows the cookbook tag list of a SelectedRecipesModel in a RecyclerView, one row per tag with
 * its image and name. setData stores the model and redraws every row, and until it is called
 * getItemCount is 0, so nothing is bound against a null model. Rows are built from item_control
 * and filled in onBindViewHolder. A click on a row hands its position and the tag's id and name to
 * the registered OnItemClickListener.
 */
package com.galdarix.uhome.appliance.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.hs.biz_kitchen.bean.SelectedRecipesModel;


public class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.MyViewHolder> {

    private SelectedRecipesModel model;

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    /**
     * Built once in the constructor and applied to every image load: corners rounded by 5 dp,
     * converted to pixels for the screen density, with the loading drawable shown both while
     * loading and on error.
     */
    private RequestOptions options;

    private OnItemClickListener mOnItemClickListener;

    public SelectedAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        options = options
                .optionalTransform(new RoundedCorners(Utils.dpToPx(mContext, 5)))
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

      /**
       * Its view fields start null and are filled by onCreateViewHolder right after construction,
       * not by this constructor.
       */
      class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
          private ImageView img;
        private TextView text;
        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public SelectedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_control,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.ll =  view.findViewById(R.id.ll_control_1);
        holder.img =  view.findViewById(R.id.img);
        holder.text =  view.findViewById(R.id.text);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Reads the tag at this position from the current model. RecyclerView binds only positions
        // below getItemCount, which is 0 while the model is null, so this read always has a model.
        final SelectedRecipesModel.CookbookTagListBean bean = model.getCookbook_tag_list().get(position);
        holder.text.setText(bean.getCookbook_tag_name());
        Glide.with(mContext).load(bean.getCookbook_tag_url()).apply(options).into(holder.img);
        // A new listener is made on every bind and captures this bean and position, so a recycled
        // row reports the tag it was last bound to.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, the click is still reported to VdsAgent but otherwise
                // ignored. The field is read at click time, so a listener set after binding still
                // receives clicks on rows already shown.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, position, bean.getCookbook_tag_id(),bean.getCookbook_tag_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getCookbook_tag_list().size();
    }

    public void setData(SelectedRecipesModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public SelectedRecipesModel getData() {
        return model;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String cookbook_tag_id, String cookbook_tag_name);
    }

}
