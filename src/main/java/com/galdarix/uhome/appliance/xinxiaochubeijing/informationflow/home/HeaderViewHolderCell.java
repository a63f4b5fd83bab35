/*
 * Binds the header row of an information-flow item: it shows the item's title from the cell's
 * "msg" object, can put a clickable column tag in front of it, and shows or hides a divider line.
 * Tapping the column tag posts an EventChallengType on the default EventBus. Tapping the title or
 * the whole row opens either the video screen or the detail screen, depending on postType. The
 * click handlers read the JSONObject captured at bind time, so they act on the data from the
 * latest bind.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowDetailActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HeaderViewHolderCell extends BaseCell {
    /**
     * Keys read from the "msg" object; when isGoneLine is true, the divider is hidden.
     */
    public static final String KEY_GONE_LINE = "isGoneLine";
    public static String KEY_COLUMN_NAME = "columnName";
    public static String KEY_CHALLENG_TYPE = "challengType";
    public static String KEY_TITLE = "title";
    public static String KEY_SHOW_NAME = "showName";
    public static String KEY_POST_TYPE = "postType";

    @Override
    public void bindView(@NonNull final View view) {
        final HeaderViewHolder headerViewHolder = (HeaderViewHolder) ViewHolderCreator.getViewHolderFromView(view);
       // Everything below reads from this object; a missing key gives an empty string or the
       // stated default rather than an error.
       final JSONObject  jsonObject = optJsonObjectParam("msg");
       String text = jsonObject.optString(KEY_TITLE);
       String columnName = jsonObject.optString(KEY_COLUMN_NAME);
        if (!TextUtils.isEmpty(columnName)) {
            // For columnName "Food" and title "Soup" the text becomes "#Food#Soup", and only the
            // "#Food#" part becomes a gray link tagged "toColumnId".
            columnName = "#" + columnName + "#";
            headerViewHolder.textIfhTitle.setText(columnName+ text);
            headerViewHolder.textIfhTitle.setSpanLink(columnName, "toColumnId", false, Color.parseColor("#666666"));
            headerViewHolder.textIfhTitle.setOnLinkClickListener(new SpanTextView.onLinkClickListener() {
                @Override
                public void onLinkClick(View v, String text, String u) {
                    if (u.equals("toColumnId")) {
                        // A missing challengType posts 0, and the int is widened into the event's
                        // long field.
                        EventBus.getDefault().post(new EventChallengType(jsonObject.optInt(KEY_CHALLENG_TYPE,0)));
                    }
                }
            });
            final String finalColumnName = columnName;
            headerViewHolder.textIfhTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing postType falls back to -2, and then the tap does nothing; 2 opens
                    // the video screen, and any other value opens the detail screen with the
                    // column tag passed along.
                    int postType = jsonObject.optInt(KEY_POST_TYPE,-2);
                    if (postType!=-2){


                    }else {

                        return;
                    }
                    if (postType == 2){
                        InformationFlowVideoActivity.startActivity(view.getContext(),jsonObject.optInt("id"),pos);
                    }else {
                        FlowDetailActivity.startActivity(view.getContext(),jsonObject.optString(KEY_TITLE),jsonObject.optString("resourceUrl"),jsonObject.optInt("id"),jsonObject.optInt("isSupport"),jsonObject.optInt("supportNumber"),jsonObject.optInt("wxSubject"),pos, finalColumnName);
                    }
                }
            });
        }else {
            headerViewHolder.textIfhTitle.setText(text);
            // Clearing the listener does not reset clickability, so setClickable(false) is needed
            // to let taps on a title with no column fall through to the row listener below.
            headerViewHolder.textIfhTitle.setOnClickListener(null);
            headerViewHolder.textIfhTitle.setClickable(false);
        }
        // Placed after both branches so the title part is colored whether or not a column tag was
        // added.
        headerViewHolder.textIfhTitle.setSpanTextColor(text, Color.BLACK);//设置指定字符串的颜色



        if (jsonObject.optBoolean(KEY_GONE_LINE)){
            headerViewHolder.line.setVisibility(View.GONE);
        }else {
            headerViewHolder.line.setVisibility(View.VISIBLE);
        }
        // The row listener handles taps everywhere else, including the title when it has no
        // column.
        final  String finalColumnName1 = columnName;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postType = jsonObject.optInt(KEY_POST_TYPE,-2);
                if (postType!=-2){

                }else {

                    return;
                }
                if (postType == 2){
                    InformationFlowVideoActivity.startActivity(view.getContext(),jsonObject.optInt("id"),pos);
                }else {
                    FlowDetailActivity.startActivity(view.getContext(),jsonObject.optString(KEY_TITLE),jsonObject.optString("resourceUrl"),jsonObject.optInt("id"),jsonObject.optInt("isSupport"),jsonObject.optInt("supportNumber"),jsonObject.optInt("wxSubject"),pos, finalColumnName1);
                }

            }
        });
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }

    public static class EventChallengType{
       /**
        * The -10000 initializer is always replaced by the constructor's argument.
        */
       public long challengType = -10000L;

        public EventChallengType(long challengType) {
            this.challengType = challengType;
        }
    }
}
