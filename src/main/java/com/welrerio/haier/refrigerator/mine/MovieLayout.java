/*
 * Vertical container that lays out a MovieAdapter's views in rows of two and wires each tile's
 * click. setAdapter reads the count, opens a horizontal row at every even index and adds each
 * adapter view to the current row. Clicking the last tile starts a binding flow chosen by
 * AppInfoCache.isNewBind; any other tile opens ControlManageActivity with that device's MAC.
 */
package com.welrerio.haier.refrigerator.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.domain.device.ServiceDeviceDomain;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity2;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.litesuits.android.log.Log;

public class MovieLayout extends LinearLayout {
	private Context context;
	private MovieAdapter adapter;

	public MovieLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Views are only added, never removed, so a second call appends another full set of rows, and
	 * later adapter data changes do not rebuild the layout.
	 */
	public void setAdapter(final MovieAdapter adapter) {
		this.adapter = adapter;
		// Count is captured once; click handlers compare against it, so the last index is fixed at
		// the time of this call.
		int shebei = adapter.getCount();
		LinearLayout temLinaerLayout = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			final int numcount = i;
			// two items per row
			if (i % 2 == 0) {
				temLinaerLayout = new LinearLayout(context);
				// Makes this container vertical so the rows stack below one another.
				setOrientation(LinearLayout.VERTICAL);

				temLinaerLayout.setPadding(0, 10, 0, 10);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				addView(temLinaerLayout, layoutParams);
			}
			final ServiceDeviceDomain device = adapter.getItem(i);
			// Called with null convertView and parent, so the adapter inflates a new detached view
			// for each index.
			View view = adapter.getView(i, null, null);
			view.setPadding(10, 0, 10, 0);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The last index is the add tile, matching the adapter's getView choice.
					if (numcount == shebei - 1) {
						Log.i("bind", "it is 1");

						// The dialog's first action starts BindingWelcomActivity2; the second
						// starts CaptureActivity for a result with request code 1001; no third
						// action is given.
						if (AppInfoCache.isNewBind) {
							DialogHelper.getThreeOptionDialog(context,
									"智能互联绑定", "扫一扫", new OnClickListener() {

										@Override
										public void onClick(View v) {
											Intent intent = new Intent(context,
													BindingWelcomActivity2.class);
											context.startActivity(intent);
										}
									}, new OnClickListener() {

										@Override
										public void onClick(View v) {
											// 二维码
											Intent intent = new Intent();
											// Casting context to Activity requires this view to
											// live in an Activity, otherwise ClassCastException;
											// the result returns to that Activity with code 1001.
											intent.setClass(context,
													CaptureActivity.class);
											((Activity) context)
													.startActivityForResult(
															intent, 1001);
										}
									}, null).show();
						} else {
							Intent intent = new Intent(context,
									BindingWelcomActivity.class);
							context.startActivity(intent);
						}

						
					} else {
						Intent intent = new Intent(context,
								ControlManageActivity.class);
						// The control screen receives the device under the extra key "mac".
						intent.putExtra("mac", device.mac);
						context.startActivity(intent);
					}
					
				}
			});
			
			// Always non-null here, because index 0 creates the first row before any view is
			// added.
			if (temLinaerLayout != null) {
				temLinaerLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				temLinaerLayout.addView(view, lp);
			}

		}
	}
}
