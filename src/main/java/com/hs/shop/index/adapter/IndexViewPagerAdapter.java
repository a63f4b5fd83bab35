/*
 * Builds the tab pages for a category list, with one fragment per category and the category name
 * as the tab title. setCategorysData rebuilds the page list and notifies the pager, and getItem,
 * getCount and getPageTitle read from that list.
 */
package com.hs.shop.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.hs.biz.shop.bean.shaoMain.CategoryListBean;
import com.hs.shop.commoditylist.NewNongRenFragment;
import com.hs.shop.commoditylist.ShopFarmFragmen;
import com.hs.shop.commoditylist.ShopIndexListFragment;
import com.hs.shop.commoditylist.ShopXxcGoodsFragment;
import com.hs.shop.index.bean.PageBean;

import java.util.ArrayList;
import java.util.List;

public class IndexViewPagerAdapter extends FragmentStatePagerAdapter {

	private static final String TITLE = "好物推荐";

	private List<PageBean> pages = new ArrayList<>();

	public IndexViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Clears the old pages, then maps each category by its type string: "2" gets a
	 * ShopIndexListFragment without an id, "3" ShopFarmFragmen, "4" NewNongRenFragment, and any
	 * other type ShopXxcGoodsFragment, each built with the cid. For example, {type "3", cid 7}
	 * gives one farm page for id 7. A null type throws, because equals is called on it.
	 */
	public void setCategorysData(List<CategoryListBean> categoryListBeanList) {
		if(pages != null){
			pages.clear();
		}
		for(int i = 0;i < categoryListBeanList.size(); i++){
			String cname = categoryListBeanList.get(i).getCname();
			int id = categoryListBeanList.get(i).getCid();

			String type = categoryListBeanList.get(i).getType();

			if(type.equals("2")){
				pages.add(new PageBean(cname, new ShopIndexListFragment()));
			}else if(type.equals("3")){
				pages.add(new PageBean(cname, ShopFarmFragmen.newInstance(id)));
			}else if(type.equals("4")){
				pages.add(new PageBean(cname, NewNongRenFragment.newInstance(id)));
			}else{
				pages.add(new PageBean(cname, ShopXxcGoodsFragment.newInstance(id)));
			}

		}
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the fragment made in setCategorysData rather than a new one.
		return pages.get(position).getFragment();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages.get(position).getTitle();
	}

}
