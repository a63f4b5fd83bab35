package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.post.ReleaseActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public class ImageAdpter extends BaseAdapter {

	/**
	 * The caller's list; the close button removes entries from it directly.
	 */
	private ArrayList<String> mData;
	private LayoutInflater mInflater;
	private Context mContext;
	private Handler handler;
	private WindowManager wm;
	private DisplayImageOptions options;
	/**
	 * Compared with ""+ReleaseActivity.class, which is "class " followed by that class's full
	 * name.
	 */
	private String page;

	public ImageAdpter(Context mContext, ArrayList<String> mData, Handler handler) {
		this.mContext = mContext;
		this.mData = mData;
		this.handler = handler;
		this.mInflater = LayoutInflater.from(mContext);
		wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		// 图片显示配置
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.mine_icon).showImageOnFail(R.drawable.mine_icon).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		LogUtil.d("getCount()", "getCount()" + mData.size());
		return mData.size();
	}

	/**
	 * Returns the value it was given.
	 */
	public String setPage(String page){
		this.page = page;
		
		return page;
	}
	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Log.e("imageView_close", "imageView_close1" + position);
		// A fresh row is built on every call and convertView is ignored, so each close listener
		// holds the position from this bind.
		ViewHolder holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.quanquan_image_item, null);

		holder.imageViewPhoto = (ImageView) convertView.findViewById(R.id.imageView_photo);
		holder.imageViewClose = (Button) convertView.findViewById(R.id.imageView_close);
		convertView.setTag(holder);

		// The listener is set as the button's click listener.
		holder.imageViewClose.setOnClickListener(new TextviewClickListener(position));

		// 每行三张图片的宽度
		holder.imageViewPhoto.getLayoutParams().width = (wm.getDefaultDisplay().getWidth() - 120) / 3;
		// 加载本地图片
		ImageViewAware imageViewAware = new ImageViewAware(holder.imageViewPhoto, false);
		ImageLoader.getInstance().displayImage("file://" + mData.get(position), imageViewAware, options);

		return convertView;
	}

	class ViewHolder {
		ImageView imageViewPhoto;
		Button imageViewClose;
	}

	private Bitmap ImageCompressL(Bitmap bitMap) {
		int MAX_SIZE = 200 * 1000;

		Bitmap bitmap = bitMap;

		// 如果位图大小大于 MAX_SIZE，则等比缩放
		double sqrt = Math.sqrt(MAX_SIZE);
		// Scaling happens only when a side exceeds sqrt(200000), about 447 px.
		if (bitmap.getWidth() > sqrt || bitmap.getHeight() > sqrt) {

			Matrix matrix = new Matrix();
			// The larger of the two ratios is used, so the shorter side ends near 447 px; for
			// example, 1000×500 scales by about 0.894 to about 894×447.
			double maxSize = Math.max(sqrt / bitmap.getWidth(), sqrt / bitmap.getHeight());
			matrix.postScale((float) maxSize, (float) maxSize);

			// 将原位图按照指定大小绘制到缩放后的位图中
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		return bitmap;

	}

	private class TextviewClickListener implements View.OnClickListener {

		/**
		 * Position captured when the row was bound.
		 */
		private int position;

		public TextviewClickListener(int position) {
			this.position = position;
		}

		@Override
		@Instrumented
		public void onClick(View v) {
			// Passes the click to the GrowingIO agent before handling it.
			VdsAgent.onClick(this, v);
			switch (v.getId()) {

			case R.id.imageView_close:
				Log.e("imageView_close", "imageView_close" + position);
				// remove(int) drops the path at that index and shifts the later paths down by one.
				mData.remove(position);
				Message message = Message.obtain();
				// The message carries the same list object the adapter holds.
				message.obj = mData;
				// A null page or any other value sends 55.
				if(page!=null&&page.equals(""+ReleaseActivity.class)){
					((ReleaseActivity) mContext).setChecked(position);
					message.what = 88;
				}else{
					message.what = 55;
				}
				handler.sendMessage(message);
				
				
				break;

			default:
				break;
			}
		}

	}

	

}
