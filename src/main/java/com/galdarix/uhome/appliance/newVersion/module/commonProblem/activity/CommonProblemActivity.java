/*
 * Shows a list of common questions, loaded through CommonProblemPresenterImpl and displayed by
 * CommonProblemAdapter. onCreate reads the requested typeId, and initData builds the adapter over
 * the shared commonProblemList and sends the first request. Each request shows a loading dialog,
 * and results come back through showResult. showResult appends to that same list, so a type 4 load
 * followed by a type 3 load ends up as one combined list. onFailure closes the dialog and picks a
 * toast from the error message.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.adapter.CommonProblemAdapter;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemBean;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.presenter.CommonProblemPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.view.ICommonProblemView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseAppCompatActivity implements View.OnClickListener, ICommonProblemView {
    /**
     * Intent extra key for the question type, written by startProblemActivity and read in
     * onCreate.
     */
    public static final String TYPE_ID = "typeId";
    private static final String TAG = CommonProblemActivity.class.getSimpleName();

    /**
     * Set in initData; it stays null until then.
     */
    private Context mContext;
    /**
     * page and pageSize never change, so every request asks for the first page of up to 100
     * entries. A typeId of 0 means no type was given.
     */
    private int typeId, page = 1, pageSize = 100;
    private CommonProblemPresenterImpl commonProblemPresenter;
    private CommonProblemAdapter commonProblemAdapter;

    @BindView(R.id.common_problem_img_back)
    ImageView mBackImage;
    @BindView(R.id.common_problem_list_view)
    ListView mCommonProblemListView;

    /**
     * Owned here and handed to the adapter by reference, so calling addAll followed by
     * notifyDataSetChanged is what updates the list view.
     */
    private List<CommonProblemBean> commonProblemList = new ArrayList<>();

    /**
     * Static entry point that passes typeId as an int extra under TYPE_ID.
     */
    public static void startProblemActivity(Context mContext, int typeId) {
        Intent mIntent = new Intent(mContext, CommonProblemActivity.class);
        mIntent.putExtra(TYPE_ID, typeId);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // If the extra is missing, typeId stays at 0, which initData treats as no type.
            typeId = mIntent.getIntExtra(TYPE_ID, 0);
        }
        // typeId is read before super.onCreate, so it is already set while the base class runs.
        super.onCreate(savedInstanceState);
        MobEventHelper.onEventNew(this, MobEventStringUtils.FRIDGEFQA[0], MobEventStringUtils.FRIDGEFQA[1]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initData() {
        mContext = this;
        commonProblemAdapter = new CommonProblemAdapter(commonProblemList, mContext);
        mCommonProblemListView.setAdapter(commonProblemAdapter);
        commonProblemPresenter = new CommonProblemPresenterImpl(mContext, this);
        commonProblemPresenter.attachView(this);
        // Without a given type, type 4 is loaded first and type 3 follows in showResult
        if (typeId != 0) {
            requestCommonProblem(typeId);
        } else {
            requestCommonProblem(4);
        }
    }

    @Override
    protected void initListeners() {
        mBackImage.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.common_problem_img_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestCommonProblem(int type) {
        // The dialog cannot be dismissed by the user. It is closed only in showResult for types
        // other than 4, and in onFailure.
        DialogHelper.showRoundProcessDialog(mContext, mContext.getString(R.string.data_loading), false);
        CommonProblemBody bean = new CommonProblemBody(type, page, pageSize);
        commonProblemPresenter.getCommonProblems(HttpConstant.PERSON_BASE, bean);
    }

    @Override
    public void showResult(CommonProblemResult result, int type) {
        // Type 4 is only the first stage. Its entries are added and the adapter is refreshed,
        // and type 3 is then always requested, even when type 4 came back empty. This also happens
        // when typeId 4 was passed in explicitly.
        if (type == 4) {
            if (result != null && result.getResults() != null && result.getResults().size() != 0) {
                commonProblemList.addAll(result.getResults());
                commonProblemAdapter.notifyDataSetChanged();
            }
            requestCommonProblem(3);
        } else {
            DialogHelper.cancelRoundDialog();
            // The no-data toast appears only when the type 4 stage added nothing either. For
            // example, 5 type 4 entries followed by an empty type 3 result leave 5 rows and show
            // no toast.
            if (result == null || result.getResults() == null || result.getResults().size() == 0) {
                if ((commonProblemList.size() == 0)) {
                    VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.non_data), Toast.LENGTH_LONG));
                }
            } else {
                commonProblemList.addAll(result.getResults());
                commonProblemAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailure(Throwable e) {
        DialogHelper.cancelRoundDialog();
        LogUtil.d(TAG, "=====================onFailure===");
        // Without a message there is nothing to match, so the generic error_n2 toast is shown.
        if (e == null || e.getMessage() == null) {
            VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG));
            return;
        }
        // contains is case-sensitive. "Failed to connect to" maps to error_n3 here, while the
        // lowercase form checked next maps to error_n2.
        if (e.getMessage().contains("Unable to resolve host") || e.getMessage().contains("Failed to connect to")) {
            VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG));
            return;
        }
        if (e.getMessage().contains("failed to connect to")) {
            VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG));
            return;
        }
        // Any message that matches none of the three checks falls through to data_exception.
        VdsAgent.showToast(Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so the start and end calls pair up for this
        // screen.
        MobclickAgent.onPageStart("常见问题页面");
        MobclickAgent.onResume(this);
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("常见问题页面");
        MobclickAgent.onPause(this);
        MobEvent.onPause(this);
    }
}
