/*
 * Lets the user pick profile tags in three categories and submit them. onCreate binds views,
 * attaches a PersonPresenter and requests all tags. It then seeds the selection from a "selTags"
 * intent extra or from the user's saved tags. A "selTag" String on RxBus recounts selList into the
 * count label. Confirming sends every selected tag id through presenter.addTag, and a successful
 * reply clears the shared selection and closes the screen. selList, delNum and tvTagNum are
 * static, so their state outlives a single activity instance.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter.SearchTagAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.contract.PersonContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.presenter.PersonPresenter;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AddTagActivity extends AppCompatActivity implements PersonContract.PersonView {

	private static final String TAG = "AddTagActivity";
	@BindView(R.id.btn_left)
	Button btnLeft;
	@BindView(R.id.gv_tag1)
	GridView gvTag1;
	@BindView(R.id.ll_tag1)
	LinearLayout llTag1;
	@BindView(R.id.gv_tag2)
	GridView gvTag2;
	@BindView(R.id.ll_tag2)
	LinearLayout llTag2;
	@BindView(R.id.gv_tag3)
	GridView gvTag3;
	@BindView(R.id.ll_tag3)
	LinearLayout llTag3;
    @BindView(R.id.ll_noTag)
    LinearLayout llNoTag;
    /**
     * Public static and set with findViewById in onCreate rather than bound. It is reachable
     * without an instance and points at the most recently created activity's label.
     */
    public static TextView tvTagNum;
	@BindView(R.id.btn_right)
	TextView btnRight;
	@BindView(R.id.ll_addTagNum)
	LinearLayout llAddTagNum;
    Context mContext;
    PersonPresenter presenter;
    String userId;
    /**
     * Static shared selection. The intent extra or the user's saved tags replace it, counting and
     * submitting read it, and only a successful save clears it. Without a replacement, an earlier
     * unsaved selection stays.
     */
    public static List<BigTag> selList = new ArrayList<BigTag>();
    List<BigTag> bigTags;
    List<BigTag> smallTags1;
    List<BigTag> smallTags2;
    List<BigTag> smallTags3;
    /**
     * Static counter; this class only reads it in the confirm check and resets it to 0 after a
     * successful save.
     */
    public static int delNum=0;
    int num = 0;
    /**
     * Held so that onDestroy can stop the RxBus subscription.
     */
    Subscription rxSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tag);
        ButterKnife.bind(this);
        mContext= this;
        // The presenter is created and attached before initData and initView, because both of them
        // call it.
        presenter = new PersonPresenter();
        presenter.attachView(this);
        userId = UserLoginConstant.getNew_userid();
        tvTagNum = (TextView) findViewById(R.id.tv_tagNum);
        // initData runs first, so the all-tags request is issued before any saved-tag request from
        // initView.
        initData();
        initView();
        rxSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String event) {
                        // Only the "selTag" string triggers a recount; other String events on the
                        // bus are ignored.
                        if (event.equals("selTag")) {
                            LogUtil.d(TAG, "selList.size()=" + selList.size());
                            num= selList.size();
                            // The label shows selList's size at the moment of the event; for
                            // example, 3 selected tags display "3".
                            tvTagNum.setText(String.valueOf(num));
                        }
                    }

                });
    }

    public void initData() {
        presenter.getAllTags(HttpConstant.PERSON_BASE);
    }

    public void initView() {
        // A non-null extra replaces selList and marks every entry selected with "1". Without the
        // extra, the saved tags are requested and applied later in showUserTags.
        if (getIntent().getSerializableExtra("selTags") != null) {
            selList = (List<BigTag>) getIntent().getSerializableExtra("selTags");
            if (selList.size() != 0) {
                for (int i = 0; i < selList.size(); i++) {
                    selList.get(i).setIsSel("1");
                }
            }
			tvTagNum.setText(String.valueOf(selList.size()));
        }else {
            presenter.getUserTags(HttpConstant.PERSON_BASE, userId);
        }
    }
	@Override
	public void onFailure(Throwable e) {

	}

    @OnClick({R.id.btn_left, R.id.btn_right})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // The analytics event is recorded on every confirm tap, before the selection is
                // checked.
                MobEventHelper.onEvent(AddTagActivity.this,"UM_HOME_013");
                //确定
                if (selList!= null) {
                    Log.e(TAG, "selList.size()=" + selList.size()+",delNum="+delNum);
                    // Submission is refused only when nothing is selected and delNum is 0. With
                    // selList empty but delNum at 2, an empty id array is still sent.
                    if (selList.size() == 0&&delNum==0) {
                        Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
                    }else {
                            // Ids are converted to strings in selList order; for example, tags 4
                            // and 9 become {"4","9"}.
                            String[] tagId = new String[selList.size()];
                            for (int i = 0; i < selList.size(); i++) {
                                tagId[i] = String.valueOf(selList.get(i).getTagId());
                            }
                            AddTagBody body = new AddTagBody(userId, tagId);
                            presenter.addTag(HttpConstant.PERSON_BASE, body);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus from calling back into this finished activity.
        if (!rxSubscription.isUnsubscribed()){
            rxSubscription.unsubscribe();
        }
    }

    @Override
    public void showAllTags(List<BigTag> allTags) {
        // With no tags at all, every category block and the count row are hidden and only the
        // empty-state layout is shown.
        if (allTags == null||allTags.size() == 0) {
            llAddTagNum.setVisibility(View.GONE);
            llTag1.setVisibility(View.GONE);
            llTag2.setVisibility(View.GONE);
            llTag3.setVisibility(View.GONE);
            llNoTag.setVisibility(View.VISIBLE);
        }else {
            bigTags = allTags;
            // The first two categories are matched by exact name and the third by substring. A
            // category with any other name is skipped.
            for (int i = 0; i < bigTags.size(); i++) {
                BigTag bigTag = bigTags.get(i);
                if (bigTag.getName().equals("你是哪类人")) {
                    llTag1.setVisibility(View.VISIBLE);
                    // A matched category shows its block even with no child tags, but the grid
                    // gets an adapter only when tags exist. Each grid's adapter receives its own
                    // category number, 1, 2 or 3.
                    if (bigTag.getTags() != null && bigTag.getTags().size() != 0) {
                        smallTags1 = bigTag.getTags();
                        SearchTagAdapter searchTagAdapter1 = new SearchTagAdapter(mContext, smallTags1, 1);
                        gvTag1.setAdapter(searchTagAdapter1);
                    }
                } else if (bigTag.getName().equals("喜欢的菜系？")) {
                    llTag2.setVisibility(View.VISIBLE);
                    if (bigTag.getTags() != null && bigTag.getTags().size() != 0) {
                        smallTags2 = bigTag.getTags();
                        SearchTagAdapter searchTagAdapter2 = new SearchTagAdapter(mContext, smallTags2, 2);
                        gvTag2.setAdapter(searchTagAdapter2);
                    }
                } else if (bigTag.getName().contains("喜欢的口味")) {
                    llTag3.setVisibility(View.VISIBLE);
                    if (bigTag.getTags() != null && bigTag.getTags().size() != 0) {
                        smallTags3 = bigTag.getTags();
                        SearchTagAdapter searchTagAdapter3 = new SearchTagAdapter(mContext, smallTags3, 3);
                        gvTag3.setAdapter(searchTagAdapter3);
                    }
                }
            }
        }
    }

    /**
     * Filters selList to tags whose parent id equals the argument; for example, passing 2 returns
     * the selected tags with parent id 2. A null or empty selList yields an empty list, never
     * null.
     */
    public List<BigTag> getTagsByKind(int length) {
        List<BigTag> tags = new ArrayList<BigTag>();
        if (selList != null&&selList.size() != 0) {
            for (int i = 0; i < selList.size(); i++) {
                BigTag bigTag = selList.get(i);
                if (bigTag.getParentId() == length) {
                    tags.add(bigTag);
                }
            }
        }
        return tags;
    }

    @Override
    public void showUserTags(List<BigTag> allTags) {
        // A null or empty reply leaves selList and the label untouched, so any selection already
        // held stays in place.
        if (allTags != null&&allTags.size() != 0) {
            selList = allTags;
			if (selList.size() != 0) {
                for (int i = 0; i < selList.size(); i++) {
                    selList.get(i).setIsSel("1");
                }
            }
            tvTagNum.setText(String.valueOf(selList.size()));
        }
    }

    @Override
    public void showUserFollow(UserFollow follow) {

    }

    @Override
    public void addTagSuccess(CommunityResult addTagResult) {
        //修改成功
        if (addTagResult.getRetCode().equals("00000")) {
            Toast.makeText(mContext, "标签修改成功", Toast.LENGTH_SHORT).show();
            selList.clear();
            delNum =0;
            finish();
        }else {
            //失败
            Toast.makeText(mContext, addTagResult.getRetInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addFollowSuccess(CommunityResult addTagResult) {

    }

    @Override
    public void delFollowSuccess(CommunityResult delTagResult) {

    }

    @Override
    public void getUserInfo(UserFollow userFollow) {

    }
}
