/*
 * Binds a list of fridge on/off functions to rows that show a name, an on/off label and a check
 * box, and turns a row tap into a switch command. getView paints each row from the item's
 * func_param_value and records that state in switchStatusMap. The row's click listener then checks
 * the network and the device, and asks relationFunction3 whether another function's recorded state
 * blocks the change. It then shows a prompt naming the blocking function, asks for confirmation,
 * or hands the command to the overridable sendCommand hook. After a change, the item's
 * func_param_value is updated and notifyDataSetChanged repaints the list from it.
 */
package com.galdarix.uhome.activity.control;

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

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.domain.control.ControlCommand;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for a list of fridge on/off functions. switchStatusMap holds the last known "ON"/"OFF"
 * state for each func_name, and the mutual-exclusion checks read it. mControlData and mDevice
 * must be set before rows are bound or clicked.
 * deviceDomain must be set whenever isMutativeClose or isColdClose is true.
 */
public class SwitchAdapter extends BaseAdapter {
	/**
	 * Items are cast to FridgeFunctionDomain in getView, so any list passed to setList must hold
	 * only that type.
	 */
	List<?> list;
	protected FridgeControlDataAdapter mControlData;
	private LayoutInflater inflater;
	/**
	 * Icon and text colors keyed by func_name; a name without an entry leaves the row's background
	 * and text colors as they already were.
	 */
	private Map<String, IconDomain> switch_ic_map;
	private Map<String, String> show_name_map;
	/**
	 * Views keyed by name whose select-mode info, alpha and tag are reset at the start of every
	 * row tap.
	 */
	private Map<String, View> enumFunction_map = new HashMap<String, View>();
	private Context mContext;
	private uSDKDevice mDevice;
	private DeviceDomain deviceDomain;
	private boolean isColdClose;
	private boolean isMutativeClose;
	private HashMap<String, String> switchStatusMap;

	public SwitchAdapter(List<FridgeFunctionDomain> list, Context mContext) {
		this.list = list;
		switchStatusMap = new HashMap<String, String>();
		// Every function starts as "OFF"; duplicate func_names collapse into one key, and getView
		// later overwrites the entry with the bound state.
		for (FridgeFunctionDomain domain : list) {
			switchStatusMap.put(domain.func_name, "OFF");
		}

		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
		show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
	}

