/*
 * Lists the users who supported an item, each as an avatar and a nickname, with a single message
 * row when the list is empty. For an empty list, getItemCount reports one row and getItemViewType
 * marks it EMPTY_FINAL. onCreateViewHolder turns that type into the empty layout, and
 * onBindViewHolder fills it with the support_none text. For real rows, missing profiles, avatars
 * or nicknames fall back to the default icon and the unnamed text. addData replaces the list,
 * clearAll empties it, and row taps go to the optional listener with the position.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.activity.loopDetail.UserSupportDomain;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.domain.login.UserProfile;
import com.smart.haier.zhenwei.utils.GlideApp;

import java.util.ArrayList;

public class AdaSupportUser extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickForSupportUserListener{
        void onItemClick(int position);
    }
    private OnItemClickForSupportUserListener mOnItemClickListener ;
    Context mContext;
    ArrayList<UserSupportDomain> mLists;
    /**
     * Type marker for the empty row; it differs from the default type 0 that real user rows get.
     */
    public static final int EMPTY_FINAL = -1 ;
    public AdaSupportUser(Context context){
        mContext = context;
        mLists = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater infla = LayoutInflater.from(mContext);
        View itemView = null;
        if (viewType == EMPTY_FINAL){
            itemView = infla.inflate(R.layout.item_empty,parent,false);
            viewHolder = new EmptyViewHolder(itemView);
        }else {
            itemView = infla.inflate(R.layout.item_support_user,parent,false);
            viewHolder = new MyViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds come through here, so the type check decides between the empty message
        // and a user row.
        if (holder instanceof EmptyViewHolder){
            //空布局
            ((EmptyViewHolder) holder).tv_empty.setText(mContext.getString(R.string.support_none));
        }else if (holder instanceof MyViewHolder){
            UserProfile userProfile = mLists.get(position).getUserProfile();
            // A supporter with no profile still gets a row with the default icon and unnamed
            // label. Inside a profile, an avatar or nickname that is null, blank or the literal
            // string "null" also falls back; the nickname is trimmed for the blank check but shown
            // untrimmed.
            if (userProfile == null) { // default
                ((MyViewHolder) holder).cvIcHead.setImageResource(R.drawable.mine_icon);
                ((MyViewHolder) holder).tvNickName.setText(mContext.getString(R.string.unnamed));
            }else{
                // 头像
                if (userProfile.avater == null || TextUtils.isEmpty(userProfile.avater) || TextUtils.equals("null",userProfile.avater)) {
                    ((MyViewHolder) holder).cvIcHead.setImageResource(R.drawable.mine_icon);
                } else {
                    // Reached only for a real avatar URL; Glide center-crops it and shows
                    // mine_icon while loading and on error.
                    GlideApp.with(mContext)
                            .load(userProfile.avater)
                            .centerCrop()
                            .placeholder(R.drawable.mine_icon)  //占位图
                            .error(R.drawable.mine_icon)        //加载错误图片
                            .into(((MyViewHolder) holder).cvIcHead);
                }
                // 昵称
                if (userProfile.nickName == null || TextUtils.isEmpty(userProfile.nickName.trim()) || TextUtils.equals("null",userProfile.nickName)) {
                    ((MyViewHolder) holder).tvNickName.setText(mContext.getString(R.string.unnamed));
                } else {
                    ((MyViewHolder) holder).tvNickName.setText(userProfile.nickName);
                }
            }
            ((MyViewHolder) holder).view.setOnClickListener((view)->{
                // Optional listener; it receives the position this row had when it was bound.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mLists.size() == 0){
            return EMPTY_FINAL;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // With no supporters, one row is still reported so the empty message shows; 0 gives 1 and
        // 4 gives 4.
        return mLists.size() == 0 ? 1 : mLists.size();
    }

    /**
     * Empties the list and notifies, so the next layout shows the empty message row. addData
     * ignores empty input, so this method is the way back to the empty state.
     */
    public void clearAll(){
        mLists.clear();
        notifyDataSetChanged();
    }

    public void addData(ArrayList<UserSupportDomain> lists){
        // Null or empty input is ignored and the current supporters stay visible.
        if (lists != null && lists.size() > 0) {
            mLists.clear();
            mLists.addAll(lists);
            notifyDataSetChanged();
        }
    }

    public void setmOnItemClickListener(OnItemClickForSupportUserListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cv_icHead)
        CircleView cvIcHead;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        View view ;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated avatar and nickname fields; binding fails if the row layout
            // lacks either id.
            ButterKnife.bind(this,itemView);
            view = itemView;
        }
    }
    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        /**
         * This id comes from the com.hs.personal resource class, which matches the id its binder
         * looks up.
         */
        @BindView(com.hs.personal.R.id.tv_empty)
        TextView tv_empty;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
