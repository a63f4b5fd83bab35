/*
 * An Activity that closes when touched outside its window downloads the pictures for a device id
 * and shows them in a pager that advances on its own. onCreate checks the network and, if it is
 * up, starts the background download in run(). The download posts a code to messageHandler: 0 for
 * failure, 1 for pictures received and 3 for none. Code 1 runs initViewPager on the main thread,
 * which keeps the pictures with camera id "2", builds the pages, starts the banner thread and
 * posts 2 or 3. The banner thread sends the current page index to viewHandler and then sleeps 5
 * seconds, pausing while a finger is on the pager. onDestroy interrupts that thread.
 */
package com.galdarix.uhome.security;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.WrapContentHeightViewPager;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.food.DataService;
import com.galdarix.uhome.food.HttpDataLoader;
import com.galdarix.uhome.food.HttpJsonLoader;
import com.galdarix.uhome.wifi.WifiUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CameraPoPuWinds extends Activity implements GestureDetector.OnGestureListener,
		HttpDataLoader.OnNetBackListener, HttpJsonLoader.NetBackListener {

	private WrapContentHeightViewPager advPager = null;
	/**
	 * The current page index, shared by the banner thread, which advances it, and the main thread,
	 * which sets it in onPageSelected.
	 */
	private AtomicInteger atomicInteger = new AtomicInteger(0);
	/**
	 * Written by the download thread and read on the main thread only after message 1 has been
	 * posted.
	 */
	private List<DownloadPicturesDto> picturesList = null;
	private Thread bannerThread = null;
	/**
	 * Cleared by the touch listener while a finger is down or moving, and read by the banner
	 * thread to decide whether to advance.
	 */
	private boolean isContinue = true;
	private TextView[] time;
	/**
	 * Holds only the kept pictures (camera id "2") in page order, so page n shows the picture at
	 * index n here.
	 */
	private List<DownloadPicturesDto> pagePictures = new ArrayList<DownloadPicturesDto>();
	public static Map<Integer, String> currentDevcieRooms;
	private static String TAG = CameraPoPuWinds.class.getSimpleName();
	private AnimationDrawable AniDraw;
	private String shelfName;
	private String fName;
	private String token;
	private int titlePidPx;
	private TextView txt_am,camera_time;
	private TextView txt_amm;
	private ImageView img_pm;
	private String devId;
	public static String lastMac;
	private ImageView camera_image;
	private DataService dataService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.camera_alertdialog);
		dataService = new DataService(this);
		// A touch outside the window finishes the activity.
		setFinishOnTouchOutside(true);
		findview();
		if (WifiUtil.isNetworkAvailable(CameraPoPuWinds.this)) {
			camera_image.setBackgroundResource(R.drawable.load_animation);
			AniDraw = (AnimationDrawable) camera_image.getBackground();
			// Starting the animation is deferred by posting to the view's queue, so it runs once
			// the view is attached.
			camera_image.post(new Runnable() {
				
				@Override
				public void run() {
					AniDraw.start();
				}
			});
			run();
		} else {
			img_pm.setVisibility(View.VISIBLE);
			img_pm.setBackgroundResource(R.drawable.wuwangluo);
			camera_image.setVisibility(View.GONE);
			txt_am.setVisibility(View.GONE);
			txt_amm.setText("哎呀，网络不给力，请稍后再试吧！");
		}
	}
	private void findview() {
		// The launching intent must carry extras with "devId". getExtras() returns null otherwise,
		// and this line then throws.
		devId = getIntent().getExtras().getString("devId");
		camera_image = (ImageView) findViewById(R.id.img_am);
		camera_time = (TextView) findViewById(R.id.acmera_time);
		txt_am = (TextView) findViewById(R.id.txt_am);
		txt_amm = (TextView) findViewById(R.id.txt_amm);
		img_pm = (ImageView) findViewById(R.id.img_pm);
	}

	private void run() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network call runs on a worker thread. Results reach the UI only as message
				// codes sent to messageHandler, which runs on the main thread.
				HttpDownloadFileDto dto = UserAService.uhomeDeviceImageDownload(devId);
				// A null result or any return code other than "00000" shows the load-failure
				// screen through code 0.
				if (dto != null&&"00000".equals(dto.getRetCode())) {
					picturesList = dto.getRetResult().getPictures();
					if (picturesList == null || picturesList.isEmpty()) {
						messageHandler.sendEmptyMessage(3);
					}else {
						LogUtil.e("size", picturesList.size()+"");
						for (DownloadPicturesDto downloadPicturesDto : picturesList) {
							LogUtil.e("图片", downloadPicturesDto.getPictureName()+"--"+downloadPicturesDto.getCreateTime());
						}
						messageHandler.sendEmptyMessage(1);
					}
				} else {
					messageHandler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	private void initViewPager() {
		advPager = (WrapContentHeightViewPager) findViewById(R.id.adv_pager);
		List<View> advPics = new ArrayList<View>();

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bbs_pic_loading)
				.showImageOnFail(R.drawable.bbs_pic_load_failed)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Counts the pages kept so far.
		int i = 0;
		if (picturesList != null && !picturesList.isEmpty()) {
			for (DownloadPicturesDto picturesDto : picturesList) {
				// Only pictures with camera id "2" become pages. The others are logged and
				// skipped.
				if ("2".equals(picturesDto.getCameraId())) {
					ImageView view = new ImageView(this);
					view.setLayoutParams(mParams);
					view.setScaleType(ImageView.ScaleType.FIT_XY);
					view.setImageBitmap(picturesDto.getPicture());
					view.setTag(picturesList.get(i).getCameraId());
					advPics.add(view);
					pagePictures.add(picturesDto);
					i++;
				} else {
					LogUtil.d(TAG, "是安防的图片！");
				}
			}
			// createTime is parsed as 14 digits (yyyyMMddHHmmss) and shown as "yyyy-MM-dd
			// HH:mm:ss". If parsing fails, the time label keeps its previous text.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式

			if (!pagePictures.isEmpty()) {
				try {
					Date date = df.parse(pagePictures.get(0).getCreateTime());
					df.applyPattern("yyyy-MM-dd HH:mm:ss");
					camera_time.setText(df.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		

			// Only the length of this array is used, as the page count.
			time = new TextView[advPics.size()];

			advPager.setAdapter(new AdvAdapter(advPics));
			advPager.setOnPageChangeListener(new GuidePageChangeListener());
			// Down and move events pause the auto-advance. Up and any other action, such as
			// cancel, resume it. The listener returns false, so the pager still handles the swipe.
			advPager.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						isContinue = false;

						break;
					case MotionEvent.ACTION_MOVE:

						isContinue = false;

						break;
					case MotionEvent.ACTION_UP:

						isContinue = true;

						break;
					default:
						isContinue = true;
						break;
					}
					return false;
				}
			});

			// Only one banner thread is created per activity, even if this method runs again.
			if (bannerThread == null) {
				bannerThread = new Thread(new Runnable() {

					@Override
					public void run() {
						// Loops until interrupted. whatOption restores the interrupt flag after an
						// interrupted sleep, so the next check ends the loop.
						while (!Thread.currentThread().isInterrupted()) {
							if (isContinue) {
								// The page index travels as msg.what, and whatOption then advances
								// it for the next round.
								viewHandler
										.sendEmptyMessage(atomicInteger.get());
								whatOption();
							}
						}
					}

				});

				bannerThread.start();

			}
			// If no picture has camera id "2", there are no pages and the "no data" screen is
			// shown instead of the pager.
			messageHandler.sendEmptyMessage(advPics.isEmpty() ? 3 : 2);

		} else {
			messageHandler.sendEmptyMessage(3);
		}
	}

	private final class AdvAdapter extends PagerAdapter {

		private List<View> views = null;

		public AdvAdapter(List<View> views) {
			super();
			this.views = views;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object arg2) {

			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			((ViewPager) container).addView(views.get(position), 0);
			views.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String pictureName=picturesList.get(position).getPictureName();
				}
			});
			views.get(position).setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View arg0) {
					return false;
				}
			});
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so the key matches only its
			// own view.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, and restoreState does nothing.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

	}

	private final class GuidePageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(final int position) {
			// The auto-advance continues from the page the user chose, because the banner thread
			// reads this index.
			atomicInteger.set(position);
			for (int i = 0; i < time.length; i++) {
				
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式

				try {
					// pagePictures follows page order, so position picks the capture time of the
					// page now shown.
					Date date = df.parse(pagePictures.get(position).getCreateTime());
					df.applyPattern("yyyy-MM-dd HH:mm:ss");
					camera_time.setText(df.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}

	}
	/**
	 * This moves the index forward by one, back to the first page after the last, and then waits
	 * 5 seconds. An interrupt ends the wait early and keeps the thread's interrupt flag set.
	 */
	private void whatOption() {
		// With 3 pages, index 2 increments to 3, which is at least time.length, so it wraps to 0.
		// time must already be set by initViewPager.
		if (atomicInteger.incrementAndGet() >= time.length) {
			atomicInteger.set(0);
		}
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The codes are 0 for download failure, 1 for pictures received, 2 for showing the
			// pager and 3 for no pictures to show.
			switch (msg.what) {
			case 0:
				img_pm.setVisibility(View.VISIBLE);
				camera_image.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				img_pm.setBackgroundResource(R.drawable.jiazaishibai);
				txt_amm.setText("哎呀，加载失败了，请稍后再试吧！");
				break;
			case 1:
				initViewPager();
				break;
			case 2:
				camera_image.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				// AniDraw is set only on the network-available path, which is the only path that
				// leads to code 2.
				AniDraw.stop();
				advPager.setVisibility(View.VISIBLE);
				break;
			case 3:
				img_pm.setVisibility(View.VISIBLE);
				camera_image.setVisibility(View.GONE);
				txt_am.setVisibility(View.GONE);
				img_pm.setBackgroundResource(R.drawable.jiazaishibai);
				txt_amm.setText("没有可查看的数据！");
				break;
			}
		}
	};

	// switches the pager to the page index carried in msg.what
	private final Handler viewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Switching the page fires onPageSelected, which writes the same index back to
			// atomicInteger.
			advPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public void netBack(String msg, String whatNet) {
		if ("access".equals(whatNet)) {
			if (!msg.equals("") && msg != null) {
			} else {
			}
		}
	}

	/**
	 * An empty result, or any tag other than "throw_food" and "add_food", shows a network-error
	 * toast and closes the round dialog. Those two tags do nothing.
	 */
	@Override
	public void jsonBack(String whatJson, String jsonResult) {
		if (jsonResult.equals("")) {
			ShowToast.showToast("网络错误，请重新检查网络", CameraPoPuWinds.this);
			DialogHelper.cancelRoundDialog();
		} else if ("throw_food".equals(whatJson) || "add_food".equals(whatJson)) {
		} else {
			ShowToast.showToast("网络错误，请重新检查网络", CameraPoPuWinds.this);
			DialogHelper.cancelRoundDialog();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page timing that onResume starts under the same page name. The names
		// must match for the two calls to pair up.
		MobclickAgent.onPageEnd("食材管理日期设置"); // 统计页面
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("食材管理日期设置");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		if (bannerThread != null) {
			// Interrupting the banner thread stops its loop, whether it is sleeping or between
			// checks.
			bannerThread.interrupt();
		}
		// Drops queued page-switch messages so that none reach the pager after destruction.
		viewHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
