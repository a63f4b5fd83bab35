package com.galdarix.food.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.food.DataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MovieAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> list;
	private DataService dataService;

	public MovieAdapter(Context context) {
		this.context = context;
		this.list = new ArrayList<Map<String, Object>>();
		this.dataService = new DataService(context);
	}

	@Override
	public int getCount() {
		Log.d("http", "++++++++++++++++++++" + list.size());
		return list.size();
	}

	@Override
	public Map<String, Object> getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addObject(Map<String, Object> map) {
		this.list.add(map);
		Log.d("http", "--------------" + list.size());
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.movie_food_items, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.movie_image);

		Map<String, Object> map = getItem(position);
		if (map.get("image") != null) {
			dataService.loadUILImages(map.get("image").toString(), imageView);
		}

		return view;

	}

	class ViewHolder {
		ImageView imageView;
	}

}
