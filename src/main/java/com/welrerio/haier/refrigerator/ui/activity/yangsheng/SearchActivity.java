/*
 * Lets the user search foods within a set of IDs passed in the launching intent, lists the matches
 * and opens a detail screen when a row is tapped. onCreate reads the intent IDs, sets up the image
 * fetcher and title bar, then listens for the keyboard's search action. Each search starts a
 * SearchFoodTask, which calls the app's data service in the background and then, on the UI thread,
 * reads the stored result back from the data source. The results go to ListItemAdapter, which also
 * puts the first food's header image, blurred, into the page header and wraps all results in one
 * SceneItem that every row's click intent carries.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.domain.health.Food;
import com.welrerio.haier.refrigerator.domain.health.FoodAndRecipe;
import com.welrerio.haier.refrigerator.domain.health.HttpFood;
import com.welrerio.haier.refrigerator.domain.health.SceneItem;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.health.ClearEditText;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.util.ViewID;
import com.welrerio.haier.refrigerator.util.ViewIDHelper;
import com.galdarix.uhome.appliance.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @ViewID(R.id.iv_head_backgroud_img)
    private ImageView mHeadImg;
    @ViewID(R.id.edt_search_text)
    private ClearEditText mEditSearchText;
    @ViewID(R.id.list)
    private ListView mListView;
    @ViewID(R.id.tv_empty)
    private TextView tv_empty;

    private ListItemAdapter mAdapter;
    private ImageFetcher mImageLoader;
    /**
     * Last search result, read from the data source after a successful task; each new search
     * replaces it.
     */
    private HttpFood.FoodSearch mFoodSearch;

    private HaierApp mHaierApp;

    /**
     * The "IDS" extra from the launching intent, passed unchanged into every search; while it is
     * null, searches are ignored.
     */
    private ArrayList<String> IDS;
    private View btn_left;

    private InputMethodManager mIMM;

    /**
     * The field initializer captures the activity itself, so row clicks can build intents from it.
     */
    Context context = this;

    private String TAG = getClass().getSimpleName();
    /**
     * The last trimmed query; because it starts empty, a search action on blank text starts no
     * task.
     */
    private String mEditText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        mHaierApp = (HaierApp) getApplication();
        initData();
        initTitle();

        mIMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 搜索软键盘监听
        mEditSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // The trimmed text is turned into default-encoding bytes and decoded again
                        // as UTF-8; if that throws, mEditText keeps its previous value.
                        mEditText = new String(v.getText().toString().trim().getBytes(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The keyboard is hidden before the task starts, so the result list is not
                    // covered.
                    if (IDS != null && !mEditText.isEmpty()) {
                        mIMM.hideSoftInputFromWindow(mEditSearchText.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        SearchFoodTask task = new SearchFoodTask(mEditText);
                        task.execute();
                    }
                    // Any search action reports true even when no search ran, so the editor's
                    // default handling for that key is skipped.
                    handled = true;
                }
                return handled;

            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewIDHelper.getInstance().findViews(this, getWindow().getDecorView()
                .findViewById(android.R.id.content));
    }

    /**
     * Reuses the title bar's left button as a home button that closes only this activity.
     */
    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.Search);
        btn_left = ((Button) findViewById(R.id.btn_left));
        btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });

    }

    private void initData() {
        IDS = getIntent().getStringArrayListExtra("IDS");
        Log.d(getClass().getSimpleName(), String.valueOf(IDS));
        // The fetcher loads through the application-wide ImageCache, so images shown in the rows
        // and the header are served from one cache.
        mImageLoader = new ImageFetcher(this);
        mImageLoader.setImageCache(ImageCache.getInstance(getApplicationContext()));
    }

    @Override
    public void updateView() {

    }

    /**
     * Returns only a success flag; the found foods are not passed back but are stored by the data
     * service and fetched again in onPostExecute.
     */
    private class SearchFoodTask extends AsyncTask<Object, Integer, Boolean> {

        private String mKeyWord;

        public SearchFoodTask(String key) {
            try {
                // Applies the same re-decoding as the editor listener; if it fails, the raw key is
                // used.
                mKeyWord = new String(key.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mKeyWord = key;
            }
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // Runs off the UI thread, so it must not touch views.
            return mHaierApp.getDataService().loadHttpFood(IDS, mKeyWord);
        }

        @Override
        protected void onPostExecute(Boolean successfull) {
            Log.d(TAG, "SearchFoodTask > successful = " + successfull);
            // Any round progress dialog is dismissed whatever the outcome.
            DialogHelper.cancelRoundDialog();
            // Failure, a null result and an empty food list all show the empty text; only a
            // non-empty list shows the ListView, e.g. three foods give three rows.
            if (successfull) {
                mFoodSearch = mHaierApp.getDataSource().getmFoodSearch();
                if (mFoodSearch != null) {
                    if (mFoodSearch.getFoods().size() == 0) {
                        mListView.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        // A new adapter per search replaces the previous rows and the header
                        // image.
                        mAdapter = new ListItemAdapter(mFoodSearch.getFoods());
                        mListView.setAdapter(mAdapter);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }
            } else {
                mListView.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }

        }

    }

    private class ListItemAdapter extends BaseAdapter {

        private ArrayList<Food> mDatas;
        /**
         * Shared by all rows' click intents; it stays null for an empty list, but then there are
         * no rows to click.
         */
        private SceneItem mItem;

        public ListItemAdapter(ArrayList<Food> mDatas) {
            this.mDatas = mDatas;
            if (mDatas.size() > 0) {
                // The header shows the first result's header image, blurred, with picture_12 as
                // placeholder.
                mImageLoader.loadBlurImage(mDatas.get(0).getHeaderImage(), mHeadImg,
                        R.drawable.picture_12);
                mItem = new SceneItem();
                FoodAndRecipe foodAndRecipe = new FoodAndRecipe();
                foodAndRecipe.setFoodItems(mDatas);
                // Content type 2 is stored next to the FoodAndRecipe content, and the detail
                // screen receives both through this SceneItem.
                mItem.setItemContentType(2);
                mItem.setItemContent(foodAndRecipe);
            }

        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled, and a new ViewHolder is made only when a fresh row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchActivity.this).inflate(
                        R.layout.search_result_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            mImageLoader.loadRoundImage(mDatas.get(position).getImageUrl(), holder.cover,
                    R.drawable.picture_03);

            holder.text.setText(mDatas.get(position).getFoodName());
            // The listener is set again on each bind, so a recycled row opens the food at its
            // current position; e.g. tapping the third row sends "postion" 2 together with the
            // whole result list.
            holder.all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent in = new Intent(context, FruitForDetailsActivity.class);
                    in.putExtra("FoodAndRecipe",
                            mItem);
                    in.putExtra("postion",
                            position);
                    startActivity(in);
                }
            });

            return convertView;
        }

        private class ViewHolder {

            public RelativeLayout all;
            public CustomImageView cover;
            public TextView text;

            private ViewHolder(View view) {
                all = (RelativeLayout) view.findViewById(R.id.rl_all_search);
                cover = (CustomImageView) view.findViewById(R.id.list_item_iv_details_img);
                text = (TextView) view.findViewById(R.id.list_item_tv_details_text);
            }
        }
    }

}
