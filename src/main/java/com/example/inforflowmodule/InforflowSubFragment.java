/*
 * Shows one category's feed of FlowDetail posts in a pull-to-refresh single-column list and keeps
 * it in step with a presenter. A refresh can start from the refresh layout or from a tap on the
 * in-list placeholder row; it asks for 6 items using its own page counter. The first load and
 * every load-more ask for 10 items using a separate counter. Refreshed items are spliced into the
 * adapter's list after any leading tagged rows, followed by an empty placeholder row drawn with
 * the click-to-refresh layout, while other pages go through the base class's onSuccess. Detail
 * screens are opened for a result so the like and view counts they return can be written back to
 * the row.
 */
package com.example.inforflowmodule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.example.biz_inforflow.bean.FlowDetail;
import com.example.biz_inforflow.bean.InformationFlow;
import com.example.biz_inforflow.bean.InformationFlowTag;
import com.example.biz_inforflow.presenter.InforflowContentPresenter;
import com.example.biz_inforflow.view.IInforflowContentView;
import com.example.inforflowmodule.adapter.InforflowAdapter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.UserUtils;
import com.hs.life_main.view.CustomGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InforflowSubFragment extends SupportRecyclerFragment<FlowDetail> implements IInforflowContentView {
    private LinearLayout ll_rootView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Optional callback told to expand the app bar after each refreshed list is shown; stays null
     * unless setExpandingHandle is called.
     */
    private ExpandingHandle handle;

    @Autowired
    private InforflowContentPresenter mPresenter;
    /**
     * Set through setCategoryId; categoryId goes with every content request, and categoryName only
     * tags the pull-to-refresh statistics event.
     */
    private int categoryId;
    private String categoryName;
    /**
     * The last tapped like label, with praisedBean and praisedPos; onGetPraise updates whichever
     * row these point to when the answer arrives.
     */
    private TextView textLikeView;
    private InforflowAdapter adapter;
    /**
     * True from the start of a refresh until its response is handled; request reads it to choose
     * the paging, and every response handler resets it.
     */
    private boolean isRefresh;
    private FlowDetail praisedBean;
    private int praisedPos;
    /**
     * currentPage_refresh grows by one on each refresh after the first load, and
     * currentPage_loadMore grows on the first load and on each load-more.
     */
    private int currentPage_refresh;
    private int currentPage_loadMore;
    /**
     * isClickToRefresh makes the list scroll to the top once the tapped refresh returns;
     * isShowClickToRefreshView lets getItemType draw the placeholder row.
     */
    private boolean isClickToRefresh;
    private boolean isShowClickToRefreshView;
    /**
     * Notified on every response, including empty and failed ones, so the holder can end its own
     * refresh indicator.
     */
    private IsAutoRefreshFineshed mIsAutoRefreshFineshed;

    public InforflowSubFragment() {
        // injects the @Autowired fields
        AnnotionProcessor.of(this);
    }

    /**
     * Needs to run before setup, because position 0 auto-refreshes there and every other position
     * waits for setUserVisibleHint.
     */
    public void setCategoryId(InformationFlowTag.ColumnListBean bean, int position){
        this.categoryId=bean.getId();
        this.categoryName=bean.getColumnName();
        this.columnPosition=position;
    }

    private boolean isFirstVisible=true;
    private int columnPosition;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only columns other than the first auto-refresh here, and only the first time they become
        // visible; if the view isn't built yet, the flag stays true so a later visible call tries
        // again.
        if(columnPosition!=0&&isVisibleToUser&&isFirstVisible){
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh(300);
                isFirstVisible=false;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_inforflow;
    }

    /**
     * True until the first list response; while it is true, request uses the load-more paging even
     * when isRefresh is set, so the initial pull fetches 10 items.
     */
    public boolean isFirstLoad=true;
    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        intView(view);
        initListener();
        if(columnPosition==0){
            smartRefreshLayout.autoRefresh(300);
        }
    }

    private void intView(View view) {
        ll_rootView = view.findViewById(R.id.ll_rootView);
        smartRefreshLayout = view.findViewById(R.id.refresh);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setHeaderHeightPx(DensityUtil.dp2px(60));
    }

    CustomGridLayoutManager customGridLayoutManager;

    @Override
    public LinearLayoutManager generateLayoutManager() {
        // A vertical grid with one span, which lays the rows out as a single column.
        customGridLayoutManager= new CustomGridLayoutManager(getActivity(), 1 ,GridLayoutManager.VERTICAL,false);
        customGridLayoutManager.setScrollEnabled(true);
        return customGridLayoutManager;
    }

    private void initListener() {
        // Marks the coming request as a refresh before newData is called, and records a statistics
        // event tagged with the category name.
        getRefreshTool().setOnRefreshListener(new IRefreshTool.OnRefreshListener() {
            @Override
            public void onRefresh(View v) {
                isRefresh = true;
                newData();
                Map<String, String>  customProps = new HashMap<String, String>();
                customProps.put("className",categoryName);
                StatisticsUtils.onSensors(getActivity(),"DropingRefresh",customProps);
            }
        });


        // Row callbacks are wired only if the adapter already exists when setup runs.
        if (getAdapter() != null) {
            ((InforflowAdapter) getAdapter()).setOnMyItemClickListener(new InforflowAdapter.OnMyItemClickListener() {
                @Override
                public void onItemTextLikeClick(View v, int position, FlowDetail bean) {
                    // The label stays disabled until onGetPraise or onGetPraiseFailed re-enables
                    // it, which blocks repeat taps while a request is pending.
                    v.setEnabled(false);
                    textLikeView = (TextView) v;
                    praisedBean = bean;
                    praisedPos = position;
                    // The like request and a collect or uncollect request are both sent; the
                    // choice between the two uses the label's selected state before onGetPraise
                    // flips it.
                    mPresenter.getPraize(bean.getId() + "", UserUtils.userId(), bean.getWxSubject()+"");
                    if (textLikeView.isSelected()) {
                        mPresenter.deleteCollectSubject(bean.getId() + "", UserUtils.userId(), bean.getWxSubject()+"");
                    } else {
                        mPresenter.collectSubject(bean.getId() + "", UserUtils.userId(), bean.getWxSubject() + "");
                    }
                    Map<String, String>  map = new HashMap<String, String>();
                    map.put("haddleName","supportPostDetail");
                    StatisticsUtils.onSensors(getActivity(),"CommDetailHaddle",map);
                }

                @Override
                public void onHeadImageClick(View v, int position,String userId,String wxSubject) {
                    Intent intent = new Intent();
                    intent.setAction("com.galdarix.other");
                    intent.putExtra("userId",userId);
                    intent.putExtra("wxSubject",wxSubject);
                    startActivity(intent);
                }

                @Override
                public void onClickedToAutoRefresh() {
                    // Calls request directly rather than through the refresh layout, with
                    // isRefresh set, so the refresh paging and the splicing in onNewContentList
                    // are used.
                    isClickToRefresh=true;
                    isRefresh = true;
                    request();

                }

                @Override
                public void onItemClick(View view, View textLikeView, int pos, FlowDetail bean) {
                    // The like count comes from the label text, not the bean, so the detail screen
                    // gets what the row currently shows.
                    int likeCount = caculPraiseNum((TextView) textLikeView);
                    // Post types 2 and -2 open the video screen; all other types open the detail
                    // screen with the title, the like state and more. Both screens start with
                    // request code 1, which onActivityResult relies on.
                    if (bean.getPostType() == 2||bean.getPostType() == -2) {
                        Map map = new HashMap<>();
                        map.put("postDetailTitle",bean.getTitle());
                        map.put("postColumnName",bean.getPostColumnName());
                        map.put("postTag",bean.getShowName());
                        map.put("postSupportNum",bean.getSupportNumber());
                        map.put("postBrowseNum",bean.getClickCount());
                        StatisticsUtils.onSensors(view.getContext(),"commDetailBrowse",map);

                        Intent intent = new Intent();
                        intent.setAction("com.galdarix.video");
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("pos", pos);
                        intent.putExtra("viewcount", bean.getClickCount());
                        startActivityForResult(intent, 1);
                    } else {
                        Map map = new HashMap<>();
                        map.put("postDetailTitle",bean.getTitle());
                        map.put("postColumnName",bean.getPostColumnName());
                        map.put("postTag",bean.getShowName());
                        map.put("postSupportNum",bean.getSupportNumber());
                        map.put("postBrowseNum",bean.getClickCount());
                        StatisticsUtils.onSensors(view.getContext(),"commDetailBrowse",map);

                        Intent intent = new Intent();
                        intent.setAction("com.galdarix.detail");
                        intent.putExtra("title", bean.getTitle());
                        // Only the first resource URL is passed. A null or empty list sends an
                        // empty string.
                        intent.putExtra("resourceUrl", bean.getResourceUrl() == null || bean.getResourceUrl().isEmpty() ? "" : bean.getResourceUrl().get(0));
                        intent.putExtra("subject_id", bean.getId());
                        intent.putExtra("is_support", textLikeView.isSelected());
                        intent.putExtra("like_count", likeCount);
                        intent.putExtra("wx_subject",bean.getWxSubject());
                        intent.putExtra("pos", pos);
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
        // canRefresh is only assigned at its declaration, so pull-to-refresh stays enabled.
        return canRefresh;
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        return new MyItemDecoration();
    }

    public void setExpandingHandle(ExpandingHandle handle) {
        this.handle = handle;
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        smartRefreshTool=new SmartRefreshTool();
        return smartRefreshTool;
    }
    SmartRefreshTool smartRefreshTool;

    @Override
    public RecyclerAdapter<FlowDetail> generateAdapter() {
        adapter=new InforflowAdapter(new RecyclerAdapter.TypeSupport<FlowDetail>() {
            @Override
            public int getItemType(int position, FlowDetail bean) {
                // The placeholder is matched by position alone, so whatever row sits at
                // clickRefreshViewPosition is drawn with the click-to-refresh layout while the
                // flag is on.
                if(position==clickRefreshViewPosition&&isShowClickToRefreshView) return -1;

                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Type 0 maps to the post layout and -1 to the click-to-refresh layout;
                // getItemType produces only these two.
                return viewType==0?R.layout.item_infor_text:(viewType==-1?R.layout.click_to_refresh:0);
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
        int pageSize=10;
        int startPage=0;
        int realPage=0;
        // Example: after the first load, a pull-to-refresh raises currentPage_refresh from 0 to 1
        // and asks for 6 items with startPage 1; the next load-more raises currentPage_loadMore
        // from 1 to 2 and asks for 10 items with startPage 0.
        if(isRefresh&&!isFirstLoad){
            // 刷新：使用单独的刷新页码，每页6条
            ++currentPage_refresh;
            startPage=1;
            realPage=currentPage_refresh;
            pageSize=6;
            setCurrentPage(realPage);
        }else {
            // 加载更多：使用单独的加载页码，每页10条
            ++currentPage_loadMore;
            startPage=0;
            realPage=currentPage_loadMore;
            pageSize=10;
            setCurrentPage(realPage);
        }
        mPresenter.getNewContent(UserUtils.userId(), categoryId, 0, startPage, getCurrentPage(), pageSize);
    }


    @Override
    public void onNewContentList(InformationFlow bean, boolean isCache) {
        // Any list response ends first-load mode, so later refreshes use the refresh page counter.
        isFirstLoad=false;

        if (mIsAutoRefreshFineshed != null) {
            mIsAutoRefreshFineshed.finished();
        }

        // A refresh that returns results edits the adapter's list in place instead of passing the
        // items to onSuccess.
        if (isRefresh&&(bean.getResults()!=null)) {
            List<FlowDetail> results = getAdapter().getAll();
            // The previous placeholder is removed first so that only one exists, and only if its
            // index is still inside the list.
            if (clickRefreshViewPosition !=-1) {
                if (clickRefreshViewPosition < results.size()) {//上次展示无新动态的view
                    results.remove(clickRefreshViewPosition);
                }
            }
            // 顶部带标签的条目保持在最前，新数据插在其后
            List<FlowDetail> topCooperationList = null;
            if (results != null) {
                topCooperationList = new ArrayList<>();
                topCooperationList.clear();
                // Leading rows with a non-empty show name are lifted off and put back at the
                // front, so the new items land below them; the loop stops at the first row without
                // one.
                while (results.size() > 0 &&!TextUtils.isEmpty(results.get(0).getShowName())) {
                    topCooperationList.add(results.get(0));
                    results.remove(0);
                }
            }
            int topCount =topCooperationList == null ? 0 : topCooperationList.size();
            results.addAll(0, topCooperationList);

            results.addAll(topCooperationList.size(), bean.getResults());
            int addCount = bean.getResults().size();
            // Example: with 2 tagged rows and 6 new items, the new items take indexes 2 to 7 and
            // the empty FlowDetail placeholder goes to index 8.
            clickRefreshViewPosition=topCount + addCount;
            results.add(clickRefreshViewPosition, new FlowDetail());
            showRefreshPop(addCount);

            getAdapter().notifyDataSetChanged();
            isShowClickToRefreshView = true;
            ((InforflowAdapter) getAdapter()).setClickRefreshView(true);
            if (isClickToRefresh) {
                isClickToRefresh = false;
                getRecyclerView().scrollToPosition(0);
            }

            // onSuccess gets a null list here, since the rows were already inserted above.
            setCurrentPage(1000);
            onSuccess(1000, null);

            isRefresh = false;
            if (handle != null) {
                handle.setAppbarExband(true);
            }

        } else {
            isRefresh = false;
            // Load-more responses, and refreshes whose results are null, pass the server page
            // count and items to the base class.
            onSuccess(bean.getPageCount(), bean.getResults());

        }

    }

    /**
     * Shows a brief snackbar over the refresh layout saying either that nothing is new or how many
     * items were added, in centered white 12sp text.
     */
    public void showRefreshPop(int count) {
        String contnet = "";
        if (count == 0) {
            contnet = ("当前没有新动态");
        } else {
            contnet = "为您更新了 " + count + " 条动态";
        }

        TSnackbar snackbar = TSnackbar.make(smartRefreshLayout, contnet, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                R.color.ffa000));
        snackbarView.setAlpha(0.8f);
        snackbarView.setPadding(0, 0, 0, 0);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(0, 0, 0, 0);
        snackbar.show();
    }

    @Override
    public void onNewContentEmpty(boolean isCache) {
        /*文章数据返回为空，也结束刷新*/
        if (mIsAutoRefreshFineshed != null) {
            mIsAutoRefreshFineshed.finished();
        }

        // isFirstLoad is not cleared on an empty response, so the next refresh still uses the
        // load-more paging.
        isRefresh=false;
        onSuccess(1000, null);
    }

    @Override
    public void onNewContentFailed(String msg) {
        /*数据请求失败，也结束刷新*/
        if (mIsAutoRefreshFineshed != null) {
            mIsAutoRefreshFineshed.finished();
        }
        // Uses the same condition request used to pick the load-more path, so only that counter is
        // stepped back and a retry asks for the same page; the refresh counter keeps its
        // increment.
        if (!isRefresh || isFirstLoad) {
            --currentPage_loadMore;
        }
        onSuccess(1000, null);
        isRefresh=false;
    }

    @Override
    public void onGetPraise(String detail_id, boolean isSuccess) {//成功时
        // The selected state flips whatever isSuccess says, and the count parsed from the label
        // moves by one in the new direction, never below zero. Example: a label reading 12喜欢 that
        // becomes selected shows 13喜欢, and its bean gets 13 with support flag 1.
        int num = 0;
        Log.e("onGetPraise",detail_id);
        if (textLikeView != null) {
            textLikeView.setSelected(!textLikeView.isSelected());
            textLikeView.setEnabled(true);
            num = caculPraiseNum(textLikeView);

            if (textLikeView.isSelected()) {
                ++num;
            } else {
                --num;
            }
            num = num >= 0 ? num : 0;
            textLikeView.setText(num + "喜欢");
            getAdapter().getItem(praisedPos).setSupportNumber(num);
            getAdapter().getItem(praisedPos).setIsSupport(textLikeView.isSelected() ? 1:-1);

        }
    }

    /**
     * Parses the digits before the 喜欢 suffix; a non-numeric prefix falls back to 0 and a negative
     * value is clamped to 0. Example: 7喜欢 gives 7.
     */
    private int caculPraiseNum(TextView textLikeView) {
        String numStr = "0";
        int num = 0;
        String contnet = textLikeView.getText().toString();
        numStr = contnet.substring(0, contnet.indexOf("喜欢"));
        try {
            num = Integer.parseInt(numStr);
        } catch (Exception e) {
            Log.e("onGetPraise",e.toString());
            num = 0;
        }
        num = num >= 0 ? num : 0;
        return num;
    }

    @Override
    public void onGetPraiseFailed(String msg) {
        // Only re-enables the label; its selection and count stay as they were.
        Log.e("onGetPraiseFailed",msg);
        if (textLikeView != null) {
            textLikeView.setEnabled(true);
        }
    }
    /**
     * Index of the placeholder row, or -1 before any refresh; reset on each refresh so the old
     * placeholder can be found and removed.
     */
    int clickRefreshViewPosition=-1;
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Zero offsets, so the decoration adds no spacing between rows.
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Implemented by this fragment's holder and called with true after each refreshed list is
     * shown.
     */
    public interface ExpandingHandle {
        void setAppbarExband(boolean isExband);
    }

    public void setIsAutoRefreshFineshed(IsAutoRefreshFineshed mIsAutoRefreshFineshed) {
        this.mIsAutoRefreshFineshed = mIsAutoRefreshFineshed;
        Log.d("quanquanquan", "--------------44444444444");
    }

    public IsAutoRefreshFineshed getmIsAutoRefreshFineshed() {
        return mIsAutoRefreshFineshed;
    }

    public interface IsAutoRefreshFineshed {
        void finished();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both detail screens use request code 1, so a result code of 1 carries a like count, a
        // row position and a like state, which are written to that row.
        if(requestCode==resultCode){
            int likeCount=data.getIntExtra("likecount",0);
            int pos=data.getIntExtra("position",0);
            boolean isLike=data.getBooleanExtra("isLike",false);
            getAdapter().getItem(pos).setSupportNumber(likeCount);
            getAdapter().getItem(pos).setIsSupport(isLike?1:-1);
            getAdapter().notifyItemChanged(pos);
        }
        // Result code 2 carries the viewed row's position and its old view count; the row then
        // shows that count plus one, so viewcount 40 becomes 41.
        if(resultCode==2){
            int pos=data.getIntExtra("position",0);
            int viewcount=data.getIntExtra("viewcount",0);
            int clickcount=(viewcount+1);
            getAdapter().getItem(pos).setClickCount(clickcount);
            getAdapter().notifyItemChanged(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CellPos cellPos) {
    }

    /**
     * Carries a row position, a like count and a like state, the same three values
     * onActivityResult reads back from a detail screen.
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
    /**
     * Starts the refresh layout's refresh after a 300 ms delay; it needs setup to have run, since
     * smartRefreshLayout is assigned there.
     */
    public void autorefresh(){
        Log.d("quanquanquan", "--------------555555555555");
        smartRefreshLayout.autoRefresh(300);
    }

    private boolean canRefresh=true;
}
