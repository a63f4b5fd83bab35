/*
 * Binds a list of AudioParams to list rows, inflating the row layout only when no recycled view is
 * supplied and keeping the row's TextView in a tag-stored holder. Each row shows a fixed label
 * plus its 1-based position, so the AudioParams contents are not read.
 */
package cn.xiaoneng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.xiaoneng.entity.AudioParams;

import com.xiaoneng.xnchatui.R;

import java.util.List;

public class AudioModelAdapter extends BaseAdapter {
	Context context;
	AudioParams audioParams;
	ViewHolder holder;
	List<AudioParams> audioParamsList;
	LayoutInflater mInflater;

	public AudioModelAdapter(Context context, List<AudioParams> audioParamsList) {
		this.context = context;
		this.audioParamsList = audioParamsList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return audioParamsList.size();
	}

	@Override
	public Object getItem(int index) {
		return audioParamsList.get(index);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so ids shift when the list is edited.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A null convertView means the list has no recycled row to reuse, so a new one is
			// inflated and its holder is attached as the tag; otherwise the holder comes back from
			// the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.xn_avr_audio_model, null);
				holder.textView = (TextView) convertView
						.findViewById(R.id.textView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Position 0 shows the label followed by 1, position 3 by 4.
			holder.textView.setText("声道模式"+(position+1));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	class ViewHolder {
		TextView textView;
		RadioButton radioBtn;
	}
}
