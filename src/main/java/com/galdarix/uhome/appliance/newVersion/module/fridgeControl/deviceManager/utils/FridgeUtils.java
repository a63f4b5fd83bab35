/*
 * Builds the fridge control screen's tiles from function descriptions and keeps those descriptions
 * in step with attributes the appliance reports over uSDK. The two view factories inflate a layout
 * and hand it to fillView, which also normalizes the domain's setting and display values in place.
 * updateDeviceAttrs runs each reported attribute through a FridgeControlDataAdapter, then through
 * per-model overrides, then writes the result into the matching FridgeFunctionDomain entries,
 * persisting some values with SPUtils and posting RxBus messages. The static maps mLayeredDatas,
 * mPurifyDatas and mRefrigerate553Datas are filled by the getSpecialValue overloads and attached
 * to domains by setSpecialFunctionDomain, so within one attribute pass the value step runs before
 * the attach step. Writes go the other way: sendControlComond or sendCtntrolComond resolve an
 * attribute name and command value, and sendCommand writes them and reacts in an async callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.helper.UsdkUtils;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.MsgBean;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 设备控制工具类
 */
public class FridgeUtils {
    /**
     * Log tag for this class; getRoomViewByFunction2 also passes it to fillView as the log tag in
     * place of a caller-supplied one.
     */
    private static String TAG = FridgeUtils.class.getSimpleName();
    
	/**
	 * Padding unit in pixels: used as is for left and right padding, and multiplied by ROW_NUM for
	 * top and bottom padding in getRoomViewByFunction2.
	 */
	public static final int ROW_OFF = 10;
	/**
	 * Mutable and shared by every caller: each getRoomViewByFunction2 call overwrites it, so the
	 * last call decides the value other code reads.
	 */
	public static int ROW_NUM = 3;
	
	/**
	 * Key handed to getFridgeMutativeCommond in the KEY_420 branch of updateDeviceAttrs; the
	 * command it maps to is the threshold the reported level is compared against.
	 */
	public static final String KEY_ZERO = "0";
    /**
     * Preference key under which updateDeviceAttrs stores the boolean result of that threshold
     * comparison.
     */
    public static final String KEY_420 = "key_420";
    /**
     * Preference file name used by every SPUtils read and write in this class, so all persisted
     * keys here share one namespace.
     */
    public static final String FRIDGE_UTILS = "FridgeUtils";
	
    /**
     * Attribute name compared as a plain string by updateDeviceAttrs and sent as the write target
     * by sendControlComond for some models.
     */
    public static final String VT_ROOM_TARGET_TEMP_LEVEL = "vtRoomTargetTempLevel";
    public static final String FREEZER_TEMPERATURE_C = "freezerTemperatureC";

    /**
     * Filled by getSpecialValue and getLayeredString, then assigned by reference to domain.mMap,
     * so a domain sees later updates without being reattached.
     */
    private static Map<String, String> mLayeredDatas = new HashMap<>();
	/**
	 * Purify states keyed by attribute name, written by two getSpecialValue overloads as small
	 * code strings ("0", "1", "2" or a passed-through value) and attached to the purify domain.
	 */
	private static Map<String, String> mPurifyDatas = new HashMap<>();
	/**
	 * Holds "true" or "false" per attribute name, recording only whether the reported value was
	 * non-empty, not the value itself; read by setSpecialFunctionDomain to decide the OFF display.
	 */
	private static Map<String, String> mRefrigerate553Datas = new HashMap<>();
	/**
	 * Snapshot of the describe domain's function list, cleared and refilled after every attribute
	 * in updateDeviceAttrs; domains get this same list object as onePageParameter_list, so they
	 * see each refill.
	 */
	private static List<FridgeFunctionDomain> mFunction_list = new ArrayList<>();
    /**
     * One-shot flag read in the write callbacks: while true, the next ERR_INTERNAL result skips
     * its toast and resets the flag to false.
     */
    public static boolean isChange = false;

