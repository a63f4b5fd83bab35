/*
 * Builds preset Android views for a food menu and scales recipe images to fit the screen. The
 * constructor stores its Context in a static field that every method reads, so an instance must
 * exist before any method runs, and the newest instance's Context is used by all. decodeBitmap
 * reads the image size first, asks calculateInSampleSize for a downscale factor based on a third
 * of the screen width, then decodes the pixels.
 */
package com.galdarix.fridge.ui.tool;

import android.annotation.SuppressLint;
import android.app.ActionBar.LayoutParams;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.galdarix.uhome.appliance.R;

public class ViewTool {

	/**
	 * Static, so constructing a second ViewTool replaces the Context for every existing instance
	 * too.
	 */
	private static Context context = null;

	public ViewTool(Context contextIn) {
		context = contextIn;
	}

	/**
	 * @功能 获取GridView
	 * @return GridView
	 */
	public GridView getGridView() {
		GridView gv = new GridView(context);
		gv.setGravity(Gravity.CENTER);
		gv.setHorizontalSpacing(2);
		gv.setVerticalSpacing(2);
		gv.setNumColumns(3);
		gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gv;
	}

	/**
	 * @功能 获取RadioButton
	 * @param contet
	 *            menu内容
	 * @param radioButtonId
	 *            RadioButtonId
	 * @return RadioButton
	 */
	@SuppressLint("NewApi")
	public RadioButton getRadioButton(String contet, int radioButtonId) {
		// 定义RadioButton
		RadioButton radioButton = new RadioButton(context);
		// Width comes from a dimension resource, converted to pixels and truncated to int; height
		// fills the parent.
		LayoutParams params = new LayoutParams((int) context.getResources()
				.getDimension(R.dimen.food_radiobutton_layout_width),
				LayoutParams.MATCH_PARENT);

		radioButton.setId(radioButtonId);
		radioButton.setLayoutParams(params);
		radioButton.setPadding(0, 0, 0, 0);
		radioButton
				.setBackgroundResource(R.drawable.haier_rb_food_xml);
		// Null removes the radio circle, so only the selector background shows the checked state.
		radioButton.setButtonDrawable(null);
		radioButton.setGravity(Gravity.CENTER);
		radioButton.setSingleLine(true);
		radioButton.setText(contet);
		return radioButton;
	}
	/**
	 * @功能 获取imageView
	 * @return ImageView
	 */
	@SuppressLint("NewApi")
	public ImageView getImageView() {
		// 定义ImageView
		ImageView imageView = new ImageView(context);
		// A 2-pixel-wide, full-height strip that serves as a divider line.
		LayoutParams params = new LayoutParams(2,
				LayoutParams.MATCH_PARENT);

		imageView.setLayoutParams(params);
		imageView
				.setBackgroundResource(R.drawable.haier_diliver_line_color_xml);
		return imageView;
	}

	/**
	 * @功能 decode食谱显示图片
	 * @param data
	 *            byte流
	 * @return Bitmap
	 */

	public Bitmap decodeBitmap(byte[] data) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Target width is a third of the display, e.g. 1080 pixels wide gives 360; height is the
		// full display height.
		int screenWidth = dm.widthPixels / 3;
		int screenHeight = dm.heightPixels;

		int width = 0;
		int height = 0;

		Options opt = new Options();
		// First pass fills only outWidth and outHeight without allocating pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opt);
		width = opt.outWidth;
		height = opt.outHeight;
		// 判断图片长宽是否超过充裕,超过充裕进行采样,
		if (width > screenWidth || height > screenHeight) {
			// Only width drives the factor, so an image that is too tall but not too wide gets
			// factor 1 and decodes at full size.
			opt.inSampleSize = calculateInSampleSize(opt, screenWidth);
		}
		opt.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, opt);
	}

	/**
	 * @功能 获取合适的缩小
	 * @param options
	 * @param width
	 * @return
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int width) {
		int outWidth = options.outWidth;
		int inSampleSize = 1;
		if (outWidth > width) {
			// Rounded ratio: 1000 wide against 360 gives 2.78, rounded to 3; BitmapFactory then
			// rounds the factor down to a power of two, so it decodes at 2.
			inSampleSize = Math.round((float) outWidth / (float) width);
			inSampleSize = inSampleSize < 1 ? 1 : inSampleSize;
		}
		return inSampleSize;
	}

	/**
	 * @功能 转化long字符串为具体日期
	 * @param time
	 *            时长
	 * @param date
	 *            日期格式
	 * @return
	 */
	public String transferLongToDate(String date, Long time) {
		// Delegates to DateFormat.format with the pattern in date and epoch milliseconds in time;
		// a null time throws NullPointerException on unboxing.
		DateFormat dateformat = new DateFormat();
		return dateformat.format(date, time).toString();
	}

}
