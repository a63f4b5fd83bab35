/*
 * Acts as a lazily created singleton facade over the SearchService and ProviderService singletons.
 * LAN search start and stop drive both services together. Device lookups and device-listener
 * registration go to SearchService, while local search and SearchListener registration go to
 * ProviderService. destroy resets SearchService alone.
 */
package com.galdarix.uhome.search.scan;

import android.content.Context;

import com.galdarix.uhome.base.api.DeviceType;
import com.galdarix.uhome.base.api.ServiceCallback;
import com.galdarix.uhome.search.service.ProviderService;
import com.galdarix.uhome.search.service.SearchService;

import java.util.ArrayList;

public class SearchManager {
	public static final int SEARCH_TYPE = 0x00010001;

	/**
	 * Both services are fetched once when the singleton is built, and the manager keeps those same
	 * instances for its lifetime.
	 */
	private SearchService mSearchService = SearchService.getInstance();

	private ProviderService mProviderService = ProviderService.getInstance();
	
	/**
	 * The holder class builds the instance on the first getInstance call, and class initialization
	 * makes that creation thread-safe.
	 */
	private static class InstanceHolder {
		private static SearchManager INSTANCE = new SearchManager();
	}

	public static SearchManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	private SearchManager() {

	}

	/**
	 * Only SearchService is reset here; ProviderService is not touched.
	 */
	public void destroy() {
		mSearchService.reset();
	}

	/****************************************************************************
	 * 局域网搜索部分
	 ****************************************************************************/
	/**
	 * 同时开启SearchService与ProviderService两部分服务。
	 * 
	 * @param listener
	 */
	public void startSearch(ServiceCallback listener) {
		// SearchService is started before ProviderService, and stopSearch stops them in the same
		// order.
		mSearchService.startService(listener);
		mProviderService.startService();
	}

	/**
	 * 关闭局域网搜索部分
	 * 
	 * @param listener
	 */
	public void stopSearch(ServiceCallback listener) {
		mSearchService.stopService(listener);
		mProviderService.stopService();
	}

	/**
	 * 设置SearchService的设备监听。
	 * 
	 * @param listener
	 */
	public void addDeviceListener(DeviceInfoListener listener) {
		mSearchService.setDeviceListener(listener);
	}

	/**
	 * 
	 * 返回DeviceInfo
	 * 
	 * @param id
	 * @return
	 */
	public DeviceInfo getDeviceInfo(String id) {
		return mSearchService.getDeviceById(id);
	}

	/**
	 * 返回DeviceInfo 集合
	 * 
	 * @return
	 */
	public ArrayList<DeviceInfo> getAllDevices() {
		// Wraps DeviceType.ALL_TYPE in a one-element list so that the all-devices query reuses the
		// by-type path.
		ArrayList<DeviceType> deviceTypeList = new ArrayList<DeviceType>(1);
		deviceTypeList.add(DeviceType.ALL_TYPE);
		return getDevicesByType(deviceTypeList);
	}

	/**
	 * 返回指定类型的设备列表。
	 * 
	 * @param deviceTypeList
	 * @return
	 */
	public ArrayList<DeviceInfo> getDevicesByType(
			ArrayList<DeviceType> deviceTypeList) {
		return mSearchService.getDevicesByType(deviceTypeList);
	}

	/****************************************************************************
	 * 服务器搜索部分
	 ****************************************************************************/
	/**
	 * 开启本地搜索。
	 * 
	 * @param mContext
	 * @param listener
	 */
	public void startLocalSearch(Context mContext, ServiceCallback listener) {
        mProviderService.startLocalSearch(mContext, listener);
	}

	/**
	 * 关闭本地搜索。对应于{@link #startLocalSearch(Context, ServiceCallback)}
	 * 
	 * @param listener
	 */
	public void stopLocalSearch(ServiceCallback listener) {
		mProviderService.stopLocalSearch(listener);
	}

	public void addSearchListener(SearchListener listener) {
		mProviderService.setSearchListener(listener);
	}

}
