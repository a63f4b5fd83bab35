/*
 * Transparent loading dialog that shows a spinning image and an optional caption, and cannot be
 * closed by touching outside it. newInstance puts the caption text and a flag into the fragment
 * arguments; onCreate reads them and onResume applies them. The animation starts in onStart and is
 * cleared in onPause, and an optional listener is told when the dialog is dismissed.
 */
package com.galdarix.uhome.dia;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

/**
 * 加载进度条
 */
public class DiaLoading extends DialogFragment {

	ImageView iv_load;
	
	String mDescription;
	
	boolean mIsDescription;

	TextView tv_description;

	public interface OnDimissListener{
		void doOnDismiss();
	}

	OnDimissListener mOnDimissListener;
	
	
	public void setOnDimissListener(OnDimissListener mOnDimissListener) {
		this.mOnDimissListener = mOnDimissListener;
	}
	
	/**
	 * Use this factory to create the dialog, because onCreate throws when no arguments bundle is
	 * present.
	 */
	public static DiaLoading newInstance(String description, boolean isDescription){
		DiaLoading diaLoading = new DiaLoading();
		Bundle br = new Bundle();
		br.putString( "description" , description);
		br.putBoolean( "isDescription" , isDescription);
		diaLoading.setArguments(br);
		return diaLoading;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null) {
			// The default turns a missing or null description into "", which onResume treats as
			// having no caption.
			mDescription = bundle.getString("description","");
			mIsDescription = bundle.getBoolean("isDescription",false);
		}else {
			throw new NullPointerException("传递参数不能为空");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);	
		View view=inflater.inflate(R.layout.dia_loading, null,false);
		iv_load=(ImageView) view.findViewById(R.id.iv_load);
		tv_description = (TextView) view.findViewById(com.hs.biz.personal.R.id.tv_description);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().setCanceledOnTouchOutside(false);	
		Animation anim=AnimationUtils.loadAnimation(getActivity(), R.anim.anim_load);
		iv_load.startAnimation(anim);	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The caption is shown only when the flag is true and the text is non-empty; for example,
		// ("Loading", false) and ("", true) both hide the TextView with GONE.
		if (mIsDescription&&!TextUtils.equals("", mDescription)){
			tv_description.setText(mDescription);
			tv_description.setVisibility(View.VISIBLE);
		}else {
			tv_description.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops the spinner animation that onStart started.
		iv_load.clearAnimation();	
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is optional; without one, dismissal only runs the default DialogFragment
		// behaviour.
		if (mOnDimissListener!=null){
			mOnDimissListener.doOnDismiss();
		}
	}
}
