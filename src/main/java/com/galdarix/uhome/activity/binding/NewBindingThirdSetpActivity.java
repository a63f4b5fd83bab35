/*
 * Shows the device passed in through the static usdkDevice field as a selectable, renamable fridge
 * entry, then binds the chosen one using the current access token. onCreate wraps that device in a
 * list. filterDevice keeps it only if it is an online fridge, and the adapter renders the
 * resulting FridgeDomain entries. The next button reads the adapter's selected entry and calls
 * deviceBind, which builds a Device and hands it to DeviceControlUtils.bindDevice along with this
 * activity's handler. The outcome comes back as message 101 or 102, which the handler re-posts as
 * the success or failure case; both log analytics events and finish the screen.
 */
package com.galdarix.uhome.activity.binding;

import com.galdarix.uhome.domain.binding.BindingConnectionShiBai;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 配网第三步
 */
public class NewBindingThirdSetpActivity extends Activity{
    
    public static final String TAG = NewBindingThirdSetpActivity.class.getSimpleName();

    /**
     * Internal result codes; the 101 and 102 codes given to bindDevice are translated into these
     * two by the handler.
     */
    private static final int HANDLER_BIND_FAILED = 100;

    private static final int HANDLER_BIND_SUCCESS = 110;
    
    /**
     * Must be set before this activity starts: onCreate finishes at once when it is null, and
     * onDestroy resets it so a later launch cannot pick up the previous device.
     */
    public static uSDKDevice usdkDevice = null;

    
    private Context context;

    /**
     * Value of the "time" intent extra (0 when absent), sent as a string with every bind analytics
     * event.
     */
    private long time;
    private RelativeLayout mRlContainer;
    private RelativeLayout mRlTitleContainer;
    
    /**
     * 通过uSDK获取的设备
     */
    private ArrayList<uSDKDevice> list_refrigerator;
    private ListView lv_refrigerator;
    private CommDBDAO commDBDAO;
    private LayoutInflater inflater;

    public static final int HANDLER_UPDATE_CITY_LIST = 10;

    public static final int REQUESTCODE_LOCATION_CITY = 10;

    
    
