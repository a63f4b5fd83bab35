/*
 * Shows the signed-in user's profile as a list of editable rows (avatar, nickname, sex, birthday,
 * height, weight, city) and sends each change to the server. Every edit updates both an activity
 * field and the shared AppInfoCache.userProfile, then calls editReq on a worker thread, and
 * results come back as messages to uiHandler on the main thread. A new avatar goes through camera
 * or gallery, then the crop activity, then a 100x100 rounded PNG thumbnail. After that come an
 * upload-URL request, UploadHeadTask's upload, and a final headLmge edit. Accepted edits are also
 * saved through CommDBDAO together with the local head image paths.
 */
package com.galdarix.fridge.mine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.binding.CityDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.UserProfile;
import com.welrerio.haier.refrigerator.ui.activity.binding.CityLocationActivity;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.fridge.utils.Util;
import com.galdarix.uhome.appliance.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class UserInfoActivity extends TitleActivity {
	
	
	/**
	 * Directory on external storage for camera shots, crop output and generated PNG icons; each
	 * file name is the current time in milliseconds plus an extension.
	 */
	public static final String USER_ICON_URL = Environment.getExternalStorageDirectory() + "/icon/";
	
	/**
	 * Message codes for uiHandler; handleMessage acts only on the codes that have a case in its
	 * switch, and other codes pass through with no effect.
	 */
	public static final int HANDLER_GET_SUCCES = 9;
	public static final int HANDLER_GET_FIALED = 10;
	public static final int HANDLER_EDIT_SUCCES = 11;
	public static final int HANDLER_EDIT_FIALED = 12;
	public static final int HANDLER_GETURL_SUCCES = 13;
	public static final int HANDLER_GETURL_FIALED = 14;
	public static final int HANDLER_UPLOAD_SUCCES = 15;
	public static final int HANDLER_UPLOAD_FIALED = 16;
	public static final int HANDLER_GETHEAD_SUCCES = 17;
	public static final int HANDLER_GETHEAD_FIALED = 18;
	
	/**
	 * Request codes that onActivityResult tells apart; the crop result uses PHOTORESOULT (3),
	 * declared further down.
	 */
	private static final int CAMERA_WITH_DATA = 3023;
	private static final int RESULT_LOAD_IMAGE = 3022;
	private static final int CITYCHANGED = 3024;
	
	ListView infoListview;
	InfoListAdapter listAdapter;
	TextView textview_title;

	/**
	 * Path of the rounded PNG icon last written by getHeadBitmap or the crop branch; it is copied
	 * into AppInfoCache.headIcon on the GETHEAD and UPLOAD success messages.
	 */
	protected String mheadIcon = ""; 
	
	/**
	 * A Handler built with no Looper binds to the thread that constructs the activity, the main
	 * thread, so worker threads post here to touch views and the adapter.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_GET_SUCCES:
				// Reloads the fields from the cached profile; a birthday such as "1990-05" splits
				// into year "1990" and month "05", and a value with no dash leaves year and month
				// unchanged.
				if(AppInfoCache.userProfile!=null){
					city = AppInfoCache.userProfile.city ;
					sex = AppInfoCache.userProfile.sex ;
					height = AppInfoCache.userProfile.userHeight ;
					weight = AppInfoCache.userProfile.userWeight ;
					if(AppInfoCache.userProfile.birthday != null) {
						String datas[] = AppInfoCache.userProfile.birthday.split("-") ;
						if(datas.length>1) {
							year = datas[0] ;
							month = datas[1] ;
						}
					}
					userName = AppInfoCache.userProfile.nickName ;
					currentUrl = AppInfoCache.userProfile.headLmge;
					if(null != currentUrl && currentUrl.equals("")){
						getHeadBitmap();
					} else {
						listAdapter.notifyDataSetChanged();
					}
				}
				break;
			case HANDLER_EDIT_SUCCES:
				// The server accepted the edit, so the local database copy is rewritten with the
				// profile, user name and both head image paths.
				commDBDAO.insertProfile(AppInfoCache.userProfile, AppInfoCache.getUSERNAME(UserInfoActivity.this),AppInfoCache.headLarge,AppInfoCache.headIcon);
				listAdapter.notifyDataSetChanged();
				break;
			case HANDLER_GETHEAD_SUCCES:
				AppInfoCache.headIcon = mheadIcon;
				commDBDAO.insertProfile(AppInfoCache.userProfile, AppInfoCache.getUSERNAME(UserInfoActivity.this),AppInfoCache.headLarge,AppInfoCache.headIcon);
				listAdapter.notifyDataSetChanged();
				break;
			case HANDLER_GETURL_SUCCES:
				// mHeadUrl was set by getHeadUrlReq before this message was posted, so the upload
				// can use it.
				new UploadHeadTask().execute("");
				break;
			case HANDLER_UPLOAD_SUCCES:
				// editReq runs on a worker thread, and its EDIT_SUCCES reply is handled only after
				// this case returns, so the headLarge and headIcon assignments below are already
				// in place when that reply saves to the database.
				editReq("headLmge", mHeadUrl);
				AppInfoCache.userProfile.headLmge = mHeadUrl;
				AppInfoCache.headLarge = camerPath;
				AppInfoCache.headIcon = mheadIcon; 
				break;
			}

		}
	};
	OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View currentView,
				int position, long id) {
			// Row index maps straight to a Position ordinal; this depends on the enum order
			// matching the adapter's row order.
			final Position mPosition = Position.values()[position];
			switch (mPosition) {
			case ICON:
				// Two-option dialog: the first listener opens the camera, the second opens a
				// content picker for images.
				DialogHelper.getThreeOptionDialog(UserInfoActivity.this, null,
						null, new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								File dir = new File(USER_ICON_URL);
								if (!dir.exists()) {
									dir.mkdirs();
								}
								// camerPath is fixed before the camera starts so the
								// CAMERA_WITH_DATA branch can find the shot; onSaveInstanceState
								// keeps it in case the activity is recreated while the camera is
								// open.
								camerPath = USER_ICON_URL
										+ Calendar.getInstance()
												.getTimeInMillis() + ".jpg";
								File f = new File(camerPath);
								Uri u = Uri.fromFile(f);
								// EXTRA_OUTPUT makes the camera write the full image to the file
								// at camerPath instead of returning it in the result intent.
								intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, u);

								startActivityForResult(intent,
										CAMERA_WITH_DATA);
							}
						}, new OnClickListener() {
							@TargetApi(Build.VERSION_CODES.KITKAT)
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										Intent.ACTION_GET_CONTENT);
								intent.addCategory(Intent.CATEGORY_OPENABLE);
								intent.setType(IMAGE_UNSPECIFIED);
								startActivityForResult(intent,
										RESULT_LOAD_IMAGE);
							}
						}, null).show();

				break;
			case NickName:
				DialogHelper.getDialogWithEditUserName(UserInfoActivity.this,
						"编辑昵称", userName, "4-30个字符，支持中英文、数字",
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The edit dialog passes the entered text back as the clicked
								// view's tag.
								userName = (String) v.getTag();
								AppInfoCache.userProfile.nickName = userName;
								editReq("nickName", userName);
							}
						}, null).show();
				break;
			case Sex:
				DialogHelper.getThreeOptionDialog(UserInfoActivity.this, "男",
						"女", new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Sex is stored as "0" for the first option and "1" for the
								// second; the adapter shows "0" as the first label and any other
								// non-empty value as the second.
								sex = "0";
								AppInfoCache.userProfile.sex = sex;
								editReq("sex", sex);
							}
						}, new OnClickListener() {
							@Override
							public void onClick(View v) {
								sex = "1";
								AppInfoCache.userProfile.sex = sex;
								editReq("sex", sex);
							}
						}, null).show();
				break;
			case Birthday:
				DialogHelper.getBirthdayDialog(UserInfoActivity.this, year, month,
						null, new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The birthday dialog's tag is a two-element list [year, month],
								// joined as "year-month" for both the cache and the request.
								List<String> date = (List<String>) v.getTag();
								year = date.get(0);
								month = date.get(1);
								AppInfoCache.userProfile.birthday = year + "-"
										+ month;
								editReq("birthday", year + "-" + month);
							}
						}).show();
				break;
			case Height:

				// Preselects the current height in the picker by exact string match; an empty or
				// unlisted height falls back to index 0, the first entry "155".
				int selected = 0;
				for(int i=0;i<heighArrys.length;i++) {
					if(heighArrys[i].equals(height)) {
						selected = i ;
						break ;
					}
				}
				DialogHelper.getWeightHeightDialog(UserInfoActivity.this,
						"编辑身高", "厘米",selected,
						Arrays.asList(heighArrys), null, new OnClickListener() {
							@Override
							public void onClick(View v) {
								height = (String) v.getTag();
								AppInfoCache.userProfile.userHeight = height;
								editReq("userHeight", height);
							}
						}).show();
				break;
			case Weight:
				// Same exact-match lookup for weight; anything not in weightArrys selects index 0
				// ("40").
				int selectedW = 0;
				for(int i=0;i<weightArrys.length;i++) {
					if(weightArrys[i].equals(weight)) {
						selectedW = i ;
						break ;
					}
				}
				DialogHelper.getWeightHeightDialog(UserInfoActivity.this,
						"编辑体重", "千克",selectedW,
						Arrays.asList(weightArrys), null, new OnClickListener() {
							@Override
							public void onClick(View v) {
								weight = (String) v.getTag();
								AppInfoCache.userProfile.userWeight = weight;
								editReq("userWeight", weight);
								// The weight row is redrawn at once; other fields are redrawn when
								// the EDIT_SUCCES message arrives.
								listAdapter.notifyDataSetChanged();
							}
						}).show();
				break;
			case City:
				Intent intent = new Intent(UserInfoActivity.this,CityLocationActivity.class);
				// The city picker gets the current city name and returns a CityDomain under
				// "cityDomain" with CITYCHANGED.
				intent.putExtra("city", city);
				startActivityForResult(intent, CITYCHANGED);
				break;
			}

		}

	};

	String camerPath = "";
	Bitmap userBitmap = null;
	private FileInputStream mPhotoInputStream;
	private String mHeadUrl;

	@SuppressWarnings("unused")
	private void getHeadBitmap() {
		Thread thread = new Thread() {
			public void run() {
				try {
					 if(AppInfoCache.headIcon != null && !AppInfoCache.headIcon.equals("")) {
						File file = new File(AppInfoCache.headIcon);
						FileInputStream iconIn = new FileInputStream(file);
						userBitmap = BitmapFactory.decodeStream(iconIn);
						iconIn.close();
						mheadIcon = AppInfoCache.headIcon;
						Message msg = new Message() ;
						msg.what = HANDLER_GETHEAD_SUCCES ;
						uiHandler.sendMessage(msg) ;
					}else {
						if(null != AppInfoCache.headLarge && !AppInfoCache.headLarge.equals("")){
							userBitmap = Util.getImageThumbnail(
									AppInfoCache.headLarge, 100, 100);
							userBitmap = Util.roundCorners(userBitmap);
						} else {
							byte[] headByte = Http2Service.getHeadStream(currentUrl);
							userBitmap = Util.getImageThumbnail(BitmapFactory.decodeByteArray(headByte, 0, headByte.length), 100, 100);
							userBitmap = Util.roundCorners(userBitmap);
						}
						// Each call writes a new time-stamped file; mheadIcon is later copied into
						// AppInfoCache.headIcon, so later runs take the first branch and decode it
						// directly.
						mheadIcon = USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".png";
						FileOutputStream iconOut = new FileOutputStream(mheadIcon);
						userBitmap.compress(CompressFormat.PNG, 100, iconOut);
						iconOut.close();
						Message msg = new Message() ;
						msg.what = HANDLER_GETHEAD_SUCCES ;
						uiHandler.sendMessage(msg) ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};

		thread.start();
	}


	private void getHeadUrlReq(){
		// Asks the server for an upload location for a ".jpg" head image under the current user
		// id, showing a progress dialog while it runs.
		DialogHelper.showRoundProcessDialog(UserInfoActivity.this, "正在上传头像..",
				false);
		Thread thread = new Thread() {
			@Override
			public void run() {
				final HttpResultDomain resultDomain = Http2Service.getUserHeadUrl(
						AppInfoCache.getUSERID(getApplicationContext()),".jpg");
				// 如果加载失败
				if (resultDomain == null) {
					Message msg = new Message();
					msg.what = HANDLER_GETURL_FIALED;
					DialogHelper.cancelRoundDialog();
					msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
					uiHandler.sendMessage(msg);
				} else if (resultDomain != null) {
					// 如果加载是否成功
					if (resultDomain.retCode != null) {
						// When the response carries retCode, it replaces result and message with
						// retCode's string and retInfo, so the "00000" test below works for either
						// response shape.
						resultDomain.result = resultDomain.retCode
								.toString();
						resultDomain.message = resultDomain.retInfo;
					}
					if ("00000".equals(resultDomain.result)) {
						Message msg = new Message();
						msg.what = HANDLER_GETURL_SUCCES;
						// mHeadUrl is assigned before the message is sent, so
						// HANDLER_GETURL_SUCCES can start UploadHeadTask with it.
						mHeadUrl = resultDomain.uri;
						msg.obj = resultDomain;
						uiHandler.sendMessage(msg);
					} else {
						DialogHelper.cancelRoundDialog();
					}
				}
			}
		};

		thread.start();
		
	}

	private void editReq(final String key,final String value) {
		// Sends a single profile field as a key/value pair, such as ("sex", "1"), to the server on
		// a worker thread.
		DialogHelper.showRoundProcessDialog(UserInfoActivity.this, "正在修改用户信息..",
				false);
		Thread thread = new Thread() {
			@Override
			public void run() {
				final HttpResultDomain resultDomain = Http2Service.userInfoEdit(
						AppInfoCache.getUSERID(getApplicationContext()),key,value);
				// The progress dialog is dismissed as soon as any response or null arrives; only
				// result "00000" then posts HANDLER_EDIT_SUCCES.
				DialogHelper.cancelRoundDialog();
				// 如果加载失败
				if (resultDomain == null) {
					Message msg = new Message();
					msg.what = HANDLER_EDIT_FIALED;
					msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
					uiHandler.sendMessage(msg);
				} else if (resultDomain != null) {
					// 如果加载是否成功
					if (resultDomain.retCode != null) {
						resultDomain.result = resultDomain.retCode
								.toString();
						resultDomain.message = resultDomain.retInfo;
					}
					if ("00000".equals(resultDomain.result)) {
						Message msg = new Message();
						msg.what = HANDLER_EDIT_SUCCES;
						msg.obj = resultDomain;
						uiHandler.sendMessage(msg);
					}
				}
			}
		};

		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera path and crop file after the activity is recreated; without this,
		// CAMERA_WITH_DATA and PHOTORESOULT would see an empty path or a null tempFile.
		if (savedInstanceState != null) {
			camerPath = savedInstanceState.getString("camerPath", camerPath);
			if (savedInstanceState.getString("tempFile") != null) {
				tempFile = new File(savedInstanceState.getString("tempFile"));
			}
		}
		setContentViewById(R.layout.activity_userinfo) ;
		title.setText("我的资料") ;
		leftBtn.setVisibility(View.VISIBLE) ;
		leftBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish() ;
			}
		}) ;
		
		commDBDAO = CommDBDAO.getInstance(this);
		
		// Unlike handleMessage, the birthday here is used only when it splits into exactly two
		// parts.
		if(null != AppInfoCache.userProfile){
			city = AppInfoCache.userProfile.city ;
			sex = AppInfoCache.userProfile.sex ;
			height = AppInfoCache.userProfile.userHeight ;
			weight = AppInfoCache.userProfile.userWeight ;
			if(AppInfoCache.userProfile.birthday != null) {
				String datas[] = AppInfoCache.userProfile.birthday.split("-") ;
				if(datas.length==2) {
					year = datas[0] ;
					month = datas[1] ;
				}
			}
			userName = AppInfoCache.userProfile.nickName ;
			currentUrl = AppInfoCache.userProfile.headLmge;
			if(null != currentUrl && currentUrl.equals("")){
				getHeadBitmap();
			}
		} else {
			// Without a cached profile, an empty one is created so the edit listeners always have
			// an object to write into.
			AppInfoCache.userProfile = new UserProfile() ;
		}


		infoListview = (ListView) findViewById(R.id.infoListview);
		listAdapter = new InfoListAdapter(this);
		infoListview.setAdapter(listAdapter);
		// The list is wired last, after the fields it displays have been filled from the profile.
		infoListview.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; tempFile is saved only once a crop has been started.
		outState.putString("camerPath", camerPath);
		if (tempFile != null) {
			outState.putString("tempFile", tempFile.getPath());
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri originalUri = null;
		// Only RESULT_OK results are handled; a cancelled camera, picker, crop or city choice
		// changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Crop result: the cropped JPEG is in tempFile, not in the intent. This branch runs
			// only when the result intent has extras, and it makes the 100x100 rounded thumbnail,
			// points camerPath at the crop file and starts the upload-URL request.
			case PHOTORESOULT:
				Bundle extras = data.getExtras();
				if (extras != null) {
					userBitmap = Util.getImageThumbnail(
							tempFile.toString(), 100, 100);
					userBitmap = Util.roundCorners(userBitmap);
					camerPath = tempFile.toString();
					getHeadUrlReq();
					try {
						mheadIcon = USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".png";
						FileOutputStream iconOut = new FileOutputStream(mheadIcon);
						userBitmap.compress(CompressFormat.PNG, 100, iconOut);
						iconOut.close();
						// This stream over the cropped file is what UploadHeadTask sends;
						// onPostExecute closes it.
						mPhotoInputStream = new FileInputStream(camerPath);
					} catch (Exception e) {
						e.printStackTrace();
					}
					listAdapter.notifyDataSetChanged();
				}
				break;
			case RESULT_LOAD_IMAGE:
				try {
					originalUri = data.getData();
					String path = null ;
					if (originalUri.toString().startsWith(
							"file://")) {
						path = originalUri.getPath();
						camerPath = path;
						if(path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg")){
							}else {
								break ;
							}
						
					}else {
						// Content URIs are resolved to a file path through the DATA column; if
						// that gives null, the document id (for example "image:42") is split on
						// ":" and "42" is looked up as an _ID in external images.
						String[] projection = { MediaStore.Images.Media.DATA };  
						Cursor cursor = this.getContentResolver().query(originalUri,projection, null, null, null); 
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						path = cursor.getString(column_index); 
						cursor.close();
						camerPath = path;
						if(path==null){
							 
							String wholeID = DocumentsContract.getDocumentId(originalUri);
							String id = wholeID.split(":")[1];
							String[] column = { MediaStore.Images.Media.DATA };     
							String sel = MediaStore.Images.Media._ID + "=?";
							cursor = getContentResolver().query(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
									column, sel, new String[]{ id }, null);    
							            
							int columnIndex = cursor.getColumnIndex(column[0]);         
							                
							if (cursor.moveToFirst()) {          
							     path = cursor.getString(columnIndex);  
							     camerPath = path;
							}        
							                
							 cursor.close(); 
						}
					}
					Uri	uri = Uri.fromFile(new File(path));
					// Every gallery path that gets this far goes through the square crop before
					// upload.
					startPhotoZoom(uri);
				} catch (Exception e) {
					e.printStackTrace() ;
				}
				break;
			case CAMERA_WITH_DATA:
				// The camera wrote its image to camerPath, set before it was launched.
				Uri uri = Uri.fromFile(new File(camerPath));
				startPhotoZoom(uri);
				break ;
			case CITYCHANGED:
				// The picked city's nameCN becomes the new city and is sent to the server as field
				// "city".
				CityDomain cityDomain = (CityDomain) data.getSerializableExtra("cityDomain") ;
				city = cityDomain.nameCN ;
				AppInfoCache.userProfile.city = city;
				editReq("city", city);
				break ;
			}

		}
	}
	private File tempFile;
	private CommDBDAO commDBDAO;

	private void startPhotoZoom(Uri uri) {
		// Starts the crop activity with a 1:1 aspect ratio and 500x500 output. With return-data
		// false, the result is written to tempFile, which this method creates and the PHOTORESOULT
		// branch reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 500);
		intent.putExtra("outputY", 500);
		intent.putExtra("return-data", false);
		tempFile = new File(USER_ICON_URL
				+ Calendar.getInstance().getTimeInMillis() + ".jpg");

		File temp = new File(USER_ICON_URL);
		if (!temp.exists()) {
			// mkdir creates only the last directory level, which is enough because USER_ICON_URL
			// sits directly under the external storage root.
			temp.mkdir();
		}

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		intent.putExtra("outputFormat", "JPEG");

		startActivityForResult(intent, PHOTORESOULT);
	}

	/**
	 * Builds one row per Position value. getView inflates a new row view on every call without
	 * reusing convertView, and the label, text, container and arrow fields hold the views of the
	 * row built most recently.
	 */
	class InfoListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		Context context;
		LayoutParams layoutParam = null;
		private TextView infoLebel;
		private TextView infos;
		private LinearLayout infosContent;
		private ImageView impView ;
		public InfoListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			this.context = context;
			layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParam.setMargins(0, 0, 0, 0);
		}

		@Override
		public int getCount() {
			// Max is a sentinel whose ordinal is 7, so exactly the seven real rows from ICON to
			// City are listed.
			return Position.Max.ordinal();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Position mPosition = Position.values()[position];
			View view = mInflater.inflate(R.layout.info_item, null);
			infoLebel = (TextView) view.findViewById(R.id.infoLebel);
			infos = (TextView) view.findViewById(R.id.infos);
			infosContent = (LinearLayout) view
					.findViewById(R.id.infosContent);
			impView = (ImageView) view.findViewById(R.id.impView) ;
			switch (mPosition) {
			case ICON:
				infoLebel.setText(R.string.mine_Icon);
				// The avatar row shows the default drawable until userBitmap exists; while it is
				// null and currentUrl is non-empty, each redraw of this row starts getHeadBitmap
				// again.
				ImageView userIcon = new ImageView(context, null);
				if (userIcon != null) {
					userIcon.setImageResource(R.drawable.mine_icon);

					if (userBitmap != null) {

						userIcon.setImageBitmap(userBitmap);

					} else if (currentUrl != null
							&& !currentUrl.equals("")) {
						getHeadBitmap();
					}
					userIcon.setLayoutParams(layoutParam);
					infosContent.removeAllViews();
					infosContent.addView(userIcon);
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.GONE);
				infosContent.setVisibility(View.VISIBLE);
				break;
			case NickName:
				infoLebel.setText(R.string.mine_nickName);

				infos.setText(userName);
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;
			case Sex:
				infoLebel.setText(R.string.mine_Sex);
				// An empty value shows an edit prompt with impView visible; a set value hides
				// impView but keeps its space (INVISIBLE).
				if(TextUtils.isEmpty(sex)) {
					infos.setText("编辑性别");
					impView.setVisibility(View.VISIBLE) ;
				}else {
					if("0".equals(sex)) {
						infos.setText("男");
					}else {
						infos.setText("女");
					}
					impView.setVisibility(View.INVISIBLE) ;
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;
			case Birthday:
				infoLebel.setText(R.string.mine_Birthday);

				if(TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
					infos.setText("编辑生日");
					impView.setVisibility(View.VISIBLE) ;
				}else {
					// Birthday is shown only when both year and month are non-empty, rendered as
					// year, the year character, month, the month character.
					infos.setText(year + "年" + month + "月");
					impView.setVisibility(View.INVISIBLE) ;
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;
			case Height:
				infoLebel.setText(R.string.mine_Height);

				if(TextUtils.isEmpty(height)) {
					infos.setText("编辑身高");
					impView.setVisibility(View.VISIBLE) ;
				}else {
					// Height is displayed with a "CM" suffix; weight below uses a kilogram suffix.
					infos.setText(height + "CM");
					impView.setVisibility(View.INVISIBLE) ;
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;
			case Weight:
				infoLebel.setText(R.string.mine_Weight);
				if(TextUtils.isEmpty(weight)) {
					infos.setText("编辑体重");
					impView.setVisibility(View.VISIBLE) ;
				}else {
					infos.setText(weight+"千克");
					impView.setVisibility(View.INVISIBLE) ;
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;
			case City:
				infoLebel.setText(R.string.mine_City);
				if(TextUtils.isEmpty(city)) {
					infos.setText("选择城市");
					impView.setVisibility(View.VISIBLE) ;
				}else {
					infos.setText(city);
					impView.setVisibility(View.INVISIBLE) ;
				}
				infoLebel.setVisibility(View.VISIBLE);
				infos.setVisibility(View.VISIBLE);
				infosContent.setVisibility(View.GONE);
				break;

			}

			return view;
		}
	}

	private String currentUrl = null;

	/**
	 * Working copies of the profile fields; they start empty, are loaded in onCreate and on GET
	 * success, and are updated by each edit dialog.
	 */
	String city = "";
	String[] signText = { "减肥", "健康" };
	String sex = "";
	/**
	 * Picker options as strings: heights 155 to 170 and weights 40 to 70, one step apart;
	 * preselection needs an exact string match.
	 */
	String[] heighArrys = {"155","156","157","158","159","160","161","162","163","164","165","166","167","168","169","170"} ;
	String[] weightArrys = {"40","41","42","43","44","45","46","47","48","49","50","51","52","53","54","55","56","57","58","59","60","61","62","63","64","65","66","67","68","69","70"} ;
	String height = "";
	String weight = "";
	String year = "";
	String month = "";

	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Request code for the crop activity's result.
	 */
	public static final int PHOTORESOULT = 3; // 结果

	/**
	 * Shown in the nickname row until the profile supplies a name.
	 */
	private String userName = "编辑昵称";

	/**
	 * Declaration order sets the row order, and onItemClick and getView both index
	 * Position.values() by row position.
	 */
	public enum Position {
		ICON, NickName, Sex, Birthday, Height, Weight, City,  Max
	};

	/**
	 * Uploads mPhotoInputStream to mHeadUrl; doInBackground reports success when
	 * Http2Service.uploadHead returns a positive value.
	 */
	class UploadHeadTask extends AsyncTask<Object, Integer, Boolean> {
		 @Override
		 protected Boolean doInBackground(Object... params) {
			 if(Http2Service.uploadHead(mPhotoInputStream, mHeadUrl) > 0) {
				 return true ;
			 } else {
				 return false ;
			 }
		 }
		
		 @Override
		 protected void onPostExecute(Boolean result) {
			 // Runs on the main thread; the stream is closed whether or not the upload worked, and
			 // on failure only the progress dialog is dismissed.
			 try {
				 if (mPhotoInputStream != null) {
					 mPhotoInputStream.close();
				 }
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
			 if (!result) {
				 DialogHelper.cancelRoundDialog();
				 return;
			 }
			 Message msg = new Message() ;
			 msg.what = HANDLER_UPLOAD_SUCCES ;
			 // On success, the handler records the new URL with a headLmge edit and updates the
			 // cached head paths.
			 uiHandler.sendMessage(msg) ;
		 }

	}


}
