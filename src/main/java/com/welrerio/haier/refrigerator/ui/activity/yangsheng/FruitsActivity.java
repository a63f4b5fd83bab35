/*
 * Shows one health scene's description, picture and sections of fruit or recipe items, with the
 * content fetched for a set of user ids. onCreate reads a Scenes extra and initData starts
 * SceneContentTask, which sends the scene id and the uids as JSON and hands a non-null result to
 * mHandler on the main thread. mHandler fills the description and picture and installs lvAdapter,
 * whose rows each hold a nested ListItemAdapter. The shared mStatus list records per section
 * whether it is expanded, and is cleared before each new outer adapter. Tapping the recommendation
 * row leads to user selection, and an OK result rebuilds mUids from HaierApp.userSelectMap and
 * sends the request again.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.cache.loader.ImageWorker;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.HaierHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.FoodTag;
import com.welrerio.haier.refrigerator.domain.health.SceneItem;
import com.welrerio.haier.refrigerator.domain.health.SceneList;
import com.welrerio.haier.refrigerator.domain.health.Scenes;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.domain.http.service.HttpSceneContent;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FruitsActivity extends BaseSwipeBackActivity {

    /**
     * Message code that SceneContentTask.onPostExecute sends and mHandler handles; no other code
     * is used here.
     */
    private static final int HANDLER_UPDATE_UI = 400;
    HaierApp haierApp;
    View menu;
    LinearLayout ll_recommendation;
    View iv_margin_top;
    View iv_margin_bottom;
    /**
     * Starts as the activity but initData replaces it with the application context, which later
     * inflation, toasts and detail intents use.
     */
    private Context context = this;
    private String TAG = "FruitsActivity.class";
    private lvAdapter adapter;
    private Scenes scene;
    TextView tv_recommendation1, tv_recommendation2, tv_recommendation3,
            iv_instructions;
    private ListView mListView;
    protected ProgressDialog progressDialog;
    List<User> list_users;
    private ImageWorker mImageLoader;
    private CommDBDAO commDBDAO;
    View btn_left, btn_right, ll_number_picker;
    ImageView iv_tupian;
    /**
     * User ids sent with every content request; initData seeds it with one fixed uid, and
     * onResltJudge replaces it after a user selection.
     */
    private ArrayList<String> mUids = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fruits);
        list_users = new ArrayList<User>();
        // initData must run first because it sets scene and commDBDAO, which initUI and initTitle
        // read. Without a scene it has already called finish, and returning here keeps both from
        // dereferencing the null scene.
        initData();
        if (scene == null)
            return;
        initUI();
        initTitle();
        openEdge(false);

    }

    private void initTitle() {
        TextView tv_info = (TextView) findViewById(R.id.tv_title_info);
        // The title bar shows the title carried by the Scenes extra.
        tv_info.setText(scene.getTitle());

        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
        btn_right = (Button) findViewById(R.id.btn_right);
        // The right button only gets a background here; no click listener is attached to it.
        btn_right.setBackgroundResource(R.drawable.zhuanfa_title);

        btn_left.setVisibility(View.VISIBLE);

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initUI() {
        mListView = (ListView) findViewById(R.id.health_dietr_list);
        iv_tupian = (ImageView) findViewById(R.id.iv_tupian);
        iv_instructions = (TextView) findViewById(R.id.iv_instructions);
        tv_recommendation2 = (TextView) findViewById(R.id.tv_recommendation2);
        tv_recommendation1 = (TextView) findViewById(R.id.tv_recommendation1);
        tv_recommendation3 = (TextView) findViewById(R.id.tv_recommendation3);
        ll_recommendation = (LinearLayout) findViewById(R.id.ll_recommendation);
        ll_recommendation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored users, a dialog offers to add one; otherwise the selection screen
                // opens with request code 5, whose result reaches onActivityResult.
                if (commDBDAO.getUsers().size() < 1) {
                    showHeadDialog();
                } else {
                    Intent in = new Intent(getApplicationContext(), SelectUsersActivity.class);
                    startActivityForResult(in, 5);
                }

            }
        });

        // The picture and description stay hidden until mHandler receives content and makes them
        // visible.
        iv_tupian.setVisibility(View.GONE);
        ll_recommendation.setVisibility(View.VISIBLE);
        iv_instructions.setVisibility(View.GONE);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        // The recommendation row shows the names of the users stored in the database.
        tv_recommendation2.setText(commDBDAO.getUsersName());

    }

    private void initData() {
        // The application context is taken before the DAO and network check use it.
        context = getApplicationContext();
        mImageLoader = new ImageFetcher(FruitsActivity.this);
        mImageLoader.setImageCache(ImageCache.getInstance(FruitsActivity.this));
        scene = (Scenes) getIntent().getSerializableExtra("Scenes");
        // Default uid sent with the first request, before any user has been selected.
        mUids.add("20141216104219141869773922523103");
        commDBDAO = CommDBDAO.getInstance(context);
        if (scene == null)
            finish();
        else {
            if (HaierHelper.isConnect(context)) {
                // Any earlier round dialog is cancelled before a new one is shown; onPostExecute
                // closes it when the request finishes.
                DialogHelper.cancelRoundDialog();
                DialogHelper.showRoundProcessDialog(FruitsActivity.this, "获取详情，请稍等......", false);
                // The task copies mUids in its constructor, so later changes to mUids do not alter
                // a request already started.
                new SceneContentTask(mUids).execute();
            } else {
                Toast.makeText(context, "网络未连接", 3).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result leads to a rebuild of the uids and a
        // new request.
        if (resultCode == RESULT_OK) {
            onResltJudge();
            // If selections exist but none is marked 1, mUids is left empty; the fixed uid is put
            // back and no request is sent. If the selection map is empty, mUids keeps its previous
            // ids and the request is repeated with them.
            if (mUids.size() < 1) {
                mUids.add("20141216104219141869773922523103");
            } else {
                new SceneContentTask(mUids).execute();
            }
        }
    }

    private void onResltJudge() {
        // An empty map leaves mUids unchanged. Otherwise, for example, a map of {a:1, b:0} turns
        // mUids into [a]: only keys whose value equals 1 are kept.
        if (HaierApp.userSelectMap.size() != 0) {
            mUids.clear();
            Set<String> set = HaierApp.userSelectMap.keySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                Log.d(getClass().getSimpleName(), "------------" + object.toString());
                if (HaierApp.userSelectMap.get(object.toString()) == 1) {
                    mUids.add(object.toString());
                }
            }
        }

    }

    private void showHeadDialog() {
        // The dialog uses the add-user layout with zero padding, and its OK button is the only
        // control wired here.
        final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(context).inflate(R.layout.add_user_dailog, null);
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user list so a user can be created, then closes the dialog.
                Intent in = new Intent(getApplicationContext(), UserListActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                FruitsActivity.this.startActivity(in);
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(view, 0, 0, 0, 0);
        dialogHandlerState.show();
    }

    /**
     * Sets the list height to the sum of every row's measured height plus the dividers between
     * them. For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
     * measure(0, 0) measures each row with unspecified size.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        lvAdapter listAdapter = (lvAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    // 菜谱列表
    private class lvAdapter extends BaseAdapter {
        /**
         * One SceneList per outer row; each supplies a section title and its items.
         */
        private List<SceneList> mSectionTypes;
        private LayoutInflater mInflater;
        private Context mContext;

        private lvAdapter(Context context,
                          List<SceneList> sectionTypes) {
            mContext = context;
            mSectionTypes = sectionTypes;
            // Rows are inflated with the activity's inflater; mContext is stored but not read in
            // this adapter.
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mSectionTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return mSectionTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent, so root layout parameters from the row XML are not
                // applied.
                convertView = mInflater.inflate(R.layout.fruits_item, null, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            while (mStatus.size() <= position) {
                // mStatus gets one entry per outer position, up to this row, before setListData
                // builds the inner adapter, because ListItemAdapter.getCount reads
                // mStatus.get(pos) straight away.
                // A section with more than 4 items starts collapsed (false); 4 or fewer starts
                // expanded (true).
                if (mSectionTypes.get(mStatus.size()).getItems().size() > 4) {
                    mStatus.add(false);
                } else {
                    mStatus.add(true);
                }
            }
            holder.tv_cmname.setText(mSectionTypes.get(position).getListTitle());
            // Each bind passes the row position, which is also the section's index into mStatus.
            holder.setListData(mSectionTypes.get(position).getItems(), position);
            return convertView;
        }

        class ItemViewHolder {
            private TextView tv_cmname;
            private ListView lv_itme;
            private TextView tv_showMore;

            public ItemViewHolder(View view) {
                tv_cmname = (TextView) view.findViewById(R.id.tv_cmname);
                lv_itme = (ListView) view.findViewById(R.id.lv_itme);
                tv_showMore=(TextView)view.findViewById(R.id.tv_showmore);
            }

            public void setListData(ArrayList<SceneItem> arrayList, int pos) {
                // A fresh inner adapter is created on every bind, even for a recycled row, and
                // keeps pos so it reads and writes the right mStatus entry.
                ListItemAdapter listItemAdapter = new ListItemAdapter(arrayList, pos);
                lv_itme.setAdapter(listItemAdapter);
                // This threshold matches the collapse rule: sections of fewer than 5 items already
                // show everything, so the "show more" label is hidden. It is also hidden for a
                // section already expanded, and shown otherwise.
                if(arrayList.size()<5 || mStatus.get(pos)){
                    tv_showMore.setVisibility(View.INVISIBLE);
                } else {
                    tv_showMore.setVisibility(View.VISIBLE);
                }
                // The listener needs a final reference to the adapter that was just built for this
                // row.
                final ListItemAdapter itemAdapter = listItemAdapter;
                tv_showMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expands the section through mStatus and hides the label, since the full
                        // list is then shown.
                        itemAdapter.showMore();
                        tv_showMore.setVisibility(View.INVISIBLE);
                    }
                });
            }

            class ListItemAdapter extends BaseAdapter {
                private List<SceneItem> list;
                private int pos;

                public ListItemAdapter(List<SceneItem> list, int pos) {
                    this.list = list;
                    this.pos = pos;
                }
                public void showMore(){
                    // The expanded flag stays in mStatus, so a row rebound later still shows all
                    // of its items.
                    mStatus.set(pos, true);
                    notifyDataSetChanged();
                }

                @Override
                public int getCount() {
                    // A collapsed section shows 4 rows, an expanded one shows all. Only sections
                    // of more than 4 items start collapsed, so 4 never exceeds the list size. For
                    // example, 7 items show 4 until "show more", then 7.
                    if (mStatus.get(pos))
                        return list.size();
                    else
                        return 4;
                }

                @Override
                public Object getItem(int position) {
                    return list.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    final ViewHolder viewHolder;
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        // Inflation uses the activity's context field, which by now holds the
                        // application context.
                        convertView = LayoutInflater.from(context).inflate(R.layout.fruits_item2, parent, false);
                        viewHolder.ll_shuiguolan = (RelativeLayout) convertView.findViewById(R.id.ll_shuiguolan);
                        viewHolder.shuiguo = (CustomImageView) convertView.findViewById(R.id.shuiguo);
                        viewHolder.tizhi2 = (TextView) convertView.findViewById(R.id.tizhi2);
                        viewHolder.tv_sgname = (TextView) convertView.findViewById(R.id.tv_sgname);
                        viewHolder.tizhi1 = (TextView) convertView.findViewById(R.id.tizhi1);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }

                    final SceneItem sItem = list.get(position);
                    viewHolder.tv_sgname.setText(sItem.getItemTitle());
                    // The first tag label needs at least one tag. For example, with two or more
                    // tags both labels show tags 0 and 1; with one tag only tag 0 shows; with
                    // none both are hidden.
                    if (sItem.getItemTags().size() > 0) {
                        viewHolder.tizhi1.setText(sItem.getItemTags().get(0).getTagTitle());
                        viewHolder.tizhi1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tizhi1.setVisibility(View.INVISIBLE);
                    }
                    // The second label needs at least two tags and shows tag 1.
                    if (sItem.getItemTags().size() > 1) {
                        viewHolder.tizhi2.setText(sItem.getItemTags().get(1).getTagTitle());
                        viewHolder.tizhi2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tizhi2.setVisibility(View.INVISIBLE);
                    }
                    // Loads the item picture into the round image view, using the given drawable
                    // as placeholder.
                    mImageLoader.loadRoundImage(sItem.getImageUrl(), viewHolder.shuiguo, R.drawable.picture_02);
                    viewHolder.ll_shuiguolan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Content type 2 opens the recipe detail screen and any other type
                            // opens the fruit detail screen; both receive the item under the key
                            // "FoodAndRecipe".
                            if (sItem.getItemContentType() == 2)//食谱
                            {
                                Intent in = new Intent(context, RecipesForDetailsActivity.class);
                                in.putExtra("FoodAndRecipe", sItem);
                                Log.d(TAG, "--------in-----------" + sItem.toString());
                                startActivity(in);
                            } else {
                                Intent in = new Intent(context, FruitForDetailsActivity.class);
                                in.putExtra("FoodAndRecipe", sItem);
                                startActivity(in);
                            }

                        }
                    });
                    Log.d(TAG, "-----------------------------------" + list.get(position).toString());
                    return convertView;
                }

                class ViewHolder {
                    private RelativeLayout ll_shuiguolan;
                    private CustomImageView shuiguo;
                    private TextView tizhi2;
                    private TextView tizhi1;
                    private TextView tv_sgname;
                }
            }
        }
    }

    /**
     * One flag per outer section, indexed by section position: true means every item is shown.
     * Entries are added in lvAdapter.getView and cleared in mHandler before a new outer adapter is
     * installed, so old flags never apply to new sections.
     */
    private ArrayList<Boolean> mStatus = new ArrayList<Boolean>();

    /**
     * Runs the content request off the main thread and passes a result with data to mHandler.
     */
    class SceneContentTask extends AsyncTask<Object, Integer, HttpSceneContent> {
        private ArrayList<String> uids = new ArrayList<String>();

        /**
         * Copies the given ids so that later changes to the caller's list do not reach this task.
         */
        private SceneContentTask(ArrayList<String> uids) {
            this.uids.clear();
            this.uids.addAll(uids);
        }

        @Override
        protected HttpSceneContent doInBackground(Object... params) {
            int sceneId = scene.getScene_id();
            Gson gson = new Gson();
            // The uid list is serialised as a JSON array of strings, for example ["u1","u2"], and
            // sent with the scene id as a string.
            String uidsJson = gson.toJson(uids);
            HttpSceneContent httpSceneContent = Http2Service.getSceneContent(sceneId + "", uidsJson);
            return httpSceneContent;
        }

        @Override
        protected void onPostExecute(HttpSceneContent result) {
            // The progress dialog is closed whatever the outcome. A null result or null data
            // updates nothing, so the screen keeps its previous content.
            DialogHelper.cancelRoundDialog();
            if (result != null) {
                if (result.data != null) {
                    Message msg = new Message();
                    msg.what = HANDLER_UPDATE_UI;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        }

    }

    /**
     * Created as a field while the activity is constructed, so messages are handled on the main
     * thread, where the views may be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_UPDATE_UI:
                    HttpSceneContent scenContent = (HttpSceneContent) msg.obj;
                    String instructions = scenContent.getData().getSceneDesc();
                    iv_instructions.setText(instructions);
                    // Loads the scene picture with a placeholder, then reveals the picture and
                    // description hidden in initUI.
                    mImageLoader.loadImage(scenContent.getData().getSceneImageUrl(), iv_tupian, R.drawable.sousuo_lxg);
                    iv_tupian.setVisibility(View.VISIBLE);
                    iv_instructions.setVisibility(View.VISIBLE);
                    List<SceneList> list = scenContent.getData().getLists();
                    // A null or empty list leaves the previous sections in place. mStatus is
                    // cleared only when a new adapter is installed, so its indexes always match
                    // the sections shown.
                    if (list != null && list.size() > 0) {
                        mStatus.clear();
                        lvAdapter GridListAdpter = new lvAdapter(context, list);
                        mListView.setAdapter(GridListAdpter);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
