/*
 * Binds a list of FridgeFunctionDomain entries to switch rows, each showing a name, an open or
 * closed label and a checkbox icon, and turns a row click into an on or off command. getView works
 * out each row's state from the domain's func_param_value and records it in switchStatusMap. On a
 * click, relationFunction3 reads that map to decide whether another function blocks the toggle; if
 * one does, a single-button dialog names the function to open or close instead. Otherwise the
 * click sends the command at once or, for a few named functions, asks for confirmation first, then
 * writes the new value back into the domain and refreshes the list. Network reachability and
 * isFridgeCanControl are checked before any command is looked up.
 */
package com.welrerio.haier.refrigerator.ui.activity.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.util.NetUtil;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataAdapter;
import com.welrerio.haier.refrigerator.domain.control.ControlCommand;
import com.welrerio.haier.refrigerator.domain.control.FridgeFunctionDomain;
import com.welrerio.haier.refrigerator.domain.control.IconDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SwitchAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Typed with a wildcard so setList accepts any list, but getView casts every item to
	 * FridgeFunctionDomain, so only lists of that type can be displayed.
	 */
	List<?> list;
	private Map<String, String> show_name_map;
	/** 缓存颜色信息 **/
	private Map<String, IconDomain> switch_ic_map;
	private DeviceDomain deviceDomain;
	private LayoutInflater inflater;
	// 控制数据
	protected FridgeControlDataAdapter mControlData;
	// 设备
	private uSDKDevice mDevice;
	/**
	 * Maps func_name to "ON" or "OFF". The constructor seeds every entry as OFF, and getView
	 * updates entries only as rows are bound, so relationFunction3 sees the states of rows drawn
	 * so far.
	 */
	private HashMap<String, String> switchStatusMap;
	private boolean isMutativeClose;
	/**
	 * Views keyed by function name, walked by setAllViewTagFalse and setAllViewAlpha.
	 */
	private Map<String, View> enumFunction_map = new HashMap<String, View>();
	private boolean isColdClose;
	/**
	 * Every function starts as OFF before any row is bound. Icon and display-name lookups are
	 * keyed by func_name; a function missing from either map keeps its current colours or shows
	 * its raw name in getView.
	 */
	public SwitchAdapter(List<FridgeFunctionDomain> functionList, Context mContext) {
		this.list = functionList;
		switchStatusMap = new HashMap<String, String>();
		for(FridgeFunctionDomain functionDomain : functionList){
			switchStatusMap.put(functionDomain.func_name, "OFF");
		}
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
		show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
	}

	/**
	 * Replaces the backing list without resetting switchStatusMap or calling notifyDataSetChanged,
	 * so entries for functions missing from the new list keep their last recorded state.
	 */
	public void setList(List<?> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int location) {
		return list.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Rows are recycled: a new view is inflated only when there is none to reuse, and its
		// child views are cached in a ViewHolder tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.control_include_switch_layout, null);
			viewHolder.tv_first_switch_name = (TextView) convertView.findViewById(R.id.tv_first_switch_name);
			viewHolder.tv_first_state = (TextView) convertView.findViewById(R.id.tv_first_state);
			viewHolder.iv_first_ic = (CheckBox) convertView.findViewById(R.id.iv_first_ic);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
		
		// 设置图片
		IconDomain iconDomain = switch_ic_map.get(domain.func_name);
		// Both stay null when the function has no icon entry, so a recycled view keeps the text
		// colours it was last given.
		ColorStateList csl_f = null,csl_s = null;
		if (null != iconDomain) {
			viewHolder.iv_first_ic.setBackgroundResource(iconDomain.icon);

			csl_f = mContext.getResources().getColorStateList(iconDomain.textColor_f);

			csl_s = mContext.getResources().getColorStateList(iconDomain.textColor_s);

		}
		String showName = show_name_map.get(domain.func_name);
		if (!TextUtils.isEmpty(showName)) {
			viewHolder.tv_first_switch_name.setText(showName);
		} else {
			// 设置名字
			viewHolder.tv_first_switch_name.setText(domain.func_name);
		}
		// 设置状态
		boolean state = false;
		// An empty value leaves state false and does not touch switchStatusMap, so the earlier
		// entry stays. Any value other than exactly "ON", for example "on", counts as off.
		if (!TextUtils.isEmpty(domain.func_param_value)) {
			if (domain.func_param_value.equals("ON")) {
				state = true;
				switchStatusMap.put(domain.func_name,"ON");
			} else {
				switchStatusMap.put(domain.func_name,"OFF");
			}

		}
		// This literal function name is always shown as open and recorded as ON, whatever its
		// parameter value.
		if(domain.func_name.equals("显示环温")){
			state = true;
			switchStatusMap.put(domain.func_name,"ON");
		}
		// The health guard row is shown as open, but unlike the case above, its switchStatusMap
		// entry is not changed.
		if(TextUtils.equals(mContext.getString(R.string.health_guard_title),domain.func_name)){
			state = true;
		}
		if (state) {
			viewHolder.tv_first_state.setText(R.string.control_switch_open);
			if(csl_f != null){
				viewHolder.tv_first_state.setTextColor(csl_f);
				
				viewHolder.tv_first_switch_name.setTextColor(csl_f);
			}
			
			viewHolder.iv_first_ic.setChecked(true);

		} else {
			viewHolder.tv_first_state.setText(R.string.control_switch_close);
			
			if(csl_s != null){
				viewHolder.tv_first_state.setTextColor(csl_s);
				
				viewHolder.tv_first_switch_name.setTextColor(csl_s);
			}
			
			viewHolder.iv_first_ic.setChecked(false);

		}
		// A final copy lets the click listener read this row's checkbox at click time.
		final ViewHolder holder = viewHolder;
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// These reset steps run before the checks, so they take effect even when the click
				// is then rejected.
				setAllViewTagFalse();
				
				setSelectMode(false);
				
				setAllViewAlpha(1);
				
				if(!NetUtil.isNetworkOk(mContext)){
					Toast.makeText(mContext, mContext.getResources().getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
					return;
				}
				if (!isFridgeCanControl()) {
					Toast.makeText(mContext, mContext.getResources().getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
					return;
				}
				// 控制指令
				ControlCommand command = mControlData.getControlCommand(domain.func_name);

				if (null == command) {
					return;
				}

				// 点击时状态
				boolean isChecked = false;

				// The checkbox holds the state getView last drew, so true means the function is
				// open and the click aims to close it.
				isChecked = holder.iv_first_ic.isChecked();
				if (isChecked) {

					Map<String, String> relationshipMap = relationFunction3(domain, isChecked);
					// 存在被关联的功能
					if (null != relationshipMap) {

						Iterator<Map.Entry<String, String>> iterator = relationshipMap.entrySet().iterator();
						// Only the first entry is read; relationFunction3 puts at most one entry
						// into the map it returns.
						if (iterator.hasNext()) {
							Map.Entry<String, String> entryMap = iterator.next();
							// The value is the blocking function's recorded state: OFF means it
							// has to be opened first, any other value means it has to be closed
							// first.
							if ("OFF".equals(entryMap.getValue())) {
								DialogHelper.getSingleButtonDialogWithText(mContext,
										mContext.getString(R.string.Please_open_the) + " \"" + entryMap.getKey() + "\" ",
										null, mContext.getString(R.string.dialog_sure)).show();
							} else {
								DialogHelper.getSingleButtonDialogWithText(mContext,
										mContext.getString(R.string.Please_close) + " \"" + entryMap.getKey() + "\" ",
										null, mContext.getString(R.string.dialog_sure)).show();

							}
						}

					} else {
						// Closing any of these four functions needs confirmation. The off command
						// is captured now but sent only when the user presses yes; that handler
						// updates the domain and refreshes the list.
						if (mContext.getResources().getString(R.string.refrigerating_chamber).equals(domain.func_name)
								|| mContext.getResources().getString(R.string.big_ref).equals(domain.func_name)
								|| mContext.getResources().getString(R.string.variable_greenhouse).equals(domain.func_name)
								|| mContext.getResources().getString(R.string.the_holiday).equals(domain.func_name)
								) {

							String nameString = show_name_map.get(domain.func_name);
							if (TextUtils.isEmpty(nameString)) {
								nameString = domain.func_name;
							}
							String str = mContext.getString(R.string.OK_to_close) + " \"" + nameString + "\" ?";
							final String offCommand = command.turnOff();
							AlertDialog helper = DialogHelper.getControlDialogWithText(mContext, str,
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											domain.func_param_value = "OFF";
											sendCommand(mDevice, offCommand, offCommand);
											// 刷新界面
											notifyDataSetChanged();

										}
									}, null, mContext.getResources().getString(R.string.yes),
									mContext.getResources().getString(R.string.no));
							helper.show();
						} else {
							// Other functions close immediately. The domain is updated before the
							// command is sent, so the refresh at the end of onClick draws the row
							// as closed.
							domain.func_param_value = "OFF";
							sendCommand(mDevice, command.turnOff(), command.turnOff());
						}

					}

				} else {

					Map<String, String> relationshipMap = relationFunction3(domain, isChecked);
					// 存在被关联的功能
					if (null != relationshipMap) {
						Iterator<Map.Entry<String, String>> iterator = relationshipMap.entrySet().iterator();
						if (iterator.hasNext()) {
							Map.Entry<String, String> entryMap = iterator.next();
							if ("OFF".equals(entryMap.getValue())) {
								DialogHelper.getSingleButtonDialogWithText(mContext,
										mContext.getString(R.string.Please_open_the) + " \"" + entryMap.getKey() + "\" ",
										null, mContext.getString(R.string.dialog_sure)).show();

							} else {
								DialogHelper.getSingleButtonDialogWithText(mContext,
										mContext.getString(R.string.Please_close) + " \"" + entryMap.getKey() + "\" ",
										null, mContext.getString(R.string.dialog_sure)).show();
							}

						}

					} else {
						// Opening big_ref shows a warning text and sends the on command only when
						// the user confirms.
						if(mContext.getResources().getString(R.string.big_ref).equals(domain.func_name)){
							String str = mContext.getResources().getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
							final String onCommand = command.turnOn();
							AlertDialog helper = DialogHelper.getControlDialogWithText(mContext, str,
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											domain.func_param_value = "ON";
											sendCommand(mDevice, onCommand, onCommand);
											// 刷新界面
											notifyDataSetChanged();

										}
									}, null, mContext.getResources().getString(R.string.yes),
									mContext.getResources().getString(R.string.no));
							helper.show();
						}else if (mContext.getResources().getString(R.string.the_holiday).equals(domain.func_name)) {

							// The dialog uses the display name when one exists and falls back to
							// the raw func_name otherwise.
							String nameString = show_name_map.get(domain.func_name);
							if (TextUtils.isEmpty(nameString)) {
								nameString = domain.func_name;
							}
							String str = mContext.getString(R.string.Determination_of_open) + " \"" + nameString + "\" ?";
							final String onCommand = command.turnOn();
							AlertDialog helper = DialogHelper.getControlDialogWithText(mContext, str,
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											domain.func_param_value = "ON";
											sendCommand(mDevice, onCommand, onCommand);
											// 刷新界面
											notifyDataSetChanged();

										}
									}, null, mContext.getResources().getString(R.string.yes),
									mContext.getResources().getString(R.string.no));
							helper.show();

						} else {
							// Functions with no blocker and no confirmation step open immediately.
							domain.func_param_value = "ON";
							sendCommand(mDevice, command.turnOn(), command.turnOn());
						}

					}

				}

				// This runs in every branch, including when a blocking dialog is shown or a
				// confirmation is still pending. notifyDataSetChanged rebinds each row from
				// func_param_value, which is unchanged in those cases, so the row returns to its
				// old state when it is redrawn.
				holder.iv_first_ic.setChecked(!isChecked);
				notifyDataSetChanged();
				
			}
		});
		return convertView;
	}

	/**
	 * Empty here; subclasses can override it to send the command to the device. Every call in this
	 * class passes the same command string as both arguments.
	 */
	protected void sendCommand(uSDKDevice device, String turnOff, String turnOff2) {
		
	}

	/**
	 * Hides each view's select-mode label, dims it to 0.22 and sets its tag to false. onClick then
	 * calls setAllViewAlpha(1), so after a click the views end up at full opacity.
	 */
	protected void setAllViewTagFalse() {
		
		for (String fun : enumFunction_map.keySet()) {
			View view = enumFunction_map.get(fun);
			
			view.findViewById(R.id.tv_select_mode_info).setVisibility(View.GONE);
			
			view.setAlpha(0.22f);
			
			view.setTag(false);
		}
		
	}

	protected void setAllViewAlpha(float alpha) {
		for (String fun : enumFunction_map.keySet()) {
			View view = enumFunction_map.get(fun);
			
			view.setAlpha(alpha);
		}
		
		
	}

	/**
	 * Does nothing here; onClick calls it with false so that subclasses can leave select mode.
	 */
	protected void setSelectMode(boolean b) {
		
	}

	class ViewHolder {
		private TextView tv_first_switch_name;
		private TextView tv_first_state;
		private CheckBox iv_first_ic;
		
	}

	/**
	 * Control is allowed when the device is online or ready. If getLoginExperience returns false,
	 * the result is forced to true even when mDevice is null.
	 */
	private boolean isFridgeCanControl() {

		boolean canControl;

		if (mDevice == null) {
			canControl = false;
		} else if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE
				|| mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
			canControl = true;
		} else {
			canControl = false;
		}
		if (!AppInfoCache.getLoginExperience(mContext)) {
			canControl = true;
		}
		return canControl;
	}

	/**
	 * Returns null when nothing blocks the action. Otherwise it returns one entry: the name of the
	 * blocking function and its recorded state. isChecked true means the user wants to close the
	 * function, false means open it. The big_ref rules are checked first, then the
	 * refrigerating_chamber rules, then the model-specific rules.
	 */
	protected Map<String, String> relationFunction3(FridgeFunctionDomain domain, Boolean isChecked) {
		Map<String, String> function = new HashMap<String, String>();
		// 大冷不开启
		boolean bigCold = true;
		// 冷藏 关闭
		boolean coldCloset = false;
		
		//大冷
		String big_ref = switchStatusMap.get(mContext.getString(R.string.big_ref));
		
		// Example: big_ref is recorded as ON and the user taps the closed holiday row (isChecked
		// false). The result is {en_big_ref: ON}, so onClick asks the user to close big_ref first.
		if(!TextUtils.isEmpty(big_ref) && big_ref.equals("ON")){
			
			bigCold = false;
		}
		
		if(!bigCold){//如果大冷开启
			
			// 当前状态关闭 希望开启
			if (!isChecked) {
				
				if (mContext.getString(R.string.the_holiday).equals(domain.func_name)) {
					function.put(mContext.getString(R.string.en_big_ref), "ON");
					return function;
				}else if (mContext.getString(R.string.power_frz).equals(domain.func_name)) {
					function.put(mContext.getString(R.string.en_big_ref), "ON");
					return function;
				}else if(mContext.getString(R.string.ice2).equals(domain.func_name)){
					function.put(mContext.getString(R.string.en_big_ref), "ON");
					return function;
				}else if(mContext.getString(R.string.fuzzy).equals(domain.func_name)){
					function.put(mContext.getString(R.string.en_big_ref), "ON");
					return function;
				}
				
				
			}else{ // 当前状态打开 希望关闭 若 冷藏则无法关闭
			
				// While big_ref is ON, closing the refrigerating chamber is blocked in the same
				// way.
				if(mContext.getResources().getString(R.string.refrigerating_chamber).equals(domain.func_name)){
					function.put(mContext.getString(R.string.en_big_ref), "ON");
					return function;
				}
			
			}
			
		}
		//冷藏
		String cold_closet = switchStatusMap.get(mContext.getString(R.string.refrigerating_chamber));
		// A chamber recorded as OFF blocks opening holiday, fuzzy or big_ref; the OFF value makes
		// onClick ask the user to open the chamber first.
		if(!TextUtils.isEmpty(cold_closet) && cold_closet.equals("OFF")){
			
			coldCloset = true;
		}
		
		if(coldCloset && !isChecked){
			
			if(mContext.getString(R.string.the_holiday).equals(domain.func_name)){
				function.put(mContext.getString(R.string.en_refrigerating_chamber), "OFF");
				return function;
			}else if(mContext.getString(R.string.fuzzy).equals(domain.func_name)){
				function.put(mContext.getString(R.string.en_refrigerating_chamber), "OFF");
				return function;
			}else if(mContext.getString(R.string.big_ref).equals(domain.func_name)){
				function.put(mContext.getString(R.string.en_refrigerating_chamber), "OFF");
				return function;
			}
			
		}

		// Reached only when no earlier rule matched. It compares deviceDomain.wifitype against
		// fixed model strings, and wifitype is read only when isMutativeClose or isColdClose is
		// true, because && and the else-if order short-circuit.
		if(isMutativeClose
				&& "111c120024000810010300618002450000000000000061800138410000000000".equals(deviceDomain.wifitype)
				&& mContext.getString(R.string.power_ref).equals(domain.func_name)){ //变温关闭
			function.put(mContext.getString(R.string.en_variable_greenhouse), "OFF");
		}else if(isColdClose){
			String wifitype = deviceDomain.wifitype;
			if("111c120024000810010100618002454400000000000000000000000000000000".equals(wifitype)
					|| "111c120024000810010100618002454400000001000000000000000000000000".equals(wifitype)){
				if(mContext.getString(R.string.the_holiday).equals(domain.func_name)){
					function.put(mContext.getResources().getString(R.string.en_cold_storage), "OFF");
				}else if(mContext.getString(R.string.fuzzy).equals(domain.func_name)){
					function.put(mContext.getResources().getString(R.string.en_cold_storage), "OFF");
				}else if(mContext.getString(R.string.power_ref).equals(domain.func_name)){
					function.put(mContext.getResources().getString(R.string.en_cold_storage), "OFF");
				}else{
					// Null means no blocker, and onClick then goes on to the normal toggle.
					function = null;
				}
			}else{
				function = null;
			}
			
		}else {
			function = null;
		}
		return function;
	}
}
