/*
 * Full-screen overlay dialog that hosts one DrawingView. Its owner forwards touches through
 * dispatchTouch instead of the window delivering them, and dismissing the dialog also wipes every
 * stroke.
 */
package com.zalnolio.cchelper.b2b.graffiti;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalnolio.cchelper.utils.CChelperToolUtil;

/**
 * 画板弹出窗口
 */
public class DrawingDialog extends Dialog {
	
	public DrawingView drawingView;
	
	public DrawingDialog(Context context) {
		// The theme is looked up by name as a style resource at runtime.
		super(context, CChelperToolUtil.getResourceIdByType(context, "cc_touch_window_theme", "style"));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window is placed as a system overlay rather than inside an activity.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        final int screenWidth = metric.widthPixels;
       final int screenHeight = metric.heightPixels;
        
        
        this.drawingView = new DrawingView(context);
        setContentView(drawingView);
	}

	 public boolean dispatchTouch(MotionEvent e) {
	    	// Returns false only when there is no view; otherwise handleTouch decides, and it
	    	// reports every event as handled.
	    	return (drawingView == null) ? false : drawingView.handleTouch(e);
	    }


	
	 public void clear() {
		 if (drawingView != null) {
			 drawingView.clear();
		 }
	 }
	
	
	@Override
	public void dismiss() {
		super.dismiss();
		clear();
	}
	
	
}
