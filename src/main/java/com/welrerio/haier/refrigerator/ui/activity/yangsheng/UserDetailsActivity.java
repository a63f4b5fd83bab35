/*
 * Shows one health-profile member passed in the "user" intent extra and lets the user edit
 * birthday, constitution type, chronic diseases and avatar. initData loads that User and the local
 * DB access, and initUI connects each row to a child activity or the date picker. Child results
 * return through onActivityResult, which updates the shared usr object and fields that onResume
 * then draws from. A chosen or cropped photo is kept as JPEG bytes in mPhotoInputStream.
 * AddUserTask uploads usr, and on success mHandler starts UploadHeadTask for any pending avatar
 * before finishing the activity.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.health.PortraitData;
import com.welrerio.haier.refrigerator.domain.health.TestResult;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.simonvt.datepicker.DatePicker;

public class UserDetailsActivity extends BaseSwipeBackActivity {
	private final static int HANDLER_SELECT_VIEW_CLICK = 1;
	private final static int HANDLER_SAVE_SUCCES = 2;
	private final static int HANDLER_SAVE_ERROR = 3;
	/**
	 * Message code for the birthday picker; the formatted date string travels in msg.obj.
	 */
	private final static int HANDLER_SHENG_RI = 1111;
	/**
	 * Result codes sent to mHandler from the onPostExecute of AddUserTask and UploadHeadTask.
	 */
	private final static int HANDLER_ADD_USER = 300;
	private final static int HANDLER_ADD_USER_FAILED = 30;
	private final static int HANDLER_ADD_HEAD_FAILED = 40;
	private final static int HANDLER_ADD_HEAD = 400;
	Context context;
	View menu, btn_left, iv_margin_bottom, iv_margin_top, ll_number_picker,
			btn_right;

	CustomImageView iv_touxiang;
	ImageView iv_queding, iv_quxiao;

	private DatePicker datePicker;

	RelativeLayout ll_touxiang, ll_chenghu, ll_xingbie, ll_shengri,
			ll_xiangqing, ll_tizhi, ll_manxingbing;

	TextView tv_name, tv_shengri, tv_tzname, tv_yixuan, tv_weixuan,
			tizhixiangqing, tsig, temail, turl, tblog;

	RadioButton radioMale, radioFemale;

	private CommDBDAO mCommDBDao;

	private TestResult testResult;
	private User usr;
	private ImageFetcher mImageLoader;
	private String tizhi, tizhiName, tizhiDetail;
	private long tizhiTime;
	/**
	 * Request codes are matched in onActivityResult; the crop step reuses REQUEST_CODE_PICK_PHOTO,
	 * so gallery images and cropped camera images go through one branch.
	 */
	private final static int REQUEST_CODE_TAKE_PHOTO = 11111;
	private final static int REQUEST_CODE_PICK_PHOTO = 11112;

	private final static int REQUEST_CODE_DISEASE = 22222;
	private final static int REQUEST_CODE_TIZHI = 33333;
	private final static int REQUEST_CODE_TESTRESULT = 44444;
	/**
	 * Static, so it outlives this instance; this class sets it to true before opening the gallery
	 * and never resets it.
	 */
	public static boolean pickphoto;
	/**
	 * Target file for the camera; it is saved in onSaveInstanceState and restored in onCreate so
	 * it survives recreation while the camera app is in front.
	 */
	private File mAvatarFile;
	/**
	 * Non-null means a new avatar is pending: onResume then keeps the local preview instead of
	 * loading the remote portrait, and the add-user success path uploads it.
	 */
	private ByteArrayInputStream mPhotoInputStream;
	private Bitmap mPhoto;
	/**
	 * Portrait URL returned by the user upload and used as the target of uploadHead.
	 */
	private String mHeadUrl;
	private AlertDialog mAlertDialog;
	private Dialog mSearchDialog;

	/**
	 * Selected disease names, filled either from the comma-separated stored string or from the
	 * picker's result, and sent back to the picker to preselect items.
	 */
	ArrayList<String> checkedList = new ArrayList<String>();
	/**
	 * Set once the disease picker returns, so that later onResume calls do not overwrite its
	 * selection with the stored string.
	 */
	private boolean diseasePicked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target so the camera result can still be cropped after the activity
		// was recreated.
		if (savedInstanceState != null && savedInstanceState.getString("mAvatarFile") != null) {
			mAvatarFile = new File(savedInstanceState.getString("mAvatarFile"));
		}
		setContentView(R.layout.user_details);
		// initData must run first because initUI's listeners use usr; if usr is missing, finish()
		// is called but setup still continues, and onResume guards on usr.
		initData();
		initUI();
		initTitle();
		openEdge(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mAvatarFile != null) {
			outState.putString("mAvatarFile", mAvatarFile.getPath());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (usr != null) {
			// onResume also runs after every child activity returns, so the screen is refreshed
			// from usr each time.
			testResult = mCommDBDao.getTizhiResult(usr.getTizhi());

			tv_name.setText(usr.getName());
			tv_shengri.setText(usr.getBirthday());
			// The name comes from the local DB first, with HaierApp.tizhiMap as a fallback when
			// the DB gives nothing.
			String name = mCommDBDao.getTizhiName(usr.getTizhi());
			if (TextUtils.isEmpty(name)) {
				name = HaierApp.tizhiMap.get(usr.getTizhi());
			}
			tv_tzname.setText(name);
			tizhixiangqing.setText(name + "详情");
			// Gender 1 checks male and 2 checks female; any other value leaves both radios
			// unchanged. setChecked fires the listeners, which write the same value back into usr.
			if (usr.getGender() == 1) {
				radioMale.setChecked(true);
				radioFemale.setChecked(false);
			} else if (usr.getGender() == 2) {
				radioFemale.setChecked(true);
				radioMale.setChecked(false);
			}

			String disease = usr.getDisease();
			if (diseasePicked) {
				// The list and labels returned by the disease picker are kept as they are.
			} else if (TextUtils.isEmpty(disease)) {
				tv_yixuan.setVisibility(View.GONE);
				tv_weixuan.setVisibility(View.VISIBLE);
			} else {
				tv_yixuan.setVisibility(View.VISIBLE);
				tv_weixuan.setVisibility(View.GONE);

				// For example, "a,b" yields [a, b]; the list is cleared first so repeated resumes
				// do not add duplicates.
				String[] strs = disease.split(",");
				checkedList.clear();
				for (String string : strs) {
					checkedList.add(string);
				}
			}

			// Skips the remote portrait while a picked photo exists, so the new preview is not
			// replaced.
			if (mPhotoInputStream == null)
				mImageLoader.loadRoundImage(usr.getPortrait(),
						iv_touxiang, R.drawable.health_ic_head_member);
		}
	}

	private void initData() {
		context = getApplicationContext();
		mImageLoader = new ImageFetcher(context);
		mImageLoader.setImageCache(ImageCache.getInstance(this));
		// The caller passes the User as a Serializable extra; a missing extra ends the activity.
		usr = (User) getIntent().getSerializableExtra("user");
		if (usr == null) {
			finish();
		}

		mCommDBDao = CommDBDAO.getInstance(context);

	}

	private void initTitle() {
		TextView tv = (TextView) findViewById(R.id.tv_title_info);
		tv.setText(R.string.user_management);
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initUI() {

		ll_touxiang = (RelativeLayout) findViewById(R.id.ll_touxiang);
		iv_touxiang = (CustomImageView) findViewById(R.id.iv_touxiang);

		ll_chenghu = (RelativeLayout) findViewById(R.id.ll_chenghu);
		tv_name = (TextView) findViewById(R.id.tv_name);

		ll_xingbie = (RelativeLayout) findViewById(R.id.ll_xingbie);

		radioMale = (RadioButton) findViewById(R.id.radioMale);
		radioFemale = (RadioButton) findViewById(R.id.radioFemale);
		// The radios can't be tapped, so they only mirror usr's gender as set in onResume.
		radioMale.setClickable(false);
		radioFemale.setClickable(false);

		radioMale
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							usr.setGender(1);
						}
					}
				});
		radioFemale
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						if (isChecked) {
							usr.setGender(2);
						}
					}
				});

		ll_shengri = (RelativeLayout) findViewById(R.id.ll_shengri);
		tv_shengri = (TextView) findViewById(R.id.tv_shengri);
		iv_queding = (ImageView) findViewById(R.id.iv_queding);
		iv_quxiao = (ImageView) findViewById(R.id.iv_quxiao);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		ll_xiangqing = (RelativeLayout) findViewById(R.id.ll_xiangqing);
		ll_xiangqing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),
						ResultActivity.class);
				// ResultActivity gets the stored test answers with commit false; its RESULT_OK
				// leads to ConstitutionActivity via onActivityResult.
				in.putExtra("gender", usr.getGender());
				in.putExtra("tizhiOptions", usr.getTest_detail());
				in.putExtra("commit", false);
				startActivityForResult(in, REQUEST_CODE_TESTRESULT);
			}
		});
		tizhixiangqing = (TextView) findViewById(R.id.tizhixiangqing);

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

				// The current selection is passed only when it is non-empty.
				if ((checkedList != null) && (checkedList.size() > 0)) {
					in.putExtra("checkedList", checkedList);
				}
				startActivityForResult(in, REQUEST_CODE_DISEASE);
			}
		});
		tv_yixuan = (TextView) findViewById(R.id.tv_yixuan);
		tv_weixuan = (TextView) findViewById(R.id.tv_weixuan);

		iv_queding.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_queding.setVisibility(View.INVISIBLE);
				iv_quxiao.setVisibility(View.INVISIBLE);
				datePicker.setVisibility(View.GONE);
				// DatePicker months are zero-based, hence the +1; parts are not zero-padded, so
				// month index 0 gives "1". Only tv_shengri shows the result.
				String date = datePicker.getYear() + "-"
						+ (datePicker.getMonth() + 1) + "-"
						+ datePicker.getDayOfMonth();

				// The date goes through mHandler, whose HANDLER_SHENG_RI case writes it to
				// tv_shengri on the UI thread.
				Message msg = new Message();
				msg.obj = date;
				msg.what = HANDLER_SHENG_RI;
				mHandler.sendMessage(msg);
			}
		});

		iv_quxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_queding.setVisibility(View.INVISIBLE);
				iv_quxiao.setVisibility(View.INVISIBLE);
				datePicker.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Created during construction on the UI thread, so messages from the tasks' onPostExecute are
	 * handled there.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_ADD_USER:
				Toast.makeText(context, "保存用户成功", Toast.LENGTH_SHORT).show();
				// With a pending photo, the progress dialog is swapped for an upload dialog and
				// the avatar is sent; otherwise the activity finishes. If the avatar upload fails,
				// only a toast shows and the screen stays open.
				if (mPhotoInputStream != null) {
					DialogHelper.cancelRoundDialog();
					DialogHelper.showRoundProcessDialog(
							UserDetailsActivity.this, "正在上传头像，请稍等......",
							false);
					new UploadHeadTask().execute("");
				} else {
					finish();
				}
				break;
			case HANDLER_ADD_USER_FAILED:
				Toast.makeText(context, "添加用户失败", Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_ADD_HEAD:
				Toast.makeText(context, "上传头像成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case HANDLER_ADD_HEAD_FAILED:
				Toast.makeText(context, "上传头像失败", Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_SHENG_RI:
				String date = (String) msg.obj;
				tv_shengri.setText(date);
				break;
			}
		}
	};

	protected void doPickPhotoFromGallery() {
		try {
			// Launch picker to choose a photo
			pickphoto = true;
			// The extras ask for a square 150×150 crop returned inline, which the pick branch of
			// onActivityResult reads.
			final Intent intent = getPhotoPickIntent();
			startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(this, R.string.photoPickerNotFoundText,
					Toast.LENGTH_LONG).show();
		}
	}

	protected void doTakePhoto() {
		try {
			// Launch camera to take a photo
			final File photoDir = new File(Environment
					.getExternalStorageDirectory() + "/DCIM/Camera");
			photoDir.mkdirs();
			mAvatarFile = new File(photoDir, getPhotoFileName());
			final Intent intent = getTakePickIntent(mAvatarFile);
			startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(this, R.string.photoPickerNotFoundText,
					Toast.LENGTH_LONG).show();
		}
	}

	public static Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		return intent;
	}

	private String getPhotoFileName() {
		// The quoted 'img' is literal text, so names look like img_yyyyMMdd_HHmmss.jpg and are
		// unique to the second.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'img'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	public static Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// The camera saves to this file instead of returning data; doCropPhoto later reads the
		// file.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results, including a cancelled crop, are ignored and leave any
		// earlier pending photo in place.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case REQUEST_CODE_TAKE_PHOTO:
			// The camera result goes to cropping, and the cropped bitmap comes back as
			// REQUEST_CODE_PICK_PHOTO.
			doCropPhoto(mAvatarFile);// 对保存的照片进行裁切
			break;
		case REQUEST_CODE_PICK_PHOTO:

			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The bitmap is compressed at quality 100 into memory; if "data" is absent,
					// mPhoto is null, compress throws, and the catch shows a toast.
					mPhoto = extras.getParcelable("data");
					try {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						mPhoto.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						byte[] photodata = bos.toByteArray();

						mPhotoInputStream = new ByteArrayInputStream(photodata);
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(this, "获取头像失败", Toast.LENGTH_SHORT).show();
					}
					if (mPhoto != null)
						iv_touxiang.setImageBitmap(mPhoto);
				}
			}
			break;
		case REQUEST_CODE_DISEASE:
			checkedList = (ArrayList<String>) data
					.getSerializableExtra("checkedList");
			diseasePicked = true;
			// INVISIBLE here, unlike GONE in onResume, keeps the label's layout space.
			if ((checkedList != null) && (checkedList.size() > 0)) {
				tv_yixuan.setVisibility(View.VISIBLE);
				tv_weixuan.setVisibility(View.INVISIBLE);
			} else {
				tv_yixuan.setVisibility(View.INVISIBLE);
				tv_weixuan.setVisibility(View.VISIBLE);
			}

			break;
		case REQUEST_CODE_TIZHI:
			if (data != null) {
				// The new constitution is copied into usr; a missing tizhiTime becomes 0 and is
				// stored as the string "0".
				tizhi = data.getStringExtra("tizhi");
				tizhiName = data.getStringExtra("tizhiName");
				tizhiDetail = data.getStringExtra("tizhiDetail");
				tizhiTime = data.getLongExtra("tizhiTime", 0);
				tv_tzname.setText(tizhiName);
				tv_tzname.setVisibility(View.VISIBLE);
				usr.setTizhi(tizhi);
				usr.setTest_time(String.valueOf(tizhiTime));
				usr.setTest_detail(tizhiDetail);
			}
			break;
		case REQUEST_CODE_TESTRESULT:
			// After the test-result screen returns OK, the constitution picker opens, and its
			// answer is handled by the REQUEST_CODE_TIZHI case.
			Intent in = new Intent(getApplicationContext(),
					ConstitutionActivity.class);
			startActivityForResult(in, REQUEST_CODE_TIZHI);
			break;
		}
	}

	protected void doCropPhoto(File f) {
		try {
			// Update Image in Gallery
			MediaScannerConnection.scanFile(this,
					new String[] { f.getAbsolutePath() }, new String[] { null },
					null);
			final Intent intent = getCropImageIntent(Uri.fromFile(f));
			// Any failure here, including a missing crop activity, is caught and shown as the
			// picker-not-found toast.
			startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
		} catch (Exception e) {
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

	class UploadHeadTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {

			// A positive response code counts as success; zero or negative counts as failure.
			int resCode = Http2Service.uploadHead(mPhotoInputStream, mHeadUrl
					);
			if (resCode > 0) {
				return true;
			}
			return false;
		}

		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread, closes the upload dialog and reports through mHandler.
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

	class AddUserTask extends AsyncTask<Object, Integer, HttpHealthUserDomain> {
		@Override
		protected HttpHealthUserDomain doInBackground(Object... params) {
			Users us = new Users();
			// The user is sent as a one-element Users list, with portrait metadata attached first.
			usr.setPortrait_data(new PortraitData(".jpg", "我的头像"));
			ArrayList<User> userlist = new ArrayList<User>();
			userlist.add(usr);
			us.users = userlist;
			// The device ID is the mac of the device stored for the current username.
			DeviceDomain deviceDomain = mCommDBDao
					.getDeviceInfo(AppInfoCache.getUSERNAME(context));
			String deviceId = deviceDomain.mac;

			return Http2Service.uploadUser(deviceId, us);
		}
		@Override
		protected void onPostExecute(HttpHealthUserDomain result) {
			DialogHelper.cancelRoundDialog();
			// Success needs at least one returned user. The message is queued before mHeadUrl is
			// set, but mHandler handles it only after this method returns, so UploadHeadTask sees
			// the new URL.
			if ((result != null) && (result.getData() != null)
					&& (result.getData().users.size() > 0)) {
				Message msg = new Message();
				msg.what = HANDLER_ADD_USER;
				mHandler.sendMessage(msg);
				// The first returned user supplies the portrait upload URL and is also saved to
				// the local DB.
				mHeadUrl = result.getData().users.get(0).getPortrait();
				mCommDBDao.setUser(result.getData().users.get(0));
			} else {
				mHandler.sendEmptyMessage(HANDLER_ADD_USER_FAILED);
			}
		}
	}
}
