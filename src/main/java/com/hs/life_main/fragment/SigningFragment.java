/*
 * Shows a list of clock-in items and lets the user sign one. Each onResume reloads the list from
 * SignIndexPresenter, using the user id or 0 when there is none, and for a logged-in user also
 * requests personal info with a display name. A sign tap stores the item in pendingClocks under
 * its position and sends an add-clock request carrying that position. onAddClockSuccess takes the
 * item back out, finds the row with the same clock id and marks it signed with both counters
 * raised. For a logged-out user, row taps, the add button and sign taps on unsigned items open the
 * login action instead.
 */
package com.hs.life_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.bean.SignIndexBean;
import com.hs.biz_life.presenter.SignClockPresenter;
import com.hs.biz_life.presenter.SignIndexPresenter;
import com.hs.biz_life.view.ISignClockView;
import com.hs.biz_life.view.ISignIndexView;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.activity.ActionDetailActivity;
import com.hs.life_main.activity.AddNewActionActivity;
import com.hs.life_main.adapter.SigningAdapter;
import com.hs.three.bean.ZhiDaoPernalInforBean;
import com.hs.three.presenter.ZhiDaoPersonalPresenter;
import com.hs.three.view.IPersonalInforView;
import com.hs.utils.UserUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SigningFragment extends BaseFragment implements ISignClockView, ISignIndexView, IPersonalInforView {

    @Autowired
    SignIndexPresenter presenter;

    @Autowired
    SignClockPresenter addClockPresenter;

    @Autowired
    ZhiDaoPersonalPresenter mPersonalPresenter;


    private Activity mContext;

    private RecyclerView recycler;
    private SigningAdapter adapter;
    private TextView load_fail;

    /**
     * Items waiting for an add-clock reply, keyed by adapter position at click time. An entry is
     * removed only on a successful reply; after a failure it stays until the same position is
     * tapped again and put overwrites it.
     */
    private final SparseArray<SignIndexBean.ClockInfoVolistBean> pendingClocks = new SparseArray<>();

    public SigningFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signing;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        // mContext has to be set before initView, which builds the layout manager and adapter from
        // it.
        super.setup(view, savedInstanceState);
        mContext = getActivity();
        initView(view);
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new SigningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SignIndexBean.ClockInfoVolistBean data) {
                if (UserUtils.isUserLogined()) {
                    Intent intent = new Intent(mContext, ActionDetailActivity.class);
                    intent.putExtra("clockid", data.getClockId());
                    intent.putExtra("clockname", data.getClockName());
                    intent.putExtra("clockpic", data.getClockPic());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("before.NewLoginMainActivity");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSignClick(View view, int position, SignIndexBean.ClockInfoVolistBean data) {

                JSONObject object = new JSONObject();
                try {
                    // The event is sent on every sign tap, including taps on items already signed,
                    // which the check below then ignores.
                    object.put("cardEntry", data.getClockName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("clockClck", object);

                if (!data.isHasClock()) {
                    if (UserUtils.isUserLogined()) {
                        try {
                            // Stored before the request so the reply can find the tapped item by
                            // position; if the user id doesn't parse as a long, the exception is
                            // printed and no request is sent.
                            pendingClocks.put(position, data);
                            addClockPresenter.getAllCourse(Long.parseLong(UserUtils.userId()), data.getClockId(), position);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent("before.NewLoginMainActivity");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onAddActionClick(View view, int position) {
                if (UserUtils.isUserLogined()) {
                    startActivity(new Intent(mContext, AddNewActionActivity.class));
                } else {
                    Intent intent = new Intent("before.NewLoginMainActivity");
                    startActivity(intent);
                }

            }
        });
    }

    private void initData() {
        // A user with no id loads the list with id 0.
        if (!TextUtils.isEmpty(UserUtils.userId())) {
            presenter.getAllCourse(Long.parseLong(UserUtils.userId()));
        } else {
            presenter.getAllCourse(0);
        }

        if (UserUtils.isUserLogined()) {
            String name = "";
            // The nickname is preferred; otherwise the real name keeps its first three characters
            // and everything from the eighth on, e.g. "ABCDEFGHIJK" becomes "ABC****HIJK". A name
            // shorter than seven characters throws in substring, is caught, and leaves the name
            // empty.
            if (!TextUtils.isEmpty(UserUtils.nickName())) {
                name = UserUtils.nickName();
            } else {
                try {
                    name = UserUtils.getUserRealName();
                    if (!TextUtils.isEmpty(name)) {
                        name = name.substring(0, 3) + "****" + name.substring(7);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    name = "";
                }

            }
            mPersonalPresenter.getPersonalInfor(UserUtils.userId(), UserUtils.userHeader(), name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list and personal info are requested again each time the
        // screen comes back.
        initData();
    }

    private void initView(View view) {
        load_fail = (TextView) view.findViewById(R.id.load_fail);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerViewSpaceDecoration(DensityUtil.dp2px(10)));

        adapter = new SigningAdapter(mContext);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onSignIndexSuccess(SignIndexBean data, boolean hasmore) {
        recycler.setVisibility(View.VISIBLE);
        load_fail.setVisibility(View.GONE);

        // The recycler is shown again here because an earlier failure may have hidden it.
        adapter.setData(data.getClockInfoVolist());
    }

    @Override
    public void onPersonalInforNull() {

    }

    @Override
    public void onPersonalInforFail(String s) {
        Log.d("onPersonalInforFail", s);
    }

    @Override
    public void onPersonalInfor(ZhiDaoPernalInforBean data) {

    }

    @Override
    public void onSignIndexFail(String s) {
        // onSignIndexSuccess reverses this on the next good load.
        recycler.setVisibility(View.GONE);
        load_fail.setVisibility(View.VISIBLE);
        load_fail.setText("网络请求失败");
    }

    @Override
    public void onAddClockSuccess(AddClockBean data, boolean hasmore, int position) {
        if (data != null && data.isResult()) {
            // position is the index from the click. It finds the clicked item, which is then
            // looked up by clock id in whatever list the adapter holds when the reply arrives.
            SignIndexBean.ClockInfoVolistBean clicked = pendingClocks.get(position);
            pendingClocks.remove(position);
            if (clicked != null) {
                List<SignIndexBean.ClockInfoVolistBean> mList = adapter.getData();
                for (SignIndexBean.ClockInfoVolistBean item : mList) {
                    // Ids are compared as strings, and only the first matching row changes: a
                    // total of 5 and a run of 2 become 6 and 3. If the list was reloaded
                    // meanwhile, the matching row in the new list is the one updated.
                    if (String.valueOf(item.getClockId()).equals(String.valueOf(clicked.getClockId()))) {
                        item.setHasClock(true);
                        item.setTotalCount(item.getTotalCount() + 1);
                        item.setContinusCount(item.getContinusCount() + 1);
                        break;
                    }
                }
                // The edited list is passed back through setData so the adapter holds the new
                // counts.
                adapter.setData(mList);
            }
        }
    }

    @Override
    public void onAddClockFail(String s) {
        // A failed add only logs; the row stays unsigned, so the button can be tapped again.
        Log.d("onAddClockFail", s);
    }

}
