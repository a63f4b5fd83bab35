/*
 * Presenter for a paged feed of posts. It posts JSON requests to mUrl, turns each response into
 * Tangram card or item JSON, and passes the result to the view. start, refresh and loadData all go
 * through requestData, which builds the body from the current flags, parses the response on a
 * background thread with operatingResponseData, and calls showData on the main thread. The shared
 * flags isRefresh and isFirstLoadData pick one of three response shapes: a full card list with
 * banner, pinned, normal and load-more cards; at most 18 items on a refresh, with the rest
 * buffered for later refreshes; or a plain item list on load-more. isLoadMore blocks overlapping
 * refresh and loadData calls, and destroy resets the first-load state.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.FlowDetail;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlow;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlowTag;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowBannerSPUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.tx.util.SPUtil;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FlowHomePresenter implements HomeListContract.Presenter {
    public int page = 1;//切换二级分类，触上拉后的页数
    public int pullPage = 1;//刷新当前页后的页数
    public HomeListContract.View mView;
    /**
     * Row count handed to showData with each result. It is set to the response size on a non-first
     * refresh, or to a third of the items sliced out of the refresh buffer.
     */
    int mRefreshSize;
    /**
     * True while a loadData request is outstanding; refresh and loadData do nothing while it is
     * set, and requestData's callbacks clear it.
     */
    boolean isLoadMore;
    /**
     * Set true by refresh and false by loadData; it picks the refresh branch when parsing, sets
     * isDropLoading and resets the banner and nav flags.
     */
    protected boolean isRefresh;

    /**
     * Items left over from the last refresh response after its first 18 were shown; later refresh
     * calls serve the next 18 from here without a request, and each parse clears it first.
     */
    private List<TangramItem> refreshTangramItems;
    /**
     * Stays true until a first-load response yields pinned or normal posts; while true, responses
     * become full card lists rather than bare items.
     */
    private boolean isFirstLoadData = true;
    /**
     * Keep the banner and nav items from being added twice across first-load responses; refresh
     * and destroy clear them.
     */
    private boolean bannerExists, navExists;
    private String mUrl;
    private InformationFlowTag.ColumnListBean mCategory;
    private boolean isMostPraise;
    private int challengType;

    /**
     * Registers itself with the view during construction, so the view already holds this presenter
     * before start is called.
     */
    public FlowHomePresenter(@NonNull HomeListContract.View view, String url,
                             @Nullable InformationFlowTag.ColumnListBean category) {
        mUrl = url;
        mView = view;
        mView.setPresenter(this);
        mCategory = category;
    }

    /**
     * With this constructor the category is null, so requests carry no postColumnId and
     * toBannerTangramData returns null; isMostPraise is copied into every video body item.
     */
    public FlowHomePresenter(@NonNull HomeListContract.View view, String url,
                             boolean isMostPraise, int challengType) {
        this(view, url, null);
        this.isMostPraise = isMostPraise;
        this.challengType = challengType;
    }

    public InformationFlowTag.ColumnListBean getCategory() {
        return mCategory;
    }

    @SuppressWarnings("unused")
    public void setCategory(InformationFlowTag.ColumnListBean category) {
        mCategory = category;
    }

    /**
     * 组装请求参数
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public String buildRequestJsonBody(int page) {
        // A refresh in a type-0 category always restarts from page 1 and returns to the first-load
        // shape, so banner, pinned and normal cards are rebuilt; only the local page changes, not
        // the page fields.
        if (isRefresh && (mCategory != null && mCategory.getType() == 0)) {
            page = 1;
            isFirstLoadData = true;
        }

        HttpUtils.Param body = HttpUtils.params();
         if(mCategory!=null) {
             body.put("postColumnId", mCategory.getId());
         }
        body.put("challengType", challengType);
        // Logged-in users send their id; others send the stored uuid, or "12345" if none is
        // stored.
        body.put("userId", UserLoginConstant.isLogin() ? UserLoginConstant.getNew_userid() :
                SPUtil.get(HaierApp.getContext(), "uuid", "12345"));
        // isDropLoading is 1 only for a refresh after the first load has produced data, e.g.
        // isFirstLoadData false and isRefresh true gives 1; a first load or a load-more gives 0.
        body.put("isDropLoading", isFirstLoadData || !isRefresh ? 0 : 1);
        // Paging sits in a nested param object with a fixed page size of 12.
        body.put("param", HttpUtils.params().put("currentPage", page).put("pageSize", 12).build());
        return new Gson().toJson(body.build());

    }


    //处理返回数据Arraylist<Tangram>
    public String operatingResponseData(String response, int page, String cardId) {
        //主要是解析数据
        try {
            InformationFlow informationFlow = new Gson().fromJson(response,
                    InformationFlow.class);
            // Cleared before parsing so that a failed or non-refresh response leaves no stale
            // buffer for refresh to serve.
            refreshTangramItems = null;
            if (HttpUtils.isResponseOk(informationFlow.getRetCode())) {
                //获得list
                List<FlowDetail> flowList = informationFlow.getRetResult().getResults();
                if (!isFirstLoadData && isRefresh) {
                    mRefreshSize = flowList == null || flowList.isEmpty() ? 0 : flowList.size();
                }
                // First-load shape: pinned posts are split out of flowList, which getStickTops
                // shortens in place, so normalData holds only the remaining posts.
                if (isFirstLoadData) {
                    //第一行的规则
                    List<TangramData> dataList = new ArrayList<>();
                    //获取置顶的list
                    List<FlowDetail> stickTopList = getStickTops(flowList);
                    //获取正常item的list
                    TangramData stickyData = toNormalTangramData(stickTopList, cardId, false);
                    // Only the normal card carries cardId as its load key, so further pages attach
                    // to it.
                    TangramData normalData = toNormalTangramData(flowList, cardId, true);
                    // If neither pinned nor normal posts came back, the next response is again
                    // treated as a first load.
                    isFirstLoadData = stickyData == null && normalData == null;
                    //banner
                    TangramData bannerData = toBannerTangramData();

                    if (bannerData != null || stickyData != null || normalData != null) {

                        // Null cards stay in the list and serialize as JSON null, and the
                        // load-more card is appended only when a normal card exists; e.g. banner
                        // and normal posts with no pinned posts give [banner, null, normal,
                        // loadMore].
                        if (normalData == null) {
                            dataList.addAll(Arrays.asList(bannerData, stickyData, normalData));
                        } else {
                            dataList.addAll(Arrays.asList(bannerData, stickyData, normalData,
                                    toLoadMoreTangramData("")));
                        }

                        String stringJson = new Gson().toJson(dataList);

                        return stringJson;
                    } else {
                        // A first load with nothing to show yields an empty string, which the
                        // caller passes to showData unchanged.
                        return "";
                    }
                } else if (!isFirstLoadData && isRefresh) {
                    // Refresh shape: the whole response becomes items, and the first 18 are
                    // returned and removed while the rest stay buffered. For 30 items, 18 are
                    // returned, 12 remain, and mRefreshSize is 18 / 3 = 6.
                    refreshTangramItems = getNormalTangramItems(flowList);
                    List<TangramItem> currentTangramItems = new ArrayList<>();
                    Iterator<TangramItem> iterator = refreshTangramItems.iterator();
                    int i = 0;
                    while (i < 18 && iterator.hasNext()) {
                        currentTangramItems.add(iterator.next());
                        iterator.remove();
                        i++;
                    }
                    this.mRefreshSize = i / 3;

                    String stringJson = new Gson().toJson(currentTangramItems);
                    return stringJson;
                } else {
                    // Load-more shape: every item built from the page is returned as one JSON
                    // array.
                    List<TangramItem> normalTangramItemList = getNormalTangramItems(flowList);
                    String stringJson = new Gson().toJson(normalTangramItemList);
                    return stringJson;
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a null result list reaching getStickTops or the
            // iterator, ends in the empty string returned below.
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Moves the posts whose show name is exactly "置顶" out of the given list into a new one,
     * keeping their order; the caller's list is modified.
     */
    private List<FlowDetail> getStickTops(List<FlowDetail> allItems) {
        List<FlowDetail> stickTopItemsList = new ArrayList<>();
        Iterator<FlowDetail> iterator = allItems.iterator();
        while (iterator.hasNext()) {
            FlowDetail detail = iterator.next();
            String showName = detail.getShowName();
            if (!TextUtils.isEmpty(showName) && "置顶".equals(showName)) {
                stickTopItemsList.add(detail);
                iterator.remove();
            }
        }
        return stickTopItemsList;
    }


    /**
     * Wraps the items built from a post list in a type-1 card, or returns null for an empty or
     * null list.
     */
    private TangramData toNormalTangramData(List<FlowDetail> stickTopList, String cardId,
                                            boolean needLoadCard) {
        if (ListUtil.isEmpty(stickTopList)) {
            return null;
        }
        TangramData tangramData = new TangramData();
        tangramData.setType(1);

        // A card whose load is cardId, with loadType 1 and hasMore true, is the one further pages
        // extend; the pinned card is built without these.
        if (needLoadCard) {
            tangramData.setId(cardId);
            tangramData.setLoad(cardId);
            tangramData.setLoadType(1);
            tangramData.setHasMore(true);
        }

        List<TangramItem> items = getNormalTangramItems(stickTopList);
        tangramData.setItems(items);
        return tangramData;
    }

    /**
     * 获取普通规则的卡片数据
     */
    @NonNull
    private List<TangramItem> getNormalTangramItems(List<FlowDetail> stickTopList) {
        // An empty or null list yields null, not an empty list.
        if (ListUtil.isEmpty(stickTopList)) {
            return null;
        }
        List<TangramItem> tangramItemList = new ArrayList<TangramItem>();
        int size = stickTopList.size();
        // Each post becomes a header item (type 100) and a footer item (type 200), with a body
        // item between them chosen by postType.
        for (int j = 0; j < size; j++) {
            FlowDetail detail = stickTopList.get(j);
            TangramItem headerItem = new TangramItem();
            headerItem.setType(100);
            // mRefreshSize is non-zero only on the last post of a non-first refresh, where it
            // holds the post count; e.g. 5 posts give 0, 0, 0, 0, 5. isGoneLine is true only for
            // the first post when the page field is 1.
            headerItem.setMsg(HttpUtils.params().
                    put("mRefreshSize",
                            !isFirstLoadData && isRefresh && j == stickTopList.size() - 1 ? stickTopList.size() : 0).
                    put("id", detail.getId()).
                    put(HeaderViewHolderCell.KEY_CHALLENG_TYPE, detail.getChallengType()).
                    put(HeaderViewHolderCell.KEY_COLUMN_NAME, detail.getPostColumnName()).
                    put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                    put("isGoneLine", !(page != 1 || j != 0)).
                    put(HeaderViewHolderCell.KEY_SHOW_NAME, detail.getShowName()).
                    put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                    put("wxSubject", detail.getWxSubject()).
                    put("supportNumber", detail.getSupportNumber()).
                    put("isSupport", detail.getIsSupport()).
                    put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                            detail.getResourceUrl().get(0)).build());
            TangramItem footerItem = new TangramItem();
            footerItem.setType(200);
            footerItem.setMsg(HttpUtils.params().
                    put("mRefreshSize",
                            !isFirstLoadData && isRefresh && j == stickTopList.size() - 1 ?
                                    stickTopList.size() : 0).
                    put("id", detail.getId()).
                    put("createUser", detail.getCreateUser()).
                    put("userName", detail.getUserName()).
                    put("faceImageId", detail.getFaceImageId()).
                    put("postBrowse", detail.getClickCount()).
                    put("supportNumber", detail.getSupportNumber()).
                    put(FooterViewHolderCell.KEY_SHOW_NAME, detail.getShowName()).
                    put("isSupport", detail.getIsSupport()).
                    put("timeType", detail.getTimeType()).
                    put("userId", detail.getUserId()).
                    put("wxSubject", detail.getWxSubject()).
                    put("IsChallenge", detail.getIsChallenge()).
                    put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                    put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                    put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                            detail.getResourceUrl().get(0)).build());
            TangramItem bodyItem = new TangramItem();
            switch (detail.getPostType()) {
                // postType 0 adds the header and footer only, with no body.
                case 0:
                    tangramItemList.add(headerItem);
                    tangramItemList.add(footerItem);
                    break;
                // postType 2 adds a type-110 video body with cover, duration and the most-praise
                // flag, marked as not playing.
                case 2:
                    bodyItem.setType(110);
                    bodyItem.setMsg(HttpUtils.params().put("postVoidUrl", detail.getPostVoidUrl()).
                            put("id", detail.getId()).
                            put("postCoverUrl", detail.getPostCoverUrl()).
                            put("isPlay", false).
                            put("most_praise", isMostPraise).
                            put("voidTime", detail.getVoidTime()).
                            put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                            put("supportNumber", detail.getSupportNumber()).
                            put("isSupport", detail.getIsSupport()).
                            put("wxSubject", detail.getWxSubject()).
                            put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                            put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                                    detail.getResourceUrl().get(0)).build());
                    tangramItemList.add(headerItem);
                    tangramItemList.add(bodyItem);
                    tangramItemList.add(footerItem);

                    break;
                default:

                    // Other post types get a type-120 image body only if they have resource URLs;
                    // without any, the header and footer alone are added.
                    bodyItem.setType(120);

                    if (ListUtil.isEmpty(detail.getResourceUrl())) {
                        tangramItemList.add(headerItem);
                        tangramItemList.add(footerItem);
                        break;
                    } else {
                        // With fewer than ten URLs the whole list goes in as imageArray, and
                        // resourceUrl also carries the first one.
                        if (detail.getResourceUrl().size() < 10) {
                            bodyItem.setMsg(HttpUtils.params().
                                    put("id", detail.getId()).
                                    put("imageArray", detail.getResourceUrl()).
                                    put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                                    put("supportNumber", detail.getSupportNumber()).
                                    put("isSupport", detail.getIsSupport()).
                                    put("wxSubject", detail.getWxSubject()).
                                    put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                                    put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                                            detail.getResourceUrl().get(0)).build());
                            tangramItemList.add(headerItem);
                            tangramItemList.add(bodyItem);
                            tangramItemList.add(footerItem);
                            break;
                        }
                    }
                    if (detail.getResourceUrl().size() < 3) {
                        TangramItem createBodyItem = new TangramItem();
                        createBodyItem.setType(500);
                        createBodyItem.setMsg(HttpUtils.params().
                                put("mRefreshSize",
                                        !isFirstLoadData && isRefresh && j == stickTopList.size() - 1 ?
                                                stickTopList.size() : 0).
                                put("id", detail.getId()).
                                put(HeaderViewHolderCell.KEY_CHALLENG_TYPE, detail.getChallengType()).
                                put(HeaderViewHolderCell.KEY_COLUMN_NAME, detail.getPostColumnName()).
                                put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                                put("isGoneLine", !(page != 1 || j != 0)).
                                put(HeaderViewHolderCell.KEY_SHOW_NAME, detail.getShowName()).
                                put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                                put("wxSubject", detail.getWxSubject()).
                                put("supportNumber", detail.getSupportNumber()).
                                put("isSupport", detail.getIsSupport()).
                                put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                                        detail.getResourceUrl().get(0)).
                                put("mRefreshSize",
                                        !isFirstLoadData && isRefresh && j == stickTopList.size() - 1 ?
                                                stickTopList.size() : 0).
                                put("id", detail.getId()).
                                put("createUser", detail.getCreateUser()).
                                put("userName", detail.getUserName()).
                                put("faceImageId", detail.getFaceImageId()).
                                put("postBrowse", detail.getClickCount()).
                                put("supportNumber", detail.getSupportNumber()).
                                put(FooterViewHolderCell.KEY_SHOW_NAME, detail.getShowName()).
                                put("isSupport", detail.getIsSupport()).
                                put("timeType", detail.getTimeType()).
                                put("userId", detail.getUserId()).
                                put("wxSubject", detail.getWxSubject()).
                                put("IsChallenge", detail.getIsChallenge()).
                                put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                                put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                                put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                                        detail.getResourceUrl().get(0)).
                                put("id", detail.getId()).
                                put("imageArray", detail.getResourceUrl()).
                                put(HeaderViewHolderCell.KEY_POST_TYPE, detail.getPostType()).
                                put("supportNumber", detail.getSupportNumber()).
                                put("isSupport", detail.getIsSupport()).
                                put("wxSubject", detail.getWxSubject()).
                                put(HeaderViewHolderCell.KEY_TITLE, detail.getTitle()).
                                put("resourceUrl", ListUtil.isEmpty(detail.getResourceUrl()) ? "" :
                                        detail.getResourceUrl().get(0)).build());
                        tangramItemList.add(createBodyItem);
                        break;
                    }
            }
        }
        return tangramItemList;
    }

    /**
     * 获取banner的卡片数据
     */
    private TangramData toBannerTangramData() {
        // Only a presenter with a category builds banner or nav items; without one this returns
        // null.
        if (mCategory == null) {
            return null;
        }

        TangramData tangramData = new TangramData();
        tangramData.setType(1);
        boolean hasContent = false;
        List<TangramItem> items = new ArrayList<>();
        boolean addCommend = false;
        // A refresh resets both flags, so the banner and nav are rebuilt whenever a refresh
        // produces the first-load shape.
        if (isRefresh) {
            bannerExists = false;
            navExists = false;
        }
        int type = mCategory.getType();
        // The banner is added only for type 0 or 2 categories with a non-empty challenge URL that
        // differs from the one FlowBannerSPUtil stores for this category id.
        if (!bannerExists && !TextUtils.isEmpty(mCategory.getChallengUrl()) &&
                !FlowBannerSPUtil.getBannerUrl(mCategory.getId()).equals(mCategory.getChallengUrl())) {
            if (type == 0 || type == 2) {
                bannerExists = true;
                hasContent = true;
                TangramItem tangramItem = new TangramItem();
                tangramItem.setType(300);

                tangramItem.setMsg(HttpUtils.params().put("category_id", mCategory.getId()).
                        put("jump_type", mCategory.getJumpType()).
                        put("page_url", mCategory.getPageUrl()).
                        put("image_url", mCategory.getChallengUrl()).
                        put("to_challenge_id", mCategory.getChallengeId()).
                        put("type", mCategory.getType()).
                        build());
                addCommend = true;
                items.add(tangramItem);
            }
        }

        // Type-0 categories also get a type-400 nav item carrying the category id.
        if (!navExists && mCategory.getType() == 0) {
            navExists = true;
            hasContent = true;
            TangramItem tangramItem = new TangramItem();
            tangramItem.setType(400);
            tangramItem.setMsg(HttpUtils.params().put("category_id", mCategory.getId()).build());
            addCommend = true;
            items.add(tangramItem);
        }
        // Returns null when neither item was added, which leaves a null in the banner slot of the
        // caller's card list.
        if (!addCommend) {
            return null;
        }

        if (hasContent) {
            tangramData.setItems(items);
            return tangramData;
        }

        return null;
    }

    /**
     * 重置加载状态
     */
    @Override
    public void destroy() {
        // Returns the presenter to its first-load state, so the next response is parsed as a first
        // load with banner and nav rebuilt; pullPage, the refresh buffer and isRefresh are left
        // unchanged.
        bannerExists = false;
        navExists = false;
        isFirstLoadData = true;
        page = 1;
    }


    private void requestData(int page, String cardId) {
        // The body is built from the flags at call time, so isRefresh must already be set, as
        // refresh and loadData do before calling here.
        String jsonBody = buildRequestJsonBody(page);
        HttpUtils.uploadJson(mUrl, TextUtils.isEmpty(jsonBody) ? "" : jsonBody, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request clears the load-more guard and, if the view is still active,
                // shows an empty result.
                isLoadMore = false;
                if (mView.isActive()) {
                    mView.showData("", isRefresh, cardId, mRefreshSize);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                try {
                    // An inactive view drops the response, and the finally block still clears the
                    // guard.
                    if (!mView.isActive()) {
                        return;
                    }
                    // Parsing runs on a new thread and showData on the main thread; the guard is
                    // cleared in finally as soon as this chain is subscribed, before parsing
                    // finishes.
                    Observable.just(response).subscribeOn(Schedulers.newThread()).map(new Func1<String, String>() {
                        @Override
                        public String call(String responseStr) {


                            if (TextUtils.isEmpty(responseStr)) {
                                return "";
                            } else {
                                // The view gets the raw response on the background thread before
                                // it is turned into card JSON.
                                mView.responseOnBackgroundThread(response, isRefresh);
                                String dataList = operatingResponseData(responseStr, page, cardId);
                                if (TextUtils.isEmpty(dataList)) {
                                    dataList = "";
                                }
                                return dataList;
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // mRefreshSize is read here, after the background parse has
                                    // set it.
                                    mView.showData(s, isRefresh, cardId, mRefreshSize);
                                }
                            });
                } finally {
                    isLoadMore = false;
                }
            }
        });
    }


    /**
     * Builds the load-more card with the fixed id "CARD_ID_LOAD_MORE", a height of 60 and one
     * type-10000 item whose message is the given string, with null turned into "".
     */
    public TangramData toLoadMoreTangramData(String resourceUrl) {
        TangramData tangramData = new TangramData();
        tangramData.setId("CARD_ID_LOAD_MORE");
        tangramData.setType(1);
        Style style = new Style();
        style.height = 60;
        tangramData.setStyle(style);

        TangramItem item = new TangramItem();
        item.setType(10000);
        item.setMsg(resourceUrl == null ? "" : resourceUrl);
        tangramData.setItems(Arrays.asList(item));

        return tangramData;
    }


    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        // Ignored while a load-more request is in flight.
        if (!isLoadMore) {
            isRefresh = true;
            // Buffered items from an earlier refresh are served first, 18 at a time, with no
            // request; e.g. 12 buffered items are all shown with mRefreshSize 4.
            if (!isFirstLoadData && isRefresh && refreshTangramItems != null && refreshTangramItems.size() > 0) {
                List<TangramItem> currentTangramItems = new ArrayList<TangramItem>();
                Iterator<TangramItem> iterator = refreshTangramItems.iterator();
                int i = 0;
                while (i < 18 && iterator.hasNext()) {
                    currentTangramItems.add(iterator.next());
                    iterator.remove();
                    i++;
                }
                this.mRefreshSize = i / 3;


                String stringJson = new Gson().toJson(currentTangramItems);
                mView.showData(stringJson, isRefresh, "card_item", mRefreshSize);
            } else {
                // Sends the current pullPage and then increments it, so each network refresh asks
                // for the next page number, unless buildRequestJsonBody resets it to 1.
                requestData(pullPage++, "card_item");
            }
        }
    }


    @Override
    public void loadData(int page, String cardId) {
        // Only one load runs at a time; a call made while one is pending is dropped, page number
        // included.
        if (!isLoadMore) {
            isLoadMore = true;
            isRefresh = false;
            // Stored in the field because getNormalTangramItems reads it to set isGoneLine.
            this.page = page;
            requestData(this.page, cardId);
        }
    }
}
