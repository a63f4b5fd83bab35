/*
 * Shows an about screen with a titled header whose back button closes it, plus two buttons: one
 * opens the phone dialer with a support number filled in, the other opens the user agreement
 * screen. The injection annotations route both button clicks to onClick by its method name.
 */
package com.galdarix.fridge.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welrerio.haier.refrigerator.ui.activity.regist.UserAgreementActivity;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.uhome.appliance.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 关于我们的activity界面
 */
public class AboutActivity extends TitleActivity {

	/**
	 * The click attribute refers to the handler by name, so onClick must keep this name and its
	 * View parameter.
	 */
	@ViewInject(id = R.id.about_tel, click = "onClick")
	Button about_tel;
	@ViewInject(id = R.id.about_policy, click = "onClick")
	Button about_policy;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_about);
		initTitle();
		initData();
		initUI();
	}

	private void initTitle() {
		title.setText(R.string.settings_about_title_name);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	public void onClick(View v){
		switch (v.getId()){
			case R.id.about_tel:
				// ACTION_DIAL only fills the number into the dialer and the user still places the
				// call, so no call permission is needed.
				Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-123-456"));
				  callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  startActivity(callIntent);
				/*打电话功能*/
				break;
			case R.id.about_policy:
				Intent in = new Intent(AboutActivity.this,UserAgreementActivity.class);
				startActivity(in);
				/*跳转到会员政策*/
				break;
			default :
				break;
		}
	}
	
	private void initData() {

	}

	private void initUI() {
	}

}
