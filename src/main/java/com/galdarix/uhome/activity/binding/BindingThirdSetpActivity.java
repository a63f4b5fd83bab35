/*
 * Lists the phone's reachable fridges and binds the one the user picks to the logged-in account.
 * onCreate reads the device manager's list, and filterDevice turns it into FridgeDomain rows with
 * a default name and city. The adapter keeps the single selected row; the user can rename a row in
 * a dialog or choose its city through CityLocationActivity, whose result comes back via
 * onActivityResult and the handler. The next button starts BindDeviceTask, which registers the
 * device, fetches its XML and saves it locally. All UI outcomes are posted to the handler, which
 * shows a toast and, on success, opens ControlManageActivity.
 */
package com.galdarix.uhome.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.control.ControlManageActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.dialog.OnclickResultListener;
import com.galdarix.uhome.common.util.FileHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.binding.CityDomain;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 程序名称：BindingThirdSetpActivity
 * 功能描述：绑定第三步
 */

public class BindingThirdSetpActivity extends Activity {
    public static final String TAG = BindingThirdSetpActivity.class.getSimpleName();
    Context context;
    /**
     * Device list from uSDKDeviceManager; filterDevice removes every non-fridge, offline or
     * unavailable entry from this same list.
     */
    ArrayList<uSDKDevice> list_refrigerator;
    CommDBDAO commDBDAO;
    LayoutInflater inflater;

    ListView lv_refrigerator;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;


    /**
     * Message codes sent by BindDeviceTask.onPostExecute to report the outcome on the UI thread.
     */
    private static final int HANDLER_BIND_FAILED = 100;
    private static final int HANDLER_BIND_SUCCESS = 110;

    /**
     * Rows shown by the adapter, rebuilt by filterDevice in onCreate and in message 101.
     */
    ArrayList<FridgeDomain> list_fridge;
    /**
     * MACs from the "fridgeList" intent extra; initData sets it to an empty list when absent, so
     * filterDevice can iterate it without a null check.
     */
    private ArrayList<String> mNewFridgeList;
    /**
     * 城市回调listview的this
     */
    public static final int HANDLER_UPDATE_CITY_LIST = 10;
    /**
     * Request code for CityLocationActivity. It shares the value 10 with HANDLER_UPDATE_CITY_LIST
     * without clashing, because one is matched against request codes and the other against
     * Message.what.
     */
    public static final int REQUESTCODE_LOCATION_CITY = 10;

