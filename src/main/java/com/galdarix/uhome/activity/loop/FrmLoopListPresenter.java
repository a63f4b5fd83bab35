/*
 * Drives the post-list fragment by building JSON bodies for the normal and top post pages, sending
 * them through the loop-list model with an authorized header, and turning each reply into list
 * updates, page totals and the view's two readiness flags. Loading starts from onStart(boolean),
 * which asks the view to begin its fetches on the first call and afterwards only when reLoad is
 * true. A like change updates both the view and the local post table through PostListDAO, and
 * subscriberLoopObservable replays cached posts from that table one at a time. The follow,
 * unfollow and navigation methods each send a single request or start an activity with fixed extra
 * keys.
 */
package com.galdarix.uhome.activity.loop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;
import com.galdarix.uhome.activity.bbs.ModelActivity;
import com.galdarix.uhome.activity.bbs.PictureActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDto;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.model.loopList.ILoopListModel;
import com.galdarix.uhome.model.loopList.LoopListModelIPML;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FrmLoopListPresenter implements FrmLoopListContract.Presenter {
    private final String TAG = this.getClass().getName();
    private FrmLoopListContract.View mILoopListView;
    private ILoopListModel mILoopListModel;
    /**
     * This is the local post table: it is read when cached posts are replayed and written after a
     * like change, so the cached count follows the new one.
     */
    private PostListDAO mDao;
    public Context mContext;
    /**
     * Stays true until the first loadTasks call, so the first load runs even when reLoad is false.
     */
    private boolean mFirstLoad = true;

    public FrmLoopListPresenter(@NonNull Context context, @NonNull FrmLoopListContract.View loopListView) {
        // checkNotNull throws NullPointerException during construction on a null context or view,
        // rather than later inside a callback.
        this.mContext = Preconditions.checkNotNull(context);
        this.mILoopListView = Preconditions.checkNotNull(loopListView);
        this.mILoopListModel = LoopListModelIPML.newInstance(mContext);
        this.mDao = PostListDAO.getInstance(mContext);
        mILoopListModel.setPresenter(this);
    }

    /**
     * The no-argument onStart does nothing; loading goes through onStart(boolean).
     */
    @Override
    public void onStart() {

    }

    public void onStart(boolean reLoad) {
        loadTasks(reLoad);
    }

    /**
     * Trace: a first call with reLoad false gives loadLoopList(true, true) and then clears
     * mFirstLoad; a later call with reLoad false gives (false, false) and asks nothing of the
     * view; reLoad true always gives (true, true).
     */
    public void loadTasks(boolean reLoad) {
        loadLoopList(reLoad || mFirstLoad, mFirstLoad || reLoad);
        mFirstLoad = false;
    }

    @Override
    public void loadLoopList(boolean loadList, boolean loadTop) {

        LogUtil.i(TAG + " - loadLoopList");

        if (loadList) {
            mILoopListView.getLoopList();
            // TextUtils.equals is null-safe, so only the exact text "1" requests top posts; any
            // other value, null included, marks the top list ready at once without a request.
            if (TextUtils.equals("1", mILoopListView.getShowType())) {
                mILoopListView.getTopLoopList();
            } else {
                mILoopListView.setTopReady(true);
            }
        }

    }

    @Override
    public void refreshLoopList() {
    }

    @Override
    public void getTopLoopList(int status, int categoryId, int pageNo) {
        LogUtil.i(TAG + " - getTopLoopList");

        try {
            Map<String, String> header = InitHeader.getHeader(true);
            JSONObject body = new JSONObject();
            JSONObject param = new JSONObject();

            body.put("userId", "");
            body.put("categoryId", categoryId);
            body.put("replyNumber", -1);
            body.put("showType", 1);//要取置顶贴
            body.put("condition", "");
            param.put("pageNo", pageNo);
            param.put("batchSize", 5);
            body.put("param", param);

            mILoopListModel.getLoopList(ServiceAddr.SERVICE_GET_SUBJECT_SUPER, body, header, status, categoryId, pageNo, new IRemoteResponseListener<HttpBBSSubjectListDto>() {
                @Override
                public void onSuccess(HttpBBSSubjectListDto dto) {
                    // The top flag is set before dto is checked, so it is true on every success
                    // path, a null dto included.
                    mILoopListView.setTopReady(true);
                    if (dto != null) {

                        LogUtil.i(TAG + " - getTopLoopList: " + dto.toString());
                        // Page totals use the server's own pageSize, not the batchSize of 5 that
                        // was sent.
                        setTotalPageTop(dto.getTotalCount(),dto.getPageSize());

                        mILoopListView.updateTopLoopList(dto.getResults());

                    } else {
                        mILoopListView.setTopReady(true);
                        mILoopListView.onFailure("");
                    }
                }


                // A failed top request marks both flags ready and shows no message.
                @Override
                public void onFailure(String message) {
                    mILoopListView.setTopReady(true);
                    mILoopListView.setCustomReady(true);
                }
            });

        } catch (JSONException e) {
            // On a JSONException no request is sent, yet the view still gets its top flag and the
            // error_22804 text.
            e.printStackTrace();//json转换异常
            mILoopListView.setTopReady(true);
            mILoopListView.setTopReady(true);
            mILoopListView.onFailure(mContext.getString(R.string.error_22804));
        }
    }

    @Override
    public void getLoopList(int status, int pageNo, int categoryId, String tag, int replyNumber, String showType) {

        LogUtil.i(TAG + " - getLoopList");
        Map<String, String> header = InitHeader.getHeader(true);

        // The body is built with Gson and then reparsed into an org.json JSONObject, the type
        // passed to the model, so a JSONException here can come only from that reparse.
        JsonObject body = new JsonObject();
        JsonObject param = new JsonObject();

        param.addProperty("pageNo", pageNo);
        param.addProperty("batchSize", 10);

        // This sends the logged-in user id plus the caller's tag, replyNumber and showType, with
        // ten posts per page.
        body.addProperty("userId", UserLoginConstant.getUserID());
        body.addProperty("categoryId", categoryId);
        body.addProperty("condition", tag);
        body.addProperty("replyNumber", replyNumber);
        body.addProperty("showType", showType);

        body.add("param", param);

        try {
            JSONObject json = new JSONObject(body.toString());

            mILoopListModel.getLoopList(ServiceAddr.SERVICE_GET_SUBJECT_BY_SHOW_TYPE, json, header, status, categoryId, pageNo, new IRemoteResponseListener<HttpBBSSubjectListDto>() {

                @Override
                public void onSuccess(HttpBBSSubjectListDto dto) {

                    // The normal flag is set before dto is checked, so it is true whether or not
                    // dto is null.
                    mILoopListView.setCustomReady(true);

                    if (dto != null) {
                        LogUtil.i(TAG + " - getLoopList: " + dto.toString());
                        setTotalPage(dto.getTotalCount(), dto.getPageSize());
                        mILoopListView.updateLoopList(dto.getResults());
                        mILoopListView.setCustomReady(true);
                    } else {
                        mILoopListView.setCustomReady(true);
                        Logger.d("获取数据失败");
                        mILoopListView.onFailure("获取数据失败");
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A failed request marks both flags ready and shows the generic error_n2 text,
                    // whatever the server message.
                    mILoopListView.setCustomReady(true);
                    mILoopListView.setTopReady(true);
                    mILoopListView.onFailure(mContext.getString(R.string.error_n2));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();//json转换异常
            mILoopListView.setCustomReady(true);
            mILoopListView.setTopReady(true);

            LogUtil.i(TAG + " - getLoopList JSONException:" + e.toString());
            mILoopListView.onFailure(mContext.getString(R.string.error_22804));
        }


    }

    /**
     * 计算总页数
     */
    public void setTotalPage(int totalCount, int pageSize) {
        // Rounds up: 23 posts at pageSize 10 give 2 full pages and a remainder of 3, so 3 pages;
        // 20 posts give exactly 2, and 0 posts give 0. A pageSize of 0 throws ArithmeticException.
        int totalPage = 0;
        int page = totalCount / pageSize;
        int patch = totalCount % pageSize;
        if (patch > 0) {
            page++;
        }
        totalPage = page;
        mILoopListView.setTotalPage(totalPage);
    }

    /**
     * 计算总页数
     */
    public void setTotalPageTop(int totalCount, int pageSize) {
        // This uses the same rounding as setTotalPage, but the result goes to setTotalPageTop;
        // e.g. 5 top posts at pageSize 5 give 1 page, and 6 give 2.
        int totalPage = 0;
        int page = totalCount / pageSize;
        int patch = totalCount % pageSize;
        if (patch > 0) {
            page++;
        }
        totalPage = page;
        mILoopListView.setTotalPageTop(totalPage);
    }


    @Override
    public void startActivityForPhotos(ArrayList<String> imageList, int position) {

        Intent intent = new Intent(mContext, PictureActivity.class);
        // The image list and starting index go under "imageList" and "position", so
        // PictureActivity must read those keys.
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    public void startActivityForTopic(BBSSubjectDto dto) {

        // Records a click event with a fixed event id before the topic screen opens.
        ClickEffectiveUtils.onEvent(mContext, "1002000200");

        Intent intent = new Intent();
        intent.setClass(mContext, TopicActivity.class);
        Bundle bundle = new Bundle();
        // Only the post id is passed, under "subject_id"; dto must be non-null or getId throws.
        bundle.putLong("subject_id", dto.getId());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void publishLoop(BBSSubjectDto dto) {

        // Hands the post straight back to the view; no request is made.
        mILoopListView.publishLoop(dto);
    }

    /**
     * A support value of 1 adds a like, and any other value removes one. Example: supportNumber 5
     * with support 1 shows and stores 6, liked; with 0 it shows and stores 4, not liked. The new
     * count is computed from the caller's number, not read from the response.
     */
    @Override
    public void operateSupport(long subjectId, int support, int supportNumber) {

        JSONObject obj = new JSONObject();
        Map<String, String> header = InitHeader.getHeader(true);

        try {
            obj.put("subjectId", subjectId);
            obj.put("support", support);//1：增加赞

            mILoopListModel.operateSupport(ServiceAddr.SERVICE_OPERATE_SUBJECT_SUPPORT, obj, header, new IRemoteResponseListener<String>() {

                @Override
                public void onSuccess(String response) {

                    // The view is updated before the DAO, and the success text is passed to the
                    // view's onFailure method.
                    if (1 == support) {// 赞
                        mILoopListView.operateSupportHandle(subjectId, supportNumber + 1, true);
                        mDao.updateSupportStatus(subjectId, supportNumber + 1, true);
                        mILoopListView.onFailure(mContext.getString(R.string.support_suc));
                    } else {
                        mILoopListView.operateSupportHandle(subjectId, supportNumber - 1, false);
                        mDao.updateSupportStatus(subjectId, supportNumber - 1, false);
                        mILoopListView.onFailure(mContext.getString(R.string.support_cancel_suc));
                    }

                }

                @Override
                public void onFailure(String message) {
                    // The failure text depends only on support, not on the server message.
                    if (1 == support) {
                        mILoopListView.onFailure(mContext.getString(R.string.support_fail));
                    } else {
                        mILoopListView.onFailure(mContext.getString(R.string.support_cancel_fail));
                    }
                }
            });

        } catch (JSONException e) {
            // On a JSONException no request is sent and the view is not told.
            e.printStackTrace();//json转换异常
        }

    }

    @Override
    public void subscriberLoopObservable(int categoryId, int status) {
        // subscribeOn the main thread makes the database read in getLoopObservableFromDb run
        // there, and trampoline delivers each post on that same thread after the current work.
        // onBackpressureBuffer keeps every post if the view consumes more slowly than posts are
        // emitted. There is no completion handler; on error the view gets setNoWifiPrompt(false)
        // and an error_n3 toast.
        getLoopObservableFromDb(categoryId, status)
                .onBackpressureBuffer()
                .observeOn(Schedulers.trampoline())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        task -> mILoopListView.addLoopData(task)
                        , t -> {

                            mILoopListView.setNoWifiPrompt(false);
                            ToastUtils.showShort(mContext, mContext.getString(R.string.error_n3));
                        }
                );
    }


    /**
     * 从数据库获取贴子
     */
    private Observable<BBSSubjectDto> getLoopObservableFromDb(int categoryId, int status) {
        return
                Observable.create(new Observable.OnSubscribe<BBSSubjectDto>() {
                    @Override
                    public void call(Subscriber<? super BBSSubjectDto> subscriber) {

                        // The DAO takes status first and categoryId second, the reverse of this
                        // method's parameters.
                        List<BBSSubjectDto> results = mDao.getBBSSubjectCategoryIdAndStatus(status, categoryId);

                        if (results != null && results.size() > 0) {

                            // Turns the loading indicator off as soon as cached posts exist,
                            // before any post is emitted.
                            mILoopListView.setLoadingIndicator(false);
                            for (BBSSubjectDto task : results) {
                                LogUtil.i(TAG + " - 发布帖子getLoopObservable: " + task.toString());
                                subscriber.onNext(task);
                                // Emission stops once the subscriber unsubscribes, and onCompleted
                                // is sent only if it is still subscribed.
                                if (subscriber.isUnsubscribed()) {
                                    return;
                                }

                            }
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        } else {
                            // A null or empty result for category 3 emits nothing at all (no error
                            // and no completion), so no toast appears for it; every other category
                            // gets an error.
                            if (3 != categoryId) {
                                LogUtil.i(TAG + " - getLoopObservableFromDb : 读取数据库失败");
                                subscriber.onError(new Throwable("None"));
                            }
                        }

                    }

                });


    }

    @Override
    public void jumpModelActivity(CommunityCategoryBean tabEntity) {
        Intent intent = new Intent();
        intent.setClass(mContext, ModelActivity.class);
        Bundle bundle = new Bundle();
        // The category goes under "category", the same key AtyLoopListPresenter uses for
        // ModelActivity.
        bundle.putSerializable("category", tabEntity);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void cancelAttention(int[] categories) {

        try {
            // This builds the same body as AtyLoopListPresenter's attention call: e.g. {2, 9}
            // sends {"categories":[2,9]}. Success calls cancelAttentionSuc, and failure shows
            // attention_cancel_fail whatever the server message.
            String url = ServiceAddr.SERVICE_UN_ATTENTION_CATEGORIES;
            JSONObject obj = new JSONObject();
            JSONArray categoryIds = new JSONArray();
            for (int cid : categories) {
                categoryIds.put(cid);
            }
            obj.put("categories", categoryIds);

            Map<String, String> header = InitHeader.getHeader(true);
            mILoopListModel.operateAttention(url, obj, header, new IRemoteResponseListener<String>() {

                @Override
                public void onSuccess(String response) {
                    mILoopListView.cancelAttentionSuc();
                }

                @Override
                public void onFailure(String message) {
                    mILoopListView.onFailure(mContext.getString(R.string.attention_cancel_fail));
                }
            });

        } catch (JSONException e) {
            // On a JSONException no request is sent and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void configAttention(int[] categories) {
        try {
            // This mirrors cancelAttention, using the follow URL, configAttentionSuc and
            // attention_config_fail.
            String url = ServiceAddr.SERVICE_ATTENTION_CATEGORIES;
            JSONObject obj = new JSONObject();
            JSONArray categoryIds = new JSONArray();
            for (int cid : categories) {
                categoryIds.put(cid);
            }

            obj.put("categories", categoryIds);

            Map<String, String> header = InitHeader.getHeader(true);
            mILoopListModel.operateAttention(url, obj, header, new IRemoteResponseListener<String>() {

                @Override
                public void onSuccess(String response) {
                    mILoopListView.configAttentionSuc();
                }

                @Override
                public void onFailure(String message) {
                    mILoopListView.onFailure(mContext.getString(R.string.attention_config_fail));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
