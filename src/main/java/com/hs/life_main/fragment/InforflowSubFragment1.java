package com.hs.life_main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.example.biz_inforflow.bean.FlowDetail;
import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.bean.InformationFlowTag;
import com.example.biz_inforflow.presenter.InforflowContentPresenter;
import com.example.biz_inforflow.view.IInforflowContentView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.life_main.R;
import com.hs.life_main.adapter.InforflowAdapter;
import com.hs.life_main.view.CustomGridLayoutManager;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one information-flow category as a paged list. Pull-to-refresh fetches new items through
 * the presenter and splices them above the older ones, with a click-to-refresh marker row.
 * Scrolling down loads further pages, and likes are toggled in place and synced back from the
 * detail screens.
 */
public class InforflowSubFragment1 extends SupportRecyclerFragment<FlowDetail> implements IInforflowContentView {


    /**
     * Filled by AnnotionProcessor.of(this) in the constructor; every content and like request goes
     * through it, and its answers come back through the IInforflowContentView callbacks below.
     */
    @Autowired
    private InforflowContentPresenter mPresenter;

    /**
     * Sent with every content request; it stays 0 unless a setCategoryId overload is called before
     * the first request.
     */
    private int categoryId;
    private String categoryName;

    private InforflowAdapter adapter;
    /**
     * Marks that the pending response belongs to a pull or click refresh rather than a load-more;
     * every content callback clears it.
     */
    private boolean isRefresh;
    /**
     * Refresh pages and load-more pages are counted separately, so fetching newer items never
     * shifts the paging of the older ones.
     */
    private int currentPage_refresh;
    private int currentPage_loadMore;

    /**
     * These three remember the like button being toggled until onGetPraise or onGetPraiseFailed
     * answers.
     */
    private TextView textLikeView;
    private FlowDetail praisedBean;
    private int praisedPos;
    private int columnPosition;
    private RelativeLayout rl_load_fail;
    private LinearLayout ll_rootView;
    private ExpandingHandle handle;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set when the marker row is tapped so the list jumps back to the top once the response
     * arrives.
     */
    private boolean isClickToRefresh;
    private boolean isShowClickToRefreshView;
    /**
     * Stays true until the first list response; while it is true, a refresh is sent as a load-more
     * request (selAll 0, page size 10).
     */
    public boolean isFirstLoad = true;
    private boolean canRefresh = true;
    /**
     * -1 means there is no marker row; otherwise this is the marker's index in the adapter's list.
     */
    int clickRefreshViewPosition = -1;//刷新显示的View 的位置
    SmartRefreshTool smartRefreshTool;//刷新swip

    /**
     * Host callback told whenever a content request ends, whether with items, empty or failed.
     */
    private IsAutoRefreshFineshed mIsAutoRefreshFineshed;

    public InforflowSubFragment1(){
        AnnotionProcessor.of(this);
    }

    /**
     * Takes the id and name from the column bean and also records which tab position it belongs
     * to.
     */
    public void setCategoryId(InformationFlowTag.ColumnListBean category, int columnPosition){
        this.categoryId = category.getId();
        this.categoryName = category.getColumnName();
        this.columnPosition = columnPosition;
    }

    public void setCategoryId(int categoryId, String categoryName){
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_inforflow;
    }

