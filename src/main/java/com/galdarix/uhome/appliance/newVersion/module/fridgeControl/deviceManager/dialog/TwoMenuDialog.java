/*
 * Shows a dialog for choosing the mode and level of one fridge room, with a horizontal list of
 * mode names, five dots, and add and reduce buttons. Device attributes read through
 * USDKDeviceHelper fill keyValue with the last level stored for each mode. The room's target value
 * vtRoomTargetTempLevelFPA is decoded into a mode name and a level from 0 to 4. Picking a mode
 * sends that mode's stored level as a new target value, and the buttons send the current target
 * value plus or minus one, all through FridgeUtils.sendCommand. showGrade draws nothing until
 * onCreate has found the views, and updateInfo re-reads the device and redraws the list.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.MyRecyclerViewAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TwoMenuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RecyclerView firstMenu;
    /**
     * Mode names shown in the list; the constructor replaces this list, and item clicks match its
     * entries against the four mode names used in changeVtRoomCommand.
     */
    private List<String> map = new ArrayList<>();
    private ImageView closeBtn,addTempBtn,reduceBtn;
    private ImageView dotOne,dotTwo,dotThree,dotFour,dotFive;
    private uSDKDevice device;
    private MyRecyclerViewAdapter firstAdapter;
    /**
     * Raw map from attribute name to value string for the four per-mode level attributes and the
     * target value; initDeviceInfo fills it and the getHistory methods read it, casting entries
     * back to String.
     */
    private Map keyValue = new HashMap<>();
    private FridgeFunctionDomain domain;
    /**
     * Mode name, last target value and level index, all kept as strings; these defaults hold until
     * the device's vtRoomTargetTempLevelFPA attribute is read.
     */
    private String currentString = "冰温";
    private String currentCommand = "0";
    private String deviceId = null;
    private String currentGrade = "0";

    /**
     * Only stores its arguments; views and device state are set up later in onCreate.
     */
    public TwoMenuDialog(@NonNull Context context, FridgeFunctionDomain domain, List<String> map,String deviceId) {
        super(context, R.style.Dialog);
        this.map = map;
        mContext = context;
        this.domain = domain;
        this.deviceId = deviceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the views are looked up. initView must run before
        // initAdapterView, because the attribute read there calls showGrade, which needs the dots.
        setContentView(R.layout.two_menu_dialog);
        initView();
        initAdapterView();
        super.onCreate(savedInstanceState);
    }

    /**
     * Before onCreate the adapter is null, so only the attribute read runs, and showGrade returns
     * early because the dots have not been found yet.
     */
    public void updateInfo(){
        Log.v("gaowenwen","TwoMenuDialog.updateINfo");
        initDeviceInfo();
        if(firstAdapter != null){
            firstAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks the device up again by id on every call, then copies the five attributes it uses into
     * keyValue, overwriting earlier values.
     */
    public void initDeviceInfo() {
        device = USDKDeviceHelper.getInstance().getUsdkDevice(deviceId);
        Log.v("gaowenwen","deviceId=" + deviceId +" device=" + device);
        Map<String, uSDKDeviceAttribute> deviceAttr = device.getAttributeMap();

        Set<Map.Entry<String, uSDKDeviceAttribute>> entrys = deviceAttr.entrySet();
        for (Map.Entry<String, uSDKDeviceAttribute> entry : entrys) {
            uSDKDeviceAttribute attr = entry.getValue();
            if (attr.getAttrName().equals("softFreezeMode")) {
                keyValue.put(attr.getAttrName(), attr.getAttrValue());
            }

            if (attr.getAttrName().equals("freezerMode")) {
                keyValue.put(attr.getAttrName(), attr.getAttrValue());
            }

            if (attr.getAttrName().equals("chillMode")) {
                keyValue.put(attr.getAttrName(), attr.getAttrValue());
            }

            if (attr.getAttrName().equals("fridgeMode")) {
                keyValue.put(attr.getAttrName(), attr.getAttrValue());
            }

            if (attr.getAttrName().equals("vtRoomTargetTempLevelFPA")) {
                keyValue.put(attr.getAttrName(), attr.getAttrValue());
                // Decoding also sets currentGrade and redraws the dots. The adapter and domain are
                // updated here only once the adapter exists, so on the first call from
                // initAdapterView the lines after that call do it.
                currentString = changeVtRoomCommand(attr.getAttrValue());
                if(firstAdapter != null){
                    firstAdapter.setCurrentString(currentString);
                    domain.func_param_value = currentString;
                }

                currentCommand = attr.getAttrValue();
                Log.v("gaowenwen","first currentString="+currentString);
            }
        }

    }

    /**
     * Splits a target value into a mode and a level using four ranges of five values each: 32–36,
     * 27–31, 22–26 and 11–15, where the level is the offset into the range. For example, 29 falls
     * in 27–31, giving "冰温" and level "2", which showGrade draws as only the third dot checked. A
     * value outside all ranges returns null and leaves currentGrade unchanged, and a non-numeric
     * string makes parseInt throw NumberFormatException.
     */
    private String changeVtRoomCommand(String command) {
        String currentString = null;
        int attrValue = Integer.parseInt(command);
        if (attrValue >= 32 && attrValue <= 36) {
            currentString = "冷藏";
            currentGrade = String.valueOf((attrValue - 32));
        }

        if (attrValue >= 27 && attrValue <= 31) {
            currentString = "冰温";
            currentGrade = String.valueOf(attrValue - 27);
        }

        if (attrValue >= 22 && attrValue <= 26) {
            currentString = "软冷冻";
            currentGrade = String.valueOf(attrValue - 22);
        }

        if (attrValue >= 11 && attrValue <= 15) {
            currentString = "冷冻";
            currentGrade = String.valueOf(attrValue - 11);
        }
        showGrade();
        return currentString;
    }

    private void initView() {
        closeBtn = (ImageView) findViewById(R.id.close);
        addTempBtn = (ImageView) findViewById(R.id.add_temp);
        reduceBtn = (ImageView) findViewById(R.id.reduce_temp);

        closeBtn.setOnClickListener(this);
        addTempBtn.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);

        dotOne = (ImageView) findViewById(R.id.dotOne);
        dotTwo = (ImageView) findViewById(R.id.dotTwo);
        dotThree = (ImageView) findViewById(R.id.dotThree);
        dotFour = (ImageView) findViewById(R.id.dotFour);
        dotFive = (ImageView) findViewById(R.id.dotFive);
    }

    /**
     * Level 0 checks dots one to three, disables reduce and enables add. Levels 1 to 4 in the next
     * four methods move the checked span while the third dot stays checked, and only level 4
     * disables add. Each button is changed only when its enabled state differs from the wanted
     * one.
     */
    private void showGradeOne() {
        dotOne.setImageResource(R.drawable.dot_check);
        dotTwo.setImageResource(R.drawable.dot_check);
        dotThree.setImageResource(R.drawable.dot_check);
        dotFour.setImageResource(R.drawable.dot);
        dotFive.setImageResource(R.drawable.dot);

        if (reduceBtn.isEnabled()) {
            reduceBtn.setImageResource(R.drawable.reduce_temp_dis);
            reduceBtn.setEnabled(false);
        }

        if (!addTempBtn.isEnabled()) {
            addTempBtn.setEnabled(true);
            addTempBtn.setImageResource(R.drawable.add_temp);
        }

    }

    private void showGradeTwo() {
        dotOne.setImageResource(R.drawable.dot);
        dotTwo.setImageResource(R.drawable.dot_check);
        dotThree.setImageResource(R.drawable.dot_check);
        dotFour.setImageResource(R.drawable.dot);
        dotFive.setImageResource(R.drawable.dot);

        if (!reduceBtn.isEnabled()) {
            reduceBtn.setImageResource(R.drawable.reduce_temp);
            reduceBtn.setEnabled(true);
        }

        if (!addTempBtn.isEnabled()) {
            addTempBtn.setEnabled(true);
            addTempBtn.setImageResource(R.drawable.add_temp);
        }

    }

    private void showGradeThree() {
        dotOne.setImageResource(R.drawable.dot);
        dotTwo.setImageResource(R.drawable.dot);
        dotThree.setImageResource(R.drawable.dot_check);
        dotFour.setImageResource(R.drawable.dot);
        dotFive.setImageResource(R.drawable.dot);

        if (!reduceBtn.isEnabled()) {
            reduceBtn.setImageResource(R.drawable.reduce_temp);
            reduceBtn.setEnabled(true);
        }

        if (!addTempBtn.isEnabled()) {
            addTempBtn.setEnabled(true);
            addTempBtn.setImageResource(R.drawable.add_temp);
        }
    }

    private void showGradeFour() {
        dotOne.setImageResource(R.drawable.dot);
        dotTwo.setImageResource(R.drawable.dot);
        dotThree.setImageResource(R.drawable.dot_check);
        dotFour.setImageResource(R.drawable.dot_check);
        dotFive.setImageResource(R.drawable.dot);

        if (!reduceBtn.isEnabled()) {
            reduceBtn.setImageResource(R.drawable.reduce_temp);
            reduceBtn.setEnabled(true);
        }

        if (!addTempBtn.isEnabled()) {
            addTempBtn.setEnabled(true);
            addTempBtn.setImageResource(R.drawable.add_temp);
        }
    }

    private void showGradeFive() {
        dotOne.setImageResource(R.drawable.dot);
        dotTwo.setImageResource(R.drawable.dot);
        dotThree.setImageResource(R.drawable.dot_check);
        dotFour.setImageResource(R.drawable.dot_check);
        dotFive.setImageResource(R.drawable.dot_check);

        if (!reduceBtn.isEnabled()) {
            reduceBtn.setImageResource(R.drawable.reduce_temp);
            reduceBtn.setEnabled(true);
        }

        if (addTempBtn.isEnabled()) {
            addTempBtn.setEnabled(false);
            addTempBtn.setImageResource(R.drawable.add_temp_dis);
        }
    }

    /**
     * Reads the device before creating the adapter so the adapter and domain start with the
     * decoded mode name.
     */
    private void initAdapterView(){
        firstMenu = (RecyclerView)findViewById(R.id.firstMenu);
        initDeviceInfo();

        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(getContext());
        firstLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        firstMenu.setLayoutManager(firstLayoutManager);
        // Gives every list item 30 pixels of space on its right.
        firstMenu.addItemDecoration(new SpacesItemDecoration(30));
        firstAdapter = new MyRecyclerViewAdapter(mContext,1,map);
        firstAdapter.setCurrentString(currentString);
        domain.func_param_value = currentString;
        firstMenu.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each mode restores its own stored level. The getHistory method sets currentGrade
                // from keyValue and returns that level plus the mode's range start, so showGrade
                // draws the new level before the command is sent. A name that matches none of the
                // four modes leaves command null and currentGrade unchanged.
                String command = null;
                if (map.get(position).equals("冷藏")) {
                    command = getHistoryFridgeModeValue();
                    currentString = "冷藏";

                }

                if (map.get(position).equals("软冷冻")) {
                    command = getHistorysoftFreezeModeValue();
                    currentString = "软冷冻";
                }

                if (map.get(position).equals("冰温")) {
                    command = getHistorychillModeValue();
                    currentString = "冰温";
                }

                if (map.get(position).equals("冷冻")) {
                    command = getHistoryfreezerModeValue();
                    currentString = "冷冻";
                }
                Log.v("gaowenwen","command=" + command + " currentGrade=" + currentGrade);
                showGrade();
                // currentCommand takes the sent value right away, so add and reduce step from it
                // before the device reports back.
                currentCommand = command;
                FridgeUtils.sendCommand(device, "vtRoomTargetTempLevelFPA", command, mContext);
            }
        });

        device = USDKDeviceHelper.getInstance().getUsdkDevice(deviceId);
    }

    /**
     * Returns early if called before initView has found the dots; any level string other than "0"
     * to "4" draws nothing.
     */
    private void showGrade(){
        if (dotOne == null) {
            return;
        }
        if (currentGrade.equals("0")) {
            showGradeOne();
        }

        if (currentGrade.equals("1")) {
            showGradeTwo();
        }

        if (currentGrade.equals("2")) {
            showGradeThree();
        }

        if (currentGrade.equals("3")) {
            showGradeFour();
        }

        if (currentGrade.equals("4")) {
            showGradeFive();
        }
    }
    /**
     * Turns the stored fridgeMode level back into a target value in the 32–36 range and sets
     * currentGrade to that level; for example, level "3" gives "35". If keyValue is empty it
     * returns "0" and keeps currentGrade.
     */
    public String getHistoryFridgeModeValue() {
        int grade = 0;
        String hisCommand = "0";
        if (keyValue.size() > 0) {
            currentGrade = ((String) keyValue.get("fridgeMode"));
            grade = Integer.parseInt(((String) keyValue.get("fridgeMode")));
            hisCommand = String.valueOf((grade + 32));
        }
        return hisCommand;
    }

    /**
     * Same as the fridgeMode version but uses chillMode and a range start of 27, so level "0"
     * gives "27".
     */
    public String getHistorychillModeValue() {
        int grade = 0;
        String hisCommand = "0";
        if (keyValue.size() > 0) {
            currentGrade = ((String) keyValue.get("chillMode"));
            grade = Integer.parseInt(((String) keyValue.get("chillMode")));
            hisCommand = String.valueOf((grade + 27));
        }
        return hisCommand;
    }

    /**
     * Same pattern with freezerMode and a range start of 11, so level "4" gives "15".
     */
    public String getHistoryfreezerModeValue() {
        int grade = 0;
        String hisCommand = "0";
        if (keyValue.size() > 0) {
            currentGrade = ((String) keyValue.get("freezerMode"));
            grade = Integer.parseInt(((String) keyValue.get("freezerMode")));
            hisCommand = String.valueOf((grade + 11));
            Log.v("gaowenwen","code=" + hisCommand);
        }
        return hisCommand;
    }

    /**
     * Same pattern with softFreezeMode and a range start of 22, so level "1" gives "23".
     */
    public String getHistorysoftFreezeModeValue() {
        int grade = 0;
        String hisCommand = "0";
        if (keyValue.size() > 0) {
            currentGrade = ((String) keyValue.get("softFreezeMode"));
            grade = Integer.parseInt(((String) keyValue.get("softFreezeMode")));
            hisCommand = String.valueOf((grade + 22));
        }
        return hisCommand;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.reduce_temp:
                sendReduceCommand();
                break;
            case R.id.add_temp:
                sendAddCommand();
                break;
        }
    }

    private void sendAddCommand(){
        // Steps the target value up by one from currentCommand, e.g. 29 becomes 30. currentCommand
        // is not changed here, so it moves only when initDeviceInfo reads the device again or a
        // mode is picked.
        int controlCode = Integer.parseInt(currentCommand);
        FridgeUtils.sendCommand(device, "vtRoomTargetTempLevelFPA", String.valueOf(controlCode+1), mContext);
    }

    private void sendReduceCommand(){
        // Steps down by one, e.g. 29 becomes 28; at level 0 showGradeOne has already disabled this
        // button.
        int controlCode = Integer.parseInt(currentCommand);
        FridgeUtils.sendCommand(device, "vtRoomTargetTempLevelFPA", String.valueOf(controlCode-1), mContext);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 自定义item间隔
     */
    public  class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right edge gets space; the other sides are left as they are.
            outRect.right = space;
        }
    }
}
