/*
 * Expandable list adapter for alarms: group i is titled listPar[i], and its children are the
 * AlarmBean entries in listsChild[i]. Each child row shows the content with whitespace removed,
 * the formatted alarm time, and a type label looked up in listsType by the bean's task type. The
 * share and delete buttons pass their group and child positions to the caller's OnClickerListener,
 * which does the actual work. All lists are held by reference.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.tx.util.TimeUtils;

import java.util.List;

//任务列表
public class AdaTaskLists extends BaseExpandableListAdapter {
	Context mContext;
	List<String> listPar;
	List<List<AlarmBean>> listsChild;
	List<String> listsType;
	/**
	 * Receives the button clicks; it must be non-null, because the click handlers call it
	 * directly.
	 */
	OnClickerListener mOnClickerListener;

	public AdaTaskLists(Context context,List<String> mListPar, List<List<AlarmBean>> mListsChild, List<String> mListsType, OnClickerListener mListener) {
		this.mContext=context;
		this.listPar=mListPar;
		this.listsChild=mListsChild;
		this.listsType=mListsType;
		this.mOnClickerListener=mListener;
		
	}
	
	@Override
	public int getGroupCount() {
		return (listPar==null)?0:listPar.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// listsChild needs an entry for each group position; a null inner list counts as zero
		// children.
		return (listsChild.get(groupPosition)==null)?0:listsChild.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listPar.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listsChild.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are unique only within their group, which is consistent with hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_lists_par, null);
			TextView tv= (TextView)convertView.findViewById(R.id.tv_itemTaskListsPar);
			// Group rows keep the TextView itself as their tag instead of a holder object.
			convertView.setTag(tv);
		}
		
		TextView tv=(TextView)convertView.getTag();
		tv.setText(listPar.get(groupPosition));
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_lists_child, null);
			vh=new ViewHolder();
			vh.tv_content=(TextView)convertView.findViewById(R.id.tv_itemTaskListsChildContent);
			vh.tv_time=(TextView)convertView.findViewById(R.id.tv_itemTaskListsChildTime);
			vh.tv_type=(TextView)convertView.findViewById(R.id.tv_itemTaskListsChildType);
			vh.btn_share=(Button)convertView.findViewById(R.id.btn_itemTaskListsChildShare);
			vh.btn_del=(Button)convertView.findViewById(R.id.btn_itemTaskListsChildDel);
			convertView.setTag(vh);
		}
		
		vh=(ViewHolder)convertView.getTag();
		AlarmBean mBean = listsChild.get(groupPosition).get(childPosition);
		// replaceAll("\\s*", "") removes every whitespace character; for example, "Buy  milk\n"
		// becomes "Buymilk".
		vh.tv_content.setText(mBean.getContent().replaceAll("\\s*", ""));//去除文本中的空白字符
		vh.tv_time.setText(TimeUtils.formatTime(mBean.getAlarmtime()));
		// getTasktype() is used as an index into listsType, so it must lie between 0 and
		// listsType.size()-1.
		vh.tv_type.setText(listsType.get(mBean.getTasktype()));
		
		// Listeners are rebound on every bind, so a recycled row reports its current group and
		// child positions.
		vh.btn_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mOnClickerListener.doShare(groupPosition, childPosition, v);
				
			}
		});
		vh.btn_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mOnClickerListener.doDelete(groupPosition, childPosition);
				
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Callback for the child-row buttons; doShare also receives the tapped view, and doDelete
	 * receives only the positions.
	 */
	public interface OnClickerListener{
		public void doShare(int mGroupPosition, int mChildPosition, View v);
		public void doDelete(int mGroupPosition, int mChildPosition);
	}
	
	private class ViewHolder{
		TextView tv_time;
		TextView tv_content;
		TextView tv_type;
		Button btn_share;
		Button btn_del;
		
	}
}