    /**
     * Views and listeners are prepared before newData(), so the refresh tool and the item listener
     * are in place when the first response arrives.
     */
    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        intView(rootView);
        initListener();
        newData();
    }

    private void intView(View rootView) {
        rl_load_fail = (RelativeLayout) rootView.findViewById(R.id.rl_load_fail);
        ll_rootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Fixes the refresh header at 60dp, converted to pixels for the current screen.
        smartRefreshLayout.setHeaderHeightPx(DensityUtil.dp2px(60f));
    }

    CustomGridLayoutManager customGridLayoutManager;
    @Override
    public LinearLayoutManager generateLayoutManager() {
        // The reference is kept in a field so scrolling can be switched later; it starts enabled.
        customGridLayoutManager = new CustomGridLayoutManager(getActivity(), 1, 1, false);
        customGridLayoutManager.setScrollEnabled(true);
        return customGridLayoutManager;
    }

    private void initListener() {
        // isRefresh is set before loading, so request() and onNewContentList take their refresh
        // branches.
        getRefreshTool().setOnRefreshListener(new IRefreshTool.OnRefreshListener() {
            @Override
            public void onRefresh(View refreshView) {
                isRefresh = true;
                newData();
            }
        });
        // If no adapter exists yet, no item listeners are attached.
        if(getAdapter() != null) {
            ((InforflowAdapter)getAdapter()).setOnMyItemClickListener(new InforflowAdapter.OnMyItemClickListener() {
                @Override
                public void onItemTextLikeClick(View likeView, int position, FlowDetail bean) {
                    // Disabling the button blocks repeated taps until a praise result re-enables
                    // it.
                    likeView.setEnabled(false);
                    textLikeView = (TextView) likeView;
                    praisedBean = bean;
                    praisedPos = position;
                    // The view is not flipped here; onGetPraise toggles the selected state once
                    // the server answers.
                    mPresenter.getPraize(bean.getId() + "", UserUtils.userId(), bean.getWxSubject() + "");

                    // The selected state before the tap decides whether the subject is collected
                    // or removed from the collection.
                    if (textLikeView.isSelected()) {//当前点的了赞
                        mPresenter.deleteCollectSubject(bean.getId() + "", UserUtils.userId(), bean.getWxSubject() + "");
                    } else {//当前没有点赞
                        mPresenter.collectSubject(bean.getId() + "", UserUtils.userId(), bean.getWxSubject() + "");
                    }
                }

                @Override
                public void onHeadImageClick(View view, int position, String userId,String wxSubject) {
                    // Opens the author's page through an implicit intent action, passing the user
                    // id and subject.
                    Intent intent = new Intent();
                    intent.setAction("com.galdarix.other");
                    intent.putExtra("userId",userId);
                    intent.putExtra("wxSubject",wxSubject);
                    startActivity(intent);
                }

                //点击 重新刷新 触发
                @Override
                public void onClickedToAutoRefresh() {
                    // Runs request() directly with the refresh flags set, without the pull
                    // gesture; isClickToRefresh later scrolls the list to the top.
                    isClickToRefresh = true;
                    isRefresh = true;
                    request();
                }

                @Override
                public void onItemClick(View item, View likeView, int position, FlowDetail bean) {
                    // The count is read back from the button text, since a like toggled in the
                    // list may have changed it after the bean was loaded.
                    int likeNum = caculPraiseNum((TextView) likeView);
                    // Post types 2 and -2 open the video page, and every other type opens the
                    // detail page; both use request code 1, so onActivityResult can update the
                    // row.
                    if(bean.getPostType() == 2||bean.getPostType()==-2){//跳转到视频详情页
                        Intent intent = new Intent();
                        intent.setAction("com.galdarix.video");
                        intent.putExtra("id",bean.getId());
                        intent.putExtra("pos",position);
                        intent.putExtra("viewcount",bean.getClickCount());
                        startActivityForResult(intent,1);
                    }else {
                        Intent intent = new Intent();
                        intent.setAction("com.galdarix.detail");
                        intent.putExtra("title", bean.getTitle());
                        // Only the first resource URL is passed. A null or empty list is sent as an
                        // empty string.
                        intent.putExtra("resourceUrl",   bean.getResourceUrl() == null || bean.getResourceUrl().isEmpty() ? "" : bean.getResourceUrl().get(0));
                        intent.putExtra("subject_id", bean.getId());
                        intent.putExtra("is_support", likeView.isSelected());
                        intent.putExtra("like_count", likeNum);
                        intent.putExtra("wx_subject", bean.getWxSubject());
                        intent.putExtra("pos", position);
                        intent.putExtra("viewcount", bean.getClickCount());
                        startActivityForResult(intent, 1);
                    }
                }
            });
        }
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean refreshEnable() {
        // canRefresh is never reassigned in this class, so pull-to-refresh stays enabled.
        return canRefresh;
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        return new MyItemDecoration();
    }

    /**
     * Zero offsets on every side, so rows sit with no extra spacing.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public void setExpandingHandle(ExpandingHandle handle) {
        this.handle = handle;
    }

    /**
     * Lets the host expand its app bar after refreshed items land.
     */
    public interface ExpandingHandle {
        void setAppbarExband(boolean isExband);
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        smartRefreshTool= new SmartRefreshTool();
        return smartRefreshTool;
    }

    @Override
    public RecyclerAdapter<FlowDetail> generateAdapter() {
        // Only the row at clickRefreshViewPosition gets type -1 (the marker layout), and only
        // while isShowClickToRefreshView is set; every other row is type 0. For example, with 2
        // head items and 6 new ones, position 8 is the marker.
        adapter = new InforflowAdapter(new RecyclerAdapter.TypeSupport<FlowDetail>() {
            @Override
            public int getItemType(int position, FlowDetail item) {
                if(position == clickRefreshViewPosition && isShowClickToRefreshView){
                    return -1;
                }
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                if(viewType == 0){
                    return R.layout.item_infor_text;//普通布局
                } else if(viewType == -1){
                    return R.layout.click_to_refresh;//刷新布局
                }
                // getItemType only produces 0 and -1, so this fallback is not reached by those
                // types.
                return 0;
            }
        });
        return adapter;
    }

    @Override
    public boolean showFooter() {
        return true;
    }

    @Override
    public void request() {
        int selAll;
        int pageSize;
        if(isRefresh && !isFirstLoad) {
            selAll = 1;
            currentPage_refresh++;
            setCurrentPage(currentPage_refresh);
            pageSize = 6;
        }else {
            selAll = 0;
            currentPage_loadMore++;
            setCurrentPage(currentPage_loadMore);
            pageSize = 10;
        }
        mPresenter.getNewContent(UserUtils.userId(), categoryId, 0, selAll, getCurrentPage(), pageSize);
    }

    @Override
    public void onNewContentList(InformationFlow infoFlow,boolean isCache) {
        rl_load_fail.setVisibility(View.GONE);
        isFirstLoad = false;
        if (this.mIsAutoRefreshFineshed != null){
            this.mIsAutoRefreshFineshed.finished();
        }
        // A refresh with results is merged into the current list by hand; otherwise the results go
        // to onSuccess with the server's page count like a normal page.
        if (isRefresh && infoFlow.getResults() != null) {//在swip的方式下触发
            List<FlowDetail> datas = getAdapter().getAll();

            // The previous marker is removed first, so only one marker exists; the bound check
            // skips removal if the list has shrunk since then.
            if(clickRefreshViewPosition != -1 && clickRefreshViewPosition < datas.size()){
                datas.remove(clickRefreshViewPosition);
            }

            int headLike_size = 0;
            if (datas != null) {
                List<FlowDetail> headList = new ArrayList<>();
                headList.clear();
                // Leading items with a non-empty showName stay on top: they are lifted off, put
                // back, and the new results are inserted right after them. Example: [A*, B*, C,
                // marker, D] loses its marker at 3, giving [A*, B*, C, D]; the head is [A*, B*];
                // three results N1–N3 give [A*, B*, N1, N2, N3, C, D].
                while (datas.size() > 0 && !TextUtils.isEmpty(datas.get(0).getShowName())) {
                    headList.add(datas.get(0));
                    datas.remove(0);
                }
                headLike_size = headList == null ? 0 : headList.size();
                datas.addAll(0, headList);

                datas.addAll(headList.size(), infoFlow.getResults());
            }

            // The marker goes right after the new results: 2 + 3 = 5 gives [A*, B*, N1, N2, N3,
            // marker, C, D], with an empty FlowDetail holding its slot.
            int insertPos = headLike_size + infoFlow.getResults().size();
            clickRefreshViewPosition = insertPos;//点击刷新后

            datas.add(insertPos, new FlowDetail());

            showRefreshPop(infoFlow.getResults().size());
            getAdapter().notifyDataSetChanged();

            isShowClickToRefreshView = true;
            ((InforflowAdapter)getAdapter()).setClickRefreshView(true);
            if (isClickToRefresh) {
                isClickToRefresh = false;
                getRecyclerView().scrollToPosition(0);
            }
            // The items are already in the adapter's list, so the base list is told of success
            // with a null list instead of a new page.
            setCurrentPage(1000);
            onSuccess(1000,null);
            isRefresh = false;
            if (handle != null) {
                handle.setAppbarExband(true);
            }
        }else{//非swip刷新情况下触发
            // Covers the first load, load-more, and a refresh whose results are null.
            isRefresh = false;
            onSuccess(infoFlow.getPageCount(),infoFlow.getResults());
        }
    }

    /**
     * Shows a short snackbar over the refresh layout, telling how many items arrived or that there
     * is nothing new when size is 0.
     */
    public void showRefreshPop(int size) {
        String tips = size == 0 ? "当前没有新动态" :
                "为您更新了 " + size + " 条动态";
        final TSnackbar snackbar = TSnackbar.make(smartRefreshLayout, tips, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ffa000));
        snackbarView.setAlpha(0.8f);
        snackbarView.setPadding(0, 0, 0, 0);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(0, 0, 0, 0);
        if (!((Object) snackbar instanceof Dialog)) {
            snackbar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) snackbar);
        }
    }

    @Override
    public void onNewContentEmpty(boolean isCache) {
        rl_load_fail.setVisibility(View.GONE);
        if (mIsAutoRefreshFineshed != null){
            mIsAutoRefreshFineshed.finished();
        }
        isRefresh = false;
        onSuccess(1000,null);
    }

    @Override
    public void onNewContentFailed(String msg) {
        // The failure view is shown. The load-more counter is rolled back under the same condition
        // that made request() advance it, so a retry asks for the same page; a refresh page is not
        // rolled back.
        rl_load_fail.setVisibility(View.VISIBLE);
        if (mIsAutoRefreshFineshed != null){
            mIsAutoRefreshFineshed.finished();
        }
        if (!isRefresh || isFirstLoad) {
            currentPage_loadMore--;
        }
        onSuccess(1000,null);
        isRefresh = false;
    }

    @Override
    public void onGetPraise(String msg, boolean isCache) {
        Log.e("onGetPraise",msg);
        if (textLikeView != null) {
            textLikeView.setSelected(!textLikeView.isSelected());
            textLikeView.setEnabled(true);
            int likeNum = caculPraiseNum(textLikeView);

            if (textLikeView.isSelected())
                likeNum++;
            else
                likeNum--;
            likeNum = likeNum >= 0 ? likeNum : 0;
            textLikeView.setText(likeNum + "喜欢");
            getAdapter().getItem(praisedPos).setSupportNumber(likeNum);
            getAdapter().getItem(praisedPos).setIsSupport(textLikeView.isSelected() ? 1 : -1);
        }
    }

    /**
     * Expects text of the form "<number>喜欢" and parses the part before the suffix; a parse error
     * or a negative value yields 0.
     */
    private int caculPraiseNum(TextView tv) {
        String likeNumStr = tv.getText().toString();
        int likeNumStop = likeNumStr.indexOf("喜欢");
        String numberStr = likeNumStr.substring(0, likeNumStop);
        int likeNumber = 0;
        try {
            likeNumber = Integer.parseInt(numberStr);
        } catch (Exception e) {
            Log.e("onGetPraise",e.toString());
        }
        int likeNum = likeNumber >= 0 ? likeNumber : 0;
        return likeNum;
    }

    @Override
    public void onGetPraiseFailed(String msg) {
        Log.e("onGetPraiseFailed",msg);
        if (textLikeView != null)
            textLikeView.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//从详情进行赞的activity 的回调
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == resultCode){
            int likeNum = data.getIntExtra("likecount", 0);
            int pos = data.getIntExtra("position", 0);
            boolean isLike = data.getBooleanExtra("isLike", false);
            getAdapter().getItem(pos).setSupportNumber(likeNum);
            getAdapter().getItem(pos).setIsSupport(isLike ? 1 : -1);
            getAdapter().notifyItemChanged(pos);
        }
        if(resultCode == 2){//文章浏览 viewCount++
            int pos = data.getIntExtra("position", 0);
            int viewCount = data.getIntExtra("viewcount", 0);
            getAdapter().getItem(pos).setClickCount(viewCount+1);
            getAdapter().notifyItemChanged(pos);
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(CellPos bean) {
    }

    /**
     * Event type for this class's EventBus subscriber, holding a row position, a like count and a
     * liked flag.
     */
    public static class CellPos {
        public int pos;
        public int likeCount;
        public boolean isLike;

        public CellPos(int pos, int likeCount, boolean isLike) {
            this.pos = pos;
            this.likeCount = likeCount;
            this.isLike = isLike;
        }
    }

    public void autorefresh(){
        Log.d("quanquanquan","--------------555555555555");
        // Starts the refresh layout's automatic refresh after a 300 ms delay.
        smartRefreshLayout.autoRefresh(300);
    }

    /**
     * finished() on this callback is called from each content callback: list, empty and failed.
     */
    public void setIsAutoRefreshFineshed(IsAutoRefreshFineshed mIsAutoRefreshFineshed){
        this.mIsAutoRefreshFineshed = mIsAutoRefreshFineshed;
        Log.d("quanquanquan","--------------44444444444");

    }

    public IsAutoRefreshFineshed getmIsAutoRefreshFineshed() {
        return mIsAutoRefreshFineshed;
    }

    /**
     * Implemented by the host to learn when a refresh or load has finished.
     */
    public interface IsAutoRefreshFineshed{
        void finished();
    }
}