	/**
	 * Weight 1 with zero width makes tiles added to the same horizontal LinearLayout share its
	 * width equally, whatever their content.
	 */
	public static View getRoomViewByFunction(FridgeFunctionDomain domain, DeviceBean device, Context context, String tag) {
		View view = LayoutInflater.from(context).inflate(R.layout.page_mine_temp_range, null);
		fillView(domain, device, context, tag, view);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Gives each tile a fixed pixel width instead of a weight, dividing the given width by
	 * ROW_NUM.
	 */
	public static View getRoomViewByFunction2(FridgeFunctionDomain domain, DeviceBean device, Context context, int widthpixels, int num){
		View view = LayoutInflater.from(context).inflate(R.layout.page_mine_temp_range2, null);
		fillView(domain, device, context, TAG, view);
		// Caps the tiles per row at three. Example: num 2 gives ROW_NUM 2; num 5 gives ROW_NUM 3.
		if (num < 3) {
			ROW_NUM = num;
		}else {
			ROW_NUM = 3;
		}
		// Example: widthpixels 1080 with num 2 gives 540-pixel tiles; with num 5 each tile is 360
		// pixels wide.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthpixels/ROW_NUM, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Vertical padding grows with ROW_NUM: two per row gives 20 pixels top and bottom, three
		// per row gives 30.
		view.setPadding(ROW_OFF, ROW_NUM * ROW_OFF, ROW_OFF, ROW_NUM * ROW_OFF);
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Besides setting the three text views, this rewrites domain.func_param_value and
	 * domain.func_param_time_value in place, so callers holding the domain afterwards see the
	 * normalized values.
	 */
	private static void fillView(FridgeFunctionDomain domain, DeviceBean device, Context context, String tag, View view) {
		TextView valueTextView = (TextView) view.findViewById(R.id.temp_range_value);
		TextView nameTextView = (TextView) view.findViewById(R.id.temp_range_name);
		TextView unitTextView = (TextView) view.findViewById(R.id.temp_range_unit);

		nameTextView.setText(domain.func_name);
		// Enumeration branch: item_list holds comma-separated labels; each label is translated for
		// the model and compared with the reported value, and on a match the raw value is replaced
		// by that label.
		if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {

			// String.split always returns at least one element for a non-null string, so
			// strs.length > 0 holds here; an empty item_list yields a single empty label.
			String[] strs = domain.item_list.split(",");
			if (strs.length > 0) {
				boolean isUnkownValue = true;
				for (int i = 0; i < strs.length; i++) {
					LogUtil.d(tag, "domain.func_param_value = " + domain.func_param_value);

					String typeId = device.getTypeId();
					// The label is translated before comparing, so the value stored on a match is
					// the model-specific display label, not the raw entry from item_list.
					strs[i] = ControlManageActivityUtil.changeName(typeId, strs[i], context);
					// With an empty value the loop stops at once; isUnkownValue stays true and the
					// parse below fails on the empty string, so the first label becomes the value.
					if(TextUtils.isEmpty(domain.func_param_value)) {
						break;
					}

					LogUtil.d(tag, "strs[i]= " +strs[i] + " domain.func_param_value=" + domain.func_param_value);
					// A match also stores the label under "bian" and sends a "3"/"xiao" RxBus
					// message; this happens for any enumeration tile that matches, not only one
					// function.
					if (FridgeControlDataAdapter.getInstance(context, typeId).nameEquals(strs[i], domain.func_param_value)) {
						domain.func_param_value = strs[i];
                        SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "bian", domain.func_param_value);
                        RxBus.getDefault().send(new MsgBean("3","xiao"));
						isUnkownValue = false;
						break;
					}
				}
				// Unmatched values that parse as integers are kept, others fall back to the first
				// label. Example: item_list "A,B,C" with value "7" keeps "7"; value "X" becomes
				// "A".
				if (isUnkownValue) {
					try {
						LogUtil.e(tag, "isUnkownValue");
						Integer.parseInt(domain.func_param_value);
					}catch (Exception e){
						domain.func_param_value = strs[0];
						LogUtil.e(tag, "isUnkownValue catch strs[0]=" + strs[0]);
					}
				}
				// The display value falls back to the setting value when it is empty or not an
				// integer, so a numeric display reading wins only when it is present and numeric.
				if(TextUtils.isEmpty(domain.func_param_time_value)) {
					domain.func_param_time_value = domain.func_param_value;
				}

				try {
					Integer.parseInt(domain.func_param_time_value);
				}catch (Exception e){
					domain.func_param_time_value = domain.func_param_value;
				}
			}
            LogUtil.d(tag, "转换前显示温度："+domain.func_param_time_value);
			// changeShowNameToOF may replace the display value with a model-specific name; the
			// checks after it apply the same empty and non-numeric fallback to its result.
			domain.func_param_time_value = ControlManageActivityUtil.changeShowNameToOF(device.getTypeId(),domain.func_param_value, domain.func_param_time_value, context);
            LogUtil.d(tag, "转换后显示温度："+domain.func_param_time_value);

            if(TextUtils.isEmpty(domain.func_param_time_value)) {
                domain.func_param_time_value = domain.func_param_value;
            }

            try {
				Integer.parseInt(domain.func_param_time_value);
			}catch (Exception e){
				domain.func_param_time_value = domain.func_param_value;
			}
			// A null display value shows "-" rather than a literal "null".
			valueTextView.setText(domain.func_param_time_value == null?"-":domain.func_param_time_value);
			// The unit is shown only when the display value parses as an integer, so mode names
			// such as a label or "OFF" appear without a unit.
			try {
				Integer.parseInt(domain.func_param_time_value);
				unitTextView.setVisibility(View.VISIBLE);
			}catch (NumberFormatException e){
				LogUtil.e(tag, "不能解析，不显示单位：" + domain.func_param_time_value);
				unitTextView.setVisibility(View.GONE);
			}
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
			if(TextUtils.isEmpty(domain.func_param_value)) {
				domain.func_param_value = domain.min;
			}
			if(TextUtils.isEmpty(domain.func_param_time_value)) {
				domain.func_param_time_value = domain.func_param_value;
			}
			try {
				Integer.parseInt(domain.func_param_time_value);
			}catch (Exception e){
				domain.func_param_time_value = domain.func_param_value;
			}
			// For this model a negative reading on the "冷藏" tile is shown as "0"; the display
			// value stored on the domain keeps the negative number.
			if (domain.func_name.equals("冷藏") && device.getTypeId().equals("111c120024000810010200618002455200000000000061800296460000000000")
					&& Integer.parseInt(domain.func_param_time_value)<0){
				valueTextView.setText("0");
			}else {
				valueTextView.setText(domain.func_param_time_value == null?"-":domain.func_param_time_value);
			}
			// For this model the "冷藏" text is replaced by the display value minus 38, overriding
			// the text set just above. Example: a stored value of "42" is shown as "4".
			if (domain.func_name.equals("冷藏") && device.getTypeId().equals("200861051c408504012200618005394100000000000061800616420000000040")){
				if (domain.func_param_time_value != null){
					valueTextView.setText(""+(Integer.parseInt(domain.func_param_time_value)-38));
				}else {
					valueTextView.setText("-");
				}
			}
            Log.i(tag, "func name = " + domain.func_name + "; func_param_value = " + domain.func_param_value);
            Log.i(tag, "func name = " + domain.func_name + "; func_param_time_value = " + domain.func_param_time_value);
            Log.i(tag, "func name = " + domain.func_name + "; txt temp = " + valueTextView.getText().toString());
			
			// Unit visibility is decided from func_param_time_value, not from the text actually
			// shown, so it still follows the unadjusted value.
			try {
				Integer.parseInt(domain.func_param_time_value);
				unitTextView.setVisibility(View.VISIBLE);
			}catch (NumberFormatException e){
				LogUtil.e(tag, "不能解析，不显示单位：" + domain.func_param_time_value);
				unitTextView.setVisibility(View.GONE);
			}
		}
		// 该型号的变温室直接显示档位名称，不显示单位
		if(device.getTypeId().equals("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40") && domain.func_name.equals("变温")){
			Log.v("zhangsan_test",  "domain.functionvalue="+domain.func_param_value);

			// When the setting is empty the text set earlier is kept, but the unit is still
			// hidden.
			if (domain.func_param_value != null && !TextUtils.isEmpty(domain.func_param_value)) {
				valueTextView.setText(domain.func_param_value);
			}
			unitTextView.setVisibility(View.GONE);

		}
	}
	
	/**
	 * Divider between tiles: a plain black LinearLayout one pixel wide and 60 pixels tall, with no
	 * children.
	 */
	public static View getRoomLineView(Context context){
		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(context.getResources().getColor(R.color.black));
		line.setLayoutParams(new LinearLayout.LayoutParams(1, 60));
		return line;
	}
	
	/**
	 * 按冰箱型号返回要特殊处理的功能（留言板、家庭相册、内部摄像头）
	 * 
	 * @param typeid
	 * @param state
	 * @param albumFlag
	 */
	public static List<FridgeFunctionDomain> getSpecialFunctionByFridgeType(String typeid, String state, String albumFlag) {
		// Entries come from three independent checks whose results accumulate in order, so one
		// model can get several entries; typeid must be non-null because equals is called on it.
		List<FridgeFunctionDomain> list = new ArrayList<FridgeFunctionDomain>();
		// A null state is only logged: it fails the state "0" check and so falls through to the
		// type-list branch, just like any state other than "0".
		if (state == null) {
			Log.e(TAG, "getSpecialFunctionByFridgeType: is null");
		}
		// With state "0" only one model gets entries here; with any other state, including null,
		// the longer list below gets the message board, plus the album when albumFlag is "1".
		if (state != null && state.equals("0")) {
			if (typeid.equals("111c120024000810010200618002594300000000000000000000000000000000")) {
				FridgeFunctionDomain domain = new FridgeFunctionDomain();
				domain.func_name = "留言板";
				domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE;
				list.add(domain);
				if (albumFlag != null && albumFlag.equals("1")) {
					FridgeFunctionDomain domain2 = new FridgeFunctionDomain();
					domain2.func_name = "家庭相册";
					domain2.specialType = FridgeFunctionDomain.SPECIAL_TYPE.ALBUM;
					list.add(domain2);
				}
			}
		} else if (typeid.equals("111c120024000810010300618001184200000000000000000000000000000000")
				|| typeid.equals("111c120024000810010200618001184200000000000000000000000000000000")
				|| typeid.equals("111c120024000810010300618004770000000000000000000000000000000000")
				|| typeid.equals("111c120024000810010300618004584100000000000000000000000000000000")
				|| typeid.equals("111c120024000810010100618004470000000000000000000000000000000000")
				|| typeid.equals("111c120024000810010200618002834500000000000000000000000000000000")
				|| typeid.equals("111c120024000810010100618003474600000000000000000000000000000000")
				|| typeid.equals("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")
				|| typeid.equals("111c120024000810010200618005020000000000000000000000000000000000")
				|| typeid.equals("111c120024000810010200618002594300000000000000000000000000000000")
				|| typeid.equals("111c120024000810010200618005094200000000000000000000000000000000")
				|| typeid.equals("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")
				|| typeid.equals("2010f0c2107387200121006180059741000000000000618004674600000000c0")) {
			FridgeFunctionDomain domain = new FridgeFunctionDomain();
			domain.func_name = "留言板";
			domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE;
			list.add(domain);
			if (albumFlag != null && albumFlag.equals("1")) {
				FridgeFunctionDomain domain2 = new FridgeFunctionDomain();
				domain2.func_name = "家庭相册";
				domain2.specialType = FridgeFunctionDomain.SPECIAL_TYPE.ALBUM;
				list.add(domain2);
			}
		}
		
		// Trace for typeid 111c…0034746 with albumFlag "1": state "1" gives message, album, then
		// camera; state "0" gives nothing in the first block, so camera and message are added here
		// and the album is skipped because state is not "1".
		boolean hasMessage = !list.isEmpty();
		// This block does not depend on state, so its entries are appended after whatever the
		// first block added, except a second message board. Here the album also requires state "1".
		if (typeid.equalsIgnoreCase("111c120024000810010100618003474600000000000000000000000000000000")
				|| typeid.equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")
				|| typeid.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")
				|| typeid.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
			// Every id in this block except the excluded one gets the internal camera entry, and
			// it is placed before any message board added below.
			if (!typeid.equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
				FridgeFunctionDomain domain = new FridgeFunctionDomain();
				domain.func_name = "内部摄像头";
				domain.specialType = FridgeFunctionDomain.SPECIAL_TYPE.CAMERA_IN;
				list.add(domain);
			}
			// The message board is added here only when the first block added nothing, which keeps
			// one message entry per list.
			if (!hasMessage && !typeid.equals("111c120024000810010200618002594300000000000000000000000000000000")){
				FridgeFunctionDomain domain2 = new FridgeFunctionDomain();
				domain2.func_name = "留言板";
				domain2.specialType = FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE;
				list.add(domain2);
				if (albumFlag != null && albumFlag.equals("1") && state != null && state.equals("1")) {
					FridgeFunctionDomain domain3 = new FridgeFunctionDomain();
					domain3.func_name = "家庭相册";
					domain3.specialType = FridgeFunctionDomain.SPECIAL_TYPE.ALBUM;
					list.add(domain3);
				}
			}
		}
		// This model is in neither list above, so it gets a single message board entry whatever
		// state and albumFlag are.
		if (typeid.equals("201c120024000810012100618005560000000000000061800552000000000040")) {
			FridgeFunctionDomain domain2 = new FridgeFunctionDomain();
			domain2.func_name = "留言板";
			domain2.specialType = FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE;
			list.add(domain2);
		}
		return list;
	}
	
	/**
	 * Sets the label and picture for a fridge entry; a null device leaves the label untouched and
	 * falls back to the default logo.
	 */
	public static void initDeviceNameAndLogo(ImageView logo, TextView name, DeviceBean device) {
		if(device==null||TextUtils.isEmpty(device.getName())) {
			// Without a stored name the label becomes "冰箱_" plus the last four characters of the
			// device id. Example: id "ABCDEF123456" gives "冰箱_3456"; ids shorter than 10
			// characters leave the label as it was.
			if(device != null && device.getDeviceId().length()>=10)
			name.setText("冰箱_"+device.getDeviceId().substring(device.getDeviceId().length()-4,device.getDeviceId().length()));
		} else {
			name.setText(device.getName());
		}
		String typeid = device == null ? null : device.getTypeId();
		// A null typeid maps to 0, which lands in the default case and shows the same drawable as
		// case 3.
		int type = typeid == null ? 0 : Common.getFridgeTypeByWifiType(typeid);
		switch (type) {
		case 1:
			logo.setImageResource(R.drawable.fridge_logo_t);
			break;
		case 2:
			logo.setImageResource(R.drawable.fridge_logo_two_left);
			break;
		case 3:
			logo.setImageResource(R.drawable.fridge_logo_three);
			break;
		case 4:
			logo.setImageResource(R.drawable.fridge_logo_four);
			break;
		case 5:
			logo.setImageResource(R.drawable.fridge_logo_five);
			break;
		case 6:
			logo.setImageResource(R.drawable.fridge_logo_six);
			break;
		case 7:
			logo.setImageResource(R.drawable.fridge_logo658);
			break;
		case 22:
			logo.setImageResource(R.drawable.fridge_logo_two_up);
			break;
		case 44:
			logo.setImageResource(R.drawable.fridge_logo_four_updown);
			break;
		case 55:
			logo.setImageResource(R.drawable.fridge_logo_five_special);
			break;
		case 555:
			logo.setImageResource(R.drawable.fridge_logo_five_2);
			break;
		default:
			logo.setImageResource(R.drawable.fridge_logo_three);
			break;
		}

		// These exact-id checks run after the switch, so for the listed models they replace the
		// category logo chosen above; other ids keep it.
		if("111c120024000810010300618001184200000000000000000000000000000000".equals(typeid) ||
				"111c120024000810010200618001184200000000000000000000000000000000".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_pic_clip1);
		} else if("111c120024000810010100618004470000000000000000000000000000000000".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_pic_clip2);
		} else if("111c120024000810010100618003474600000000000000000000000000000000".equals(typeid) ||
				"2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(typeid) ||
				"2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_pic_clip3);
		} else if("111c120024000810010100618005970000000000000000000000000000000000".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_logo_553);
		}else if("201c120024000810012100618005560000000000000061800552000000000040".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_logo_633);
		}else if("200861051c408504012100618005254d00000000000061800530450000000040".equals(typeid)) {
			logo.setImageResource(R.drawable.fridge_logo_450);
		}
	}
	
	/**
	 * Writes the chosen drawable into icons under the device's type id and returns the same map
	 * object, so callers can use either reference.
	 */
	public static Map<String, Object> initDeviceLogo(DeviceBean device, Map<String, Object> icons) {
        String wifiType = device.getTypeId();
        // Category number derived from the type id; ids that map to no listed case write nothing
        // in the switch.
        int type = Common.getFridgeTypeByWifiType(wifiType);
		switch (type){
			case 1 : icons.put(wifiType, R.drawable.fridge_logo_t);
				break;
			case 2 : icons.put(wifiType, R.drawable.fridge_logo_two_left);
				break;
			case 3 : icons.put(wifiType, R.drawable.fridge_logo_three);
				break;
			case 4 : icons.put(wifiType, R.drawable.fridge_logo_four);
				break;
			case 5 : icons.put(wifiType, R.drawable.fridge_logo_five);
				break;
			case 6 : icons.put(wifiType, R.drawable.fridge_logo_six);
				break;
			case 7 : icons.put(wifiType, R.drawable.fridge_logo658);
				break;
			case 22 : icons.put(wifiType, R.drawable.fridge_logo_two_up);
				break;
			case 44 : icons.put(wifiType, R.drawable.fridge_logo_four_updown);
				break;
			case 55 : icons.put(wifiType, R.drawable.fridge_logo_five_special);
				break;
			case 555 : icons.put(wifiType,R.drawable.fridge_logo_five_2);
				break;
			default:break;
		}

        // Every branch of this chain puts a drawable, ending with ic_fridge_default for unlisted
        // ids, so the entry left for wifiType on return is the one chosen here.
        if("111c120024000810010300618001184200000000000000000000000000000000".equals(wifiType) ||
                "111c120024000810010200618001184200000000000000000000000000000000".equals(wifiType)) {
            icons.put(wifiType, R.drawable.fridge_pic_clip1);
        } else if("111c120024000810010100618004470000000000000000000000000000000000".equals(wifiType)) {
            icons.put(wifiType, R.drawable.fridge_pic_clip2);
        } else if("111c120024000810010100618003474600000000000000000000000000000000".equals(wifiType) ||
                "2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(wifiType) ||
                "2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(wifiType)) {
            icons.put(wifiType, R.drawable.fridge_pic_clip3);
        }else if("111c120024000810010100618005970000000000000000000000000000000000".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_553);// 553
		}else if("201c120024000810012100618005560000000000000061800552000000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_633);// 633
		}else if("200861051c408504012100618005254d00000000000061800530450000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_450);// 450
		}else if("111c120024000810010200618002594300000000000000000000000000000000".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo658);
		}else if("111c120024000810010400618003474300000000000061800312430000000000".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo530);//530
		}else if("200861051c408504012800618005294400000000000061800721000000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo609);//609
		}else if("200861051c408504012200618005394100000000000061800616420000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_536);
		}else if("200861051c408504012300618001384400000000000061800140b00000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_251wbiu1);
		}else if("200861051c408504012400618003475400000000000061800312520000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_405);
		}else if("111c120024000810010100618002454700000100000000000000000000000000".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_435);
		}else if("201c120024000810012100618004830000000000000061800475a00000000040".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_480);
		}else if("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_549);
		}else if("111c120024000810010300618004584100000000000000000000000000000000".equals(wifiType)) {
			icons.put(wifiType, R.drawable.fridge_logo_256);//256
		}else{
			icons.put(wifiType, R.drawable.ic_fridge_default);
		}

		return icons;
	}
	
	/**
	 * 根据设备连接状态显示在线/离线
	 * 
	 * @param tvDeviceState
	 * @param status
	 */
	public static void initDeviceStatus(TextView tvDeviceState, uSDKDeviceStatusConst status) {
		// Connected and ready both count as online; every other status, including null, is shown
		// as offline.
		if (uSDKDeviceStatusConst.STATUS_CONNECTED == status || uSDKDeviceStatusConst.STATUS_READY == status) {
			tvDeviceState.setText("在线");
			tvDeviceState.setBackgroundResource(R.drawable.icon_fridge_online);
		} else {
			tvDeviceState.setText("离线");
			tvDeviceState.setBackgroundResource(R.drawable.icon_fridge_offline);
		}
	}

	/**
	 * Status line for another kind of appliance. A null context returns without touching the view.
	 */
	public static void initPoPiJiDeviceStatus(Context context, TextView tvDeviceState, uSDKDeviceStatusConst status, uSDKDevice mDevice) {
		Drawable d2;

		if (context == null) {
		    return;
        }
		if (uSDKDeviceStatusConst.STATUS_CONNECTED == status || uSDKDeviceStatusConst.STATUS_READY == status) {
			HashMap<String, uSDKDeviceAttribute> mMap = mDevice.getAttributeMap();
            // With no attributes yet the text is "待机中" and the left icon is left as it was, not
            // set to online.
            if (mMap == null || mMap.isEmpty()) {
                tvDeviceState.setText("待机中");
            } else {
                tvDeviceState.setText(DeviceUtil.getInstance().updatePoBiJiDeviceState(mMap,mDevice));
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to its intrinsic minimum size first; without that the icon would have zero
                // size.
                d2 = context.getResources().getDrawable(R.drawable.device_status_online);
                d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
                tvDeviceState.setCompoundDrawables(d2, null, null, null);
            }
		} else {
			tvDeviceState.setText("离线");
			d2 = context.getResources().getDrawable(R.drawable.device_status_offline);
            d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
            tvDeviceState.setCompoundDrawables(d2, null, null, null);
		}
	}
	
	
	/**
	 * Same online rule as the background variant above, but the icon is drawn to the left of the
	 * text instead of replacing the background.
	 */
	public static void initDeviceStatus(Context context,TextView tvDeviceState, uSDKDeviceStatusConst status) {
		Drawable d2;

		if (context == null) {
		    return;
        }
		if (uSDKDeviceStatusConst.STATUS_CONNECTED == status || uSDKDeviceStatusConst.STATUS_READY == status) {
			tvDeviceState.setText("在线");
			d2 = context.getResources().getDrawable(R.drawable.device_status_online);
			d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
			tvDeviceState.setCompoundDrawables(d2, null, null, null);
		} else {
			tvDeviceState.setText("离线");
			d2 = context.getResources().getDrawable(R.drawable.device_status_offline);
			d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
			tvDeviceState.setCompoundDrawables(d2, null, null, null);
		}
	}

    /**
     * An ImageView sizes the drawable itself, so unlike the TextView variants no bounds are set
     * here.
     */
    public static void initDeviceStatus(Context context,ImageView mImgOnline, uSDKDeviceStatusConst status) {
        if (context == null) {
            return;
        }
        Drawable d2 = (uSDKDeviceStatusConst.STATUS_CONNECTED == status || uSDKDeviceStatusConst.STATUS_READY == status)?
                context.getResources().getDrawable(R.drawable.device_status_online) :
                context.getResources().getDrawable(R.drawable.device_status_offline);
        mImgOnline.setImageDrawable(d2);
    }

	/**
	 * Same output as the status variant, with the online decision already made by the caller.
	 */
	public static void initDeviceStatus(Context context, TextView tvDeviceState, boolean onLine) {
		Drawable d2;

		if (context == null) {
			return;
		}
		if (onLine) {
			tvDeviceState.setText("在线");
			d2 = context.getResources().getDrawable(R.drawable.device_status_online);
			d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
			tvDeviceState.setCompoundDrawables(d2, null, null, null);
		} else {
			tvDeviceState.setText("离线");
			d2 = context.getResources().getDrawable(R.drawable.device_status_offline);
			d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
			tvDeviceState.setCompoundDrawables(d2, null, null, null);
		}
	}

	/**
	 * 根据设备上报的属性更新各功能的显示值
	 * 
	 * @param ca
	 * @param mAttrsMap
	 * @param mDomain
	 */
	public static synchronized void updateDeviceAttrs(Context context, FridgeControlDataAdapter ca, Map<String, uSDKDeviceAttribute> mAttrsMap,
			FridgeDescribeDomain mDomain, String typeId) {
		// Static synchronized locks on the class, so concurrent calls cannot interleave their
		// writes to the shared maps and mFunction_list. For each attribute a value is computed,
		// later overrides replace earlier ones, and then the value is routed into the matching
		// domains.
		for (Map.Entry<String, uSDKDeviceAttribute> entry : mAttrsMap.entrySet()) {
			uSDKDeviceAttribute tempAttr = entry.getValue();
			String name = ca.getDeviceAttrName(tempAttr.getAttrName());
			LogUtil.d(TAG, "对应的设备属性名称:" + name);
			// When the adapter knows no display name, the raw attribute name is used, so later
			// checks against raw names such as "急冷" or "强效净化" still work.
			name = name == null ? tempAttr.getAttrName() : name;

			// Default mapping from the adapter. It may be null; unless an override below supplies
			// a value, the null check further down then drops this attribute.
			String value = ca.getFridgeAttrValue(tempAttr.getAttrName(), tempAttr.getAttrValue());
            // Empty unless the attribute is a temperature reading. A non-empty targetName routes
            // the value into func_param_time_value, the shown reading, instead of
            // func_param_value, the setting.
            String targetName = "";
			// Display temperatures use the raw reported number rather than the adapter's mapping.
			if(context.getString(R.string.refrigerated_display_temperature).equals(name)){
                targetName = context.getString(R.string.refrigerated_display_temperature);
                value = tempAttr.getAttrValue();
            }
			if(context.getString(R.string.freezing_temperature_display).equals(name)){
                targetName = context.getString(R.string.freezing_temperature_display);
                value = tempAttr.getAttrValue();
            }
			// The left variable room's level is mapped and then translated for the model; the
			// right one below is only mapped.
			if(context.getString(R.string.left_variable_temperature).equals(name)){
				value = ControlManageActivityUtil.changeName(typeId,ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue()),context);
			}
			if(context.getString(R.string.right_variable_temperature).equals(name)){
				value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
			}
			if(context.getString(R.string.left_variable_greenhouse_temperature_display).equals(name)){
                targetName = context.getString(R.string.left_variable_greenhouse_temperature_display);
				value = tempAttr.getAttrValue();
			}
			if(context.getString(R.string.right_variable_greenhouse_temperature_display).equals(name)){
                targetName = context.getString(R.string.right_variable_greenhouse_temperature_display);
				value = tempAttr.getAttrValue();
			}
			if(context.getString(R.string.tft_function_keshi_sterilization).equals(name)){
				value = tempAttr.getAttrValue();
			}
			// Only for models accepted by Common.isZhenPinValue: "20101c" reads as "ON" and any
			// other value as "OFF".
			if(context.getString(R.string.treasures).equals(name) && Common.isZhenPinValue(typeId)){
				value = "20101c".equals(tempAttr.getAttrValue())? "ON":"OFF";
			}
            // This model reports a level number for the variable room; it is turned into a mode
            // name and written straight into the "变温" domain, outside the routing loop below.
            if (typeId.equalsIgnoreCase("200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40"))
            {
                if (tempAttr.getAttrName().equals("vtRoomTargetTempLevelFPA"))
                {
                    FridgeFunctionDomain domain;
                    String func_param_value;
                    Iterator iterator = mDomain.function_list.iterator();
                    while(iterator.hasNext())
                    {
                        domain = (FridgeFunctionDomain)iterator.next();
                        if (domain.func_name.equals("变温"))
                        {
                            int temp = Integer.parseInt(tempAttr.getAttrValue());
                            Log.v("zhangsan_test",  "initial temp");
                            // 按温度档位区间切换显示的模式
                            if(temp>=32&&temp<=36){
                                func_param_value = "冷藏";
                                domain.func_param_value = func_param_value;
                            }
                            if(temp>=27&&temp<=31){
                                func_param_value = "冰温";
                                domain.func_param_value =func_param_value;
                            }

                            if(temp>=22&&temp<=26){
                                func_param_value = "软冷冻";
                                domain.func_param_value =func_param_value;
                            }
                            if(temp>=11&&temp<=15){
                                func_param_value = "冷冻";
                                domain.func_param_value =func_param_value;
                            }

                        }

                    }
                }
            }

			// 展示值转换
			if ("201002".equals(tempAttr.getAttrName())) {
				if ("301000".equals(tempAttr.getAttrValue())) {
					if (mDomain != null) {
						mDomain.isColdClose = true;
					}
				} else {
					if (mDomain != null) {
						mDomain.isColdClose = false;
					}
					if ("3010U1".equals(tempAttr.getAttrValue())) {
						value = ControlManageActivityUtil.changeName(typeId, value, context);
					}
				}
			}

			// Sets the variable-room closed flag from either variable attribute, except on the two
			// excluded models.
			if (!typeId.equals("111c120024000810012100618005974200000000000061800351440000000000")
                    && !typeId.equalsIgnoreCase("111c120024000810012100618004294400000000000061800351430000000000")
                    && ("20100V".equals(tempAttr.getAttrName()) || "20100W".equals(tempAttr.getAttrName())) && mDomain != null) {
				mDomain.isMutativeClose = "301000".equals(tempAttr.getAttrValue());
			}

			LogUtil.d(TAG, "receive fridge info:" + name + " --value :" + value + "--attr :" + tempAttr.getAttrName() + "--attrvalue :"
					+ tempAttr.getAttrValue());
			if ("601005".equals(tempAttr.getAttrName()) || "601006".equals(tempAttr.getAttrName())) {
				value = tempAttr.getAttrValue();
			}

			// For these models, getSpecialValue with the adapter remaps the level-type attributes,
			// replacing whatever was computed above.
			if(typeId.equalsIgnoreCase("111c120024000810012100618004374200000000000061800504410000000000") ||
					typeId.equalsIgnoreCase("111c120024000810012100618004374300000000000061800504420000000000") ||
					typeId.equalsIgnoreCase("111c120024000810012100618004374300000001000061800504420000000000") ||
					typeId.equalsIgnoreCase("111c1200240008100121006180050300000000000000618003124c0000000000") ||
					typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000") ||
					typeId.equalsIgnoreCase("111c120024000810012100618005974400000000000061800504430000000000") ){
				value = getSpecialValue(ca,tempAttr,value);
			}

			// Models on the newer command set report named attributes; the three temperatures keep
			// their raw numbers and set targetName for routing.
			if (Common.isNewCommand(typeId)) {
                if ("refrigeratorTemperatureC".equals(tempAttr.getAttrName())){
                    targetName = "refrigeratorTemperatureC";
                    value = tempAttr.getAttrValue();
                }
                if (FREEZER_TEMPERATURE_C.equals(tempAttr.getAttrName())){
                    targetName = FREEZER_TEMPERATURE_C;
                    value = tempAttr.getAttrValue();
                }
                if("vtRoomTemperature".equals(tempAttr.getAttrName())){
                    targetName = "vtRoomTemperature";
                    value = tempAttr.getAttrValue();
                }
				if("vtRoomTargetTempLevel".equals(tempAttr.getAttrName())) {
                    targetName = tempAttr.getAttrName();
					value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
				}
			}
			if (typeId.equalsIgnoreCase("201c120024000810012100618005560000000000000061800552000000000040")
					|| "201c120024000810012100618005564100000000000061800553000000000040".equalsIgnoreCase(typeId)) {
				if ("refrigeratorTemperatureC".equals(tempAttr.getAttrName())){
                    targetName = "refrigeratorTemperatureC";
                    value = tempAttr.getAttrValue();
                }
				if (FREEZER_TEMPERATURE_C.equals(tempAttr.getAttrName())){
                    targetName = FREEZER_TEMPERATURE_C;
                    value = tempAttr.getAttrValue();
                }
				if(VT_ROOM_TARGET_TEMP_LEVEL.equals(tempAttr.getAttrName())) {//湿区
					value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
				}
				if("vtRoom2TargetTempLevel".equals(tempAttr.getAttrName())) {//干区
					value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
				}
			}

			// Compares the reported level with the command mapped from KEY_ZERO. Example: reported
			// "3" against "5" stores true; a value that fails to parse stores false.
			if("201c120024000810012100618006440000000000000061800525480000000040".equalsIgnoreCase(typeId)
					&& VT_ROOM_TARGET_TEMP_LEVEL.equals(tempAttr.getAttrName())) {//针对420
				String keshi = ca.getFridgeMutativeCommond(KEY_ZERO);
				boolean flag = false;
				try{
					flag = Integer.parseInt(tempAttr.getAttrValue())<Integer.parseInt(keshi);
				}catch (Exception e){
					flag = false;
				}
				SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, KEY_420, flag);
			}

			// Persists the latest "急冷" value for this model under "BCD_345"; a null value is not
			// stored.
			if("111c1200240008100103006180044600000000000000618002454d0000000000".equalsIgnoreCase(typeId)
					&& name.equals("急冷") && value != null) {
				Log.e(TAG, "device value=" + value);
				SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS,"BCD_345", value);
			}

            Log.e(TAG, "device value=" + value);

            // For either model the same value is stored under both keys, so the two keys always
            // hold equal values after this step.
            if((("200861051c408504012100618005254d00000000000061800530450000000040".equalsIgnoreCase(typeId)
                    || "200861051c408504012896af1d8fed000000ea8296e7e1b2054049233fa70d40".equalsIgnoreCase(typeId)))
                    && name.equals("强效净化")){
                if(value!=null) {
                    Log.e(TAG, "device value=" + value);
                    SPUtils.put(context.getApplicationContext(),
                            FRIDGE_UTILS, "BCD_450WDVMU1", value);
                }

                if(value!=null) {
                    Log.e(TAG, "device value=" + value);
                    SPUtils.put(context.getApplicationContext(),
                            FRIDGE_UTILS, "BCD_549WDVWU1", value);
                }
            }


            // Updates mLayeredDatas, mPurifyDatas and mRefrigerate553Datas and may rewrite the
            // value; these maps are attached to domains later in this same pass.
            if(typeId.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
            	value = getSpecialValue(tempAttr,value,mLayeredDatas);
            }

            if(typeId.equalsIgnoreCase("111c120024000810010200618005094200000000000000000000000000000000") ||
            		typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
            	value = getLayeredString(tempAttr,value,mLayeredDatas);
            }

            // Fills the layered and purify maps and the persisted refrigerator on/off flag for
            // these two models before the domains are updated.
            if("2010f0c2107387200121006180059741000000000000618004674600000000c0".equalsIgnoreCase(typeId) ||
            		"2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(typeId)) {//灭菌，智控，循环风
            	value = getSpecialValue(context,tempAttr,value,typeId);
            }

			// Dropped here, after the maps above have been updated, so the special-function state
			// still changes even when no domain value is written.
			if (value == null) {
				LogUtil.e(TAG, "未找到对应的值，过滤掉：" + tempAttr.getAttrName());
				continue;
			}
			// 更新 Domain 设备属性
			if (mDomain == null || mDomain.function_list == null)
				continue;
			// Each domain is checked against this one attribute; the closed-state names are first
			// mapped to their base room names so a closed room still receives readings.
			for (FridgeFunctionDomain domain : mDomain.function_list) {
	            String domainName = domain.func_name;
	            if (context.getString(R.string.cold_storage_close).equals(domainName)) {
	                domainName = context.getString(R.string.refrigerating_chamber);
	            }
	            if (context.getString(R.string.variable_temperature_close).equals(domainName)) {
	                domainName = context.getString(R.string.variable_greenhouse);
	            }
	            // Refrigerator room: display readings go to func_param_time_value and are
	            // persisted under "cang"; "20101m" instead sets the room's setting.
	            if (TextUtils.equals(context.getString(R.string.cold_storage), domainName)) {
					if (context.getString(R.string.refrigerated_display_temperature).equals(targetName)) {
						domain.func_param_time_value = value;
						if (typeId.equals("111c1200240008100101006180031642000000000000618001214a0000000000")) {
							// Example for this model: a reported "4" is stored as "42".
							domain.func_param_time_value = "" + (Integer.parseInt(value) + 38);
						}
                        SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "cang", domain.func_param_time_value);
                    } else if ("refrigeratorTemperatureC".equals(targetName)) {
						if(typeId.equals("201c120024000810012100618005560000000000000061800552000000000040")
								|| typeId.equals("201c120024000810012100618005564100000000000061800553000000000040")||
                                typeId.equals("201c120024000810012100618002455200000000000061800525460000000040")||
                                typeId.equals("2010f0c2107387200121006180059741000000000000618004674600000000c0")) {
							try {
								// Example for these models: "40" becomes "2"; a non-numeric value
								// stores "0".
								domain.func_param_time_value = "" +(Integer.parseInt(value) - 38);
							}catch (Exception e){
								domain.func_param_time_value = "0";
							}
						}else {
							domain.func_param_time_value = value;
						}
                        SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "cang", domain.func_param_time_value);
                    } else if (tempAttr.getAttrName().equals("20101m")) {
                        domain.func_param_value = value;
                    }
	            }
                // Freezer: same routing as the refrigerator room, persisted under "dong" with a
                // "1"/"obtain" RxBus message after each reading.
                if (TextUtils.equals(context.getString(R.string.freezing), domainName)) {
                    if (context.getString(R.string.freezing_temperature_display).equals(targetName)) {
						domain.func_param_time_value = value;
                        SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "dong", domain.func_param_time_value);
						RxBus.getDefault().send(new MsgBean("1", "obtain"));
                    } else if (FREEZER_TEMPERATURE_C.equals(targetName)) {
                        if(Common.isNewCommandWiFiType(typeId) ||
                                typeId.equals("201c120024000810012100618005560000000000000061800552000000000040")) {
                            try {
                                // Example: "20" becomes "-18". If parsing fails, the previous
                                // display value is kept and still persisted and announced.
                                domain.func_param_time_value = "" + (Integer.parseInt(value) - 38);
                            }catch (Exception e){
                            }
                        }else {
                            domain.func_param_time_value = value;
                        }
                        SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "dong", domain.func_param_time_value);
						RxBus.getDefault().send(new MsgBean("1", "obtain"));
					} else if (tempAttr.getAttrName().equals("20101n")) {
						domain.func_param_value = value;
					}
				}
				// Generic match between the attribute's display name and the domain name sets the
				// setting value.
				if (ca.nameEquals(name, domainName)) {
					domain.func_param_value = value;
					if (TextUtils.equals(context.getString(R.string.cold_storage), domainName)) {
						LogUtil.d(TAG, context.getString(R.string.Cold_storage_domain_item_list)+domain.item_list);
						// When the item list contains the weak-gear label, the gear is derived
						// from the raw reported value instead of the mapped one.
						boolean isNotWeek = (domain.item_list != null) && (domain.item_list.contains(context.getString(R.string.weak_gear)));
						if (isNotWeek) {// 用从设备拿过来的档位作为domain的值
							domain.func_param_value = ca.getColdGear(tempAttr.getAttrValue());
						}
					} else if (TextUtils.equals(context.getString(R.string.freezing), domainName)) {
						LogUtil.d(TAG, context.getString(R.string.Frozen_domain_item_list)+domain.item_list);
						boolean isNotWeek = (domain.item_list != null) && (domain.item_list.contains(context.getString(R.string.weak_gear)));
						if (isNotWeek) {
							domain.func_param_value = ca.getFreezeGear(tempAttr.getAttrValue());
						}
					}
				}
				
				// Variable room: the four listed models take right-side readings; all others take
				// the left-side readings or, for newer-command models, vtRoomTemperature minus 38.
				if (context.getString(R.string.variable_temperature).equals(domainName)) {
					if ("111c120024000810010100618002454100000000000061800246000000000000".equals(typeId) ||
							"111c120024000810010100618002454300000000000061800246000000000000".equals(typeId) ||
							"111c120024000810010300618002455100000001000061800296440000000000".equals(typeId) ||
							"111c120024000810010200618002455200000000000061800296460000000000".equals(typeId)) {
						if (context.getString(R.string.right_variable_greenhouse_temperature_display).equals(targetName)) {
							domain.func_param_time_value = value;
                            SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "bian", domain.func_param_time_value);
                            RxBus.getDefault().send(new MsgBean("2","bian"));
                        } 
						if (context.getString(R.string.right_variable_temperature).equals(name)) {
							domain.func_param_value = value;
						}
					} else {
						if (context.getString(R.string.left_variable_greenhouse_temperature_display).equals(targetName)) {
							domain.func_param_time_value = value;
                            SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "bian", domain.func_param_time_value);
                            RxBus.getDefault().send(new MsgBean("2","bian"));
                        } else if (context.getString(R.string.left_variable_temperature).equals(name)) {
							domain.func_param_value = value;
						} else if("vtRoomTemperature".equals(targetName)){
                            if(Common.isNewCommandWiFiType(typeId)){
                                try {
                                    domain.func_param_time_value = "" + (Integer.parseInt(value) - 38);
                                }catch (Exception e){
                                }
                            }else {
                                domain.func_param_time_value = value;
                            }
                            SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "bian", domain.func_param_time_value);
                            RxBus.getDefault().send(new MsgBean("2","bian"));
                        }
					}
				}
                // Runs for every domain after routing, attaching the shared maps so special tiles
                // read the state just updated above.
                setSpecialFunctionDomain(context,typeId, domain, domainName);
            }
            // Refilled inside the attribute loop, so domains holding this list see the domain list
            // as of the last processed attribute.
            mFunction_list.clear();
            mFunction_list.addAll(mDomain.function_list);
		}
	}

	/**
	 * Attaches shared map state to a domain and applies per-model OFF display rules; called from
	 * updateDeviceAttrs for each domain and attribute.
	 */
	static void setSpecialFunctionDomain(Context context, String typeId, FridgeFunctionDomain domain, String domainName) {
		if(typeId.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
			addLayeredControlData(context, domain, domainName);
			addPurifyData(context, domain, domainName);

            if("冷藏".equals(domainName)) {
				// Example: "20100e" reported non-empty and "20100f" reported empty store "true"
				// and "false", so the room shows "OFF" and "20100e" is persisted as true; any
				// other combination persists false.
				String opened = mRefrigerate553Datas.get("20100e");
				String closed = mRefrigerate553Datas.get("20100f");
				if ("true".equals(opened) && "false".equals(closed)) {
                    domain.func_param_value = "OFF";
					SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "20100e", true);
				} else {
					SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "20100e", false);
				}
			}
		}
		if(typeId.equalsIgnoreCase("111c120024000810010200618005094200000000000000000000000000000000") ||
				typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
			addLayeredControlData(context, domain, domainName);
		}
		if("2010f0c2107387200121006180059741000000000000618004674600000000c0".equalsIgnoreCase(typeId) ||
				"2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equalsIgnoreCase(typeId)) {//灭菌，智控，循环风
			if(context.getString(R.string.layered_control).equals(domainName)||context.getString(R.string.smart_control).equals(domainName)) {
				// The tile value is read from mLayeredDatas, so it is null until getSpecialValue
				// has seen a breezeRoad report for this model.
				domain.func_param_value = mLayeredDatas.get(domainName);
				domain.mMap = mLayeredDatas;
				domain.onePageParameter_list = mFunction_list;
			}
			addPurifyData(context, domain, domainName);

			// 冷藏室关闭时显示 OFF
            if ("冷藏".equals(domainName)) {
                // The persisted flag is true when the room last reported off (see
                // getSpecialValue), and then both the setting and the display show "OFF".
                boolean refrigeratorOnOffStatus = (boolean) SPUtils.get(context.getApplicationContext(), FRIDGE_UTILS, "refrigeratorOnOffStatus", false);
                if (refrigeratorOnOffStatus) {
                    domain.func_param_value = "OFF";
                    domain.func_param_time_value = "OFF";
                }
            }
		}
	}

	/**
	 * Only the purify tile gets the map; other domains keep their current mMap.
	 */
	private static void addPurifyData(Context context, FridgeFunctionDomain domain, String domainName) {
		if(context.getString(R.string.en_power_purify).equals(domainName)) {
			domain.mMap = mPurifyDatas;
		}
	}

	/**
	 * The layered tile gets both the layered map and the shared function list, so it can show the
	 * other tiles' values.
	 */
	private static void addLayeredControlData(Context context, FridgeFunctionDomain domain, String domainName) {
		if(context.getString(R.string.layered_control).equals(domainName)) {
            domain.mMap = mLayeredDatas;
            domain.onePageParameter_list = mFunction_list;
		}
	}

	/**
	 * Model-specific decoding that feeds mPurifyDatas, mLayeredDatas and the persisted on/off
	 * flag; the returned value replaces the caller's value.
	 */
	static String getSpecialValue(Context context, uSDKDeviceAttribute tempAttr, String value, String typeId) {
		if ("refrigeratorOnOffStatus".equals(tempAttr.getAttrName())) {
			try {
				// Boolean.parseBoolean is true only for "true" ignoring case; anything else,
				// including null, counts as off, so the value becomes "OFF" and the stored flag
				// becomes true.
				boolean isOn = Boolean.parseBoolean(tempAttr.getAttrValue());//否则是OFF
				if (!isOn) {
					value = "OFF";
				}

				SPUtils.put(context.getApplicationContext(), FRIDGE_UTILS, "refrigeratorOnOffStatus", !isOn);
			}catch (Exception e){

			}
		}
		if ("cleaningStatus".equals(tempAttr.getAttrName())) {
			// Normal cleaning is coded "1" and strong cleaning "2", with "0" for off in both, so
			// the purify tile can tell them apart.
			mPurifyDatas.put(tempAttr.getAttrName(), Boolean.parseBoolean(tempAttr.getAttrValue())?"1":"0");
		}
		if ("strongCleaningStatus".equals(tempAttr.getAttrName())) {
			mPurifyDatas.put(tempAttr.getAttrName(), Boolean.parseBoolean(tempAttr.getAttrValue())?"2":"0");
		}
		if ("customClear".equals(tempAttr.getAttrName()) && !TextUtils.isEmpty(tempAttr.getAttrValue())) {
			int intValue = Integer.parseInt(tempAttr.getAttrValue());
			// Values above 1 are shifted up by one; others become "0". Example: "3" gives "4", "1"
			// gives "0".
			mPurifyDatas.put(tempAttr.getAttrName(), intValue > 1?intValue+1+"":"0");
		}

        if ("breezeRoad".equals(tempAttr.getAttrName()) && !TextUtils.isEmpty(tempAttr.getAttrValue())) {
            int intValue = Integer.parseInt(tempAttr.getAttrValue());
            // For this model both tiles take the level: smart control is "1" only at level 1,
            // layered control holds the level itself, and the returned value becomes the level.
            // Example: "2" gives smart "" and layered "2".
            if(typeId.equals("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")){
                mLayeredDatas.put(context.getString(R.string.smart_control), intValue == 1?"1":"");
                mLayeredDatas.put(context.getString(R.string.layered_control), String.valueOf(intValue));
                value = String.valueOf(intValue);
            }else if(typeId.equals("2010f0c2107387200121006180059741000000000000618004674600000000c0")){
                // The other model codes level 1 as "301000" in both tiles and otherwise stores the
                // level only in layered control; the returned value is left unchanged.
                mLayeredDatas.put(context.getString(R.string.smart_control), intValue == 1 ? "301000":"");
                mLayeredDatas.put(context.getString(R.string.layered_control), intValue == 1 ? "301000": intValue+"");
            }
        }
		if ("jingkong1".equals(tempAttr.getAttrName())
				|| "jingkong2".equals(tempAttr.getAttrName())
				|| "jingkong3".equals(tempAttr.getAttrName())) {
			// Empty readings are stored as "0" so the tile reads a number rather than an empty
			// string.
			mLayeredDatas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"0":tempAttr.getAttrValue());
		}
		return value;
	}

	/**
	 * Variant that takes the function list to share; it assigns that list to every domain passed,
	 * not only the layered tile, and for the last model sets only layered and smart values.
	 */
	static void setSpecialFunctionDomain(Context cxt, String typeId, FridgeFunctionDomain domain, String domainName, List<FridgeFunctionDomain> mFunction_list) {
		if(typeId.equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
			if(cxt.getString(R.string.layered_control).equals(domainName)) {
				domain.mMap = mLayeredDatas;
			}
			if(cxt.getString(R.string.en_power_purify).equals(domainName)) {
				domain.mMap = mPurifyDatas;
			}
            if("冷藏".equals(domainName)) {
				String opened = mRefrigerate553Datas.get("20100e");
				String closed = mRefrigerate553Datas.get("20100f");
				if ("true".equals(opened) && "false".equals(closed)) {
					domain.func_param_value = "OFF";
					SPUtils.put(cxt.getApplicationContext(), FRIDGE_UTILS, "20100e", true);
				} else {
					SPUtils.put(cxt.getApplicationContext(), FRIDGE_UTILS, "20100e", false);
				}
			}
		}
		if(typeId.equalsIgnoreCase("111c120024000810010200618005094200000000000000000000000000000000") ||
				typeId.equalsIgnoreCase("111C120024000810010200618005094201000000000000000000000000000000")) {
			if(cxt.getString(R.string.layered_control).equals(domainName)) {
				domain.mMap = mLayeredDatas;
			}
		}
		if("2010f0c2107387200121006180059741000000000000618004674600000000c0".equalsIgnoreCase(typeId)) {//灭菌，智控，循环风
			if(cxt.getString(R.string.layered_control).equals(domainName)||cxt.getString(R.string.smart_control).equals(domainName)) {
				domain.func_param_value = mLayeredDatas.get(domainName);
				domain.mMap = mLayeredDatas;
			}
			if(cxt.getString(R.string.en_power_purify).equals(domainName)) {
				domain.mMap = mPurifyDatas;
			}

			// 冷藏室关闭时显示 OFF
            if ("冷藏".equals(domainName)) {
                boolean refrigeratorOnOffStatus = (boolean) SPUtils.get(cxt.getApplicationContext(), FRIDGE_UTILS, "refrigeratorOnOffStatus", false);
                if (refrigeratorOnOffStatus) {
                    domain.func_param_value = "OFF";
                    domain.func_param_time_value = "OFF";
                }
            }
		}
		if("2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(typeId)){
            if(cxt.getString(R.string.layered_control).equals(domainName)||cxt.getString(R.string.smart_control).equals(domainName)) {
                domain.func_param_value = mLayeredDatas.get(domainName);
                domain.mMap = mLayeredDatas;
            }
		}
		domain.onePageParameter_list = mFunction_list;
	}

	/**
	 * Decoding for the model handled in updateDeviceAttrs with mLayeredDatas as the map; it
	 * records purify and door state and may rewrite the displayed value.
	 */
	static String getSpecialValue(uSDKDeviceAttribute tempAttr, String value, Map<String, String> map) {
		if("60100q".equals(tempAttr.getAttrName())||
		   "60100s".equals(tempAttr.getAttrName())||
		   "60100r".equals(tempAttr.getAttrName())){
            // These three readings are kept raw in the given map for the layered tile.
            map.put(tempAttr.getAttrName(), tempAttr.getAttrValue());
		}

		if ("20101E".equals(tempAttr.getAttrName())) {
			value = tempAttr.getAttrValue();
		}

		if ("201002".equals(tempAttr.getAttrName())
				|| "20100e".equals(tempAttr.getAttrName())
				|| "20100f".equals(tempAttr.getAttrName())) {
			if ("20100e".equals(tempAttr.getAttrName())) {
				// Only emptiness is recorded, so any non-empty report counts as "true" in the OFF
				// check.
				mRefrigerate553Datas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"false":"true");
			}
			if ("20100f".equals(tempAttr.getAttrName())) {
				mRefrigerate553Datas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"false":"true");
			}
			// Example: "3010U4" on any of these three attributes makes the shown value "4";
			// "3010U3" makes it "3".
			if ("3010U4".equals(tempAttr.getAttrValue())) {
				value = "4";
			}
			if ("3010U3".equals(tempAttr.getAttrValue())) {
				value = "3";
			}
		}

		if ("201009".equals(tempAttr.getAttrName())) {
			// String equals is case-sensitive, so "20101e" here and "20101E" above are different
			// attributes, as are "20101F" and "20101f" below.
			mPurifyDatas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"0":"1");
		}
		if ("20101e".equals(tempAttr.getAttrName())) {
			mPurifyDatas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"0":"2");
		}

		if ("20101F".equals(tempAttr.getAttrName())) {
			mPurifyDatas.put(tempAttr.getAttrName(), TextUtils.isEmpty(tempAttr.getAttrValue())?"0":tempAttr.getAttrValue());
		}

		if ("20100a".equals(tempAttr.getAttrName())
				|| "20101f".equals(tempAttr.getAttrName())) {
			// These two attributes always reset their purify entry to "0", whatever was reported.
			mPurifyDatas.put(tempAttr.getAttrName(), "0");
		}
		return value;
	}

	/**
	 * Keeps the three raw readings for the layered tile and takes the raw value for "201004";
	 * other attributes pass through unchanged.
	 */
	private static String getLayeredString(uSDKDeviceAttribute tempAttr, String Value, Map<String, String> mLayeredDatas2) {
		if("60100q".equals(tempAttr.getAttrName())||
		   "60100s".equals(tempAttr.getAttrName())||
		   "60100r".equals(tempAttr.getAttrName())){
            mLayeredDatas2.put(tempAttr.getAttrName(), tempAttr.getAttrValue());
		}
		if("201004".equals(tempAttr.getAttrName())) {
			Value = tempAttr.getAttrValue();
		}
		return Value;
	}

	/**
	 * Per-attribute adapter mapping for the listed models; attributes not listed keep the value
	 * passed in.
	 */
	static String getSpecialValue(FridgeControlDataAdapter ca, uSDKDeviceAttribute tempAttr, String value) {
		if("20101m".equals(tempAttr.getAttrName())) {
			value = tempAttr.getAttrValue();
		}
		if("20101o".equals(tempAttr.getAttrName())) {
			value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
		}
		if("20100V".equals(tempAttr.getAttrName())) {
			value = ca.getFridgeMutativeAttrValue(tempAttr.getAttrValue());
		}
		if("20101n".equals(tempAttr.getAttrName())) {
			value = ca.getFridgeFreezeAttrValue(tempAttr.getAttrValue());
		}
		if("20101w".equals(tempAttr.getAttrName())) {
			value = ca.getFridgeMoistureAttrValue(tempAttr.getAttrValue());
		}
		return value;
	}

	/**
	 * Falls back to looking up the device by id when none is passed; true only when the device is
	 * found and is ready or connected.
	 */
	public static boolean isFridgeCanControl(uSDKDevice mDevice, String deviceId) {
		boolean isControl = false;
		if (mDevice == null) {
			mDevice = uSDKDeviceManager.getSingleInstance().getDevice(deviceId);
		} else {
			LogUtil.d(TAG, "mDevice not null");
		}

		if (mDevice == null) {
			LogUtil.d(TAG, "mDevice ==null");
		} else {
			LogUtil.d(TAG, "mDevice.getStatus()" + mDevice.getStatus());
			if ((mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY)
					|| (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED)) {
				isControl = true;
			}
		}
		return isControl;
	}

	public static void sendCommand(uSDKDevice mDevice, String attrName, String value, final Context cxt, final Handler handler) {
		LogUtil.e(TAG, "name:" + attrName + " value:" + value);
		// A null device returns without writing and without showing the progress dialog.
		if (mDevice != null) {
            // Shown before the write and dismissed in the callback, so it stays up until the
            // device answers.
            DialogHelper.showRoundProcessDialog(cxt, "处理中", false);
			mDevice.writeAttribute(attrName.trim(), value.trim(), 10, new IuSDKCallback() {
				@Override
				public void onCallback(uSDKErrorConst uSDKErrorConst) {
					LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--id:" + uSDKErrorConst.getErrorId());
					// Error text is looked up by error id and used only for the ERR_INTERNAL
					// toast.
					String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());
					LogUtil.d(TAG, "resultStr:" + resultStr);
                    // An internal error shows a toast unless isChange is set, in which case the
                    // flag is consumed and no toast appears.
                    if(uSDKErrorConst==uSDKErrorConst.ERR_INTERNAL) {
						if(!isChange) {
							ShowToast.showToast(resultStr + ".", cxt);
						} else {
							isChange = false;
						}
					}

					// Any non-zero error re-queries the device's properties through the handler,
					// so the screen falls back to what the device really holds.
					if(uSDKErrorConst.getErrorId()!=0 && handler!=null) {//将没成功的重新获取下
						UsdkUtils.querySmartDeviceProperties(mDevice, handler);
					}
                    DialogHelper.cancelRoundDialog();
				}
			});
		}
	}

	/**
	 * Same write without a progress dialog or a re-query on failure; the callback still dismisses
	 * the round dialog.
	 */
	public static void sendCommand(uSDKDevice mDevice, String attrName, String value, final Context cxt) {
        LogUtil.e(TAG, "zhangsanname:" + attrName + " value:" + value);
        if (mDevice != null) {

            mDevice.writeAttribute(attrName.trim(), value.trim(), 10, new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst uSDKErrorConst) {
                    LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--id:" + uSDKErrorConst.getErrorId());
                    String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());
                    LogUtil.d(TAG, "resultStr:" + resultStr);
                    if (uSDKErrorConst == uSDKErrorConst.ERR_INTERNAL) {
                        if (!isChange) {
                            ShowToast.showToast(resultStr + ".", cxt);
                        } else {
                            isChange = false;
                        }
                    }
                    DialogHelper.cancelRoundDialog();
                }
            });
        }
    }

    /**
     * 根据值更新滑动条
     * 
     * @param domain
     * @param itemDomainList
     * @param mSeekBar
     */
    public static void updateSeekBar(FridgeFunctionDomain domain, List<FridgeFunctionDomain> itemDomainList, SeekBar mSeekBar) {
        // Moves the SeekBar to the position of the domain's current value; the item list must be
        // in the same order as the bar's steps.
        boolean isright = false;
        if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
            for (int i = 0; i < itemDomainList.size(); i++) {
                LogUtil.d(TAG, "domain.func_param_value:" + domain.func_param_value + "--itemDomainList.get(i).func_param_value:" + "--" + i
                        + "--" + itemDomainList.get(i).func_param_value);
                // The first item whose value equals the domain's value sets the progress; with no
                // match the bar keeps its current progress.
                if (domain.func_param_value.equals(itemDomainList.get(i).func_param_value)) {
                    isright = true;
                    int index = i;
                    mSeekBar.setProgress(index);// seekbar
                    LogUtil.e(TAG, "设置进度条值：" + index);
                    break;
                }
            }
            if (!isright) {
                LogUtil.e(TAG, "未在枚举列表中找到对应的模式：" + domain.func_param_value);
            }
        } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {// 设置seekbar值
            int index = 0;
            try {
                // Progress is the value minus min. Example: value "5" with min "2" gives 3; a
                // non-numeric value leaves it at 0.
                index = Integer.valueOf(domain.func_param_value) - Integer.valueOf(domain.min);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mSeekBar.setProgress(index);// seekbar
            LogUtil.e(TAG, "设置进度条值：" + index);
        }
    }

    /**
     * Example: "5" gives "5℃", "OFF" is returned as is, and an empty or null value gives "-".
     */
    public static String showTempIntOrString(String value){
			try {
				int temp = Integer.parseInt(value);
				return temp + "℃";
			}catch (NumberFormatException e){
				if (TextUtils.isEmpty(value)) {
					return "-";
				}
				return value;
			}
	}

    /**
     * Applies fillView's value normalization without any view, RxBus message or preference write,
     * for callers that only need the adjusted domain.
     */
    public static void changeFirdgeDomain(FridgeFunctionDomain mDomain2, String wifiTypeID, Context context) {
        if (TextUtils.equals(mDomain2.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {

            String[] strs = mDomain2.item_list.split(",");
            if (strs.length > 0) {
                boolean isUnkownValue = true;
                for (int i = 0; i < strs.length; i++) {
                    LogUtil.d(TAG, "domain.func_param_value = " + mDomain2.func_param_value);
                    strs[i] = ControlManageActivityUtil.changeName(wifiTypeID, strs[i], context);
                    if(TextUtils.isEmpty(mDomain2.func_param_value)) {
                        break;
                    }

                    LogUtil.d(TAG, "strs[i]= " +strs[i] + " domain.func_param_value=" + mDomain2.func_param_value);
                    if (FridgeControlDataAdapter.getInstance(context, wifiTypeID).nameEquals(strs[i], mDomain2.func_param_value)) {
                        mDomain2.func_param_value = strs[i];
                        isUnkownValue = false;
                        break;
                    }
                }
                if (isUnkownValue) {
                    try {
                        LogUtil.d(TAG,  "isUnkownValue");
                        Integer.parseInt(mDomain2.func_param_value);
                    }catch (Exception e){
                        mDomain2.func_param_value = strs[0];
                        LogUtil.d(TAG,  "isUnkownValue catch strs[0]=" + strs[0]);
                    }
                }
                if(TextUtils.isEmpty(mDomain2.func_param_time_value)) {
                    mDomain2.func_param_time_value = mDomain2.func_param_value;
                }

                try {
                    Integer.parseInt(mDomain2.func_param_time_value);
                }catch (Exception e){
                    mDomain2.func_param_time_value = mDomain2.func_param_value;
                }
            }
            // Unlike fillView, the name returned here is not checked again for an empty or
            // non-numeric result.
            mDomain2.func_param_time_value = ControlManageActivityUtil.changeShowNameToOF(wifiTypeID,mDomain2.func_param_value, mDomain2.func_param_time_value, context);
            LogUtil.i(TAG, "changeFirdgeDomain(): domain = " + mDomain2.toString());
        } else if (mDomain2.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
			if(TextUtils.isEmpty(mDomain2.func_param_value)) {
				mDomain2.func_param_value = mDomain2.min;
			}
			if(TextUtils.isEmpty(mDomain2.func_param_time_value)) {
				mDomain2.func_param_time_value = mDomain2.func_param_value;
			}
			try {
				Integer.parseInt(mDomain2.func_param_time_value);
			}catch (Exception e){
				mDomain2.func_param_time_value = mDomain2.func_param_value;
			}
		}
    }

    /**
     * @return 获得对应功能的选择项列表，枚举和区间
     */
	public static List<FridgeFunctionDomain> getSelectAdapterData(FridgeFunctionDomain domain, String typeId, Context context) {
		List<FridgeFunctionDomain> selectList = new ArrayList<FridgeFunctionDomain>();
		if (domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {//针对枚举，按照枚举项创建对象
			String strs[] = domain.item_list.split(",");
			for (String name : strs) {
                // For this single model the fruits-and-vegetables option is offered under the
                // treasures label instead.
                if ("101c120024000810010200618001990000000100000000000000000000000001".equals(typeId)
                        && context.getString(R.string.fruits_and_vegetables).equals(name)) {
                    name = context.getString(R.string.treasures);
                }
                FridgeFunctionDomain selectDomain = new FridgeFunctionDomain(domain.func_name, name,
						FridgeFunctionDomain.TYPE_ENUMERATION);
				selectList.add(selectDomain);
			}
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {//针对线性，起始值，递增
			// Integer division sets the step count. Example: min 2, max 8, step 1 gives 7 entries
			// "2" to "8"; min -24, max -16, step 3 gives -24, -21, -18.
			int maxProgress = (Integer.parseInt(domain.max) - Integer.parseInt(domain.min)) / Integer.parseInt(domain.step);
			for (int i = 0; i <= maxProgress; i++) {
				String name = "" + (Integer.parseInt(domain.min) + Integer.parseInt(domain.step) * i);
				FridgeFunctionDomain selectdomain = new FridgeFunctionDomain(domain.func_name, name, FridgeFunctionDomain.TYPE_SEQUENCE);
				selectList.add(selectdomain);
			}
		}
		return selectList;
	}

    /**
     * 针对各个功能点发送控制命令
     *
     * @param domain
     * @param controlDataAdapter
     * @param mDevice
     * @param cxt
     */
    public static void sendCtntrolComond(FridgeFunctionDomain domain, FridgeControlDataAdapter controlDataAdapter, uSDKDevice mDevice,
			Context cxt, String typeId,Handler handler) {
        // The attribute name comes from the function name first and is replaced below for the
        // variable room depending on the model.
        String attrName = controlDataAdapter.getColdCommandName(domain.func_name);
        // Passes an empty id, so the fallback lookup runs with "" when no device is given.
        if (!isFridgeCanControl(mDevice, "")) {
            Toast.makeText(cxt, cxt.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
            // On refusal the setting is put back to the displayed value so the tile does not show
            // an unapplied change.
            domain.func_param_value = domain.func_param_time_value;// 恢复到之前状态
        } else {
            if (cxt.getString(R.string.variable_temperature).equals(domain.func_name)) {
				if ("111c120024000810010100618002454100000000000061800246000000000000".equals(typeId)
						|| "111c120024000810010100618002454300000000000061800246000000000000".equals(typeId)) {
                    attrName = "20100W";
                } else if ("111c120024000810010400618004580000000000000061800245500000000000".equals(typeId)
                        || "111c1200240008100103006180045800000000000000618002454e0000000000".equals(typeId)
                        || "111c1200240008100103006180048600000000000000618002454e0000000000".equals(typeId)
                        || "111c120024000810010100618004360000000000000061800464410000000000".equals(typeId)
                        || "111c120024000810010300618004770000000000000000000000000000000000".equals(typeId)
                        || "111c120024000810010100618004370000000000000061800464000000000000".equals(typeId)
                        || "111c120024000810012100618004374200000000000061800504410000000000".equals(typeId)
                        || "111c120024000810012100618004374300000000000061800504420000000000".equals(typeId)
                        || "111c120024000810012100618004374300000001000061800504420000000000".equals(typeId)
                        || "111c120024000810012100618004374100000000000061800504000000000000".equals(typeId)
                        || "111c120024000810010300618004930000000000000061800458420000000000".equals(typeId)
                        || "111c120024000810010300618004930000000000000061800458420000000000".equals(typeId)
                        || "111c120024000810010200618005020000000000000000000000000000000000".equals(typeId)
                        || "111c120024000810010200618002594300000000000000000000000000000000".equals(typeId)
                        || "111c120024000810012100618004294100000000000061800456000000000000".equals(typeId)
                        || "111c120024000810012100618004294100000000000061800455000000000000".equals(typeId)
                        || "111c120024000810012100618004364100000000000061800456410000000000".equals(typeId)
                        || "111c120024000810010200618005090000000000000061800510000000000000".equals(typeId)) {
                    attrName = "20101o";
                } else if ("111c120024000810010300618002455100000001000061800296440000000000".equals(typeId)
                        || "111c120024000810010200618002455200000000000061800296460000000000".equals(typeId)) {
                    attrName = "20101v";
                } else {
                    attrName = "20100V";
                }
            }

            // The command value comes from the adapter for the chosen attribute; nothing is sent
            // unless both the command and the attribute name are non-null.
            final String cmd = controlDataAdapter.getColdCommand(attrName, domain.func_param_value);

            if(cmd!=null && attrName!=null) {

                // Only enumeration and sequence types are sent, and both take the same path.
                if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//枚举或者区间
                    sendCommand(mDevice, attrName, cmd, cxt,handler);
                } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
                    sendCommand(mDevice, attrName, cmd, cxt,handler);
                }

                // "301000" as a command on these attributes gets a room-closed toast after the
                // write has been started.
                if ("301000".equals(cmd)) {
                    if ("201002".equals(attrName)) {
                    	Toast.makeText(cxt, cxt.getString(R.string.The_refrigerating_chamber_closed), Toast.LENGTH_SHORT).show();
                    } else if ("20100V".equals(attrName) || "20100W".equals(attrName)) {
                    	Toast.makeText(cxt, cxt.getString(R.string.Variable_greenhouse_closed), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
	}

    /**
     * 针对各个功能点发送控制命令
     *
     * @param domain
     * @param controlDataAdapter
     * @param mDevice
     * @param cxt
     */
    public static void sendControlComond(FridgeFunctionDomain domain, FridgeControlDataAdapter controlDataAdapter, uSDKDevice mDevice,
                                          Context cxt, String typeId,Handler handler) {
        // Like sendCtntrolComond, with extra attribute choices for newer-command and dry/wet zone
        // models and pre-writes that switch a room back on before a new setting.
        String attrName = controlDataAdapter.getColdCommandName(domain.func_name);
        if (!isFridgeCanControl(mDevice, "")) {
            Toast.makeText(cxt, cxt.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
            domain.func_param_value = domain.func_param_time_value;// 恢复到之前状态
        } else {
            if (cxt.getString(R.string.variable_temperature).equals(domain.func_name)) {
                if ("111c120024000810010100618002454100000000000061800246000000000000".equals(typeId)
                        || "111c120024000810010100618002454300000000000061800246000000000000".equals(typeId)) {
                    attrName = "20100W";
                } else if ("111c120024000810010400618004580000000000000061800245500000000000".equals(typeId)
                        || "111c1200240008100103006180045800000000000000618002454e0000000000".equals(typeId)
                        || "111c1200240008100103006180048600000000000000618002454e0000000000".equals(typeId)
                        || "111c120024000810010100618004360000000000000061800464410000000000".equals(typeId)
                        || "111c120024000810010300618004770000000000000000000000000000000000".equals(typeId)
                        || "111c120024000810010100618004370000000000000061800464000000000000".equals(typeId)
                        || "111c120024000810012100618004374200000000000061800504410000000000".equals(typeId)
                        || "111c120024000810012100618004374300000000000061800504420000000000".equals(typeId)
                        || "111c120024000810012100618004374300000001000061800504420000000000".equals(typeId)
                        || "111c120024000810012100618004374100000000000061800504000000000000".equals(typeId)
                        || "111c120024000810010300618004930000000000000061800458420000000000".equals(typeId)
                        || "111c120024000810010300618004930000000000000061800458420000000000".equals(typeId)
                        || "111c120024000810010200618005020000000000000000000000000000000000".equals(typeId)
                        || "111c120024000810010200618002594300000000000000000000000000000000".equals(typeId)
                        || "111c120024000810012100618004294100000000000061800456000000000000".equals(typeId)
                        || "111c120024000810012100618004294100000000000061800455000000000000".equals(typeId)
                        || "111c120024000810012100618004364100000000000061800456410000000000".equals(typeId)
                        || "111c120024000810010200618005090000000000000061800510000000000000".equals(typeId)) {
                    attrName = "20101o";
                } else if ("111c120024000810010300618002455100000001000061800296440000000000".equalsIgnoreCase(typeId)
                        || "111c120024000810010200618002455200000000000061800296460000000000".equalsIgnoreCase(typeId)) {
                    attrName = "20101v";
                } else {
                    // Variable-room models not in the lists above use the named level attribute
                    // when they are on the newer command set.
                    if(Common.isNewCommand(typeId)){
                        attrName = "vtRoomTargetTempLevel";
                    }else {
                        attrName = "20100V";
                    }

                }

            }
			// For these two models the zone tiles write their own level attributes, replacing any
			// name chosen above.
			if ("201c120024000810012100618005560000000000000061800552000000000040".equalsIgnoreCase(typeId)
					|| "201c120024000810012100618005564100000000000061800553000000000040".equalsIgnoreCase(typeId)) {
				if("干区".equals(domain.func_name)){
					attrName = "vtRoom2TargetTempLevel";
				} else if("湿区".equals(domain.func_name)){
					attrName = VT_ROOM_TARGET_TEMP_LEVEL;
				}
			}

            // Computed before the model overrides below, so a later change of attrName still sends
            // a command mapped from the earlier name.
            final String cmd = controlDataAdapter.getColdCommand(attrName, domain.func_param_value);
            if(cmd!=null && attrName!=null) {

                // For this model a non-OFF refrigerator setting first writes "01" to "20100f";
                // when the mapped command is "20100e", that same string is also used as the
                // attribute name.
                if("111c120024000810010100618005970000000000000000000000000000000000".equalsIgnoreCase(typeId) &&
                        "冷藏".equals(domain.func_name)) {
                    if (!"OFF".equals(domain.func_param_value)) {
                        USDKDeviceHelper.getInstance().sendCommand(null, mDevice,
                                "20100f", "20100f","01");
                    }
                    if("20100e".equals(cmd)) {
                        attrName = "20100e";
                    }
                }
                // Here a non-OFF setting first switches the room on with "true"; an OFF setting
                // redirects the write to the on/off attribute with the command mapped above.
                if("2010f0c2107387200121006180059741000000000000618004674600000000c0".equalsIgnoreCase(typeId) &&
                        "冷藏".equals(domain.func_name)) {
                    if (!"OFF".equals(domain.func_param_value)) {
                        USDKDeviceHelper.getInstance().sendCommand(null, mDevice,
                                "refrigeratorOnOffStatus", "true","01");
                    }
                    if("OFF".equals(domain.func_param_value)) {
                        attrName = "refrigeratorOnOffStatus";
                    }
                }

                if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//枚举或者区间
                    sendCommand(mDevice, attrName, cmd, cxt,handler);
                } else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
                    sendCommand(mDevice, attrName, cmd, cxt,handler);
                }

                // Two models get no room-closed toast even when the command is "301000".
                if ("301000".equals(cmd) && !"111c120024000810012100618005974200000000000061800351440000000000".equals(typeId)
                        && !"111c120024000810012100618004294400000000000061800351430000000000".equalsIgnoreCase(typeId)) {
                    if ("201002".equals(attrName)) {
                        Toast.makeText(cxt, cxt.getString(R.string.The_refrigerating_chamber_closed), Toast.LENGTH_SHORT).show();
                    } else if ("20100V".equals(attrName) || "20100W".equals(attrName) ) {
                        Toast.makeText(cxt, cxt.getString(R.string.Variable_greenhouse_closed), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * @param title
     * @return 是否为间室关闭的显示值
     */
    public static boolean isRoomValueOF(String title) {
        // Matches only these spellings, two of them starting with the digit zero; lowercase "off"
        // and null both return false.
        return "OF".equals(title) || "Of".equals(title) || "0f".equals(title) || "0F".equals(title) || "OFF".equals(title);
    }
}
