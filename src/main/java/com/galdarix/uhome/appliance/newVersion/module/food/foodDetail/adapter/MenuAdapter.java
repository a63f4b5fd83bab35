/*
 * Lists cookbooks in an AdapterView. Each row shows a cookbook's name, its id and an image loaded
 * through GlideUtil, and tapping the row opens RecipesDetailActivity with that cookbook's id. Rows
 * are recycled: each keeps a Holder in its view tag, and ButterKnife fills the Holder's fields
 * when the row is first inflated.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    /**
     * The list is stored as given, not copied, so later changes to it are read by getCount and
     * getView.
     */
    List<CookBook> menuInfos;
    Context mContext;
    /**
     * The M display image options.
     */
    private DisplayImageOptions m_DisplayImageOptions;
    GlideOptions glideOptions;
    public MenuAdapter(List<CookBook> menuInfos, Context context) {
        this.menuInfos = menuInfos;
        this.mContext = context;
        // Built once per adapter and reused for every row's image load, with food_bg passed for
        // both drawable arguments.
        glideOptions=new GlideOptions(R.drawable.food_bg,R.drawable.food_bg,30);
    }

    /**
     * Leaves menuInfos and mContext null. getCount then returns 0, so the widget asks for no rows.
     */
    public MenuAdapter(){}

    @Override
    public int getCount() {
        return menuInfos==null?0:menuInfos.size();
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
        Holder holder;
        // A null view means there is no recycled row, so a new row is inflated and its Holder is
        // cached in the tag. Otherwise the Holder stored at that earlier inflate is reused.
        if(view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.menu_item, null);
            holder=new Holder(view);
            view.setTag(holder);
        }else{
            holder= (Holder) view.getTag();
        }
        final CookBook menuInfo = menuInfos.get(i);
        holder.tv_menuName.setText(menuInfo.getCookbook_name());
        holder.tv_hideMenuId.setText(menuInfo.getCookbook_id());
        GlideUtil.display(mContext,holder.iv_menuImg,menuInfo.getCookbook_image(),glideOptions);
        // A new listener is set on every bind, so a recycled row opens the cookbook it shows now
        // and not the one it showed before. menuInfo is final so the anonymous listener can
        // capture it.
        holder.rl_menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before navigating.
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                intent.setClass(mContext, RecipesDetailActivity.class);
                // RecipesDetailActivity gets the cookbook id under the key cookbook_id.
                intent.putExtra("cookbook_id",menuInfo.getCookbook_id());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public  class Holder{
        @BindView(R.id.rl_menuItem)
        RelativeLayout rl_menuItem;
        @BindView(R.id.iv_menuImg)
        ImageView iv_menuImg;
        @BindView(R.id.tv_menuName)
        TextView tv_menuName;
        @BindView(R.id.tv_hideMenuId)
        TextView tv_hideMenuId;
        /**
         * Runs once per inflated row, in getView's null-view branch.
         */
        public Holder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
