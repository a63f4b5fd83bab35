/*
 * Provides one shared dropdown popup that lists WiFi entries or plain strings and reports the
 * tapped row index. Callers chain init or initAndWidth, which inflates the list layout and creates
 * the PopupWindow, then an item setter, an optional line color, click callback and margin, and
 * finally a show method. The item and callback setters use the ListView created by init, so init
 * must come first. dismiss drops the PopupWindow reference, so each new showing needs a fresh
 * init. Because the instance is a static singleton, context, colors and margin carry over between
 * callers until they are overwritten.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.binding.WifiDomain;

import java.util.Arrays;
import java.util.List;

public class ItemPopWindow {
    private ListView listView;
    private PopupWindow popupWindow;
    /**
     * Context from the latest init; it is used for inflation, for the adapters and for dimension
     * lookups.
     */
    private Context mContent = null;
    /**
     * Holds a color resource id, not a color value; 0 means the default gray from
     * getLineBackgroundColor.
     */
    private int lineColor; //list分割线颜色
    private int windowWith; // pop 窗口的宽度
    private int marginRight;// 弹出窗口距离右边间距
    /**
     * Created eagerly when the class loads; every caller shares this one instance and its state.
     */
    private static ItemPopWindow mInstance = new ItemPopWindow();

    public static ItemPopWindow getInstance() {
        return mInstance;
    }

    private ItemPopWindow() {
    }

    public ItemPopWindow init(Context context) {
        initAndWidth(context, getDefaultWidth(context));
        return this;
    }

    /**
     * width is only stored for the showWindow2 offset; the window itself is created MATCH_PARENT
     * wide and WRAP_CONTENT tall.
     */
    public ItemPopWindow initAndWidth(Context context, @NonNull int width) {
        this.mContent = context;
        windowWith = width;
        View view = getListView();
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // 设置屏幕外点击PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_ani);//设置动画效果
        // 触摸内容视图时关闭PopupWindow
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        return this;
    }

    /**
     * getDimension returns float pixels, and the cast truncates them.
     */
    private int getDefaultRight() {
        return (int) mContent.getResources().getDimension(R.dimen.mrg_l);
    }

    private int getDefaultWidth(Context context) {
        return context.getResources().getDimensionPixelOffset(R.dimen.pop_w);
    }

    /**
     * 设置 ListView 的 WiFi 条目
     */
    public ItemPopWindow setItemData(final List<WifiDomain> infos) {
        // Rows show the ssid, plus the frequency only when it is non-null. The divider under each
        // row is hidden for the last row only (position + 1 equals the list size), e.g. with three
        // entries only rows 0 and 1 show it.
        XAdapter<WifiDomain> adapter = new XAdapter<WifiDomain>(mContent, infos, getDefaultItemLayout()) {
            @Override
            public void convert(XHolder holder, WifiDomain ItemInfo) {
                holder.setBackgroundColor(R.id.item_line, getLineBackgroundColor());
                if (ItemInfo.frequency != null) {
                    holder.setText(R.id.item_frequency, ItemInfo.frequency);
                }
                holder.setText(R.id.item_content, ItemInfo.ssid);
                // Reset to visible first because a recycled row may have been the last item and
                // had its divider hidden.
                holder.setVisible(R.id.item_line, true);
                if (holder.getPosition() + 1 == infos.size()) {
                    holder.setVisible(R.id.item_line, false);
                }
            }
        };
        listView.setAdapter(adapter);
        return this;
    }

    public ItemPopWindow setLineBackgroundColor(@ColorRes int color) {
        this.lineColor = color;
        return this;
    }

    private int getLineBackgroundColor() {
        return lineColor != 0 ? lineColor : R.color.backgroud_gray_color;
    }

    /**
     * Arrays.asList wraps the array as a fixed-size list, so later writes to the array show up in
     * the list.
     */
    public ItemPopWindow setItemString(String[] data) {
        List<String> info = Arrays.asList(data);
        return setItemString(info);
    }

    public ItemPopWindow setItemString(final List<String> info) {
        // Uses a separate default row layout with only content text and divider, unlike the WiFi
        // row layout.
        XAdapter<String> adapter = new XAdapter<String>(mContent, info, R.layout.pop_item_default) {

            @Override
            public void convert(XHolder holder, String str) {
                holder.setBackgroundColor(R.id.item_line, getLineBackgroundColor());
                holder.setText(R.id.item_content, str);
                holder.setVisible(R.id.item_line, true);
                if (holder.getPosition() + 1 == info.size()) {
                    holder.setVisible(R.id.item_line, false);
                }
            }
        };
        listView.setAdapter(adapter);
        return this;
    }

    public ItemPopWindow setItemClickCallBack(final OnItemClickCallBack callBack) {
        // A null callback leaves any listener set earlier on the list in place.
        if (callBack != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this,parent, view, position, id);
                    // The callback runs before dismiss, so the window is still showing while it
                    // executes.
                    callBack.onClick(position);
                    dismiss();
                }
            });
        }
        return this;
    }

    public ItemPopWindow setMarginRight(int margin) {
        this.marginRight = margin;
        return this;
    }

    public void showWindow(View parent) {
        // Drops the window below parent, shifted right by the current marginRight, which may be
        // left over from an earlier setMarginRight or showWindow2 call on the shared instance.
        VdsAgent.showAsDropDown(popupWindow, parent, marginRight, 0);
    }

    /**
     * Right-aligns the window with the anchor using x offset = parent width − window width +
     * margin; e.g. parent 300px, width 500px and margin 20px give −180. It also overwrites
     * marginRight for later showWindow calls.
     */
    public void showWindow2(View parent) {
        marginRight = getDefaultRight();
        int xOffset = -windowWith + parent.getWidth() + marginRight;
        VdsAgent.showAsDropDown(popupWindow, parent, xOffset, 0);
    }

    public void showAsLocation(View parent) {
        // Places the window at the bottom center of the window that holds parent, ignoring
        // marginRight.
        VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Acts only while the window is showing; afterwards popupWindow is null until the next init.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 获取PopupWindow中ListView的View对象
     */
    private View getListView() {
        LayoutInflater inflater = LayoutInflater.from(mContent);
        View view = inflater.inflate(R.layout.popu_list, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Sets the listView field that setItemData, setItemString and setItemClickCallBack depend
        // on.
        listView = (ListView) view.findViewById(R.id.pop_list);
        return view;
    }

    private int getDefaultItemLayout() {
        return R.layout.pop_item;
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickCallBack {
        void onClick(int position);
    }

    /**
     * 自定Item 对象
     */
    public static class ItemInfo extends WifiDomain {
        private int leftDrawale;
        private String content;

        public ItemInfo(int left, String cont) {
            this.leftDrawale = left;
            this.content = cont;
        }

        public int getLeftDrawale() {
            return leftDrawale;
        }

        public void setLeftDrawale(int leftDrawale) {
            this.leftDrawale = leftDrawale;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

}
