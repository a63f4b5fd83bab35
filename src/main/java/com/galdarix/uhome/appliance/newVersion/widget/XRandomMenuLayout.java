/*
 * Shows a dismissible card with one recommended recipe for a given command type. initData makes
 * the card visible and asks DeviceManagerHelper for a recipe list; the Handler callback stores
 * that list and draws entry 0. The change button steps an index through the shared list and
 * fetches a new list once the index passes its end. A tap on the card opens the detail page of the
 * entry at that same index. The close icon hides the card and stores a preference flag that
 * getLayoutIsVisible reads back, and onFinishInflate must have run before initData or
 * setDelayedtHide because both use the card view it looks up.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.hs.image.GlideUtil;

import java.util.List;

public class XRandomMenuLayout extends LinearLayout implements View.OnClickListener {
    private final Context mContext;
    private View x_random_menu_layout;
    private ImageView iv_random_image, iv_random_close;
    private TextView tv_random_title, tv_random_content, tv_random_change;

    public XRandomMenuLayout(Context context) {
        this(context, null);
    }

    public XRandomMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        x_random_menu_layout = findViewById(R.id.x_random_menu_layout);
        // The card starts hidden, and only initData makes it visible.
        x_random_menu_layout.setVisibility(View.GONE);

        x_random_menu_layout.setOnClickListener(this);
        iv_random_image = findViewById(R.id.iv_random_image);
        iv_random_close = findViewById(R.id.iv_random_close);
        iv_random_close.setOnClickListener(this);

        tv_random_title = findViewById(R.id.tv_random_title);
        tv_random_content = findViewById(R.id.tv_random_content);
        tv_random_change = findViewById(R.id.tv_random_change);
        tv_random_change.setOnClickListener(this);

    }

    /**
     * Delay in milliseconds before setDelayedtHide hides the card.
     */
    private static final long DELAYED_TIME = 5000;

    /**
     * Passing true posts a one-off hide 5000 ms later on the calling thread's looper; false does
     * nothing, and each true call posts its own hide.
     */
    public void setDelayedtHide(boolean isHide) {
        if (isHide) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    x_random_menu_layout.setVisibility(View.GONE);
                }
            }, DELAYED_TIME);
        }
    }

    /**
     * Kept so that running past the end of the list can refetch with the same type.
     */
    private String commandType;

    public void initData(String commandType) {
        x_random_menu_layout.setVisibility(View.VISIBLE);
        this.commandType = commandType;
        // Resetting the index here keeps it in step with the fresh list, which is drawn from entry
        // 0.
        this.changeCount = 0;
        // The Handler binds to the looper of the thread calling initData, so the result is handled
        // on that thread; only message code 111 is acted on, and it carries the list in obj.
        DeviceManagerHelper.getInstance().getDeviceCommand(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 111:
                        String errorStr = String.valueOf(msg.arg1);
                        deviceCommand = (List<DeviceCommand.RetResultBean>) msg.obj;
                        fillViewData(0);
                        break;
                    default:
                        break;
                }
            }
        }, commandType);

    }

    /**
     * Null until the first result arrives, and replaced by each later fetch.
     */
    private List<DeviceCommand.RetResultBean> deviceCommand;

    /**
     * Draws the entry at postion, which callers keep below the list size; a null or empty list
     * returns early and leaves the previous title and image showing.
     */
    private void fillViewData(int postion) {
        if (null == deviceCommand || deviceCommand.size() <= 0) {
            return;
        }
        if (deviceCommand == null || deviceCommand.size() <= 0) {
            return;
        }
        DeviceCommand.RetResultBean retResultBean = deviceCommand.get(postion);
        /**静态推荐的菜谱图片*/
        String foodTpmUrl = retResultBean.getCookbook_image_homepage();
        /**静态推荐的菜谱名字*/
        String foodName = retResultBean.getCookbook_name();
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        tv_random_title.setText("" + foodName);
        GlideUtil.display(HaierApp.getContext(), iv_random_image, foodTpmUrl);
    }

    public boolean getLayoutIsVisible() {
        // Returns the stored flag, which is false until the close icon has been tapped and true
        // from then on.
        boolean changeType = (boolean) GlobalSPUtil.get(mContext, "sp_count_num", "change_key", false);
        return changeType;
    }

    /**
     * Index of the entry shown now, shared by the card tap and the change button.
     */
    private int changeCount = 0;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.x_random_menu_layout:
                // Ignores taps before any list has arrived or when the index is out of range.
                if (deviceCommand == null || deviceCommand.size() <= changeCount) {
                    break;
                }
                DeviceCommand.RetResultBean retResultBean = deviceCommand.get(changeCount);
                Intent recipesIntent = new Intent();
                recipesIntent.setClass(mContext, RecipesDetailActivity.class);
                recipesIntent.putExtra("cookbook_id", "" + retResultBean.getCookbook_id());
                mContext.startActivity(recipesIntent);
                break;
            case R.id.tv_random_change:
//随机
                changeCount++;
                // Example with three entries: the first two taps move the index to 1 and 2 and
                // draw those entries; a third tap makes it 3, which is not below the size, so
                // initData refetches and resets it to 0.
                if (deviceCommand != null && deviceCommand.size() > changeCount) {
                    fillViewData(changeCount);
                } else {
                    initData(commandType);
                }
                break;

            case R.id.iv_random_close:
                x_random_menu_layout.setVisibility(View.GONE);
                // Persisted so the choice outlives this view.
                GlobalSPUtil.put(mContext, "sp_count_num", "change_key", true);
                break;

            default:
                break;
        }
    }
}
