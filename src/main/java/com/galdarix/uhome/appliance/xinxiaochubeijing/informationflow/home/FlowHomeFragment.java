/*
 * Shows an information-flow list built from Tangram cells and keeps its like counts and refresh
 * feedback in step. The fragment registers with EventBus in createView and unregisters in
 * onDestroyView, and between them it receives CellPos events. Each event writes the new like count
 * and flag into the JSON of neighbouring cells of card "card_item" and redraws one of them.
 * Pull-to-refresh logs analytics and then either hands the refresh to the parent fragment or runs
 * the base refresh. refreshDataComplete scrolls to the top, shows a top snackbar with the result
 * and hooks footer cells back to clickToRefresh.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.flexbox.FlexboxLayout;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowHomeParentFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.VideoViewHolder;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.VideoViewHolderCell;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlowTag;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯首页的fragment
 *
 */

public class FlowHomeFragment extends HomeBaseListFragment implements FooterViewHolderCell.IClickToRefresh {
    /**
     * Integer keys passed to builder.registerCell in registerCell; each one selects a cell class,
     * a layout and a view holder.
     */
    public static final int CELL_TYPE_HEADER = 100;
    public static final int CELL_TYPE_FOOTER = 200;
    public static final int CELL_TYPE_VIDEO = 110;
    public static final int CELL_TYPE_IMAGE = 120;
    public static final int CELL_TYPE_CHALLENGE_BANNER = 300;//挑战赛Banner
    public static final int CELL_TYPE_CHALLENGE_NAV = 400;//挑战赛顶部导航

    public static final int CELL_TYPE_SINGLE_IMAGE = 500;//单图样式

    /**
     * Set in onRefresh from the category type and read in refreshDataComplete, where it replaces
     * the update-count message.
     */
    private boolean isChuNiang = false;
    public  static class CellPosition {
        public int pos;

        public CellPosition(int pos) {
            this.pos = pos;
        }
    }
    /**
     * Payload for onEvent: pos is the index of the touched cell in card_item's cell list, and
     * likeCount and isLike are the values written into the JSON.
     */
    public  static class CellPos {
        public int pos;
        public int likeCount;
        public boolean isLike;