    private MyRefrigeratorListAdapter adapter;
    /**
     * Created during field setup on the main thread, so every case below runs on the UI thread and
     * may touch views and the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A bind task can finish after the user has left; finished activities skip toasts,
            // list updates and navigation.
            if (isFinishing())
                return;
            switch (msg.what) {
                case HANDLER_UPDATE_CITY_LIST:
                    CityDomain cityDomain = (CityDomain) msg.obj;
                    int position = msg.arg1;
                    // getItem returns null for a position outside the list, so a stale position
                    // from the city picker is ignored, not thrown.
                    FridgeDomain fridgeDomain = (FridgeDomain) adapter.getItem(position);
                    if (fridgeDomain != null) {
                        fridgeDomain.city = cityDomain.nameCN;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case HANDLER_BIND_FAILED:
                    String errStr = (String) msg.obj;
                    Toast.makeText(context, errStr + "," + getString(R.string.binding_error), Toast.LENGTH_SHORT).show();
                    // Closes the progress dialog opened by the next button, so the user can retry.
                    DialogHelper.cancelRoundDialog();
                    break;
                case 101:
                    ArrayList<uSDKDevice> deviceArrayList = (ArrayList<uSDKDevice>) msg.obj;
                    list_fridge = filterDevice(deviceArrayList);
                    adapter.updateList(list_fridge);
                    adapter.notifyDataSetChanged();
                    break;
                case HANDLER_BIND_SUCCESS:
                    Toast.makeText(context, R.string.binding_add_success, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();

                    Intent intent = new Intent();
                    intent.setClass(context, ControlManageActivity.class);
                    startActivity(intent);
                    // Finishing removes this step from the back stack after a successful bind.
                    finish();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_thrid_step);
        context = this;
        initTitle();
        initData();
        initUI();
        // initData must already have run, because filterDevice reads mNewFridgeList, and initUI
        // must have created the adapter used below.
        list_refrigerator = uSDKDeviceManager.getSingleInstance().getDeviceList();
        list_fridge = filterDevice(list_refrigerator);
        adapter.updateList(list_fridge);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定第三步");
        MobclickAgent.onResume(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定第三步");
        MobclickAgent.onPause(this);
    }

    /**
     * Builds one row per usable fridge: rows whose MAC is not in mNewFridgeList come first,
     * followed by rows whose MAC is in it, each group keeping the original order. Every row starts
     * with the qing_dao string as its city.
     */
    protected ArrayList<FridgeDomain> filterDevice(ArrayList<uSDKDevice> origList) {
        ArrayList<FridgeDomain> listFridge = new ArrayList<FridgeDomain>();
        ArrayList<FridgeDomain> oldFridge = new ArrayList<FridgeDomain>();

        int iCount = 1, iExistCount = 1;

        for (Iterator i = origList.iterator(); i.hasNext(); ) {
            uSDKDevice item = (uSDKDevice) i.next();
            uSDKDeviceStatusConst status = item.getStatus();
            uSDKDeviceTypeConst type = item.getType();

            // Only fridges that are neither offline nor unavailable become rows; anything else is
            // dropped.
            if(type == uSDKDeviceTypeConst.FRIDGE && status != uSDKDeviceStatusConst.STATUS_OFFLINE && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
                String mac = item.getDeviceMac();
                boolean isNewFridge = true;
                // Linear scan over the intent MACs; a match moves the device into the second group
                // with the haier_fridge label.
                for (String m : mNewFridgeList) {
                    if(m.equals(mac)) {
                        isNewFridge = false;
                        break;
                    }
                }

                // Last four MAC characters as a name suffix, e.g. MAC "AABBCCDD1234" gives
                // "_1234"; a MAC shorter than four characters would throw here.
                String shortMac = mac.substring(mac.length() - 4, mac.length());

                if (isNewFridge) {
                    FridgeDomain fd = new FridgeDomain(context.getResources().getString(R.string.new_refrigerator) + "_" + shortMac, context.getResources().getString(R.string.qing_dao), item);
                    listFridge.add(fd);
                    iCount++;
                } else {
                    FridgeDomain fd = new FridgeDomain(context.getResources().getString(R.string.haier_fridge) + "_" + shortMac, context.getResources().getString(R.string.qing_dao), item);
                    oldFridge.add(fd);
                    iExistCount++;
                }
            } else {
                // Removal goes through the iterator, so the caller's list itself shrinks, and the
                // loop stays valid while removing.
                i.remove();
            }
        }

        // Appending the second group after the first keeps the first group at the top, so position
        // 0, the default selection, is a first-group fridge whenever one exists.
        listFridge.addAll(oldFridge);

        return listFridge;
    }

    protected ArrayList<uSDKDevice> testDeviceList() {
        ArrayList<uSDKDevice> testList = new ArrayList<uSDKDevice>();

        for (int i = 4; i < 10; i++) {
            String malluoString = "111c120024000810010100618001800000000000000061800178410000000000";
            String gmMacString = "C8934611384C";
            if (i == 5) {
                gmMacString = "0007A889FB75";
                malluoString = "111c120024000810010100618002454400000000000000000000000000000000";
            }
            uSDKDevice d = uSDKDevice.newRemoteDeviceInstance(gmMacString, malluoString, uSDKDeviceStatusConst.getInstance(1), "e_0.0.08", "Q_2.0.00");
            testList.add(d);
        }

        return testList;

    }

    /**
     * 标题
     */
    private void initTitle() {
        TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
        tv_title_info.setText(R.string.binding_title_name);

    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Runs before initUI because the adapter's getView uses inflater.
        commDBDAO = CommDBDAO.getInstance(context);
        inflater = LayoutInflater.from(context);

        Intent intent = getIntent();
        if (intent != null) {
            // Expects a serialized ArrayList of MAC strings under "fridgeList"; a missing extra
            // leaves null, replaced below.
            mNewFridgeList = (ArrayList<String>) intent.getSerializableExtra("fridgeList");
        }

        if (mNewFridgeList == null) {
            mNewFridgeList = new ArrayList<String>();
        }
    }


