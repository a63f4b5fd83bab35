/*
 * Shows a list of CookBook recipes as rows, each with a rounded image, a name and the recipe id.
 * Tapping a row's rl_menuItem area opens RecipesDetailActivity for that recipe. The constructor
 * builds one set of Universal Image Loader display options that all rows share. getView reuses
 * rows through a Holder kept in the view tag, whose fields ButterKnife fills, then loads the image
 * and attaches a click listener tied to that row's recipe.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class FoodRecipeAdapter extends BaseAdapter {

	/**
	 * Built once in the two-argument constructor. food_bg shows while loading, on failure and for
	 * an empty URI. Images are cached in memory and on disk and drawn with corners rounded by a
	 * radius of 20.
	 */
	private DisplayImageOptions m_DisplayImageOptions;

	List<CookBook> menuInfos;
	Context mContext;

	/**
	 * Leaves menuInfos, mContext and the image options null, so getCount reports 0.
	 */
	public FoodRecipeAdapter() {
	}

	public FoodRecipeAdapter(List<CookBook> menuInfos, Context mContext) {
		super();
		this.menuInfos = menuInfos;
		this.mContext = mContext;

		m_DisplayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.food_bg)
				.showImageOnFail(R.drawable.food_bg)
				.showImageForEmptyUri(R.drawable.food_bg)
				.cacheInMemory(true)
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}

	@Override
	public int getCount() {
		return menuInfos == null ? 0 : menuInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CookBook, so callers read menuInfos to get the
		// item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.food_recipe_item, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		final CookBook menuInfo = menuInfos.get(position);
		holder.tv_menuName.setText(menuInfo.getCookbook_name());
		holder.tv_hideMenuId.setText(menuInfo.getCookbook_id());
		ImageLoader.getInstance().displayImage(menuInfo.getCookbook_image(),
				holder.iv_menuImg, m_DisplayImageOptions);

		// A new listener is set on every call, replacing the one a recycled row carried, so a tap
		// opens the recipe the row shows now.
		holder.rl_menuItem.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				// Hands the click to the GrowingIO agent before the intent is built.
				VdsAgent.onClick(this, v);
				Intent intent = new Intent();
				intent.setClass(mContext, RecipesDetailActivity.class);
				// The recipe id travels under the extra key "cookbook_id".
				intent.putExtra("cookbook_id", menuInfo.getCookbook_id());
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	public class Holder {
		/**
		 * The fields are package-private so the binder class in this package can assign and clear
		 * them.
		 */
		@BindView(R.id.rl_menuItem)
		RelativeLayout rl_menuItem;

		@BindView(R.id.iv_menuImg)
		ImageView iv_menuImg;

		@BindView(R.id.tv_menuName)
		TextView tv_menuName;

		@BindView(R.id.tv_hideMenuId)
		TextView tv_hideMenuId;

		public Holder(View mParentView) {
			ButterKnife.bind(this, mParentView);
		}
	}

}
