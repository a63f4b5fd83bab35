/*
 * Shows a BBS message screen: a list filled with six sample entries, stretched to show every row,
 * and a header row that opens the reply screen, while tapping any list row opens the private chat
 * screen. onCreate wires the back button, then initView looks up the views and attaches the click
 * handlers, then initData builds the adapter and sizes the list. onResume and onPause open and
 * close the same analytics page name, so the two strings must stay identical.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.CookList1Domain;
import com.galdarix.uhome.bbs.adpter.Information2Adpter;
import com.galdarix.uhome.bbs.adpter.InformationAdpter;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends  TitleActivity{
	
	/**
	 * Sample rows created in initData; nothing here reads real messages.
	 */
	private List<CookList1Domain> cooklist;
	private InformationAdpter InformAdpter;
	private  Information2Adpter InformAdpter2;
	private ListView list2;
	private RelativeLayout information_relative,information_relative2,information_relative3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentViewById(R.layout.quanquan_informationactivity);
		title.setText("消息");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				InformationActivity.this.finish();
			}
		});
		// Order matters: initData calls setAdapter and getLayoutParams on list2, which is only
		// assigned in initView.
		this.initView();
		this.initData();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart("BBS消息页面");     
		MobclickAgent.onResume(this);
	}      
	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("BBS消息页面");
		MobclickAgent.onPause(this);
	}
	private  void initData(){
		cooklist=new ArrayList<CookList1Domain>();
		// Builds six entries with ids i0 to i5, each title carrying its index as a suffix.
		for(int i=0;i<6;i++){
			cooklist.add(new CookList1Domain("i"+i,"石榴炖排骨"+i));
		}
		
		InformAdpter2=new Information2Adpter(this, cooklist);
		list2.setAdapter(InformAdpter2);
		InformAdpter2.notifyDataSetChanged();
		//计算设置listview整体高度
		 int totalHeight = 0;
		// Inflates every row off screen and measures it with a zero spec, which is MeasureSpec
		// UNSPECIFIED, so each row reports its natural height.
		for (int i = 0,len = InformAdpter2.getCount(); i < len; i++) {
			View listItem = InformAdpter2.getView(i, null, list2);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list2.getLayoutParams();
		// Rows plus the gaps between them: six rows of 100 px and a 2 px divider give 600 + 2 × 5
		// = 610 px.
		params.height = totalHeight + (list2.getDividerHeight() * (InformAdpter2.getCount() - 1));
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
		// Applying the new params makes the list tall enough to show every row at once rather than
		// scrolling inside itself.
		list2.setLayoutParams(params);
		
	}

	private void initView(){
		list2=(ListView) findViewById(R.id.myinformation);
		information_relative=(RelativeLayout) findViewById(R.id.information_relative);
		information_relative2=(RelativeLayout) findViewById(R.id.information_relative2);
		information_relative3=(RelativeLayout) findViewById(R.id.information_relative3);
		information_relative.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				Intent intent=new Intent();
				intent.setClass(InformationActivity.this, InformationReplyActivity.class);
				startActivity(intent);
			}
		});
		
		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long m) {
				VdsAgent.onItemClick(this, parent, view, position, m);
				Intent intent=new Intent();
				intent.setClass(InformationActivity.this, InformationChatActivity.class);
				startActivity(intent);
			}
		});
	}
}