    private void initUI() {
        lv_refrigerator = (ListView) findViewById(R.id.lv_refrigerator);
        list_refrigerator = new ArrayList<uSDKDevice>();
        list_fridge = new ArrayList<FridgeDomain>();
        // The adapter copies the list, so later changes go through adapter.updateList, not through
        // list_fridge.
        adapter = new MyRefrigeratorListAdapter(context, list_fridge);
        lv_refrigerator.setAdapter(adapter);

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With an empty list, getSelectedId is 0, getItem(0) yields null, and the click
                // does nothing.
                FridgeDomain fridge = (FridgeDomain) adapter.getItem(adapter.getSelectedId());
                if (fridge != null) {
                    // The status is checked again at click time because it may have changed since
                    // filterDevice ran.
                    if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {//冰箱离线不绑定
                        Toast.makeText(context, context.getResources().getString(R.string.refrigerator_offline_not_binding), Toast.LENGTH_SHORT).show();
                    } else if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
                        Toast.makeText(context, context.getResources().getString(R.string.refrigerator_offline_not_binding), Toast.LENGTH_SHORT).show();
                    } else {
                        // 绑定选中的冰箱
                        final int id = adapter.getSelectedId() + 1;
                        // Sends the row's current name and city, so renames and city changes made
                        // in the list are included.
                        BindDeviceTask task = new BindDeviceTask(fridge.device, fridge.name, fridge.city);
                        task.execute();
                        DialogHelper.showRoundProcessDialog(BindingThirdSetpActivity.this, getString(R.string.binding_binding_frige_now), false);
                    }
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from CityLocationActivity updates a row; a cancelled pick leaves
        // it unchanged.
        if (requestCode == REQUESTCODE_LOCATION_CITY && resultCode == RESULT_OK) {
            CityDomain cityDomain = (CityDomain) data.getSerializableExtra("cityDomain");
            // The picker returns the row position it was started with; if it is missing, 0 updates
            // the first row.
            int position = data.getIntExtra("position", 0);
            // 更新列表
            Message message = new Message();
            message.what = HANDLER_UPDATE_CITY_LIST;
            message.obj = cityDomain;
            message.arg1 = position;
            handler.sendMessage(message);

        }
    }

    /**
     * internal class MyRefrigeratorListAdapter
     */
    class MyRefrigeratorListAdapter extends BaseAdapter {
        /**
         * Copies the given rows into its own list, so the caller's list and the adapter's never
         * share state.
         */
        public MyRefrigeratorListAdapter(Context c, ArrayList<FridgeDomain> list) {
            this.list.clear();
            this.list.addAll(list);
            MyContext = c;
            selectedId = 0;
        }

        /**
         * A new list resets the selection to the first row, since an old position may not exist in
         * it.
         */
        public void updateList(ArrayList<FridgeDomain> list) {
            this.list.clear();
            this.list.addAll(list);
            selectedId = 0;
        }

        /**
         * Position of the checked row; the next button binds the row at this index.
         */
        int selectedId;

        public int getSelectedId() {
            return selectedId;
        }

        Context MyContext;
        ArrayList<FridgeDomain> list = new ArrayList<FridgeDomain>();

        @Override
        public int getCount() {
            return list.size();
        }

        public void setFridgeName(int position, String name) {
            list.get(position).name = name;
        }