    //用于ListView显示的数据
    private ArrayList<FridgeDomain> list_fridge;
    private MyRefrigeratorListAdapter adapter;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops results that arrive after the screen has begun finishing, so no toast or new
            // activity is started from a closing screen.
            if(isFinishing()){
                return;
            }
            switch (msg.what) {
            case HANDLER_BIND_FAILED:
                String string = (String) msg.obj; 
                Toast.makeText(context, getString(R.string.binding_error), Toast.LENGTH_SHORT).show();
                MobEventHelper.onEvent(NewBindingThirdSetpActivity.this, "1006000063");
                ClickEffectiveUtils.onBindEvent(NewBindingThirdSetpActivity.this, "1006000063", "", String.valueOf(time), "app_api_err");
                DialogHelper.cancelRoundDialog();
                // On failure the failure screen is opened and this one is closed, so going back
                // from there does not return here.
                Intent intent = new Intent();
                intent.setClass(context, BindingConnectionShiBai.class);
                startActivity(intent);
                finish();
                break;
            case HANDLER_BIND_SUCCESS:
                Toast.makeText(context, "绑定成功" , Toast.LENGTH_SHORT).show();
                DialogHelper.cancelRoundDialog();
                MobEventHelper.onEvent(NewBindingThirdSetpActivity.this, "1006000053");
                ClickEffectiveUtils.onBindEvent(NewBindingThirdSetpActivity.this, "1006000053", "", String.valueOf(time), "");
                finish();
                break;
            // bindDevice is called with 101 as its success code and 102 as its failure code;
            // re-posting them as the named codes sends both through the same handling paths above.
            case 101:
                handler.sendEmptyMessage(HANDLER_BIND_SUCCESS);
                break;
            case 102:
                handler.sendEmptyMessage(HANDLER_BIND_FAILED);
                break;
            default:
                break;
            }
        };
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_binding_thrid_step);

        context = this;
        
        // Order matters: initData sets the inflater used by the adapter's getView, and initUI
        // creates the adapter that the branch below fills.
        initTitle();
        initData();
        initUI();
        
        Intent intent = getIntent();
        time = intent.getLongExtra("time", 0);
        
        LogUtil.d(TAG, "上个页面传递的设备参数：" + usdkDevice);
        // With a device, the list holds exactly that device. filterDevice may drop it, leaving no
        // rows, and then the next button does nothing because getItem(0) returns null.
        if(usdkDevice == null){
            ShowToast.showToast("参数异常，请稍后重试", this);
            finish();
        }else{ 
            list_refrigerator = new ArrayList<uSDKDevice>();
            list_refrigerator.add(usdkDevice);
            list_fridge = filterDevice(list_refrigerator);
            // updateList copies the entries and resets the selection to the first row.
            adapter.updateList(list_fridge);
            adapter.notifyDataSetChanged();
        }
        
    }

    @Override
    protected void onDestroy() {
        usdkDevice = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("绑定第三步2");
        MobclickAgent.onResume(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("绑定第三步2");
        MobclickAgent.onPause(this);
    }
    

    /**
     * 过滤掉其他类型的设备， 过滤掉离线设备
     * @param list
     * @return
     */
    protected ArrayList<FridgeDomain> filterDevice(ArrayList<uSDKDevice> list) {
        // Keeps only devices whose type is FRIDGE and whose status is not offline. Rejected
        // devices are also removed from the caller's list through the iterator, so the argument is
        // pruned in place. Null or empty input yields an empty list.
        ArrayList<FridgeDomain> list_fridge = new ArrayList<FridgeDomain>();
        if(list != null && !list.isEmpty()){
            for (Iterator<uSDKDevice> iterator = list.iterator(); iterator.hasNext();) {
                uSDKDevice device = iterator.next();
                //判断是否为冰箱和是否在线
                uSDKDeviceStatusConst status = device.getStatus();
                uSDKDeviceTypeConst type = device.getType();
                if(uSDKDeviceTypeConst.FRIDGE == type && status != uSDKDeviceStatusConst.STATUS_OFFLINE){
                    String deviceId = device.getDeviceId();
                    // The label uses the last four characters of the device id, so the id needs at
                    // least four characters. Example: an id ending in 3456 gives the fridge label
                    // string followed by _3456.
                    String postfix = deviceId.substring(deviceId.length() - 4, deviceId.length());
                    list_fridge.add(new FridgeDomain(context.getResources().getString(R.string.haier_fridge) + "_" + postfix, device));
                }else{
                    iterator.remove();
                }
            }
        }
        return list_fridge;
    }

    private void initTitle() {
        mRlTitleContainer = (RelativeLayout) findViewById(R.id.rl_title_container);
        TextView title_info = (TextView)findViewById(R.id.tv_title_info);
        title_info.setText(R.string.binding_title_name);
    }

    private void initData() {
        commDBDAO = CommDBDAO.getInstance(context);
          
        inflater = LayoutInflater.from(context);
        
    }

    private void initUI() {             
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer);

        lv_refrigerator = (ListView) findViewById(R.id.lv_refrigerator);

        list_refrigerator = new ArrayList<uSDKDevice>();

        list_fridge = new ArrayList<NewBindingThirdSetpActivity.FridgeDomain>();
        
        // The adapter copies list_fridge's entries into its own list, so later content changes go
        // through updateList rather than through this field.
        adapter = new MyRefrigeratorListAdapter(context, list_fridge);

        lv_refrigerator.setAdapter(adapter);
        
        
        // The selected row is read through getItem, which returns null for an out-of-range index,
        // so with no rows a click has no effect.
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                //获取当前需要绑定的冰箱
                
                FridgeDomain fridge = (FridgeDomain) adapter.getItem(adapter.getSelectedId());
                LogUtil.d(TAG, "fridge:" + fridge);
                
                //将设备与冰箱进行绑定
                if(fridge != null){
                    //判断设备是否是离线
                    if(fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE){
                        LogUtil.d(TAG, "设备离线，不能绑定");
                        Toast.makeText(context, context.getResources().getString(R.string.
                                refrigerator_offline_not_binding), Toast.LENGTH_SHORT).show();
                    }else{
                        // Binding is started before the progress container is shown and the title
                        // is hidden; both result cases then finish the screen.
                        deviceBind(fridge.device, fridge.name);
                        mRlContainer.setVisibility(View.VISIBLE);
                        mRlTitleContainer.setVisibility(View.GONE);
                    }
                }
            }
        });

    }
    
    
    
    /**
     * Pairs a uSDK device with its editable display name; the adapter's focus listener writes user
     * edits into name, and deviceBind sends that name.
     */
    public class FridgeDomain{
        public String name;
        public uSDKDevice device;
        
        public FridgeDomain(String name, uSDKDevice device){
            this.name = name;
            this.device = device;
        }
    }

    /**
     * 绑定一个设备
     * @param usdkDevice
     */
    private void deviceBind(uSDKDevice usdkDevice, String name) {
        // Builds the Device from uSDK fields: the id from the device id, the main type from the
        // type value, the device type from the middle type converted to text, and the type id from
        // the uplus id.
        Device device = new Device();
        device.setId(usdkDevice.getDeviceId());
        device.setName(name);
        DeviceType typeInfo = new DeviceType();
        typeInfo.setMainType(usdkDevice.getType().getValue());
        typeInfo.setDeviceType(usdkDevice.getMiddleType() + "");
        typeInfo.setTypeId(usdkDevice.getUplusId());
        device.setTypeInfo(typeInfo);
        DeviceAttribute typeAttr = new DeviceAttribute("1" ,usdkDevice.getDeviceId());
        device.setAttrs(typeAttr );
        // Status is true only for STATUS_CONNECTED; any other state, including non-offline ones
        // that filterDevice let through, is sent as false.
        boolean myStatus = usdkDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED;
        device.setStatus(myStatus);
        
        LogUtil.d(TAG, "开始绑定当个设备");
        // The outcome is delivered to handler as message 101 or 102.
        DeviceControlUtils.bindDevice(this, handler, UserLoginConstant.getAccessToken(), device, 101, 102);
    }
    

    class MyRefrigeratorListAdapter extends BaseAdapter {
        /**
         * The adapter's own list, filled by copying entries, so the caller's list object is never
         * shared; the FridgeDomain objects themselves are shared, which lets name edits reach
         * deviceBind.
         */
        ArrayList<FridgeDomain> list = new ArrayList<FridgeDomain>();
        Context MyContext;
        /**
         * Index of the chosen row. It starts at 0 and updateList resets it to 0, so the first
         * entry is chosen by default.
         */
        int selectedId;

        public MyRefrigeratorListAdapter(Context context, ArrayList<FridgeDomain> list) {
            this.list.clear();
            this.list.addAll(list);
            this.MyContext = context;
            selectedId = 0;
        }

        public void updateList(ArrayList<FridgeDomain> list){
            this.list.clear();
            this.list.addAll(list);
            selectedId = 0;
        }

        public int getSelectedId() {
            return selectedId;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing for an index outside the list; the next-button
            // handler relies on this null result.
            Object data = null;
            try {
                data = list.get(position);
            } catch (Exception e) {
            }
            return data;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderRefrigerator holderRefrigerator;
            // Standard view-holder reuse: a new row inflates the layout and stores its child views
            // in the tag, and a recycled row reads them back.
            if (convertView == null) {
                holderRefrigerator = new ViewHolderRefrigerator();
                convertView = inflater.inflate(R.layout.new_list_item_binding_refrigerator, parent, false);
                holderRefrigerator.tv_refrigerator_name = (EditText) convertView.findViewById(R.id.et_refrigerator_name);
                holderRefrigerator.ll_refrigerator = (LinearLayout) convertView.findViewById(R.id.ll_refrigerator);
                holderRefrigerator.rb_choise_location = (CheckBox) convertView.findViewById(R.id.rb_choise_location);
                convertView.setTag(holderRefrigerator);
            } else {
                holderRefrigerator = (ViewHolderRefrigerator) convertView.getTag();
            }

            final FridgeDomain fridge = list.get(position);
            
            // The checkbox is shown only when there is a choice: one entry hides it, two or more
            // show it. INVISIBLE keeps its space in the layout.
            if(list.size() > 1){
                holderRefrigerator.rb_choise_location.setVisibility(View.VISIBLE);
            }else{
                holderRefrigerator.rb_choise_location.setVisibility(View.INVISIBLE);
            }
            
            holderRefrigerator.tv_refrigerator_name.setText(fridge.name);
            if(selectedId == position){
                holderRefrigerator.rb_choise_location.setChecked(true);
                holderRefrigerator.ll_refrigerator.setBackgroundResource(R.drawable.change_textbox_device_check);
            }else{
                holderRefrigerator.rb_choise_location.setChecked(false);
                holderRefrigerator.ll_refrigerator.setBackgroundColor(Color.TRANSPARENT);
            }
            // Listeners are set on every bind because a recycled row may now show a different
            // position. Tapping another row moves the selection and redraws the list.
            holderRefrigerator.ll_refrigerator.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedId != position){
                        selectedId = position;
                        notifyDataSetChanged();
                    }
                }
            });
            holderRefrigerator.tv_refrigerator_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The edited text is written to the entry only when the field loses focus.
                    if (!hasFocus) {
                        String name = ((EditText) v).getText().toString();
                        fridge.name = name;
                        LogUtil.d(TAG, "onFocusChange:" + fridge.name + "--position");
                    }
                }
            });

            return convertView;
        }
    }

    class ViewHolderRefrigerator {
        EditText tv_refrigerator_name;
        LinearLayout ll_refrigerator;
        CheckBox rb_choise_location;
        TextView mac;
        TextView wifiType;
        TextView softVersion;
    }
    
    /**
     * Does not call super: back asks for confirmation through the dialog, and only its ok button
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
        showHeadDialog();
    }
    /**
     * 弹出框，配网意外处理
     */
    private void showHeadDialog() {
        // The dialog uses a custom layout with zero padding; close only dismisses it and leaves
        // the binding screen open.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(context).inflate(R.layout.connecti_excepti_dialog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }
}
