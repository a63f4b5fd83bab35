package com.welrerio.haier.refrigerator.ui.scrollingtabs.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs over a ViewPager. The adapter makes each tab and the separators between them; the
 * container holds tab, separator, tab, ..., so the tab of page p is child 2 * p, and that child
 * index is what onTabSelected / onTabUnSelected receive.
 */
public class ScrollingTabs extends HorizontalScrollView {

	public interface TabAdapter {
		View getView(int position);

		View getSeparator();

		void onTabSelected(int position, ViewGroup mContainer);

		void onTabUnSelected(int position, ViewGroup mContainer);
	}

	private LinearLayout mContainer;
	private ViewPager mViewPager;
	private TabAdapter mTabAdapter;
	private boolean mEqualWidth = true;

	public ScrollingTabs(Context context) {
		this(context, null);
	}

	public ScrollingTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setEqualWidth(boolean equalWidth) {
		mEqualWidth = equalWidth;
		initTabs();
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		initTabs();
	}

	public void setTabAdapter(TabAdapter tabAdapter) {
		mTabAdapter = tabAdapter;
		initTabs();
	}

	private void initTabs() {
		mContainer.removeAllViews();
		if (mViewPager == null || mTabAdapter == null || mViewPager.getAdapter() == null) {
			return;
		}
		int count = mViewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int page = i;
			if (i > 0) {
				View separator = mTabAdapter.getSeparator();
				if (separator == null) {
					separator = new View(getContext());
				}
				mContainer.addView(separator);
			}
			View tab = mTabAdapter.getView(i);
			LinearLayout.LayoutParams params = mEqualWidth
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			mContainer.addView(tab, params);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(page);
				}
			});
		}
		if (mEqualWidth) {
			setFillViewport(true);
		}
		selectTab(mViewPager.getCurrentItem());
	}

	private void selectTab(int page) {
		if (mTabAdapter == null) {
			return;
		}
		for (int i = 0; i < mContainer.getChildCount(); i += 2) {
			if (i == page * 2) {
				mTabAdapter.onTabSelected(i, mContainer);
				final View tab = mContainer.getChildAt(i);
				post(new Runnable() {
					@Override
					public void run() {
						smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
					}
				});
			} else {
				mTabAdapter.onTabUnSelected(i, mContainer);
			}
		}
	}
}
