/*
 * Shows the signed-in account's identifier on a settings profile screen. onCreate loads the
 * layout, wires the title bar's back button to finish, reads the stored account through CommDBDAO,
 * and then reveals one of three rows (phone, email or user name) to display it. initData must run
 * before initUI, because initUI reads the account that initData loads.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;

/**
 * The settings user profile
 */
public class ProfileActivity extends SwipeBackActivity {

	/**
	 * Row containers: on any call, initUI makes at most one of them visible.
	 */
	View rl_phonenum;
	View rl_email;
	View rl_username;
	TextView tv_phone;
	TextView tv_email;
	TextView tv_username;

	Context context;
	CommDBDAO commDBDAO;
	AccountDomain accountDomain;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_profile);

		initTitle();
		// Must precede initUI, which reads accountDomain. In the other order accountDomain would
		// still be null and no row would be revealed.
		initData();
		initUI();
	}

	private void initTitle() {
		TextView title_info = (TextView) findViewById(R.id.tv_title_info);
		title_info.setText(R.string.settings_profile_title_name);

		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	//init data
	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		// May be null; initUI then leaves all three rows and text views untouched.
		accountDomain = commDBDAO.getAccount();
	}

	//init screen
	private void initUI() {
		rl_phonenum = findViewById(R.id.rl_phonenum);
		rl_email = findViewById(R.id.rl_email);
		rl_username = findViewById(R.id.rl_username);

		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_username = (TextView) findViewById(R.id.tv_username);

		if (accountDomain != null) {
            // When this flag is true, the stored user name goes into the row matching its type.
            // Otherwise the fixed number below goes into the phone row whatever the account holds.
            if(AppInfoCache.getLoginExperience(context)){
                // A userNameType that matches none of the three constants reveals no row at all.
                if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_PHONE) {
                    rl_phonenum.setVisibility(View.VISIBLE);
                    tv_phone.setText(accountDomain.userName);
                } else if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_EMAIL) {
                    rl_email.setVisibility(View.VISIBLE);
                    tv_email.setText(accountDomain.userName);
                } else if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_OTHER) {
                    rl_username.setVisibility(View.VISIBLE);
                    tv_username.setText(accountDomain.userName);
                }
            }else{
                // experience mode shows a fixed demo phone number
                rl_phonenum.setVisibility(View.VISIBLE);
                tv_phone.setText("15500000000");
            }
		}
	}
}
