package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDtoF;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the favourite topics (收藏). In edit mode each row shows a check box; the checked state
 * of each position is kept in the shared map getIsSelected(), which the screen fills when it
 * selects all or clears the selection.
 */
public class TopticSaveAdpter extends BaseAdapter {

	private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private final List<HttpBBSSubjectListDtoF> list;
	private final LayoutInflater inflater;
	private final boolean checkflag;
	private final boolean editFlag;
	private final Handler handler;

	public TopticSaveAdpter(Context context, List<HttpBBSSubjectListDtoF> list, boolean checkflag, Handler handler,
			boolean editFlag) {
		this.list = list;
		this.checkflag = checkflag;
		this.handler = handler;
		this.editFlag = editFlag;
		this.inflater = LayoutInflater.from(context);
		// A position keeps its check across adapters; a new position starts from its item's flag.
		for (int i = 0; i < getCount(); i++) {
			if (!isSelected.containsKey(i)) {
				isSelected.put(i, list.get(i).isFlag());
			}
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderSave holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.quanquan_toptic_save_item, null);
			holder = new ViewHolderSave();
			holder.checkbox_btn = (CheckBox) convertView.findViewById(R.id.checkbox_btn);
			holder.save_title = (TextView) convertView.findViewById(R.id.save_title);
			holder.save_name = (TextView) convertView.findViewById(R.id.save_name);
			holder.save_time = (TextView) convertView.findViewById(R.id.save_time);
			holder.save_reply_num = (TextView) convertView.findViewById(R.id.save_reply_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderSave) convertView.getTag();
		}
		HttpBBSSubjectListDtoF item = list.get(position);
		BBSSubjectDto subject = item.getSubject();
		// The check box shows only while editing; a tap on the row toggles it (the screen does it).
		holder.checkbox_btn.setVisibility(checkflag && editFlag ? View.VISIBLE : View.GONE);
		holder.checkbox_btn.setClickable(false);
		holder.checkbox_btn.setFocusable(false);
		Boolean selected = isSelected.get(position);
		holder.checkbox_btn.setChecked(selected != null ? selected : item.isFlag());
		if (subject != null) {
			holder.save_title.setText(subject.getTitle());
			holder.save_reply_num.setText(String.valueOf(subject.getReplyNumber()));
			if (subject.getCreateUserDto() != null && subject.getCreateUserDto().getUserProfile() != null
					&& subject.getCreateUserDto().getUserProfile().nickName != null) {
				holder.save_name.setText(subject.getCreateUserDto().getUserProfile().nickName);
			} else {
				holder.save_name.setText(R.string.unnamed);
			}
		}
		holder.save_time.setText(item.getFavariDate());
		return convertView;
	}

	public static class ViewHolderSave {
		public CheckBox checkbox_btn;
		TextView save_title;
		TextView save_name;
		TextView save_time;
		TextView save_reply_num;
	}
}
