/*
 * Collects a new member's health profile (name, gender, birthday, constitution, chronic diseases
 * and an optional avatar) and registers it with a server against the device linked to the current
 * user. Constitution and disease choices come back from child activities through onActivityResult.
 * The avatar is picked from the gallery, or shot with the camera and then cropped, and ends as
 * JPEG bytes in memory. Submitting runs AddUserTask in the background; when a photo exists, its
 * success message on mHandler starts UploadHeadTask with the portrait address the server returned.
 * Every background result and the chosen birthday reach the views through mHandler.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.HaierHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.health.PortraitData;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.domain.health.Users;
import com.welrerio.haier.refrigerator.domain.http.service.HttpHealthUserDomain;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.simonvt.datepicker.DatePicker;

public class AddUserDetailsActivity extends BaseSwipeBackActivity {
	RelativeLayout ll_touxiang, ll_chenghu, ll_xingbie, ll_shengri, ll_tizhi,
			ll_manxingbing;
	RadioButton radioMale, radioFemale;
	TextView tv_shengri, tv_tzname, tv_yixuan, tv_weixuan;
	ImageView iv_queding, iv_quxiao;
	Context context;
	EditText tv_name;
	CustomImageView iv_touxiang;
	String strname;
	private DatePicker datePicker;
	/**
	 * Request codes route each child activity's result to its branch in onActivityResult; a camera
	 * shot returns under the first code, and the crop that follows it returns under the pick code.
	 */
	private static final int REQUEST_CODE_TAKE_PHOTO = 11111;
	private static final int REQUEST_CODE_PICK_PHOTO = 11112;
	private static final int REQUEST_CODE_DISEASE = 22222;
	private static final int REQUEST_CODE_TIZHI = 33333;
	/**
	 * Message codes handled by mHandler: user added or failed, birthday chosen, avatar uploaded or
	 * failed.
	 */
	private static final int HANDLER_ADD_USER = 300;
	private static final int HANDLER_ADD_USER_FAILED = 30;
	private static final int HANDLER_SHENG_RI = 1111;
	private static final int HANDLER_ADD_HEAD = 400;
	private static final int HANDLER_ADD_HEAD_FAILED = 40;
	/**
	 * Constitution result from ConstitutionActivity, sent as it stands in the new User; tizhiTime
	 * stays 0 when the extra is absent.
	 */
	private String tizhiDetail;
	private long tizhiTime;
	private String tizhi;
	private String tizhiName;
	private CommDBDAO mCommDBDAO;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed child activity leaves every field unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_TAKE_PHOTO:
			// The camera wrote its full image to mAvatarFile instead of returning it, so the file
			// is sent to the cropper, whose result comes back under REQUEST_CODE_PICK_PHOTO.
			this.doCropPhoto(mAvatarFile);
			break;
		// Both a gallery pick and the crop of a camera shot land here. Each is asked for a 150x150
		// bitmap in the "data" extra (return-data); a gallery that returns only a link is read from it.
		case REQUEST_CODE_PICK_PHOTO:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null || data.getData() != null) {
					Bitmap photo = extras != null ? (Bitmap) extras.getParcelable("data") : null;
					if (photo == null && data.getData() != null) {
						try {
							photo = MediaStore.Images.Media.getBitmap(
									getContentResolver(), data.getData());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// With neither an extra bitmap nor a readable link, the previous avatar
					// preview and byte stream are kept.
					if (photo == null) {
						break;
					}
					try {
						// The bitmap is stored as JPEG at quality 75 in a byte stream so
						// UploadHeadTask can send it after the user has been added.
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 75, bos);
						byte[] photodata = bos.toByteArray();
						mPhotoInputStream = new ByteArrayInputStream(photodata);
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}

					iv_touxiang.setImageBitmap(photo);
				}
			}
			break;
		case REQUEST_CODE_DISEASE:
			// The disease screen returns the whole selection; a non-empty list shows the selected
			// label, and an empty or missing one shows the not-selected label.
			checkedList = (ArrayList<String>) data
					.getSerializableExtra("checkedList");
			if (checkedList != null && checkedList.size() > 0) {
				tv_yixuan.setVisibility(View.VISIBLE);
				tv_weixuan.setVisibility(View.INVISIBLE);
			} else {
				tv_yixuan.setVisibility(View.INVISIBLE);
				tv_weixuan.setVisibility(View.VISIBLE);
			}
			break;
		case REQUEST_CODE_TIZHI:
			if (data != null) {
				tizhi = data.getStringExtra("tizhi");
				tizhiName = data.getStringExtra("tizhiName");
				tizhiDetail = data.getStringExtra("tizhiDetail");
				tizhiTime = data.getLongExtra("tizhiTime", 0);
				tv_tzname.setText(tizhiName);
				tv_tzname.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
	/**
	 * Camera output file, kept across recreation through onSaveInstanceState because the camera
	 * result can arrive after the activity was rebuilt.
	 */
	private File mAvatarFile;
	/**
	 * JPEG bytes of the chosen avatar; non-null means an avatar is waiting to be uploaded.
	 */
	private ByteArrayInputStream mPhotoInputStream;
	/**
	 * Portrait address returned by the server for the added user, set only after a successful add;
	 * together with a photo stream it makes the next tick press retry just the avatar upload.
	 */
	private String mHeadUrl;
	/**
	 * Chronic disease ids chosen in ChronicDiseaseActivity, joined with commas on submit.
	 */
	ArrayList<String> checkedList = new ArrayList<String>();

	/**
	 * Created while the activity is built on the main thread, so messages posted by the click
	 * listeners and the tasks' onPostExecute update views there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_ADD_HEAD:
				Toast.makeText(context, "上传头像成功", Toast.LENGTH_SHORT).show();
				// The avatar upload is the last step, so its success closes the screen; its
				// failure below keeps the screen open so the tick button can retry the upload
				// alone.
				finish();
				break;
			case HANDLER_ADD_HEAD_FAILED:
				Toast.makeText(context, "上传头像失败", Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_ADD_USER:
				Toast.makeText(context, "添加用户成功", Toast.LENGTH_SHORT).show();
				// Handled only after AddUserTask.onPostExecute returns, so mHeadUrl is already set
				// here even though the message was sent before it was assigned.
				if (mPhotoInputStream != null) {
					DialogHelper.cancelRoundDialog();
					DialogHelper.showRoundProcessDialog(
							AddUserDetailsActivity.this, "正在上传头像，请稍等......",
							false);
					new UploadHeadTask().execute("");
				} else {
					finish();
				}
				break;
			case HANDLER_ADD_USER_FAILED:
				Toast.makeText(context, "添加用户失败,请全部填写完毕再提交！",
						Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_SHENG_RI:
				tv_shengri.setText((String) msg.obj);
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before the layout is built so a camera result delivered to a recreated activity
		// still finds its file.
		if (savedInstanceState != null && savedInstanceState.getString("mAvatarFile") != null) {
			mAvatarFile = new File(savedInstanceState.getString("mAvatarFile"));
		}
		setContentView(R.layout.add_user_details);
		// initData must run first, because initUI reads context to load the default avatar
		// drawable.
		initData();
		initUI();
		initTitle();
		this.openEdge(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mAvatarFile != null) {
			outState.putString("mAvatarFile", mAvatarFile.getPath());
		}
	}
	
	
	View menu;
	View btn_left,btn_right;
	View iv_margin_top;
	View iv_margin_bottom;
	View ll_number_picker;
	private void initTitle() {
		TextView title_tv=((TextView)findViewById(R.id.tv_title_info));
		title_tv.setText(R.string.add_user);
		btn_left=(Button)findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
		btn_left.setVisibility(View.VISIBLE);
		
		btn_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btn_right=(Button)findViewById(R.id.btn_right);
		btn_right.setBackgroundResource(R.drawable.health_ic_tick);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without a network connection a press only shows a toast.
				if (HaierHelper.isConnect(context)) {
					DialogHelper.cancelRoundDialog();
					DialogHelper.showRoundProcessDialog(
							AddUserDetailsActivity.this, "正在添加用户，请稍等......",
							false);
					// When an earlier add already succeeded and only the avatar upload failed,
					// AddUserTask is skipped and only the avatar is sent again, so the member is
					// not submitted a second time.
					if (mHeadUrl != null && mPhotoInputStream != null) {
						new UploadHeadTask().execute("");
					} else {
						new AddUserTask().execute("");
					}
				}else{
					Toast.makeText(context, "网络未连接", 3).show();
				}
			}
		});
	}

	private void initUI() {
		ll_touxiang = (RelativeLayout) findViewById(R.id.ll_touxiang);
		iv_touxiang = (CustomImageView) findViewById(R.id.iv_touxiang);
		
		iv_touxiang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showHeadDialog(v);
			}

			protected void showHeadDialog(View anchor) {
				final AlertDialog dialogHandlerState = new AlertDialog.Builder(
						AddUserDetailsActivity.this).create();
				LayoutInflater layoutInflater = LayoutInflater
						.from(AddUserDetailsActivity.this.context);

				View layoutHandlerState = layoutInflater.inflate(
						R.layout.haier_touxiang_dailog, null);

				layoutHandlerState.findViewById(R.id.tv_info_image)
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								doPickPhotoFromGallery();
								dialogHandlerState.dismiss();
							}

							protected void doPickPhotoFromGallery() {
								try {
									pickphoto = true;
									final Intent intent = getPhotoPickIntent();
									startActivityForResult(intent,
											REQUEST_CODE_PICK_PHOTO);
								} catch (final ActivityNotFoundException e) {
									Toast.makeText(AddUserDetailsActivity.this.context,
											"电话上没有可以是用的照片", Toast.LENGTH_LONG)
											.show();
								}
							}

							private Intent getPhotoPickIntent() {
								// Asks a content picker for any image, with crop extras matching
								// getCropImageIntent: square, 150x150, returned as a bitmap in the
								// result.
								Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
								intent.setType("image/*"); // 设置要读取的资源为图片数据
								intent.putExtra("crop", "true");
								intent.putExtra("aspectX", 1);
								intent.putExtra("aspectY", 1);
								intent.putExtra("outputX", 150);
								intent.putExtra("outputY", 150);
								intent.putExtra("return-data", true);
								return intent;
							}
						});

				layoutHandlerState.findViewById(R.id.tv_info_camera)
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								doTakePhoto();
								dialogHandlerState.dismiss();
							}

							/**
							 * 拍摄照片
							 */
							private void doTakePhoto() {
								try {
									// The photo goes into the external DCIM/Camera folder, created
									// if missing, under a name built from the current date and
									// time to the second.
									final File photoDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
									photoDir.mkdirs();
									mAvatarFile = new File(photoDir, getPhotoFileName());
									final Intent intent =getTakePickIntent(mAvatarFile);
									startActivityForResult(intent,REQUEST_CODE_TAKE_PHOTO);
								} catch (final ActivityNotFoundException e) {
									Toast.makeText(AddUserDetailsActivity.this.context,
											"电话上没有可以是用的照片",          
											Toast.LENGTH_LONG).show();
								}
							}

							private Intent getTakePickIntent(final File f) {
								final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
								// EXTRA_OUTPUT makes the camera write the full picture to that
								// file, which is why the result branch reads the file instead of
								// the extras.
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
								return intent;
							}

							private String getPhotoFileName() {
								final Date date = new Date(System.currentTimeMillis());
								final SimpleDateFormat dateFormat = new SimpleDateFormat(
										"'img'_yyyyMMdd_HHmmss");
								return dateFormat.format(date) + ".jpg";
							}
						});

				dialogHandlerState.setView(layoutHandlerState, 0, 0, 0, 0);
				dialogHandlerState.show();
			}
		});
		ll_chenghu = (RelativeLayout) findViewById(R.id.ll_chenghu);
		tv_name = (EditText) findViewById(R.id.tv_name);

		ll_xingbie = (RelativeLayout) findViewById(R.id.ll_xingbie);
		radioMale = (RadioButton) findViewById(R.id.radioMale);
		radioFemale = (RadioButton) findViewById(R.id.radioFemale);
		ll_shengri = (RelativeLayout) findViewById(R.id.ll_shengri);
		ll_shengri.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Reopens the picker on the date already shown: "1990-3-5" splits into three parts
				// and the month becomes 2, because the picker counts months from 0; text that does
				// not split into three parts opens it on today's date.
				String[] split = tv_shengri.getText().toString().split("-");
				Integer year;
				int month;
				Integer day;
				if (split.length == 3) {
					year = Integer.valueOf(split[0]);
					month = Integer.valueOf(split[1]) - 1;
					day = Integer.valueOf(split[2]);
				} else {
					Calendar mCalendar = Calendar.getInstance();
					year = mCalendar.get(Calendar.YEAR);
					month = mCalendar.get(Calendar.MONTH);
					day = mCalendar.get(Calendar.DAY_OF_MONTH);
				}
				iv_queding.setVisibility(View.VISIBLE);
				iv_quxiao.setVisibility(View.VISIBLE);
				datePicker.setVisibility(View.VISIBLE);
				datePicker.init(year, month, day, null);

			}
		});
		tv_shengri = (TextView) findViewById(R.id.tv_shengri);
		iv_queding = (ImageView) findViewById(R.id.iv_queding);
		iv_quxiao = (ImageView) findViewById(R.id.iv_quxiao);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		ll_tizhi = (RelativeLayout) findViewById(R.id.ll_tizhi);
		ll_tizhi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						ConstitutionActivity.class);
				startActivityForResult(in, REQUEST_CODE_TIZHI);
			}
		});
		tv_tzname = (TextView) findViewById(R.id.tv_tzname);

		ll_manxingbing = (RelativeLayout) findViewById(R.id.ll_manxingbing);
		ll_manxingbing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						ChronicDiseaseActivity.class);
				// The current selection goes to the disease screen only when it is non-empty.
				if (checkedList != null && checkedList.size() > 0) {
					in.putExtra("checkedList", checkedList);
				}
				startActivityForResult(in, REQUEST_CODE_DISEASE);

			}
		});
		tv_yixuan = (TextView) findViewById(R.id.tv_yixuan);
		tv_weixuan = (TextView) findViewById(R.id.tv_weixuan);
		iv_touxiang.setRoundImageDrawable(context.getResources().getDrawable(
				R.drawable.health_ic_head_member));

		iv_queding.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_queding.setVisibility(View.INVISIBLE);
				iv_quxiao.setVisibility(View.INVISIBLE);
				datePicker.setVisibility(View.GONE);
				// Builds an unpadded year-month-day string with the month made 1-based again, e.g.
				// picker year 1990, month 2, day 5 gives "1990-3-5", the form the birthday row's
				// click handler parses and the birthday sent to the server.
				String date = datePicker.getYear() + "-"
						+ (datePicker.getMonth() + 1) + "-"
						+ datePicker.getDayOfMonth();
				Message msg = new Message();
				msg.obj = date;
				msg.what = HANDLER_SHENG_RI;
				mHandler.sendMessage(msg);
			}
		});
		iv_quxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel hides the picker and leaves the shown date untouched.
				iv_queding.setVisibility(View.INVISIBLE);
				iv_quxiao.setVisibility(View.INVISIBLE);
				datePicker.setVisibility(View.GONE);
			}
		});
	}
	public static boolean pickphoto = false;// 用来标志是否正在从图库中选择图片

	private void initData() {
		context = getApplicationContext();
		mCommDBDAO = CommDBDAO.getInstance(context);
	}
	Bitmap mPhoto;

	protected void doCropPhoto(final File f) {
		try {

			// Registers the new photo with the media scanner, then opens the cropper on its file
			// URI.
			MediaScannerConnection.scanFile(this,
					new String[] { f.getAbsolutePath() }, new String[] { null },
					null);
			final Intent intent = getCropImageIntent(Uri.fromFile(f));
			startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
		} catch (final Exception e) {
			// Any failure, including no app handling the crop action, shows a toast and leaves the
			// avatar unchanged.
			Toast.makeText(this, R.string.photoPickerNotFoundText,
					Toast.LENGTH_LONG).show();
		}
	}

	public static Intent getCropImageIntent(Uri photoUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		return intent;
	}
	class AddUserTask extends AsyncTask<Object, Integer, HttpHealthUserDomain> {

		@Override
		protected HttpHealthUserDomain doInBackground(Object... params) {
			Users users = new Users();
			ArrayList<User> userlist = new ArrayList<User>();
			String disease = "";
			// Joins ids with a trailing comma and then drops it: ["3","7"] gives "3,7," and then
			// "3,7"; an empty list stays "".
			for (String id : checkedList) {
				disease = disease + id + ",";
			}
			if (disease.length() > 1) {
				disease = disease.substring(0, disease.length() - 1);
			}
			// Gender 1 is the default and is also sent when neither button is checked; a checked
			// female button gives 2.
			int gender = 1;
			if (radioMale.isChecked()) {
				gender = 1;
			}
			if (radioFemale.isChecked()) {
				gender = 2;
			}
			String name = null;
			try {
				name = new String(tv_name.getText().toString().trim().getBytes(),
						"utf-8");
			} catch (UnsupportedEncodingException e1) {
				// If the utf-8 charset is unsupported, the trimmed text is used unchanged.
				name = tv_name.getText().toString().trim();
				e1.printStackTrace();
			}

			// One User per request; the portrait is described only by extension and label here,
			// and the image itself goes in UploadHeadTask once the server has returned its
			// address.
			User usr = new User("", name, gender, tv_shengri.getText()
					.toString(), tizhi, disease, "1", tizhiTime + "",
					tizhiDetail, null, new PortraitData(".jpg", "我的头像"),
					""

			);
			userlist.add(usr);
			users.users = userlist;
			// The device id sent with the user is the mac of the device record stored for the
			// cached user name.
			DeviceDomain deviceDomain = mCommDBDAO.getDeviceInfo(AppInfoCache
					.getUSERNAME(context));
			String deviceId = deviceDomain.mac;
			return Http2Service.uploadUser(deviceId, users);
		}

		@Override
		protected void onPostExecute(HttpHealthUserDomain result) {
			DialogHelper.cancelRoundDialog();
			// Success needs at least one user in the response; the first entry supplies the
			// portrait address and is saved to the local database.
			if (result != null && result.getData() != null
					&& result.getData().users.size() > 0) {
				Message msg = new Message();
				msg.what = HANDLER_ADD_USER;
				mHandler.sendMessage(msg);
				mHeadUrl = result.getData().users.get(0).getPortrait();
				mCommDBDAO.insertUser(result.getData().users.get(0));
			} else {
				mHandler.sendEmptyMessage(HANDLER_ADD_USER_FAILED);
			}
		}
	}
	class UploadHeadTask extends AsyncTask<Object, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			// reset moves the stream back to its start (the mark of a ByteArrayInputStream
			// defaults to 0), so every retry sends the whole image again.
			mPhotoInputStream.reset();
			// A positive value from uploadHead counts as success; zero or less reports failure.
			if (Http2Service.uploadHead(mPhotoInputStream, mHeadUrl
					) > 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			DialogHelper.cancelRoundDialog();
			if (result) {
				Message msg = new Message();
				msg.what = HANDLER_ADD_HEAD;
				mHandler.sendMessage(msg);
			} else {
				mHandler.sendEmptyMessage(HANDLER_ADD_HEAD_FAILED);
			}
		}
	}

}
