/*
 * Lets the user view and edit the after-sale contact (name, phone, address) for the device bound
 * to their account. onCreate binds the title bar, starts a background fetch keyed by the device
 * mac and user id, then prefills the form from the local account and the static SALE_* fields in
 * AppInfoCache. Worker threads do not touch views; they post HANDLER_* messages to handler, which
 * updates the form, toasts and dialogs. The edit icon unlocks the fields and shows the save
 * button, and a confirmed, successful save locks them again and caches the new values.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.StringTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.AfterSaleDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetAfterSaleDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

/**
 * 售后服务
 * @ClassName: AfterSaleActivity 
 */
public class AfterSaleActivity extends SwipeBackActivity {
	Context context;
	CommDBDAO commDBDAO;
	DeviceDomain deviceDomain;
	
	EditText et_username, et_phone, et_address;
	TextView tv_time, tv_service;
	/**
	 * handler acts only on these four what codes; any other value falls to default and is ignored.
	 */
	public static final int HANDLER_INIT_UI = 10;
	public static final int HANDLER_GET_ERROR = 11;
	public static final int HANDLER_UPDATE_OK = 12;
	public static final int HANDLER_UPDATE_ERROR = 13;
	AfterSaleDomain saleDomain;
	Dialog alertDialog;

	ImageButton ivb_edit;
	Button btn_right;
	/**
	 * Created with the activity, so a fetch that finishes during onCreate is handled only after
	 * onCreate returns, by which point initUI has bound the EditTexts.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_INIT_UI:
				// Each non-empty server field overwrites what initUI prefilled and is also cached
				// in AppInfoCache, so a later visit shows it before the fetch returns; empty
				// fields leave both the form and the cache unchanged.
				if (saleDomain != null) {
					if (!TextUtils.isEmpty(saleDomain.phone)) {
						et_phone.setText(saleDomain.phone);
						AppInfoCache.SALE_PHONE = saleDomain.phone;
					}
					if (!TextUtils.isEmpty(saleDomain.address)) {
						et_address.setText(saleDomain.address);
						AppInfoCache.SALE_ADDRS = saleDomain.address;
					}
					if (!TextUtils.isEmpty(saleDomain.username)) {
						et_username.setText(saleDomain.username);
						AppInfoCache.SALE_USER_NAME = saleDomain.username;
					}
				}
				break;
			case HANDLER_GET_ERROR: {
				String msgStr = (String) msg.obj;
				Toast.makeText(context, msgStr, Toast.LENGTH_SHORT).show();
			}
				break;
			// Leaves edit mode: the save button is hidden, the edit icon returns, the fields are
			// disabled, and the progress dialog opened before saveAfterSale is closed.
			case HANDLER_UPDATE_OK: {
				btn_right.setVisibility(View.GONE);
				ivb_edit.setVisibility(View.VISIBLE);
				et_address.setEnabled(false);
				et_phone.setEnabled(false);
				et_username.setEnabled(false);
				String msgStr = (String) msg.obj;
				DialogHelper.cancelRoundDialog();
				Toast.makeText(context, msgStr, Toast.LENGTH_SHORT).show();
			}
				break;
			case HANDLER_UPDATE_ERROR: {
				String msgStr = (String) msg.obj;
				DialogHelper.cancelRoundDialog();
				Toast.makeText(context, msgStr, Toast.LENGTH_SHORT).show();
			}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_after_sale);
		context = this;
		initTitle();
		initData();
		initUI();
	}

	private void initTitle() {
		TextView title =  findViewById(R.id.tv_title_info);
		title.setText(R.string.settings_after_sale_titile_name);
		View btn_left =  findViewById(R.id.btn_left);
		btn_right = (Button) findViewById(R.id.btn_right);
		ivb_edit = (ImageButton) findViewById(R.id.ivb_edit);
		ivb_edit.setVisibility(View.VISIBLE);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AfterSaleActivity.this.finish();
			}
		});
		// Checks the name, the phone and the address in that order, then the phone format through
		// StringTool.matePhoneNumber. The first failure shows a toast and returns, so only one
		// message appears. Input that passes opens a confirmation dialog before anything is sent.
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = et_username.getText().toString();
				String phone = et_phone.getText().toString();
				String addrs = et_address.getText().toString();
				if (TextUtils.isEmpty(name)) {
					Toast.makeText(context, context.getResources().getString(R.string.username_cannot_be_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(phone)) {
					Toast.makeText(context, context.getResources().getString(R.string.phone_cannot_be_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(addrs)) {
					Toast.makeText(context, context.getResources().getString(R.string.addrs_cannot_be_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if (!StringTool.matePhoneNumber(phone)) {
					Toast.makeText(context, context.getResources().getString(R.string.input_success_phone), Toast.LENGTH_SHORT).show();
					return;
				}
				// alertDialog is kept in a field so both button listeners can dismiss it.
				// Confirming shows a progress dialog and calls saveAfterSale. handler's update
				// cases close that dialog, or saveAfterSale's no-device branch does.
				alertDialog = DialogHelper.getBaseDialogWithText(AfterSaleActivity.this,context.getResources().getString(R.string.Determine_the_changes_after_sale_information),
						new  View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						DialogHelper.showRoundProcessDialog(AfterSaleActivity.this, context.getResources().getString(R.string.Are_uploaded_to_the_server), false);
						saveAfterSale();
					}
				}, new  View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				alertDialog.show();
			}
		});
		// Enters edit mode. Putting the cursor at the end of the current name lets the user keep
		// typing without tapping the field first.
		ivb_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String str = et_username.getText().toString();
				btn_right.setVisibility(View.VISIBLE);
				ivb_edit.setVisibility(View.GONE);
				et_address.setEnabled(true);
				et_phone.setEnabled(true);
				et_username.setEnabled(true);
				et_username.setSelection(str.length());;
			}
		});
	}

	/**
	 * commDBDAO is assigned here and used by initUI, so this method must run first. If no device
	 * is bound to the current user, no fetch starts and only a toast is shown.
	 */
	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
		if (deviceDomain!=null) {
			new Thread() {
				public void run() {
					HttpGetAfterSaleDomain afterSaleDomain = Http2Service
							.getAfterSale(
									deviceDomain.mac,AppInfoCache.getUSERID(context));
					// A null response is reported as error code -1 through
					// HttpResultCodeConst.getErrorInfo.
					if (afterSaleDomain==null) {
						Message msg = new Message();
						msg.what = HANDLER_GET_ERROR;
						msg.obj = HttpResultCodeConst
								.getErrorInfo("-1",
										"");
						handler.sendMessage(msg);
					}else if (afterSaleDomain != null) {
						// Code 00000 stores serviceInfo in saleDomain for HANDLER_INIT_UI. If data
						// or serviceInfo is missing, no message is sent and the prefilled form
						// stays as it is. Code 22100 shows the server's own message, and any other
						// code is mapped by getErrorInfo together with the server message.
						if ("00000".equals(afterSaleDomain.result)) {
							if (afterSaleDomain.data!=null && afterSaleDomain.data.serviceInfo!=null) {
								saleDomain = afterSaleDomain.data.serviceInfo;
								Message message = new Message();
								message.what=HANDLER_INIT_UI;
								handler.sendMessage(message);
							}
						} else if ("22100".equals(afterSaleDomain.result)) {
							Message message = new Message();
							message.what = HANDLER_GET_ERROR;
							message.obj = afterSaleDomain.message;
							handler.sendMessage(message);
						} else {
							Message message = new Message();
							message.what = HANDLER_GET_ERROR;
							message.obj = HttpResultCodeConst.getErrorInfo(afterSaleDomain.result, afterSaleDomain.message);
							handler.sendMessage(message);
						}
					}
				};
			}.start();
		}else {
			Toast.makeText(context, context.getResources().getString(R.string.Please_bind_equipment), Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * The prefill follows an order of precedence. The name comes from the account's userName
	 * unless AppInfoCache.SALE_USER_NAME is set. The phone comes from userName only for a
	 * USERNAMETYPE_PHONE account, and SALE_PHONE overrides it even when there is no account. The
	 * address comes only from SALE_ADDRS. For example, a phone-type account with nothing cached
	 * shows the same number in both the name and phone fields.
	 */
	private void initUI() {
		et_username = (EditText) findViewById(R.id.et_username);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_address = (EditText) findViewById(R.id.et_address);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_service = (TextView) findViewById(R.id.tv_service);

		AccountDomain account = commDBDAO.getAccount();
		if (account!=null) {
			et_username.setText(new StringBuilder().append(account.userName).toString());
			if (!TextUtils.isEmpty(AppInfoCache.SALE_USER_NAME)) {
				et_username.setText(AppInfoCache.SALE_USER_NAME);
			}
			if (account.userNameType==AccountDomain.USERNAMETYPE_PHONE) {
				et_phone.setText(new StringBuilder().append(account.userName).toString());
			}
		}
		if (!TextUtils.isEmpty(AppInfoCache.SALE_PHONE)) {
			et_phone.setText(AppInfoCache.SALE_PHONE);
		}
		
		if (!TextUtils.isEmpty(AppInfoCache.SALE_ADDRS)) {
			et_address.setText(AppInfoCache.SALE_ADDRS);;
		}
	}
	/**
	 * Reads the three fields when the request is sent and posts them with the device mac and user
	 * id. The result is reported through HANDLER_UPDATE_OK or HANDLER_UPDATE_ERROR. Results are
	 * handled as in the fetch: null maps to code -1, 22100 shows the server message, and other
	 * codes go through getErrorInfo.
	 */
	private void saveAfterSale() {
		if (deviceDomain != null && !TextUtils.isEmpty(deviceDomain.mac)) {
			new Thread() {
				public void run() {
					String name = et_username.getText().toString();
					String phone = et_phone.getText().toString();
					String addrs = et_address.getText().toString();
					HttpResultDomain resultDomain2;
					resultDomain2 = Http2Service.setAfterSale(deviceDomain.mac, AppInfoCache.getUSERID(context), name, phone, addrs);
					if (resultDomain2==null) {
						Message msg = new Message();
						msg.what = HANDLER_UPDATE_ERROR;
						msg.obj = HttpResultCodeConst
								.getErrorInfo("-1",
										"");
						handler.sendMessage(msg);
					}else if (resultDomain2 != null) {
						if ("00000".equals(resultDomain2.result)) {
							// Only a 00000 result updates the SALE_* cache, so a later initUI
							// shows the values the server accepted.
							AppInfoCache.SALE_USER_NAME = name;
							AppInfoCache.SALE_PHONE = phone;
							AppInfoCache.SALE_ADDRS = addrs;
							Message message = new Message();
							message.what = HANDLER_UPDATE_OK;
							message.obj = context.getResources().getString(R.string.Customer_service_information_was_successfully_saved);
							handler.sendMessage(message);
						} else if ("22100".equals(resultDomain2.result)) {
							Message message = new Message();
							message.what = HANDLER_UPDATE_ERROR;
							message.obj = resultDomain2.message;
							handler.sendMessage(message);
						} else {
							Message message = new Message();
							message.what = HANDLER_UPDATE_ERROR;
							message.obj = HttpResultCodeConst.getErrorInfo(resultDomain2.result, resultDomain2.message);
							handler.sendMessage(message);
						}
					}
					
				}
			}.start();
		}else {
			// The progress dialog was opened before this call, so it is closed here too; otherwise
			// it would stay on screen when there is no device or mac.
			DialogHelper.cancelRoundDialog();
			Toast.makeText(context, context.getResources().getString(R.string.Please_bind_equipment), Toast.LENGTH_SHORT).show();
		}
		
		
	}
}
