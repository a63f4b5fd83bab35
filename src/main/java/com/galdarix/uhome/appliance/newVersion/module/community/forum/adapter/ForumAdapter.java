/*
 * List adapter for forum posts (BBSSubjectDto). It holds a main list and a list of top entries,
 * plus the context and its resources. It declares three callback interfaces through which rows
 * report a click on a post, a follow request by id and a support change for a post.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.forum.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galdarix.uhome.adapter.AdaImage;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseAdapter {

    private static final int TYPE_TOP = -1;
    private static final int TYPE_EMPTY = -2;
    private List<BBSSubjectDto> mListTop = null;
    private Context mContext;
    private List<BBSSubjectDto> mLists;
    private Resources mResources;
    private IOnItemClickListenerForAdaLoopList mListener;
    private AdaImage.IOnItemClickListenerForAdaImage mListenerFroAdaImage;
    private IOnAttentionListener mIOnAttentionListener;
    private IOperateSupportListener mIOperateSupportListener;

    public ForumAdapter(Context context) {

        // Both lists start empty rather than null, and Resources is read once from the context
        // passed in.
        this.mContext = context;
        mLists = new ArrayList<>();
        mListTop = new ArrayList<>();
        mResources = mContext.getResources();
    }



    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Hands the clicked BBSSubjectDto itself to the listener, so no position lookup is needed.
     */
    public interface IOnItemClickListenerForAdaLoopList {
        void onItemClick(BBSSubjectDto item);

    }

    public interface IOnAttentionListener {
        void onAttention(int id);
    }

    public interface IOperateSupportListener {
        /**
         * Passes the support state, the post id and the row position together, so a listener can
         * update that one row by its position.
         */
        void operateSupport(boolean isSupport, long postId, int pos);
    }

}
