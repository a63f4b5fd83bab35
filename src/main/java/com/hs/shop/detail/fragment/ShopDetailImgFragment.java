/*
 * Shows product images in a banner, with the image URLs passed through the fragment arguments.
 * newInstance stores the list under "imgs", and onCreateView inflates the layout and runs
 * findViews. onViewCreated then reads the list and runs findViews again, and only that second pass
 * has images to attach. The lifecycle overrides only pass hidden, pause, resume and visibility
 * changes on to VdsAgent.
 */
package com.hs.shop.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.shop.detail.R;
import com.hs.shop.detail.adapter.BannerAdapter;
import com.hs.shop.utils.BannerView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ShopDetailImgFragment extends Fragment {

    private View view;
    /**
     * Starts empty, so the findViews call from onCreateView attaches no adapter; the argument list
     * replaces it in onViewCreated.
     */
    private List<String> imgList = new ArrayList<>();
    private BannerView banner;
    /**
     * The "imgs" key must match the one read in onViewCreated.
     */
    public static ShopDetailImgFragment newInstance(ArrayList<String> imgs) {

        Bundle args = new Bundle();
        args.putStringArrayList("imgs", imgs);
        ShopDetailImgFragment fragment = new ShopDetailImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_img, container,false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null){
            // May yield null if the key is absent, which findViews checks for.
            imgList = getArguments().getStringArrayList("imgs");
        }
        findViews(view);
    }

    /**
     * Looks the banner up again on each call and attaches an adapter only when there is at least
     * one URL; stopScroll is called right after.
     */
    private void findViews(View view) {
        banner = (BannerView) view.findViewById(R.id.banner);
        if (imgList!=null&&imgList.size()>0){
            banner.setAdapter(new BannerAdapter(imgList, getContext()));
            banner.stopScroll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
