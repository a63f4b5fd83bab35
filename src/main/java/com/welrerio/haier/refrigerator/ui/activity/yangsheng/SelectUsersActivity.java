/*
 * Shows the locally stored users, each with a checkmark, lets the user toggle which are selected,
 * and closes with RESULT_OK when confirmed. initData must run before initUI, because the adapter
 * is built from the users list and the context it sets. The selection lives in the static
 * HaierApp.userSelectMap keyed by uid, where 1 means selected and 0 not, so it outlives this
 * screen and the result intent carries no data. While alive, the activity is registered in
 * HaierApp's task list under its class name.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

public class SelectUsersActivity extends BaseSwipeBackActivity {

    /**
     * Holds the application context, not the activity; the adapter inflates rows and queries the
     * DAO with it.
     */
    Context context;
    private HaierApp mHaierApp;

    private ListView lv_itme;
    private lvAdapter adapter;
    /**
     * Screen width in pixels, read in initUI.
     */
    private int mWindwosWidth;

    TextView tv_yes;

    /**
     * Replaced by the database list in initData; the adapter keeps a reference to that same list.
     */
    private List<User> users = new ArrayList<User>();
    private CommDBDAO mCommDBDao;
    /**
     * Static, so all instances share whichever fetcher was created last.
     */
    private static ImageFetcher mImageLoader;
    /**
     * Static flag that updateData clears and the adapter's isSelected() returns.
     */
    public static boolean isSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_users);
        initData();
        initUI();
    }

    private void initUI() {

        // Reads the default display's metrics to get the window width.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWindwosWidth = metric.widthPixels;

        lv_itme = (ListView) findViewById(R.id.lv_itme);
        adapter = new lvAdapter(context, users);
        lv_itme.setAdapter(adapter);

        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The result intent is empty; callers read the choices from
                // HaierApp.userSelectMap.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void initData() {
        context = this.getApplicationContext();
        mHaierApp = (HaierApp) getApplication();
        // Registered under a fixed key that onDestroy removes with the same string.
        HaierApp.addActivityTask("SelectUsersActivity", this);
        mCommDBDao = CommDBDAO.getInstance(context);
        users = mCommDBDao.getUsers();
        mImageLoader = new ImageFetcher(context);
        mImageLoader.setImageCache(ImageCache.getInstance(context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HaierApp.removeActivityTask("SelectUsersActivity");
    }

    /**
     * Inner class, so each holder can reach HaierApp's shared map directly while binding one user.
     */
    class ViewHolder {
        private RelativeLayout ll_shuiguolan;
        private ImageView Checkmark;
        private TextView tv_sgname;
        private TextView tv_constitution;
        private CustomImageView shuiguo;

        /**
         * Shows the checkmark for a stored 1 and hides it for any other stored value such as 0. A
         * tap on a missing or 1 entry stores 0 and hides the mark; a tap on 0 stores 1 and shows
         * it, so the first tap on an untouched user deselects them.
         */
        private void setData(final User user) {
            // a user without an entry in the map counts as selected
            if (HaierApp.userSelectMap.get(user.getUid()) != null
                    && HaierApp.userSelectMap.get(user.getUid()) != 1) {
                Checkmark.setVisibility(View.INVISIBLE);
            } else {
                Checkmark.setVisibility(View.VISIBLE);
            }
            ll_shuiguolan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (HaierApp.userSelectMap.get(user.getUid()) == null
                            || HaierApp.userSelectMap.get(user.getUid()) == 1) {
                        HaierApp.userSelectMap.put(user.getUid(), 0);
                        Checkmark.setVisibility(View.INVISIBLE);
                    } else {
                        HaierApp.userSelectMap.put(user.getUid(), 1);
                        Checkmark.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    private class lvAdapter extends BaseAdapter {
        List<User> data;
        private Context mContext;

        public lvAdapter(Context ctx, List<User> data) {
            mContext = ctx;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Replaces the list reference and clears the shared isSelected flag.
         */
        public void updateData(List<User> list) {
            data = list;
            isSelected = false;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.select_users_item, null);
                viewHolder.ll_shuiguolan = (RelativeLayout) convertView
                        .findViewById(R.id.ll_shuiguolan);
                viewHolder.Checkmark = (ImageView) convertView.findViewById(R.id.Checkmark);
                viewHolder.tv_sgname = (TextView) convertView.findViewById(R.id.tv_sgname);
                viewHolder.tv_constitution = (TextView) convertView.findViewById(R.id.tv_constitution);
                viewHolder.shuiguo = (CustomImageView) convertView.findViewById(R.id.shuiguo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            User user = data.get(position);
            viewHolder.tv_sgname.setText(user.getName());
            // Looks up the constitution name by the user's tizhi value in the database, and falls
            // back to HaierApp.tizhiMap when that returns null or empty.
            String Constitution = CommDBDAO.getInstance(mContext).getTizhiName(
                    data.get(position).getTizhi());
            if (TextUtils.isEmpty(Constitution)) {
                Constitution = HaierApp.tizhiMap.get(data.get(position).getTizhi());
            }
            viewHolder.tv_constitution.setText(Constitution);
            mImageLoader.loadRoundImage(user.getPortrait(), viewHolder.shuiguo,
                    R.drawable.health_ic_head_member);
            // Rebinds the checkmark and click listener to this row's user, so a recycled row never
            // keeps the previous user's state.
            viewHolder.setData(user);
            return convertView;
        }

    }
}