        @Override
        public Object getItem(int position) {
            // Any lookup failure, such as an out-of-range index, returns null; callers check for
            // null.
            Object obj = null;
            try {
                obj = list.get(position);
            } catch (Exception e) {

            }
            return obj;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        ViewHolderRefrigerator holderRefrigerator;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View-holder pattern: lookups run only on first inflation, and recycled views reuse
            // the tag.
            if (convertView == null) {
                holderRefrigerator = new ViewHolderRefrigerator();
                convertView = inflater.inflate(R.layout.list_item_binding_refrigerator, null);
                holderRefrigerator.tv_refrigerator_name = (TextView) convertView.findViewById(R.id.et_refrigerator_name);
                holderRefrigerator.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
                holderRefrigerator.ll_location = (LinearLayout) convertView.findViewById(R.id.ll_location);
                holderRefrigerator.ll_refrigerator = (LinearLayout) convertView.findViewById(R.id.ll_refrigerator);
                holderRefrigerator.rb_choise_location = (CheckBox) convertView.findViewById(R.id.rb_choise_location);
                convertView.setTag(holderRefrigerator);

            } else {
                holderRefrigerator = (ViewHolderRefrigerator) convertView.getTag();
            }
            final FridgeDomain fd = list.get(position);
            final uSDKDevice item = fd.device;
            // Listeners are set again on each bind, so a recycled view acts on its current
            // position, not an old one.
            holderRefrigerator.tv_refrigerator_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog = DialogHelper.getRegistDialogWithEdit(MyContext, new OnclickResultListener() {

                        @Override
                        public void comfireclick(String item) {
                            // An empty name shows a toast and keeps the dialog open; a non-empty
                            // name is stored and the dialog closes.
                            if (TextUtils.isEmpty(item)) {
                                Toast.makeText(MyContext, context.getResources().getString(R.string.enter_the_name_of_the_refrigerator), Toast.LENGTH_LONG).show();

                            } else {
                                setFridgeName(position, item);
                                adapter.notifyDataSetChanged();

                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void cancleClick(String cancelInfo) {

                        }
                    }, fd.name, null, null, 10);
                    alertDialog.show();
                }
            });

            holderRefrigerator.tv_city_name.setText(fd.city);
            holderRefrigerator.tv_refrigerator_name.setText(fd.name);

