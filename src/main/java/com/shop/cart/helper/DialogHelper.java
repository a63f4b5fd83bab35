/*
 * Static helpers for dialogs, the soft keyboard and slide animations. Every createSpecialDialog
 * variant reads the default display's width and height, scales each by a percentage and passes the
 * pixel sizes to getDialog. getDialog inflates the layout into a Dialog with the dialog_untran
 * style, then sets the window size and whether it can be cancelled. The variants differ only in
 * parameter order, the activity type they take and whether cancellation is fixed or passed in.
 * Four small callback interfaces are declared here for callers to implement.
 */
package com.shop.cart.helper;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hs.base.BaseActivity;
import com.shop.cart.R;
import com.hs.utils.App;

public class DialogHelper {
	public interface OnSureClicked{//点击确定之后对应的回调接口...
		void sureClicked(String value);//确定按钮的点击事件返回
	}

	/**
	 * Callback that receives a ready Dialog.
	 */
	public interface FuntionInterface {
		public void showDialog(Dialog dialog);
	}

	/**
	 * Callback carrying a people count and a table index.
	 */
	public interface OrderHelper{
		void orderWithPeopleNumber(int peopleNumber, int tableIndex);
	}

	/**
	 * Click callback keyed by an integer tag rather than a View.
	 */
	public interface OnClickListener{
		public void onClick(int itemTag);
	}

	/**
	 * 
	 * @param layoutID   xml文件
	 * @param activity   
	 * @param bCancelable 是否可以取消
	 * @param width xml宽度
	 * @param height xml高度
	 * @return
	 *	
	 *
	 */
	public static Dialog getDialog(int  layoutID,Context activity,boolean  bCancelable,int width,int height){
		// Inflating with a null parent drops the root's layout_ size attributes, which is why the
		// size is set on the window below.
		View view = LayoutInflater.from(activity).inflate(layoutID, null);
		final Dialog dialog = new Dialog(activity,R.style.dialog_untran);
		dialog.setContentView(view);
		//获得dialog的window窗口
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Values are pixels, or WindowManager.LayoutParams constants such as MATCH_PARENT (-1) or
		// WRAP_CONTENT (-2) if the caller passes those.
		params.width = width;
		params.height = height;
		// Writing the params back is what applies the new size to the window.
		window.setAttributes(params);

		dialog.setCancelable(bCancelable);

		return  dialog;
	}


	/**
	 * 按屏幕宽高的百分比创建不可取消的对话框
	 */
	public static Dialog createSpecialDialog(int layout_resource,
			int width_scale, int height_scale, BaseActivity activity){

		// Always non-cancelable. Example: a 1080x1920 display with width_scale 80 and height_scale
		// 50 gives 864 x 960 pixels.
		WindowManager wm =  (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		// Multiplying before dividing keeps precision: 1080 * 33 / 100 = 356, whereas 1080 / 100 *
		// 33 would give 330.
		width = width * width_scale / 100;
		height = height * height_scale / 100;
		
		return  getDialog(layout_resource, activity, false, width, height);
	} 

	/**
	 * 按屏幕宽高的百分比创建对话框, bCancelable决定是否可以取消
	 */
	public static Dialog createSpecialDialog(int layout_resource,
			int width_scale, int height_scale, Activity activity,boolean bCancelable){

		// Same sizing as the BaseActivity overload, but accepts any Activity and lets the caller
		// choose whether it can be cancelled.
		WindowManager wm =  (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		width = width * width_scale / 100;
		height = height * height_scale / 100;
		
		return  getDialog(layout_resource, activity, bCancelable, width, height);
	} 


	/**
	 * 按屏幕宽高的百分比创建对话框, bCancelable决定是否可以取消
	 */
	public static Dialog  createSpecialDialog(Activity activity,int layout_resource,
			int width_scale, int height_scale,boolean bCancelable){
		
		// Differs from the previous overload only in taking the activity as the first argument.
		WindowManager wm =  (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		width = width * width_scale / 100;
		height = height * height_scale / 100;
		
		return  getDialog(layout_resource, activity, bCancelable, width, height);
 
	}

	/**
	 * 按屏幕宽高的百分比创建可取消的对话框
	 */
	public static Dialog createSpecialDialog_cancelable(int layout_resource,
			int width_scale, int height_scale, BaseActivity activity){

		// Like the first overload, but the dialog is always cancelable.
		WindowManager wm =  (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		width = width * width_scale / 100;
		height = height * height_scale / 100;
		
		return  getDialog(layout_resource, activity, true, width, height);
 
	} 
 

	
	/**
	 * 隐藏软键盘并清除输入框焦点
	 */
	public static void hideSoftInput(EditText et) {
		// Uses the application context from App.get() rather than the EditText's own context.
		InputMethodManager imm = (InputMethodManager)App.get().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Flag 0 sets no HIDE_IMPLICIT_ONLY limit, so the keyboard hides even if the user opened
		// it explicitly.
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		// Focus is cleared after hiding, so the field no longer shows as the active input.
		et.clearFocus();
	}

	private static void begainTranslationX(BaseActivity activity, float dis){
		// With a single value, ofFloat animates from the current translation to -dis over 500 ms,
		// so a positive dis slides the window content left and repeating the same dis moves
		// nothing.
		ObjectAnimator anim = ObjectAnimator.ofFloat(activity.getWindow().getDecorView(), "TranslationX", -dis);
		anim.setDuration(500);
		anim.start();
	}

	private static void begainTranslationX(View view, float dis){
		// Same as the window version but for one view: a positive dis slides it left.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view,"TranslationX",-dis);
		anim.setDuration(500);
		anim.start();
	}

	private static void begainTranslationY(View view,float dis){
		// Unlike the X helpers, dis is not negated, so a positive dis moves the view down.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view,"TranslationY",dis);
		anim.setDuration(500);
		anim.start();
	}
}
