/*
 * Builds fixed-style views in code (a three-column grid, a tab-like radio button and a 2-pixel
 * divider), decodes image bytes scaled down to screen size, and formats timestamps. Every view is
 * created with the context passed to the constructor.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.galdarix.uhome.appliance.R;

@SuppressLint("NewApi")
public class ViewTool {
	private Context context;

	public ViewTool(Context context) {
		this.context = context;
	}

	public GridView getGridView() {
		GridView gv = new GridView(context);
		gv.setGravity(Gravity.CENTER);
		gv.setHorizontalSpacing(2);
		gv.setVerticalSpacing(2);
		gv.setNumColumns(3);// 列数
		gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gv;
	}

	public RadioButton getRadioButton(String titleBtn, int leftOrRIghtBtnId) {
		RadioButton btn = new RadioButton(context);
		ActionBar.LayoutParams btnlayoutParams = new ActionBar.LayoutParams(
				(int) context.getResources().getDimension(
						R.dimen.food_radiobutton_layout_width),
				ActionBar.LayoutParams.MATCH_PARENT);
		btn.setId(leftOrRIghtBtnId);
		btn.setLayoutParams(btnlayoutParams);
		btn.setPadding(0, 0, 0, 0);
		// The selector drawable replaces the radio circle, which setButtonDrawable(null) removes,
		// so the button looks like a tab.
		btn.setBackgroundResource(R.drawable.haier_rb_food_xml);
		btn.setButtonDrawable(null);
		btn.setGravity(Gravity.CENTER);
		btn.setSingleLine(true);
		btn.setText(titleBtn);
		return btn;
	}

	public ImageView getImageView() {
		ImageView imageView = new ImageView(context);
		// Width is a raw 2 pixels, not dp, so the divider is thinner on denser screens.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				2,
				ActionBar.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setBackgroundResource(R.drawable.haier_diliver_line_color_xml);
		return imageView;
	}

	public Bitmap decodeBitmap(byte[] data) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// The target width is one third of the screen width, e.g. 1080 / 3 = 360 px; the height
		// limit is the full screen height.
		int scrWidth = outMetrics.widthPixels / 3;
		int scrHeight = outMetrics.heightPixels;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the image size into options and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int imgWidth = options.outWidth;
		int imgHeight = options.outHeight;

		// Either dimension can trigger sampling, but the factor is computed from width alone, so a
		// tall, narrow image gets a factor of 1.
		if (imgWidth > scrWidth || imgHeight > scrHeight) {
			options.inSampleSize = calculateInSampleSize(options, scrWidth);
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (width > reqWidth) {
			// Example: width 1200 with reqWidth 360 gives 3.33, which rounds to 3; BitmapFactory
			// then uses a power of two, so the image is decoded at a quarter size.
			inSampleSize = Math.round((float) width / (float) reqWidth);
			if (inSampleSize < 1) {
				inSampleSize = 1;
			}
		}
		return inSampleSize;
	}
	
	/**
	 * Example: pattern "yyyy-MM-dd" formats millSec as that calendar day in the device time zone.
	 */
	public String transferLongToDate(String dateFormat,Long millSec){
		DateFormat df = new DateFormat();
		return String.valueOf(df.format(dateFormat, millSec));
	}

}
