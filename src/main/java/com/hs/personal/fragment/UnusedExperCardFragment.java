package com.hs.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz.personal.bean.CardActBean;
import com.hs.biz.personal.bean.ExperienceCardBean;
import com.hs.biz.personal.presenter.CardActPresenter;
import com.hs.biz.personal.presenter.ExperienceCardPresenter;
import com.hs.biz.personal.view.ICardActView;
import com.hs.biz.personal.view.IExperienceCardView;
import com.hs.personal.R;
import com.hs.personal.adaper.ExperienceCardAdapter;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.List;

/**
 * The user's experience cards of one type (-1 not yet used, 1 used). A card that needs an
 * invoice gets a picture of it before it can be activated.
 */
public class UnusedExperCardFragment extends BaseFragment implements IExperienceCardView, ICardActView {

    private static final int REQUEST_INVOICE = 0x31;

    @Autowired
    private ExperienceCardPresenter mExperienceCardPresenter;
    @Autowired
    private CardActPresenter mCardActPresenter;

    private int mType;
    private ExperienceCardAdapter mAdapter;
    private ExperienceCardBean mInvoiceBean;
    private ImageView mInvoiceImage;

    public UnusedExperCardFragment() {
        AnnotionProcessor.of(this);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unused_exper_card;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        RecyclerView list = f(rootView, R.id.rv_exper_card);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExperienceCardAdapter(getActivity());
        mAdapter.setOnItemClickListener(new ExperienceCardAdapter.OnItemClickListener() {
            @Override
            public void onActiveClick(View view, int position, ExperienceCardBean bean) {
                mCardActPresenter.cardAct(bean.getCard_password(), UserUtils.userId(), 1, bean.getInvoiceUrl(),
                        UserUtils.getUserRealName());
            }

            @Override
            public void onUploadClick(View view, int position, ExperienceCardBean bean, Button uploadBill, ImageView imgBill) {
                mInvoiceBean = bean;
                mInvoiceImage = imgBill;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_INVOICE);
            }
        });
        list.setAdapter(mAdapter);
        initData();
    }

    public void initData() {
        if (mExperienceCardPresenter != null && UserUtils.isUserLogined()) {
            mExperienceCardPresenter.getExperienceCard(UserUtils.userId(), mType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ExperienceCardActivity hands on the code as the activity got it, with the fragment's index in its upper bits
        if ((requestCode & 0xffff) == REQUEST_INVOICE && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null && mInvoiceBean != null) {
            Uri uri = data.getData();
            mInvoiceBean.setInvoiceUrl(uri.toString());
            if (mInvoiceImage != null) {
                mInvoiceImage.setImageURI(uri);
            }
        }
    }

    @Override
    public void onExperienceCardList(List<ExperienceCardBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public void onExperienceCardFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onCardActSuccess(CardActBean cardActBean) {
        ToastUtil.showShort("激活成功");
        initData();
    }

    @Override
    public void onCardActFail(String message) {
        ToastUtil.showShort(message);
    }
}
