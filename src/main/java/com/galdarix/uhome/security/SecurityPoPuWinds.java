/*
 * Shows a device's downloaded pictures in an auto-advancing pager, with a switch that starts or
 * stops SecurityService and a long-press dialog that saves a picture to external storage. onCreate
 * calls findview, then, if the network is up, posts message 4, which starts the loading animation
 * and runs a worker thread that fetches the picture list. The worker replies through
 * messageHandler with 0 (failure), 5 (empty) or 1 (ready), and 1 builds the pager in
 * initViewPager. A banner thread and the page listener share atomicInteger to drive auto-advance,
 * and they pause while isContinue is false.
 */
package com.galdarix.uhome.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.WrapContentHeightViewPager;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.food.DataService;
import com.galdarix.uhome.food.HttpDataLoader;
import com.galdarix.uhome.food.HttpJsonLoader;
import com.galdarix.uhome.wifi.WifiUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused")
public class SecurityPoPuWinds extends Activity implements
		 GestureDetector.OnGestureListener, HttpDataLoader.OnNetBackListener, HttpJsonLoader.NetBackListener {

	private static String TAG = SecurityPoPuWinds.class.getSimpleName();

	@SuppressWarnings("unused")
	private ImageView img_am, img_pm;

	@SuppressWarnings("unused")
	private TextView txt_am, txt_amm, security_time;
	
	private ImageView imgsecurity;
	
	private RelativeLayout security_layout;

	@SuppressWarnings("unused")
	private WrapContentHeightViewPager advPager = null;

	/**
	 * Index of the next page to show. The banner thread reads and advances it, and onPageSelected
	 * writes it on the main thread, so it is atomic.
	 */
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	/**
	 * Cleared by the pager's touch listener on down or move and set again on up. The banner thread
	 * posts and advances only while it is true.
	 */
	private boolean isContinue = true;
	/**
	 * Created at most once, by initViewPager, and interrupted in onDestroy.
	 */
	private Thread bannerThread = null;

	private DataService dataService;

	private String devId;
	
	private String token;

	/**
	 * Written by the fetch thread and read on the main thread after message 1. It holds every
	 * camera's pictures, while the pager shows only camera "1".
	 */
	private List<DownloadPicturesDto> picturesList = null;
	/**
	 * Only its length is used: it equals the number of pager pages and is the wrap modulus in
	 * whatOption.
	 */
	private TextView[] time;
	/**
	 * Set by the save thread to the camera id plus ".jpg" and shown in the message 2 toast.
	 */
	String FileName="";
	/**
	 * Loaded from preferences in findview, toggled by the switch and written back after each
	 * toggle by a logged-in user.
	 */
	boolean security_flag = false;
	
	private AnimationDrawable AniDraw;
	
	private Button btnback;
	
	String request="";
	String path="http://images.example:8030/lechu/with/device/image/filedownload";
	private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() +"/security";
	private String mSaveMessage;
	/**
	 * Runs on the main thread, so page changes requested by the banner thread, with msg.what as
	 * the page index, touch the pager only on the UI thread.
	 */
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			advPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	/**
	 * Worker threads post codes here so all view changes happen on the main thread: 0 fetch
	 * failed, 1 list ready, 2 save finished, 3 pager built, 4 start loading, 5 nothing to show.
	 */
	private Handler messageHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				img_pm.setVisibility(View.VISIBLE);
				img_am.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				img_pm.setBackgroundResource(R.drawable.jiazaishibai);
				txt_amm.setText("哎呀，加载失败了，请稍后再试吧！");
				break;
			case 1:
				initViewPager();

				break;
			case 2:
				Toast.makeText(SecurityPoPuWinds.this, mSaveMessage + "路径是："+ ALBUM_PATH + "/" + FileName, Toast.LENGTH_LONG).show();
				break;
			case 3:
				img_am.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				AniDraw.stop();
				advPager.setVisibility(View.VISIBLE);
				// Stores the create time of the first entry of the full list, whatever its camera.
				SharedPreferencesUtils.getInstance(SecurityPoPuWinds.this).setSecurityTime(picturesList.get(0).getCreateTime());
				break;
			case 4:
				advPager.setVisibility(View.GONE);
				img_am.setBackgroundResource(R.drawable.load_animation);
				AniDraw=(AnimationDrawable) img_am.getBackground();
				// Starting from a posted runnable defers the animation until the view has been
				// attached and laid out.
				img_am.post(new Runnable() {
					
					@Override
					public void run() {
						AniDraw.start();
					}
				});
				// Calls this activity's private run, which starts the fetch thread.
				run();
				break;
			case 5:
				img_pm.setVisibility(View.VISIBLE);
				img_am.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				img_pm.setBackgroundResource(R.drawable.jiazaishibai);
				txt_amm.setText("没有可查看的数据！");

				break;
			default:
				break;
			}
		};

	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.security_alertdialog);
		findview();
		// Without network no fetch starts and only the no-network image and text are shown.
		if (WifiUtil.isNetworkAvailable(this)) {
			messageHandler.sendEmptyMessage(4);
		}else {
			NetworkBad();
		}
		imgsecurity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The flag is flipped first, and the branches below act on the new value.
				security_flag = !security_flag;				  
				  
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					// Not logged in: the switch keeps its shown state.
					security_flag = !security_flag;
					Intent intent = new Intent();
					intent.setClass(SecurityPoPuWinds.this, LoginActivity.class);
					startActivity(intent);
				}else {

					if (security_flag) {
						imgsecurity.setImageResource(R.drawable.right);
						if (WifiUtil.isNetworkAvailable(SecurityPoPuWinds.this)) {
							security_layout.setVisibility(View.VISIBLE);
							// The device id is stored before the service starts. Message 4 then
							// reloads the pictures.
							SharedPreferencesUtils.getInstance(SecurityPoPuWinds.this).setSecurityId(devId);
							Intent intent = new Intent(SecurityPoPuWinds.this,SecurityService.class);
							startService(intent);
							messageHandler.sendEmptyMessage(4);
						}else {
							NetworkBad();
						}						
					} else {
						Intent intent = new Intent(SecurityPoPuWinds.this,SecurityService.class);
						stopService(intent);
						imgsecurity.setImageResource(R.drawable.left);
						security_layout.setVisibility(View.GONE);
					}
					// Persisted so the next findview restores the same switch value.
					SharedPreferencesUtils.getInstance(SecurityPoPuWinds.this).setSecurityMsg(security_flag);
				}
				
			}
		});
		
		
		btnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void findview() {
		// The launching intent must carry extras with "devId", or getExtras() returns null and
		// this line throws.
		devId = getIntent().getExtras().getString("devId");
		security_time = (TextView) findViewById(R.id.security_time);
		dataService = new DataService(this);
		imgsecurity = (ImageView) findViewById(R.id.security_img);
		btnback=(Button)findViewById(R.id.back_btn);
		img_am = (ImageView) findViewById(R.id.img_am);
		txt_am = (TextView) findViewById(R.id.txt_am);
		txt_amm = (TextView) findViewById(R.id.txt_amm);
		img_pm = (ImageView) findViewById(R.id.img_pm);
		security_layout = (RelativeLayout) findViewById(R.id.security_layout);
		advPager = (WrapContentHeightViewPager) findViewById(R.id.adv_pager);
		
		security_flag = SharedPreferencesUtils.getInstance(this).getSecurityMsg();
	}

	private void NetworkBad() {
		img_pm.setVisibility(View.VISIBLE);
		img_pm.setBackgroundResource(R.drawable.wuwangluo);
		img_am.setVisibility(View.GONE);
		txt_am.setVisibility(View.GONE);
		txt_amm.setText("哎呀，网络不给力，请稍后再试吧！");
	}

	private void run() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This is a network call on the worker thread. Only a non-null reply with retCode
				// "00000" counts as success.
				HttpDownloadFileDto pictureDto = UserAService.uhomeDeviceImageDownload(devId);
				if (pictureDto != null && "00000".equals(pictureDto.getRetCode())) {
					picturesList = pictureDto.getRetResult().getPictures();
					if (picturesList != null) {
						LogUtil.e("size", picturesList.size() + "");
						for (DownloadPicturesDto picture : picturesList) {
							LogUtil.e("图片", picture.getPictureName() + "--" + picture.getCreateTime());
						}
					}
					// A null list and an empty list both end as message 5.
					if (picturesList == null || picturesList.isEmpty()) {
						messageHandler.sendEmptyMessage(5);
					} else {
						messageHandler.sendEmptyMessage(1);
					}

				} else {
					messageHandler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	private void initViewPager() {

		List<View> views = new ArrayList<View>();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bbs_pic_loading)
				.showImageOnFail(R.drawable.bbs_pic_load_failed)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The same empty check guards a second entry here, since message 1 could arrive with a
		// list that was replaced meanwhile.
		if (picturesList != null && !picturesList.isEmpty()) {

			int index = 0;
			
			// only pictures from camera "1" are shown
			for (DownloadPicturesDto picture : picturesList) {
				if("1".equals(picture.getCameraId()))
				{
					ImageView image = new ImageView(this);
					image.setLayoutParams(mParams);
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					image.setImageBitmap(picture.getPicture());
	
					LogUtil.d(TAG, "picture.getPicture():" + picture.getPicture());
					image.setTag(picturesList.get(index).getCameraId());
					views.add(image);
					index++;
				}
				else
				{
					LogUtil.d(TAG, "是内部的图片！");
				}
				
			}
			
			// Reformats the first shown picture's compact "yyyyMMddHHmmss" time into "yyyy-MM-dd
			// HH:mm:ss". On a parse failure the time text keeps its previous value.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");//初始化Formatter的转换格式。
			Date date;
			try {
				date = sdf.parse(shownPicture(0).getCreateTime());
				sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
				security_time.setText(sdf.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Sized to the page count, so whatOption wraps within the shown pages.
			time = new TextView[views.size()];

			advPager.setAdapter(new AdvAdapter(views));

			advPager.setOnPageChangeListener(new GuidePageChangeListener());

			// pause the auto-scroll while the user touches the pager
			advPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						isContinue = true;
						break;

					case MotionEvent.ACTION_DOWN:
						isContinue = false;
						break;
					case MotionEvent.ACTION_MOVE:
						isContinue = false;
						break;

					default:
						isContinue = true;
						break;
					}
					return false;
				}
			});

			// The null check keeps a single banner thread even when the switch reloads the
			// pictures and this method runs again.
			if (bannerThread == null) {
				bannerThread = new Thread(new Runnable() {

					@Override
					public void run() {
						// The loop ends only on interrupt. whatOption restores the interrupt flag
						// after a sleep is interrupted, so onDestroy's interrupt stops it.
						while (!Thread.currentThread().isInterrupted()) {
							if (isContinue) {
								viewHandler.sendEmptyMessage(atomicInteger.get());
								whatOption();
							}
						}
					}

				});
				bannerThread.start();
			}
			// Message 3 hides the loading views and reveals the pager.
			messageHandler.sendEmptyMessage(3);
		} else {
			messageHandler.sendEmptyMessage(5);
		}
	}

	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the auto-advance in step with swipes, so the next automatic page follows the
			// one the user selected.
			atomicInteger.set(position);
			for (int i = 0; i < time.length; i++) {   
				SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
				Date date;
				try {
					// The page position is mapped through shownPicture, because pages index only
					// camera "1" pictures.
					date = sdf.parse(shownPicture(position).getCreateTime());
					sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
					security_time.setText(sdf.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
				}			
			} 
		}

	}

	/**
	 * Returns the position-th picture whose camera id is "1". For cameras ["2","1","1"], position
	 * 1 skips the first entry, matches the second as index 0, and returns the third. With fewer
	 * matches it falls back to the full list at that position.
	 */
	private DownloadPicturesDto shownPicture(int position) {
		int index = 0;
		for (DownloadPicturesDto picture : picturesList) {
			if ("1".equals(picture.getCameraId())) {
				if (index == position) {
					return picture;
				}
				index++;
			}
		}
		return picturesList.get(position);
	}

	private void whatOption() {
		// Advances before the pause, wrapping to the first page after the last, so the next page
		// is sent 5000 ms after the current one.
		int count = time.length;
		// For example, with 3 pages and current index 2, (2+1)%3 gives 0, so the pager wraps to
		// the first page. With no pages the index stays 0.
		atomicInteger.set(count > 0 ? (atomicInteger.get() + 1) % count : 0);
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();

		}
	}

	/**
	 * Serves a fixed list of image views. instantiateItem returns the view itself, so
	 * isViewFromObject compares by identity.
	 */
	private final class AdvAdapter extends PagerAdapter {
		@SuppressWarnings("unused")
		private List<View> views = null;

		public AdvAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View arg0, int position, Object arg2) {
			((ViewPager) arg0).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View arg0, final int position) {
			((ViewPager) arg0).addView(views.get(position), 0);
			views.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {		
					String picName=shownPicture(position).getPictureName();
					}			
			});
			
			// A long press offers to save the picture. The picture name is passed as the download
			// URL and the camera id becomes the file name. Returning false leaves the event
			// unconsumed.
			views.get(position).setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					String id=shownPicture(position).getCameraId();
					String Url=shownPicture(position).getPictureName();
					dialog(Url, id);
					return false;
				}
			});			
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}
	/**
	 * Confirm hands the URL and id to init, which saves on a worker thread. Cancel only dismisses
	 * the dialog.
	 */
	private void dialog(final String url, final String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否要保存该图片？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				init(url, id);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	/**
	 * Downloads, decodes and saves on a worker thread, then posts message 2 to toast mSaveMessage
	 * and the path. Pictures with the same camera id save to the same file name, so a later save
	 * replaces an earlier one.
	 */
	private void init(final String path, final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileName = id + ".jpg";
				Bitmap bm = null;
				try {
					byte[] data = getImage(path);
					// getImage returns null on a non-200 response or a read error, so bm stays
					// null and the save is reported as failed.
					if (data != null) {
						bm = BitmapFactory.decodeByteArray(data, 0, data.length);
						// 解码为位图文件
					} else {
						System.out.println("图片错误。。。。");
					}

					if (bm != null) {
						saveFile(bm, FileName);
						// The message is set before message 2 is posted, so the toast reads the
						// result of this save.
						mSaveMessage = "图片保存成功！";
					} else {
						mSaveMessage = "图片保存失败！";
					}
				} catch (IOException e) {
					mSaveMessage = "图片保存失败！";
					e.printStackTrace();
				}
				// 通知handler去更新view组件
				messageHandler.sendEmptyMessage(2);
			}
		}).start();
	}

	/**
	 * 存储图片到手机中
	 * 
	 * @param bm
	 * @param url
	 * @throws IOException
	 */
	@SuppressWarnings("resource")
	public void saveFile(Bitmap bm, String url) throws IOException {
		File albumFile = new File(ALBUM_PATH);
		// mkdir creates only the last directory level. mkdirs below covers any missing parents.
		if (!albumFile.exists()) {
			albumFile.mkdir();
		}
		File f = new File(ALBUM_PATH + "/" + url);
		FileOutputStream fos = openFileOutput("zhzhg.txt", MODE_APPEND);
		fos.close();
		albumFile.mkdirs();
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
		// Encodes as JPEG at quality 80 into the buffered stream. Flush and close make sure the
		// file holds every byte.
		bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();

	}

	public byte[] getImage(String path) throws IOException {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// The connection attempt gives up after 5000 ms.
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		InputStream inStream = null;
		try {
		inStream = conn.getInputStream();
		// Only HTTP 200 is read. Any other status falls through to the null return after the
		// finally block closes the stream and disconnects.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			try {
				return readStream(inStream);
			} catch (Exception e) {
				System.out.println("...........");
				e.printStackTrace();
			}			
		}
		} finally {
			if (inStream != null) {
				inStream.close();
			}
			conn.disconnect();
		}
		return null;
	}

	/**
	 * 把网络资源的图变成二进制字节数组
	 * 
	 * @param inStream
	 * @return
	 * @throws Exception
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1, then closes both streams
		// and returns the collected bytes.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	/**
	 * Every gesture callback returns false, so none of them consumes an event.
	 */
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		
		return false;
	}

	/**
	 * Both loader callbacks are empty, so replies reaching them change nothing.
	 */
	@Override
	public void netBack(String url, String result) {
		
	}
	@Override
	public void jsonBack(String reqType, String result) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page start and end calls are paired across onResume and onPause, so analytics time
		// only the visible period.
		MobclickAgent.onPageStart("安防页面");
		MobclickAgent.onResume(this);			
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("安防页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting ends the banner loop. Removing viewHandler's messages drops page changes
		// already queued, so none reach the pager after destroy.
		if (bannerThread != null) {
			bannerThread.interrupt();
		}
		viewHandler.removeCallbacksAndMessages(null);
	}
}
