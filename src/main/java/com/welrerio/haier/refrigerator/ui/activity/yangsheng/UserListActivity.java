/*
 * Lists the locally stored health users in a swipe list and lets the person open, add or delete
 * them. initData loads the users from CommDBDAO before initUI builds the adapter around that same
 * list, so the order in onCreate matters. Tapping a row opens UserDetailsActivity with that User.
 * The add row opens AddUserDetailsActivity and closes this screen. Swiping a row reveals a
 * right-side button that starts DelUserTask, which uploads a modified copy of the user in the
 * background. On success it removes the user from the database and the list and sends a refresh
 * broadcast; on failure it posts to mHandler, which shows a toast.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.health.PortraitData;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.domain.health.Users;
import com.welrerio.haier.refrigerator.domain.http.service.HttpHealthUserDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.view.SwipeAdapter;
import com.welrerio.haier.refrigerator.ui.view.SwipeListView;
import com.galdarix.uhome.appliance.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class UserListActivity extends BaseSwipeBackActivity {

    /**
     * Application context set in initData and shared by the DAO, image fetcher, adapter and toast.
     */
    Context context;

    View btn_right;

    private SwipeListView mListView;
    private SwipeAdapter mAdapter;
    /**
     * One list object shared by the adapter, the row click handler and DelUserTask; initData
     * replaces it with the DAO result before the adapter exists.
     */
    private List<User> users = new ArrayList<>();
    private CommDBDAO mCommDBDao;

    private ImageFetcher mImageLoader;
    /**
     * Screen width in pixels, passed to SwipeAdapter together with the list's right view width.
     */
    private int mWindwosWidth;
    private RelativeLayout mAddUserLayout;
    Timer timer;
    MessageDetailDomain.Dialog dialog;
    View btn_left;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user);
        // Must run before initUI, which reads users.size() and hands users to the adapter.
        initData();
        initUI();
        initTitle();
        openEdge(false);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.user_management);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        context = getApplicationContext();
        mCommDBDao = CommDBDAO.getInstance(context);
        users = mCommDBDao.getUsers();
        mImageLoader = new ImageFetcher(context);
        mImageLoader.setImageCache(ImageCache.getInstance(context));
    }

    private void initUI() {


        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWindwosWidth = metric.widthPixels;

        mListView = (SwipeListView) findViewById(R.id.swipeListView);
        // The count given to the list view is reset after each deletion so it stays equal to
        // users.size().
        mListView.setSum(users.size());
        mAdapter = new SwipeAdapter(context, users, mWindwosWidth, mListView.getRightViewWidth());

        mAdapter.setOnRightItemClickListener(new SwipeAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {

                // Deletion is skipped while the list status is unCanPress; otherwise any open
                // round dialog is closed before the progress dialog opens, and the row position
                // goes to the task.
                if (mListView.mStatus!=SwipeListView.Status.unCanPress) {
                    DialogHelper.cancelRoundDialog();
                    DialogHelper.showRoundProcessDialog(UserListActivity.this, "\u6b63\u5728\u5220\u9664\u3002\u3002\u3002", false);
                    new DelUserTask().execute(position);
                }
            }
        });

        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Swipes any open row back before leaving the screen.
                mListView.backToDefaultX(mListView.getCurrentItemView());
                Intent userDetailsIntent = new Intent(UserListActivity.this, UserDetailsActivity.class);
                userDetailsIntent.putExtra("user",(Serializable) users.get(position) );
                startActivity(userDetailsIntent);
            }
        });

        mAddUserLayout = (RelativeLayout) findViewById(R.id.rl_add_user);
        mAddUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toAddUserIntent = new Intent(UserListActivity.this,AddUserDetailsActivity.class);
                startActivity(toAddUserIntent);
                // This screen closes as soon as the add screen opens.
                finish();
            }
        });
        // Caps the list at five users: with 4 users the add row shows, with 5 or more it is
        // hidden.
        if (users.size()>=5) {
            mAddUserLayout.setVisibility(View.GONE);
        } else {
            mAddUserLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes a deep copy through a serialization round trip: the user is written to a byte array
     * and read back as a new object graph, so edits to the copy leave the listed user unchanged.
     * IO or class errors are rethrown unchecked.
     */
    private User copyUser(User user) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(user);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (User) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Message code for a failed delete; code 0 only closes the dialog.
     */
    private final static int HANDLER_DEL_USER_FAILED = 30;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    DialogHelper.cancelRoundDialog();
                    break;

                // Closes the dialog, shows the failure toast and swipes the open row back.
                case HANDLER_DEL_USER_FAILED:
                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(context,"\u5220\u9664\u7528\u6237\u5931\u8d25",Toast.LENGTH_SHORT).show();
                    mListView.backToDefaultX(mListView.getCurrentItemView());

                default:
                    break;
            }
        }
    };


    class DelUserTask extends AsyncTask<Object,Integer,HttpHealthUserDomain>{
        /**
         * Holds the row index so onPostExecute removes the same user that was uploaded; stays -1
         * until doInBackground runs.
         */
        private int position = -1;
        @Override
        protected HttpHealthUserDomain doInBackground(Object... params) {
            Users delUsers = new Users();
            ArrayList<User> userlist = new ArrayList<User>();
            position = (Integer) params[0];
            // Works on a copy so the status and portrait changes below never reach the displayed
            // user.
            User usr = copyUser(users.get(position));
            // The upload carries status "2", an empty portrait and placeholder portrait data
            // instead of the stored values.
            usr.setStatus("2");
            usr.setPortrait_data(new PortraitData(".jpg", "\u6211\u7684\u5934\u50cf"));
            usr.setPortrait("");
            userlist.add(usr);
            delUsers.users = userlist;
            // The device is looked up by the cached username, and its mac is sent as the device
            // id.
            DeviceDomain deviceDomain = mCommDBDao.getDeviceInfo(AppInfoCache.getUSERNAME(context));

            String deviceId = deviceDomain.mac;

            return Http2Service.uploadUser(deviceId,delUsers);
        }

        @Override
        protected void onPostExecute(HttpHealthUserDomain userDomain) {
            DialogHelper.cancelRoundDialog();
            // Counts as success only when the response, its data and a non-empty users list are
            // all present.
            if (null!=userDomain && null!=userDomain.getData() &&userDomain.getData().users.size()>0)
            {
                // The database row is deleted using the original list entry, which is why this
                // happens before the list removal.
                mCommDBDao.deleteUser(users.get(position));
                users.remove(position);
                mListView.setSum(users.size());
                mAdapter.updateData(users);
                mAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(0);

                mListView.backToDefaultX(mListView.getCurrentItemView());

                // Rechecks the cap after deleting: 5 users become 4, so the add row shows again.
                if (users.size() >= 5) {
                    mAddUserLayout.setVisibility(View.GONE);
                } else {
                    mAddUserLayout.setVisibility(View.VISIBLE);
                }
                // Lets other screens that listen for this action reload their user data.
                Intent deleteUserIntent = new Intent("com.welrerio.haier.data.user.refresh");
                sendBroadcast(deleteUserIntent);

            }else {
                mHandler.sendEmptyMessage(HANDLER_DEL_USER_FAILED);
            }
        }
    }

}