            // With a single row the checkbox is hidden, since that row is always the selection.
            if (list.size() > 1) {
                holderRefrigerator.rb_choise_location.setVisibility(View.VISIBLE);
                holderRefrigerator.tv_refrigerator_name.setText(fd.name);
            } else {
                holderRefrigerator.rb_choise_location.setVisibility(View.INVISIBLE);

            }
            // Exactly one row is checked: the one whose position equals selectedId.
            if (selectedId == position) {

                holderRefrigerator.rb_choise_location.setChecked(true);
            } else {
                holderRefrigerator.rb_choise_location.setChecked(false);

            }
            holderRefrigerator.ll_location.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the row position so the picker's result can be applied to the same
                    // row in onActivityResult.
                    Intent intent = new Intent(context, CityLocationActivity.class);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUESTCODE_LOCATION_CITY);
                }
            });
            holderRefrigerator.ll_refrigerator.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the already selected row skips the redraw.
                    if (selectedId != position) {
                        selectedId = position;

                        notifyDataSetChanged();
                    }

                }
            });
            return convertView;
        }

    }

    // 冰箱适配
    class ViewHolderRefrigerator {
        TextView tv_refrigerator_name;
        TextView tv_city_name;
        TextView mac;
        TextView wifiType;
        TextView softVersion;
        CheckBox rb_choise_location;
        LinearLayout ll_location;

        LinearLayout ll_refrigerator;
    }

    /**
     * Mutable row that pairs a device with the user-editable name and city; the rename dialog and
     * the city picker modify it in place.
     */
    public class FridgeDomain {
        public String name;
        public String city;
        public uSDKDevice device;
        public FridgeDomain(String name, String city, uSDKDevice device) {
            this.name = name;
            this.city = city;
            this.device = device;
        }
    }

    // 绑定设备
    class BindDeviceTask extends AsyncTask<Integer, Void, HttpResultDomain> {
        uSDKDevice toBindDevice;
        String nameString, cityString;

        public BindDeviceTask(uSDKDevice device, String name, String city) {
            toBindDevice = device;
            nameString = name;
            cityString = city;
        }

        @Override
        protected HttpResultDomain doInBackground(Integer... params) {
            String mac = toBindDevice.getDeviceMac();
            String wifitype = toBindDevice.getTypeIdentifier();
            String eprotocolver = toBindDevice.getEProtocolVer();
            String platform = toBindDevice.getSmartLinkPlatform();
            String versiondevfile = toBindDevice.getSmartLinkDevfileVersion();
            String hardwarever = toBindDevice.getSmartLinkHardwareVersion();
            // An empty hardware version is sent as a single space.
            if(TextUtils.isEmpty(hardwarever)) {
                hardwarever = " ";
            }
            String softwareVersion = toBindDevice.getSmartLinkSoftwareVersion();
            String isonline = "";
            // Only STATUS_ONLINE is reported as "1"; every other status is reported as "0".
            if (toBindDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE)
                isonline = "1";
            else
                isonline = "0";


            // Logging failures are ignored so that they cannot block the bind.
            try {
                FileHelper.writeFileData("----BindingThird Log Start----");
                FileHelper.writeFileData("mac:" + mac);
                FileHelper.writeFileData("wifitype:" + wifitype);
                FileHelper.writeFileData("EProtocolVer:" + eprotocolver);
                FileHelper.writeFileData("DevfileVersion:" + versiondevfile);
                FileHelper.writeFileData("HardwareVersion:" + hardwarever);
                FileHelper.writeFileData("Platform:" + platform);
                FileHelper.writeFileData("SoftwareVersion:" + softwareVersion);
                FileHelper.writeFileData("isOnline:" + isonline);
                FileHelper.writeFileData("----BindingThird Log End----");
            } catch (Exception e) {
            }

            HttpResultDomain httpResultDomain = Http2Service.bindingFridge(mac,
                    UserLoginConstant.getUserID(), wifitype, nameString, softwareVersion, eprotocolver, versiondevfile,
                    hardwarever, platform, isonline);
            // Fallback result "-1", returned when bindingFridge gives null, so onPostExecute
            // reports a failure instead of hitting a null.
            HttpResultDomain httpResultDomain1 = new HttpResultDomain();
            httpResultDomain1.result = "-1";
            if (null != httpResultDomain) {
                String resultCode = httpResultDomain.result;
                // Only server code "00000" counts as a bound device; the task then downloads the
                // device XML and saves it locally before it reports success.
                if ("00000".equals(resultCode)) {
                    HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(mac, wifitype, "1.0");
                    try {
                        String xml = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
                        System.out.println("" + httpGetXMLUrlDomain.url);
                        // An empty XML, or any exception, changes the result to "-5". The device
                        // is then reported as failed even though the server bind succeeded, and no
                        // local record is written.
                        if (!TextUtils.isEmpty(xml)) {
                            DeviceDomain deviceDomain = new DeviceDomain();
                            deviceDomain.mac = mac;
                            deviceDomain.name = nameString;
                            deviceDomain.xml = xml;
                            deviceDomain.wifitype = wifitype;
                            deviceDomain.ip = "192.168.1.123";
                            deviceDomain.smartLinkSoftwareVersion = softwareVersion;
                            deviceDomain.versiondevfile = versiondevfile;
                            deviceDomain.hardwarever = hardwarever;
                            deviceDomain.eprotocolver = eprotocolver;
                            deviceDomain.isonline = isonline;
                            deviceDomain.smartLinkPlatform = platform;
                            // 存入本地设备列表
                            commDBDAO.setDeviceInfo(deviceDomain, UserLoginConstant.getRealName());
                        } else {
                            httpResultDomain.result = "-5";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpResultDomain.result = "-5";
                    }
                }
                return httpResultDomain;
            }
            return httpResultDomain1;
        }

        @Override
        protected void onPostExecute(HttpResultDomain h) {
            // Any result other than "00000" is converted into an error message from its code and
            // message and shown as a failure toast.
            if ("00000".equals(h.result)) {
                handler.sendEmptyMessage(HANDLER_BIND_SUCCESS);
            } else {

                Message msg = new Message();
                msg.what = HANDLER_BIND_FAILED;
                msg.obj = HttpResultCodeConst.getErrorInfo(h.result, h.message);
                handler.sendMessage(msg);
            }
        }
    }

}
