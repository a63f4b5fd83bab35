/*
 * Shows one FlowHomeFragment in a toolbar activity, titled by and fed from the intent extras. A
 * new FlowHomePresenter is created for that fragment on every onCreate. Its boolean flag is true
 * only when the title equals the most_praise string resource.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomeFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomePresenter;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class FreshActivity extends ToolbarBaseActivity {

	/**
	 * Packs the title, URL and challenge type as extras under the same keys that onCreate reads
	 * back.
	 */
	public static void startActivity(Context context, String title, String url, int challengType) {
		Intent starter = new Intent(context, FreshActivity.class);
		starter.putExtra("title", title);
		starter.putExtra("url", url);
		starter.putExtra("challengType", challengType);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		setTextTitle(title);
		// After recreation the fragment manager may already hold the fragment, so a new one is
		// added only when none is found in content_frame.
		FlowHomeFragment flowHomeFragment = (FlowHomeFragment) getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		if (flowHomeFragment == null) {
			flowHomeFragment = new FlowHomeFragment();
			ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(),
					flowHomeFragment, R.id.content_frame);
		}
		// Defaults to 0 when the extra is missing.
		int challengType = getIntent().getIntExtra("challengType", 0);
		// The choice compares the displayed title text with the localized most_praise string, so a
		// different title never sets the flag.
		if (getString(R.string.most_praise).equals(title)) {
			new FlowHomePresenter(flowHomeFragment, getIntent().getStringExtra("url"), true, challengType);
		} else {
			new FlowHomePresenter(flowHomeFragment, getIntent().getStringExtra("url"), false, challengType);
		}

	}
}