	/**
	 * Replaces the items without touching switchStatusMap, so conflict checks keep the old states
	 * until the new rows are bound; call notifyDataSetChanged afterwards to repaint.
	 */
	public void setList(List<?> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A row is inflated only when the list offers no recycled view; otherwise the holder
		// stored as the tag supplies the three child views without another findViewById.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.control_include_switch_layout, null);
			mHolder.tv_first_switch_name = (TextView) convertView
					.findViewById(R.id.tv_first_switch_name);
			mHolder.tv_first_state = (TextView) convertView
					.findViewById(R.id.tv_first_state);
			mHolder.iv_first_ic = (CheckBox) convertView
					.findViewById(R.id.iv_first_ic);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
		IconDomain icDomain = switch_ic_map.get(domain.func_name);
		ColorStateList onTextColor = null;
		ColorStateList offTextColor = null;
		if (icDomain != null) {
			mHolder.iv_first_ic.setBackgroundResource(icDomain.icon);
			onTextColor = mContext.getResources().getColorStateList(
					icDomain.textColor_f);
			offTextColor = mContext.getResources().getColorStateList(
					icDomain.textColor_s);
		}

		// Falls back to the raw func_name when the name map has no entry or an empty one.
		String showName = show_name_map.get(domain.func_name);
		if (!TextUtils.isEmpty(showName)) {
			mHolder.tv_first_switch_name.setText(showName);
		} else {
			mHolder.tv_first_switch_name.setText(domain.func_name);
		}
		// An empty func_param_value leaves recvValue false and the status map untouched, so the
		// row shows off while conflict checks keep the last known state. Example: "ON" gives true
		// and "ON" in the map; "OFF" or any other text gives false and "OFF".
		boolean recvValue = false;
		if (!TextUtils.isEmpty(domain.func_param_value)) {
			if (domain.func_param_value.equals("ON")) {
				recvValue = true;
				switchStatusMap.put(domain.func_name, "ON");
			} else {
				recvValue = false;
				switchStatusMap.put(domain.func_name, "OFF");
			}
		}
		// 显示环温
		if (domain.func_name.equals("显示环温")) {
			recvValue = true;
			switchStatusMap.put(domain.func_name, "ON");
		}

		// Shown as ON regardless of its value, but unlike the branch above this does not change
		// switchStatusMap.
		if (TextUtils.equals(
				mContext.getString(R.string.health_guard_title),
				domain.func_name)) {// 健康除菌
			recvValue = true;
		}
		if (recvValue) {
			mHolder.tv_first_state.setText(R.string.control_switch_open);
			if (onTextColor != null) {
				mHolder.tv_first_state.setTextColor(onTextColor);
				mHolder.tv_first_switch_name.setTextColor(onTextColor);
			}
			// The check box state set here is what the click handler later reads as the current
			// state, so it must match the label.
			mHolder.iv_first_ic.setChecked(recvValue);
		} else {
			mHolder.tv_first_state.setText(R.string.control_switch_close);
			if (offTextColor != null) {
				mHolder.tv_first_state.setTextColor(offTextColor);
				mHolder.tv_first_switch_name.setTextColor(offTextColor);
			}
			mHolder.iv_first_ic.setChecked(recvValue);
		}
		final ViewHolder viewHolder = mHolder;
		// Each bind replaces the listener, so a recycled row acts on the item it now shows rather
		// than the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reset runs before the network and device checks, so it happens even when the
				// tap is then rejected.
				setAllViewTagFalse();
				setSelectMode(false);
				setAllViewAlpha(1f);

				if (!NetUtil.isNetworkOk(mContext)) {
					Toast.makeText(
							mContext,
							mContext.getResources().getString(
									R.string.network_not_ready_not_operation_of_refrigerator),
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (!isFridgeCanControl()) {
					// 冰箱连接状态不好，不能正常控制
					Toast.makeText(
							mContext,
							mContext.getResources().getString(
									R.string.refrigerator_not_ready_not_operation_of_refrigerator),
							Toast.LENGTH_SHORT).show();
					return;
				}
				ControlCommand com = mControlData
						.getControlCommand(domain.func_name);
				// A function with no ControlCommand ignores the tap entirely, including the check
				// box toggle below.
				if (com != null) {
					boolean isChecked = viewHolder.iv_first_ic.isChecked();
					if (isChecked) {// 当前是on，要发出关闭指令
						// 判断是否有互斥的
						Map<String, String> map = relationFunction3(domain,
								isChecked);
						// A non-null map from relationFunction3 always holds exactly one entry,
						// whose value is the blocking function's state: "OFF" prompts the user to
						// open it, anything else to close it, and no command is sent.
						if (map != null) {
							Iterator<Map.Entry<String, String>> it = map.entrySet()
									.iterator();
							if (it.hasNext()) {
								Map.Entry<String, String> entry = it.next();
								if ("OFF".equals(entry.getValue())) {// 提示开启
									DialogHelper
											.getSingleButtonDialogWithText(
													mContext,
													mContext.getString(R.string.Please_open_the)
															+ " " + "\""
															+ entry.getKey()
															+ "\" ",
													null,
													mContext.getString(R.string.dialog_sure))
											.show();
								} else {// 提示关闭
									DialogHelper
											.getSingleButtonDialogWithText(
													mContext,
													mContext.getString(R.string.Please_close)
															+ " " + "\""
															+ entry.getKey()
															+ "\" ",
													null,
													mContext.getString(R.string.dialog_sure))
											.show();
								}
							}

						} else {
							// 没有互斥，可以关闭
							if (mContext.getResources()
									.getString(
											R.string.refrigerating_chamber)
									.equals(domain.func_name)
									|| mContext.getResources()
											.getString(R.string.big_ref)
											.equals(domain.func_name)
									|| mContext.getResources()
											.getString(R.string.variable_greenhouse)
											.equals(domain.func_name)
									|| mContext.getResources()
											.getString(R.string.the_holiday)
											.equals(domain.func_name)) {
								// These four functions need a yes/no confirmation before turning
								// off; the command string is taken now and sent only from the yes
								// handler, which also marks the item OFF and repaints.
								String f_name = show_name_map
										.get(domain.func_name);
								f_name = TextUtils.isEmpty(f_name) ? domain.func_name
										: f_name;
								final String dialogContent = mContext
										.getString(R.string.OK_to_close)
										+ " "
										+ "\""
										+ f_name
										+ "\"" + " ?";
								final String tu = com.turnOff();
								DialogHelper
										.getControlDialogWithText(
												mContext,
												dialogContent,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														domain.func_param_value = "OFF";
														sendCommand(mDevice,
																tu, tu);
														notifyDataSetChanged();
													}
												},
												null,
												mContext.getResources()
														.getString(R.string.yes),
												mContext.getResources()
														.getString(R.string.no))
										.show();
							} else {
								// Other functions switch off at once; sendCommand receives the
								// same string as both arguments.
								domain.func_param_value = "OFF";
								sendCommand(mDevice, com.turnOff(),
										com.turnOff());
							}
						}
					} else {// 当前是off，要发出打开指令
						// 判断是否有互斥的
						Map<String, String> map = relationFunction3(domain,
								isChecked);
						if (map != null) {
							Iterator<Map.Entry<String, String>> it = map.entrySet()
									.iterator();
							if (it.hasNext()) {
								Map.Entry<String, String> entry = it.next();
								if ("OFF".equals(entry.getValue())) {// 提示开启
									DialogHelper
											.getSingleButtonDialogWithText(
													mContext,
													mContext.getString(R.string.Please_open_the)
															+ " " + "\""
															+ entry.getKey()
															+ "\" ",
													null,
													mContext.getString(R.string.dialog_sure))
											.show();
								} else {// 提示关闭
									DialogHelper
											.getSingleButtonDialogWithText(
													mContext,
													mContext.getString(R.string.Please_close)
															+ " " + "\""
															+ entry.getKey()
															+ "\" ",
													null,
													mContext.getString(R.string.dialog_sure))
											.show();
								}
							}
						} else {
							// 没有互斥，可以打开
							if (mContext.getResources()
									.getString(R.string.big_ref)
									.equals(domain.func_name)) {
								// Turning this function on shows a warning text and sends the
								// command only when the user answers yes.
								final String bigRef = mContext
										.getResources()
										.getString(
												R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
								final String bg = com.turnOn();
								DialogHelper
										.getControlDialogWithText(
												mContext,
												bigRef,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														domain.func_param_value = "ON";
														sendCommand(mDevice, bg,
																bg);
														notifyDataSetChanged();
													}
												},
												null,
												mContext.getResources()
														.getString(R.string.yes),
												mContext.getResources()
														.getString(R.string.no))
										.show();
							} else if (mContext.getResources()
									.getString(R.string.the_holiday)
									.equals(domain.func_name)) {
								// Turning this function on asks for confirmation naming the
								// function, with the same fallback to the raw func_name.
								String f_name = show_name_map
										.get(domain.func_name);
								f_name = TextUtils.isEmpty(f_name) ? domain.func_name
										: f_name;
								final String content = mContext
										.getString(R.string.Determination_of_open)
										+ " "
										+ "\""
										+ f_name
										+ "\"" + " ?";
								final String ton = com.turnOn();
								DialogHelper
										.getControlDialogWithText(
												mContext,
												content,
												new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														domain.func_param_value = "ON";
														sendCommand(mDevice,
																ton, ton);
														notifyDataSetChanged();
													}
												},
												null,
												mContext.getResources()
														.getString(R.string.yes),
												mContext.getResources()
														.getString(R.string.no))
										.show();
							} else {
								// Any other function is marked ON and sent at once, without a
								// dialog.
								domain.func_param_value = "ON";
								sendCommand(mDevice, com.turnOn(),
										com.turnOn());
							}
							// 软件虚假显示操作结果
						}
					}
					// The box flips right away on every path, including a shown prompt or a
					// pending confirmation; the repaint then rebinds from func_param_value, so a
					// row whose value did not change is set back. Example: tapping an ON row
					// blocked by a conflict unchecks it, then getView reads "ON" and checks it
					// again.
					viewHolder.iv_first_ic.setChecked(!isChecked);
					// 避免switch开关在listview中滚动时发生错乱的问题
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	/**
	 * Empty hook; a subclass that overrides it performs the actual send. The click handler always
	 * passes the same command string as both arguments.
	 */
	protected void sendCommand(uSDKDevice mDevice2, final String command,
			final String tu) {
	}

	/**
	 * 设置清除所有view的tag值，tag为true时，可以点击
	 */
	protected void setAllViewTagFalse() {
		// Each tracked view hides its select-mode info, drops to 0.22 alpha and gets tag false;
		// the click handler follows with setAllViewAlpha(1f), so after a tap only the hidden info
		// and the false tag remain.
		Set<String> keyset = enumFunction_map.keySet();
		for (String key : keyset) {
			View v_child = enumFunction_map.get(key);
			v_child.findViewById(R.id.tv_select_mode_info).setVisibility(
					View.GONE);
			v_child.setAlpha(0.22f);
			v_child.setTag(false);
		}
	}

	/**
	 * 设置所有的view，设置透明度
	 * 
	 * @param f
	 */
	protected void setAllViewAlpha(float f) {
		Set<String> keyset = enumFunction_map.keySet();
		for (String key : keyset) {
			View v_child = enumFunction_map.get(key);
			v_child.setAlpha(f);
		}
	}

	/**
	 * Empty hook, called with false on every tap.
	 */
	protected void setSelectMode(boolean b) {
	};

	class ViewHolder {
		private TextView tv_first_switch_name;
		private TextView tv_first_state;
		private CheckBox iv_first_ic;
	}

	private boolean isFridgeCanControl() {
		boolean b;
		// Controllable here means a device is set and reports online or ready.
		b = mDevice != null
				&& (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE || mDevice
						.getStatus() == uSDKDeviceStatusConst.STATUS_READY);
		// The device status only matters when the login-experience flag is set; otherwise this
		// returns true even with no device.
		if (AppInfoCache.getLoginExperience(mContext)) {
			// 体验如果不能控制。。。
			return b;
		} else {
			return true;
		}
	}

	/**
	 * 判断功能之间的互斥关系
	 * 
	 * @return map key是互斥功能的名字，value是状态；没有互斥时为null
	 */
	protected Map<String, String> relationFunction3(
			FridgeFunctionDomain domain2, Boolean isChecked) {
		Map<String, String> relationMap = new HashMap<String, String>();
		boolean temp = true;
		boolean temp2 = true;

		// Lookups use the displayed func_name string as key; a missing or empty entry counts as no
		// conflict.
		String bigRef = switchStatusMap.get(mContext
				.getString(R.string.big_ref));
		temp = true;
		if (!TextUtils.isEmpty(bigRef) && bigRef.equals("ON")) {// 保证冷冻 开启
			temp = false;
		}
		// isChecked false means the tap wants to turn domain2 on. With big_ref recorded ON,
		// turning on the_holiday, power_frz, ice2 or fuzzy returns {en_big_ref: "ON"}, which the
		// click handler shows as a prompt to close it.
		if (!temp && !isChecked) {
			if (mContext.getString(R.string.the_holiday).equals(
					domain2.func_name)) {// 假日模式/保鲜关闭/智能保鲜
				relationMap.put(mContext.getString(R.string.en_big_ref), "ON");
				return relationMap;
			} else if (mContext.getString(R.string.power_frz).equals(
					domain2.func_name)) {// 急冻
				relationMap.put(mContext.getString(R.string.en_big_ref), "ON");
				return relationMap;
			} else if (mContext.getString(R.string.ice2).equals(
					domain2.func_name)) {// 急冻
				relationMap.put(mContext.getString(R.string.en_big_ref), "ON");
				return relationMap;
			} else if (mContext.getString(R.string.fuzzy).equals(
					domain2.func_name)) {// 变频
				relationMap.put(mContext.getString(R.string.en_big_ref), "ON");
				return relationMap;
			}

		} else if (!temp) {
			if (mContext.getResources()
					.getString(R.string.refrigerating_chamber)
					.equals(domain2.func_name)) {// 冷冻冷藏
				relationMap.put(mContext.getString(R.string.en_big_ref), "ON");
				return relationMap;
			}
		}

		// Reached only when the big_ref check returned nothing, so that conflict takes priority
		// when both apply.
		String lable_chiller_scene = switchStatusMap.get(mContext
				.getString(R.string.refrigerating_chamber));
		temp2 = true;
		if (!TextUtils.isEmpty(lable_chiller_scene)
				&& lable_chiller_scene.equals("OFF")) {// 保证冷藏为关
			temp2 = false;
		}
		// Example: with refrigerating_chamber recorded "OFF", a tap to turn on fuzzy returns
		// {en_refrigerating_chamber: "OFF"}, which the click handler shows as a prompt to open it.
		if (!temp2 && !isChecked) {
			if (mContext.getString(R.string.the_holiday).equals(
					domain2.func_name)) {// 假日
				relationMap.put(mContext.getString(R.string.en_refrigerating_chamber),
						"OFF");
				return relationMap;
			} else if (mContext.getString(R.string.fuzzy).equals(
					domain2.func_name)) {// 保鲜
				relationMap.put(mContext.getString(R.string.en_refrigerating_chamber),
						"OFF");
				return relationMap;
			}
			else if (mContext.getString(R.string.big_ref).equals(
					domain2.func_name)) {// 保鲜
				relationMap.put(mContext.getString(R.string.en_refrigerating_chamber),
						"OFF");
				return relationMap;
			}
		}
		// Unlike the checks above, this rule and the one below ignore the tap direction. Because
		// && short-circuits, deviceDomain is read here only after isMutativeClose is true.
		if (isMutativeClose
				&& ("111c120024000810010300618002450000000000000061800138410000000000"
						.equals(deviceDomain.wifitype))
				&& mContext.getString(R.string.power_ref).equals(
						domain2.func_name)) { // 暖阳的变频互斥
			relationMap.put(mContext.getString(R.string.en_variable_greenhouse),
					"OFF");
			return relationMap;
		} else if (isColdClose) { // 麦迪42和麦迪32的特殊互斥
			// the_holiday, fuzzy or power_ref on a device whose wifitype equals either listed
			// string returns {en_cold_storage: "OFF"}.
			if (("111c120024000810010100618002454400000000000000000000000000000000"
					.equals(deviceDomain.wifitype))
					|| ("111c120024000810010100618002454400000001000000000000000000000000"
							.equals(deviceDomain.wifitype))) {
				if (mContext.getString(R.string.the_holiday).equals(
						domain2.func_name)) {		//长期不用
					relationMap.put(mContext.getResources().getString(
							R.string.en_cold_storage), "OFF");
					return relationMap;
				} else if (mContext.getString(R.string.fuzzy).equals(
						domain2.func_name)) {		//六重风幕
					relationMap.put(mContext.getResources().getString(
							R.string.en_cold_storage), "OFF");
					return relationMap;
				} else if (mContext.getString(R.string.power_ref).equals(
						domain2.func_name)) {		//变频制冷
					relationMap.put(mContext.getResources().getString(
							R.string.en_cold_storage), "OFF");
					return relationMap;
				}
			}
		}
		// No rule matched, so the caller switches the function directly or after confirmation.
		return null;
	}
}
