/*
 * Builds views in code: a three-column GridView, fixed-width RadioButtons with no check mark,
 * 2-pixel-wide divider ImageViews, and bitmaps decoded from byte arrays and downsampled when wider
 * than a third of the screen. Every view and system lookup goes through the Context held in a
 * static field. Because of that field, the ViewTool constructed most recently sets the Context for
 * all instances.
 */
package com.galdarix.uhome.activity.tool;

import android.annotation.SuppressLint;
import android.app.ActionBar.LayoutParams;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.galdarix.uhome.appliance.R;

@SuppressLint("NewApi")
public class ViewTool {

	/**
	 * Static, so each constructor call replaces it for every ViewTool instance, and the last
	 * Context passed stays reachable as long as the class is loaded.
	 */
	private static Context context;

	public ViewTool(Context context) {
		this.context = context;
	}

	// 获取GRIDVIEW
	public GridView getGridView() {
		GridView gridView = new GridView(context);
		gridView.setGravity(Gravity.CENTER);
		gridView.setHorizontalSpacing(2);
		gridView.setVerticalSpacing(2);
		gridView.setNumColumns(3);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gridView;
	}

	// 获取RADIOBUTTON
	public RadioButton getRadioButton(String temptext, int tempid) {
		RadioButton tempRadioButton = new RadioButton(context);
		int tempwidth = (int) context.getResources()
				.getDimension(R.dimen.food_radiobutton_layout_width);
		LayoutParams layoutParams = new LayoutParams(tempwidth,
				LayoutParams.MATCH_PARENT);
		tempRadioButton.setId(tempid);
		tempRadioButton.setLayoutParams(layoutParams);
		tempRadioButton.setPadding(0, 0, 0, 0);
		tempRadioButton.setBackgroundResource(R.drawable.haier_rb_food_xml);
		// With no check drawable, the background resource and the centered single-line text are
		// the button's only visuals.
		tempRadioButton.setButtonDrawable(null);
		tempRadioButton.setGravity(Gravity.CENTER);
		tempRadioButton.setSingleLine(true);
		tempRadioButton.setText(temptext);
		return tempRadioButton;
	}

	// 获取IMAGEVIEW
	public ImageView getImageView() {
		ImageView imageView = new ImageView(context);
		// Width 2 is in raw pixels, not dp, so the divider looks thinner on denser screens.
		LayoutParams layoutParams = new LayoutParams(2,
				LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView
				.setBackgroundResource(R.drawable.haier_diliver_line_color_xml);
		return imageView;
	}

	// 对BITMAP 进行解码和缩放
	public Bitmap decodeBitmap(byte[] videobyte) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// The target width is a third of the screen width; the height limit is the full screen
		// height.
		int width = outMetrics.widthPixels / 3;// 设置你转换后图片的宽度
		int height = outMetrics.heightPixels;// 设置你转换后图片的高度
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass reads only the image size without allocating pixels; the second pass, after
		// inJustDecodeBounds is reset, decodes with the chosen sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(videobyte, 0, videobyte.length, options);

		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		// 根据图片的实际宽高与你需要显示图片的宽高作出处理
		if (imageWidth > width || imageHeight > height) {
			// Height only decides whether sampling is tried, while the ratio comes from width
			// alone; an image taller than the screen but no wider than the target still gets
			// sample size 1.
			options.inSampleSize = calculateInSampleSize(options, width);// 计算图片的缩放比例
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(videobyte, 0, videobyte.length,
				options);
	}

	// 根据需要显示的宽度计算缩放比例
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth) {
		// Raw width of image
		final int width = options.outWidth;

		int inSampleSize = 1;

		if (width > reqWidth) {
			// Example: a 1080-pixel-wide screen gives reqWidth 360; a 1500-wide image gives
			// 1500/360 = 4.17, rounded to 4. A 500-wide image gives 1.39, rounded to 1, so it is
			// not reduced.
			final int widthRatio = Math.round((float) width
					/ (float) reqWidth);

			inSampleSize = widthRatio;
		}
		// Keeps the result at least 1, the smallest sample size, which decodes at full resolution.
		if (inSampleSize < 1) {
			inSampleSize = 1;
		}
		return inSampleSize;
	}

}
