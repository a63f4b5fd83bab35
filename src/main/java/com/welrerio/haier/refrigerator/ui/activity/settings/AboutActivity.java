/*
 * Shows an about screen: a title bar whose left button closes the activity, the installed version
 * name after a localized prefix, and an underlined clause link that opens UserAgreementActivity.
 * onCreate runs initTitle, initData and initUI in that order, and initData must come before initUI
 * because it fills the version that initUI prints.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.ui.activity.regist.UserAgreementActivity;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;

public class AboutActivity extends SwipeBackActivity {
	Context context;
	CommDBDAO commDBDAO;
	private TextView tv_version;
	/**
	 * Fallback that stays when the package lookup in initData throws; otherwise it is replaced by
	 * the installed versionName.
	 */
	private String version = "1.0";
	TextView tv_clause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_about);
		initTitle();
		initData();
		initUI();
	}

	private void initTitle() {
		TextView title =  findViewById(R.id.tv_title_info);
		title.setText(R.string.settings_about_title_name);
		View btn_left =  findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AboutActivity.this.finish();
			}
		});
	}

	private void initData() {
		// context is assigned here, before initUI registers the clause listener that builds its
		// Intent from it.
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			int versionCode = packInfo.versionCode;
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initUI() {
		tv_version = (TextView) findViewById(R.id.tv_version);
		// The label is the haier_version_info string with the version appended directly and no
		// separator added here, so a failed lookup shows the prefix followed by 1.0.
		tv_version.setText(new StringBuilder(getString(R.string.haier_version_info)).append(version).toString());
		tv_clause = (TextView) findViewById(R.id.tv_clause);
		// ORing UNDERLINE_TEXT_FLAG into the current flags keeps the paint's existing flags and
		// only adds the underline.
		tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv_clause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context,UserAgreementActivity.class);
				startActivity(in);
			}
		});
	}
	
}
