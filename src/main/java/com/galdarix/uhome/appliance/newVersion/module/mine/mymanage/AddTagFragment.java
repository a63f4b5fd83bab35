/*
 * Shows tag categories in a Tangram-driven RecyclerView and lets the user pick up to six tags.
 * initView builds and binds the engine, then requestAllTag fetches every category, drops empty
 * ones and wraps each as a head-cell item. It hands that data to requestUserTag, which marks the
 * user's existing tags, records them in mSelecteds and gives the JSON to the engine. Tag clicks in
 * AddTagHeadCell come back as EventBus BigTag events, and onEvent updates mSelecteds from them.
 * showTextNum then writes the count both to the counter text and to the static
 * AddTagHeadCell.SELECTED_SIZE, which the cell checks before allowing another pick.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.Tag;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddTagFragment extends BaseFragment {

    /**
     * Cell type id that links the items built in requestAllTag to the AddTagHeadCell and
     * AddTagViewHolder pair registered in registerCell; both places must use the same value.
     */
    public static final int CELL_TYPE_HEAD = 20;
    /**
     * Current selection, returned by getSelecteds. requestUserTag fills it with the user's
     * existing tags, and onEvent adds or removes entries as the user clicks.
     */
    List<BigTag> mSelecteds = new ArrayList<>();
    TangramEngine mEngine;
    private RecyclerView mRecyclerView;
    private TextView mTextNum;

    public List<BigTag> getSelecteds() {
        return mSelecteds;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroyView, so onEvent, which writes to
        // mTextNum, only receives events while this view exists.
        EventBus.getDefault().register(this);
        View addTagView = inflater.inflate(R.layout.fragment_add_tag, container, false);
        initView(addTagView);
        return addTagView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        registerCell(builder);
        return builder.build();
    }

    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Inflates add_tag_head with a LinearLayout root and wraps it in AddTagViewHolder for
        // every CELL_TYPE_HEAD cell.
        ViewHolderCreator cardViewFactory2 = new ViewHolderCreator(R.layout.add_tag_head, AddTagViewHolder.class, LinearLayout.class);
        builder.registerCell(CELL_TYPE_HEAD, AddTagHeadCell.class, cardViewFactory2);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTextNum = view.findViewById(R.id.text_num);

        // The engine must be built and bound before requestAllTag runs, because the final response
        // handler calls mEngine.setData and refresh.
        mEngine = builderEngine();
        mEngine.bindView(mRecyclerView);
        // Cleared because requestUserTag adds the preselected tags again each time the view is
        // created.
        mSelecteds.clear();
        requestAllTag();
    }

    @Subscribe (threadMode = ThreadMode.MAIN )
    public void onEvent(BigTag selected) {
        // Additions stop at six entries, which matches the limit shown in the counter text.
        if (selected.isSelected) {
            if (mSelecteds.size() < 6) {
                mSelecteds.add(selected);
            }
        } else {
            for (BigTag tag : mSelecteds) {
                // Matches by tagId and not by identity: the posted tag was parsed from JSON by the
                // cell, so it is a different object from the one stored here.
                if (tag.getTagId() == selected.getTagId()) {
                    mSelecteds.remove(tag);
                    // Breaking right after remove stops the for-each from advancing over the
                    // changed list, which would throw ConcurrentModificationException. Only the
                    // first match is removed.
                    break;
                }
            }
        }
        // Runs after both adding and removing, so the counter and SELECTED_SIZE follow every
        // event.
        showTextNum();
    }

    final void showTextNum() {
        int num = mSelecteds.size();
        mTextNum.setText(getNumText(num));
        // Shared with every AddTagHeadCell; the click handler compares it with 6 to block a
        // seventh selection.
        AddTagHeadCell.SELECTED_SIZE = num;
    }

    private String getNumText(int num) {
        // For example, two selections give "(2/6)" at the end of the prompt.
        return "点击即可添加标签(" + num + "/6)";
    }

    /**
     * 获取所有标签
     */
    private void requestAllTag() {
        HttpUtils.get("http://tags.example/userTag/findTags", null, new OkHttpResultCallback<Tag>() {
            @Override
            public void onResponse(Tag response, int id) {
                // isAdded stops work when the response arrives after the fragment has been
                // detached. A null body or a failing retCode also ends the chain quietly.
                if (!isAdded() || response == null || !HttpUtils.isResponseOk(response.getRetCode())) {
                    return;
                }
                List<BigTag> bigTags = response.getRetResult();
                if (ListUtil.isEmpty(bigTags)) {
                    return;
                }
                //将分类的标签集合转化为可以用于Tangram的格式
                Observable.just(bigTags)
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<List<BigTag>, TangramData>() {
                            @Override
                            public TangramData call(List<BigTag> list) {
                                TangramData data = new TangramData();
                                // One card with type 1 holds every category. Each category becomes
                                // one item of type CELL_TYPE_HEAD, and its msg carries the BigTag
                                // together with its nested tags.
                                data.setType(1);
                                TangramItem item;
                                List<TangramItem> items = new ArrayList<>();
                                Iterator<BigTag> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    BigTag bigTag = iterator.next();
                                    if (ListUtil.isEmpty(bigTag.getTags())) {
                                        // Categories with no tags are removed from the response
                                        // list through the iterator and get no item. For example,
                                        // three categories with one empty produce two items.
                                        iterator.remove();
                                        continue;
                                    }
                                    item = new TangramItem();
                                    item.setType(CELL_TYPE_HEAD);
                                    item.setMsg(bigTag);//标签分类  内含标签集合
                                    items.add(item);
                                }
                                data.setItems(items);
                                return data;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TangramData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(TangramData data) {
                                // Chains the second request with the current login id and the card
                                // just built, so the user's tags are matched against the same
                                // objects that get serialized.
                                requestUserTag(UserLoginConstant.getNew_userid(), data);
                            }
                        });
            }
        });
    }

    /**
     * 获取用户所添加的标签
     * 因为公共标签和个人标签是分开的 请求两次
     * 只要获取个人标签 然后跟公共标签匹配即可
     */
    final void requestUserTag(String userId, TangramData data) {
        HttpUtils.get("http://tags.example/userTag/findUserTags",
                !TextUtils.isEmpty(userId) ? HttpUtils.params().put("userId", UserLoginConstant.getNew_userid()) : null,
                new OkHttpResultCallback<Tag>() {
            @Override
            public void onResponse(Tag response, int id) {
                if (!isAdded() || response == null || !HttpUtils.isResponseOk(response.getRetCode())) {
                    return;
                }
                List<BigTag> userTags = response.getRetResult();
                Observable.just(userTags)
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<List<BigTag>, String>() {
                            @Override
                            public String call(List<BigTag> list) {
                                if (ListUtil.isEmpty(list)) {
                                    // With no user tags, the card is serialized as built and
                                    // nothing is added to mSelecteds.
                                    return new Gson().toJson(Arrays.asList(data));
                                }
                                BigTag allBigTag;//标签分类
                                List<BigTag> allTag;//分类下的标签集合
                                //遍历每个标签分类
                                for (TangramItem item : data.getItems()) {
                                    allBigTag = (BigTag) item.getMsg();
                                    allTag = allBigTag.getTags();
                                    //遍历每一个标签分类下的标签集合
                                    for (BigTag bigTag : allTag) {
                                        //接着遍历用户的标签 判断全部标签集合是否包含该用户标签
                                        for (BigTag userTag : list) {
                                            // Each tag ends up selected only if some user tag has
                                            // the same id. For example, with user ids 5 and 9, tag
                                            // 9 is false after comparing with 5, then true at 9,
                                            // and the loop stops there.
                                            bigTag.isSelected = userTag.getTagId() == bigTag.getTagId();
                                            if (bigTag.isSelected) {
                                                // These entries are the preselected set that
                                                // showTextNum counts once the data is shown.
                                                mSelecteds.add(bigTag);//记录被选择的标签
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The card is wrapped in a list because the engine's setData takes
                                // a JSONArray of cards.
                                return new Gson().toJson(Arrays.asList(data));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String json) {
                                try {
                                    // setData, refresh and then showTextNum, so the list, the
                                    // counter and SELECTED_SIZE all reflect the preselected tags.
                                    mEngine.setData(new JSONArray(json));
                                    mEngine.refresh();
                                    showTextNum();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

    }
}
