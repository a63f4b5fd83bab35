package com.galdarix.fridge.activities;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.galdarix.fridge.http.FridgeActivities;
import com.galdarix.fridge.http.FridgeActivitieslist;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a further page of the promotions list for the lists that load more at their end.
 */
public class DataServicemeiyong {

	/**
	 * The promotions after the first start ones, at most count of them; an empty list when the
	 * service gives none.
	 */
	public static List<FridgeActivities> getData(int start, int count) {
		List<FridgeActivities> page = new ArrayList<FridgeActivities>();
		FridgeActivitieslist list = Http2Service.getFridgeActivitiesList();
		if (list == null || !"00000".equals(list.retCode) || list.getFridgeactivities() == null) {
			return page;
		}
		List<FridgeActivities> all = list.getFridgeactivities();
		for (int i = start; i < all.size() && i < start + count; i++) {
			page.add(all.get(i));
		}
		return page;
	}
}