        public CellPos(int pos,int likeCount,boolean isLike){
            this.pos = pos;
            this.likeCount = likeCount;
            this.isLike = isLike;
        }
    }
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be paired with the unregister in onDestroyView; EventBus rejects a second register
        // of the same subscriber without an unregister in between.
        EventBus.getDefault().register(this);
        return super.createView(inflater, container, savedInstanceState);
    }

    /**
     * MAIN thread mode lets the cell JSON and notifyDataChange calls run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CellPos cellPosition){
        try {
            // Every registered instance of this fragment gets the post, so only the one visible to
            // the user applies it.
            if(getUserVisibleHint()&&null!=mEngine){
                Card card = mEngine.findCardById("card_item");
                if (card!=null){
                    List<BaseCell> baseCells = card.getCells();
                    // Cells of one item sit next to each other as header, an optional middle cell,
                    // then footer, and all of them hold like fields. The update is therefore
                    // copied to the neighbours found from pos.
                    BaseCell baseCell = baseCells.get(cellPosition.pos);
                    JSONObject jsonObject = baseCell.optJsonObjectParam("msg");
                    changeJsonData(cellPosition, jsonObject);
                    // Header at pos 5: cell 6 is updated. If cell 6 is a footer, it alone is
                    // redrawn; otherwise cell 7 is also updated and redrawn.
                    if(baseCell instanceof HeaderViewHolderCell)
                    {
                        BaseCell baseCell2 = baseCells.get(cellPosition.pos + 1);
                        JSONObject jsonObject1 = baseCell2.optJsonObjectParam("msg");
                        changeJsonData(cellPosition, jsonObject1);
                        if (baseCell2 instanceof FooterViewHolderCell) {
                            //只有H+F结构，没有中间单元
                            baseCell2.notifyDataChange();
                        }
                        else{
                            BaseCell baseCell3 = baseCells.get(cellPosition.pos + 2);
                            JSONObject jsonObject2 = baseCell3.optJsonObjectParam("msg");
                            changeJsonData(cellPosition, jsonObject2);
                            baseCell3.notifyDataChange();
                        }
                    }
                    else if (baseCell instanceof FooterViewHolderCell) {
                        BaseCell baseCell2 = baseCells.get(cellPosition.pos - 1);
                        JSONObject jsonObject1 = baseCell2.optJsonObjectParam("msg");
                        changeJsonData(cellPosition, jsonObject1);
                        if (!(baseCell2 instanceof HeaderViewHolderCell)) {
                            BaseCell baseCell3 = baseCells.get(cellPosition.pos - 2);
                            JSONObject jsonObject2 = baseCell3.optJsonObjectParam("msg");
                            changeJsonData(cellPosition, jsonObject2);
                        }
                        baseCell.notifyDataChange();
                    }
                    else{
                       BaseCell Cell2 = baseCells.get(cellPosition.pos - 1);
                       JSONObject jsonObject1 = Cell2.optJsonObjectParam("msg");
                       changeJsonData(cellPosition, jsonObject1);
                       BaseCell Cell3 = baseCells.get(cellPosition.pos + 1);
                       JSONObject jsonObject2 = Cell3.optJsonObjectParam("msg");
                       changeJsonData(cellPosition, jsonObject2);
                       Cell3.notifyDataChange();
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Writes into the cell's own JSON object in place, so the bound view picks up the values when
     * the cell is notified. isSupport stores the flag as 1 or 0.
     */
    private void changeJsonData(CellPos cellPosition,JSONObject jsonObject) throws JSONException {
        jsonObject.put("supportNumber", cellPosition.likeCount);
        //修改模板的点赞标识
        jsonObject.put("isSupport",cellPosition.isLike?1:0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onRefresh() {
        // Logged on every refresh, including ones later handed to the parent fragment.
        Map<String, String> item = new HashMap<>();
        item.put("className", FlowHomeParentFragment.currentTabName);
        MobEventHelper.onEventMap(getActivity(), "DropingRefresh", item);
        if (mPresenter instanceof FlowHomePresenter) {
            InformationFlowTag.ColumnListBean category = ((FlowHomePresenter) mPresenter).getCategory();
            if (category != null) {
                // Type 0 sets the flag and any other type clears it. With no category, the flag
                // keeps its earlier value.
                if (category.getType() == 0) {
                    isChuNiang = true;
                } else {
                    isChuNiang = false;
                }
                // Types 2 and -1 are not loaded here. The parent fragment is told to refresh, and
                // the return skips super.onRefresh.
                if (category.getType() == 2 || category.getType() == -1) {
                    EventBus.getDefault().post(new FlowHomeParentFragment.Refresh());
                    return;
                }

            }
            // Extra analytics event only for the "推荐" column.
            if (category != null && "推荐".equals(category.getColumnName())) {
                Map<String, String> item1 = new HashMap<>();
                item1.put("productName", "推荐");
                MobEventHelper.onEventMap(getActivity(), "commClassListClick", item1);
            }
        }
        super.onRefresh();
    }

    @Override
    public void refreshDataComplete(int count) {
                // Jumps to the first item so the new content is in view when the snackbar appears.
                mRecyclerView.scrollToPosition(0);
        String message = "";
        // count 0 gives "当前没有新动态", and count 3 gives "为您更新了 3 条动态". When isChuNiang is set, its
        // fixed text replaces either one.
        if (count == 0) {
            message = "当前没有新动态";
        } else {
            message = "为您更新了 " + count + " 条动态";
        }
        if(isChuNiang){
            message = "已为您推荐更多热辣美厨娘视频";
        }
        TSnackbar snackbar1 = TSnackbar.make(mViewRoot, message, TSnackbar.LENGTH_SHORT);
        View snackbarView2 = snackbar1.getView();
        snackbarView2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccentZhenWei));
        snackbarView2.setPadding(0, 0, 0, 0);
        // snackbar_text is the message view inside the TSnackbar layout. It is restyled to white,
        // centred 12sp text with no padding.
        TextView textView = (TextView) snackbarView2.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setPadding(0, 0, 0, 0);
        snackbar1.show();
        // Footers are wired to clickToRefresh only when new items arrived.
        if (count > 0) {
            setLastViewClick();
        }
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Each call binds a type key to its cell class, item layout, view holder class and root
        // view class.
        builder.registerCell(CELL_TYPE_HEADER, HeaderViewHolderCell.class, new ViewHolderCreator(R.layout.information_flow_head_home, HeaderViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_FOOTER, FooterViewHolderCell.class, new ViewHolderCreator(R.layout.information_flow_footer_home, FooterViewHolder.class, LinearLayout.class));
        builder.registerCell(CELL_TYPE_VIDEO, VideoViewHolderCell.class, new ViewHolderCreator(R.layout.information_flow_video_home, VideoViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_IMAGE, ImageViewHolderCell.class, new ViewHolderCreator(R.layout.information_flow_image_home, ImageViewHolder.class, FlexboxLayout.class));
        builder.registerCell(CELL_TYPE_CHALLENGE_BANNER,ChallengeBannerCell.class,new ViewHolderCreator(R.layout.challenge_banner, ChallengeBannerViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_CHALLENGE_NAV,ChallengeNavCell.class,new ViewHolderCreator(R.layout.information_flow_challenge_nav_home,ChallengeNavViewHolder.class,RelativeLayout.class));
        builder.registerCell(CELL_TYPE_SINGLE_IMAGE,SingleImageCell.class,new ViewHolderCreator(R.layout.information_flow_single_imge_home,SingleImageViewHolder.class,RelativeLayout.class));
    }

    /**
     * Footers call this through IClickToRefresh, and it restarts the presenter's loading.
     */
    @Override
    public void clickToRefresh() {
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    /**
     * Walks every cell of card_item and sets this fragment as the refresh callback on each footer.
     * It does nothing while the fragment is hidden or before the engine exists.
     */
    public void setLastViewClick() {
        if (getUserVisibleHint() && mEngine != null) {
            Card card = mEngine.findCardById("card_item");
            if (card != null) {
                List<BaseCell> baseCells = card.getCells();
                for (BaseCell baseCell : baseCells) {
                    if (baseCell instanceof FooterViewHolderCell) {
                        FooterViewHolderCell footerViewHolderCell = (FooterViewHolderCell) baseCell;
                        footerViewHolderCell.setIClickToRefresh(this);
                    }
                }
            }
        }
    }
}
