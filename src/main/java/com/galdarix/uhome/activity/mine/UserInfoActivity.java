/*
 * Shows the signed-in user's profile as a fixed seven-row list: avatar, nickname, gender,
 * birthday, height, weight and city. The profile is read from the local profile database in
 * onCreate. Tapping a row opens a dialog or another activity. Each confirmed value goes to
 * editReq, which sends the field from a worker thread and, on success, writes it into mUserProfile
 * and the database before posting to uiHandler to redraw the list. Changing the avatar is a chain:
 * the camera or gallery result goes to the startPhotoZoom crop, the crop result calls
 * getHeadUrlReq for an upload url, UploadHeadTask sends the file, and editReq("avater") stores it.
 * The profile strings, camerPath, tempFile, temUri and mHeadUrl are shared across the handler,
 * worker threads and adapter.
 */
package com.galdarix.uhome.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galdarix.uhome.activity.binding.CityLocationActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.Util;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.galdarix.uhome.domain.binding.CityDomain;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.smart.haier.zhenwei.utils.GlideApp;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * Row order comes from the Position enum. Both the click listener and the adapter index
 * Position.values() by list position, so reordering the enum moves each row together with its
 * action.
 */
public class UserInfoActivity extends AppCompatActivity {
    private String TAG = UserInfoActivity.class.getSimpleName();
    /**
     * These are the what values uiHandler switches on. Worker threads and UploadHeadTask post one
     * of them so that views are touched only on the main thread.
     */
    public static final int HANDLER_GET_SUCCES = 9;// 成功获取用户信息
    public static final int HANDLER_GET_FIALED = 10;// 获取用户信息失败
    public static final int HANDLER_EDIT_SUCCES = 11;// 编辑成功
    public static final int HANDLER_EDIT_FIALED = 12;// 编辑失败

    public static final int HANDLER_GETURL_SUCCES = 13;// 获取url成功
    public static final int HANDLER_GETURL_FIALED = 14;// 获取url失败
    public static final int HANDLER_UPLOAD_SUCCES = 15;// 上传头像成功
    public static final int HANDLER_UPLOAD_FIALED = 16;// 上传头像失败

    public static final int HANDLER_GETHEAD_SUCCES = 17;// 从网络获取头像图片成功
    public static final int HANDLER_GETHEAD_FIALED = 18;// 从网络获取头像图片失败

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They must stay
     * distinct from each other and from PHOTORESOULT (3).
     */
    private static final int RESULT_LOAD_IMAGE = 3022; // 从图库那照片
    private static final int CAMERA_WITH_DATA = 3023; // 拍照
    private static final int CITYCHANGED = 3024; // 城市选择回调
    /**
     * Folder on external storage that holds camera captures, crop outputs and the rounded PNG.
     * Each file is named by the current time in milliseconds plus an extension.
     */
    public static final String USER_ICON_URL = Environment
            .getExternalStorageDirectory() + "/icon/"; // 头像SD地址
    // 用来存放图像头像到本地
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Request code for the crop activity. Its OK result starts the avatar upload chain.
     */
    public static final int PHOTORESOULT = 3; // 裁剪的图片设为用户画像
    /**
     * tempFile and temUri are the crop output file and its file Uri, both set in startPhotoZoom. A
     * non-null temUri is what tells the PHOTORESOULT branch that a crop was started.
     */
    private File tempFile;
    private Uri temUri; // 裁剪图片保存uri
    /**
     * Path of the rounded 100x100 PNG written after a crop. It stays empty until then.
     */
    protected String mheadIcon = "";
    /**
     * Set on the getHeadUrlReq worker thread. UploadHeadTask uses it as the upload target, and
     * editReq stores it as the avatar value.
     */
    private String mHeadUrl;// 从服务器获取的头像url

    ListView infoListview;
    boolean isUpdate;
    InfoListAdapter listAdapter;
    Context mContext;
    TextView mTitle; // 标题
    TextView textview_title;
    Toolbar mToolBar;// 顶部标题
    /**
     * Either loaded in onCreate or created fresh there with only the real name set. saveIntoDb
     * updates it and persists it, keyed by that real name.
     */
    UserProfileBean mUserProfile;// 本地的用户信息保存实体bean

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the main thread. That is why background work posts its results here before touching views or
     * the adapter.
     */
    Handler uiHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_SUCCES:// 成功
                    if (mUserProfile != null) {
                        // Reloads the display fields from mUserProfile. A birthday with one dash
                        // yields year and month from its first two parts. Unlike onCreate, extra
                        // parts are tolerated. A value with no dash leaves year and month
                        // unchanged.
                        city = mUserProfile.getCity();
                        sex = mUserProfile.getGender();
                        height = mUserProfile.getHeight();
                        weight = mUserProfile.getWeight();
                        if (mUserProfile.getBirthDay() != null) {
                            String[] b = mUserProfile.getBirthDay().split("-");
                            if (b.length > 1) {
                                year = b[0];
                                month = b[1];
                            }
                        }
                        userName = mUserProfile.getNickName();
                        currentUrl = mUserProfile.getAvater();
                    }
                    break;
                case HANDLER_GET_FIALED:// 失败
                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(UserInfoActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                    break;
                case HANDLER_EDIT_SUCCES:
                    // The fields the list shows were already updated before the request, so a
                    // redraw is all that is needed.
                    listAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_EDIT_FIALED:
                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(UserInfoActivity.this, "编辑失败！", Toast.LENGTH_SHORT).show();
                    break;
                case HANDLER_GETURL_SUCCES:
                    // mHeadUrl was set before this message was posted. The execute argument is
                    // ignored by doInBackground.
                    new UploadHeadTask().execute("");
                    break;
                case HANDLER_GETURL_FIALED:
                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(UserInfoActivity.this, "头像上传失败！", Toast.LENGTH_SHORT).show();
                    break;
                case HANDLER_UPLOAD_SUCCES:
                    // After the file upload succeeds, the url itself is saved to the profile
                    // through the same edit path as other fields.
                    currentUrl = mHeadUrl;
                    editReq("avater", mHeadUrl);
                    break;
                case HANDLER_UPLOAD_FIALED:
                    DialogHelper.cancelRoundDialog();
                    Toast.makeText(UserInfoActivity.this, "头像上传失败！", Toast.LENGTH_SHORT).show();
                    break;
                case HANDLER_GETHEAD_SUCCES:
                    listAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_GETHEAD_FIALED:
                    break;
            }
        }
    };

    /**
     * A rapid repeat tap is dropped by the ClickEffectiveUtils check. The row position maps to a
     * Position, which picks the dialog or screen for that row.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(final android.widget.AdapterView<?> parent,
                                final android.view.View view, int position, long id) {
            if (ClickEffectiveUtils.isFastDoubleClick()) {
                return;
            }
            switch (Position.values()[position]) {
                case ICON:
                    // The first listener passed to the three-option dialog handles the camera and
                    // the second handles the gallery. Permissions are only checked here; they are
                    // requested once in handlePermission. A missing permission shows a toast
                    // explaining which one is needed.
                    Dialog dialog = DialogHelper.getThreeOptionDialog(UserInfoActivity.this, null, null, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 检查运行时权限
                            if (!PermissionHelper.checkPermission(mContext, Manifest.permission.CAMERA)){
                                ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_camera)));
                            } else if (!PermissionHelper.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                            }else {
                                // The camera writes into a new empty timestamped JPEG passed as
                                // EXTRA_OUTPUT. camerPath records it for the CAMERA_WITH_DATA
                                // result. camerPath is saved in onSaveInstanceState because the
                                // activity may be recreated while the camera app runs.
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File sd = new File(USER_ICON_URL);
                                if (!sd.exists()) {
                                    sd.mkdirs();
                                }
                                camerPath = USER_ICON_URL + (Calendar.getInstance().getTimeInMillis()) + ".jpg";
                                File file = new File(camerPath);
                                try {
                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Uri imageUri = Uri.fromFile(file);
                                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, CAMERA_WITH_DATA); // 获取从摄像头获得的图片
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 检查运行时权限
                            if (!PermissionHelper.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)){
                                ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                            }else{
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType(IMAGE_UNSPECIFIED);
                                startActivityForResult(intent, RESULT_LOAD_IMAGE);
                            }

                        }
                    }, null);
                    dialog.show();
                    break;
                case NickName://编辑昵称
                    // The dialog hands back the typed text as the clicked view's tag.
                    Dialog editUserDialog = DialogHelper.getDialogWithEditUserName(UserInfoActivity.this, getResources().getString(R.string.edit_nick_name), userName, "2-20个字符，支持中英文、数字", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();
                            // The length is checked on the trimmed text but the untrimmed tag is
                            // what gets sent. For example, " a " trims to length 1 and is
                            // rejected. No upper bound is enforced here; the adapter truncates the
                            // display to 20 characters.
                            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(tag.trim()) || (tag.trim().length() < 2)) {
                                Toast.makeText(UserInfoActivity.this, "请输入2-20个字符，支持中英文、数字,不包括空格", Toast.LENGTH_SHORT).show();
                            } else {
                                editReq("nickName", tag);
                            }
                        }
                    }, null);
                    editUserDialog.show();
                    break;
                case Sex://编辑性别
                    Dialog dialog1 = DialogHelper.getThreeOptionDialog(UserInfoActivity.this, getResources().getString(R.string.male), getResources().getString(R.string.famale), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // sex is assigned before editReq. The adapter shows "0" as male and
                            // any other non-empty value as female.
                            sex = "0"; // 设置性别，0是男
                            editReq("gender", sex);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sex = "1"; // 1是女
                            editReq("gender", sex);
                        }
                    }, null);
                    dialog1.show();
                    break;
                case Birthday://编辑生日
                    // The birthday dialog returns a List tag of [year, month]. It is sent as
                    // "year-month", which onCreate later splits back on the dash.
                    Dialog dialog2 = DialogHelper.getBirthdayDialog(UserInfoActivity.this, year, month, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> d = (List<String>) v.getTag();
                            year = d.get(0);
                            month = d.get(1);
                            editReq("birthday", year + "-" + month);
                        }
                    });
                    dialog2.show();
                    break;
                case Height://编辑身高
                    String h = height;
                    // When height is null, empty or the literal string "null", the dialog starts
                    // at 170. That default is saved only if the user confirms it.
                    if (height == null || "null".equals(height) || TextUtils.isEmpty(height)) {
                        h = "170";
                    }
                    Dialog eDialog = DialogHelper.getWeightHeightDialog(UserInfoActivity.this, getResources().getString(R.string.edit_height), "CM", h, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // height must be assigned before editReq, because saveIntoDb reads the
                            // height field rather than its value argument.
                            height = (String) v.getTag();
                            editReq("height", height);
                        }
                    });
                    eDialog.show();
                    break;
                case Weight:
                    String w = weight;
                    // Same defaulting as height, starting at 60. weight is assigned before editReq
                    // for the same reason saveIntoDb needs it.
                    if (weight == null || "null".equals(weight) || TextUtils.isEmpty(weight)) {
                        w = "60";
                    }
                    Dialog e1Dialog = DialogHelper.getWeightHeightDialog(UserInfoActivity.this, getResources().getString(R.string.edit_weight), "KG", w, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            weight = (String) v.getTag();
                            editReq("weight", weight);
                            // Redraws right away with the new weight, before the server has
                            // answered.
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                    e1Dialog.show();
                    break;
                case City:
                    // The current city goes out as the "city" extra. The CITYCHANGED result
                    // carries a CityDomain under "cityDomain".
                    Intent intent = new Intent(UserInfoActivity.this, CityLocationActivity.class);
                    intent.putExtra("city", city);
                    startActivityForResult(intent, CITYCHANGED);
                    break;

                default:
                    break;
            }
        }
    };

    private void getHeadUrlReq() {
        // Asks the server for an avatar upload url for the current user id with a ".jpg"
        // extension. A null result or a null retCode counts as failure. Otherwise retCode is
        // turned into a string and compared with "00000". On a match, result.uri goes into both
        // mHeadUrl and currentUrl before the success message is posted, so the upload task and the
        // ICON row both see it.
        DialogHelper.showRoundProcessDialog(this, "正在上传头像..", false);
        new Thread() {
            public void run() {
                HttpResultDomain result = Http2Service.getUserHeadUrl(UserLoginConstant.getUserID(), ".jpg");
                if (result == null) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = HANDLER_GETURL_FIALED;
                    msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(msg);
                } else {
                    if (result.retCode != null) {
                        // retCode is copied into result and retInfo into message, so the later
                        // check reads one field.
                        result.result = result.retCode + "";
                        result.message = result.retInfo;
                    } else {
                        android.os.Message msg = new android.os.Message();
                        msg.what = HANDLER_GETURL_FIALED;
                        msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(msg);
                        return;
                    }
                    if ("00000".equals(result.result)) {
                        android.os.Message msg = new android.os.Message();
                        msg.what = HANDLER_GETURL_SUCCES;
                        mHeadUrl = result.uri;
                        Log.e("上传返回的url：", mHeadUrl);
                        currentUrl = mHeadUrl;
                        msg.obj = result;
                        uiHandler.sendMessage(msg);

                    } else {
                        android.os.Message msg = new android.os.Message();
                        msg.what = HANDLER_GETURL_FIALED;
                        msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    // 请求服务器编辑用户信息
    private void editReq(final String k, final String v) {
        // Shared by every field edit. k is the server field name (nickName, gender, birthday,
        // height, weight, city or avater) and v is the value. The progress dialog shown here is
        // cancelled as soon as the request returns, before either outcome is posted.
        DialogHelper.showRoundProcessDialog(this, "正在修改用户信息..", false);
        new Thread() {
            public void run() {
                HttpResultDomain result = Http2Service.userInfoEdit(UserLoginConstant.getUserID(), k, v);
                DialogHelper.cancelRoundDialog();
                if (result == null) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = HANDLER_EDIT_FIALED;
                    msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(msg);
                } else {
                    // Unlike getHeadUrlReq, a null retCode is not treated as failure here. In that
                    // case result.result is compared as received.
                    if (result.retCode != null) {
                        result.result = result.retCode + "";
                        result.message = result.retInfo;
                    }
                    if ("00000".equals(result.result)) {
                        android.os.Message msg = new android.os.Message();
                        // Only the nickname is copied into its field here. The click handlers set
                        // the other fields before calling editReq.
                        if ("nickName".equals(k)) {
                            userName = v;
                        }
                        // The database write runs on this worker thread before the success
                        // message, so the list redraws after the profile is persisted.
                        saveIntoDb(k, v);
                        msg.what = HANDLER_EDIT_SUCCES;
                        msg.obj = result;
                        uiHandler.sendMessage(msg);
                    } else {
                        android.os.Message msg = new android.os.Message();
                        msg.what = HANDLER_EDIT_FIALED;
                        msg.obj = result;
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    /**
     * 更新数据库的用户信息表
     */
    private void saveIntoDb(String k, String v) {
        // Maps the server key to a setter on the bean. For height, weight and avater it reads the
        // height, weight and mHeadUrl fields instead of v. On the paths that call editReq these
        // hold the same value. A key that matches nothing still persists the bean unchanged.
        if (k.equals("nickName")) {
            mUserProfile.setNickName(v);
        } else if (k.equals("gender")) {
            mUserProfile.setGender(v);
        } else if (k.equals("birthday")) {
            mUserProfile.setBirthDay(v);
        } else if (k.equals("height")) {
            mUserProfile.setHeight(height);
        } else if (k.equals("weight")) {
            mUserProfile.setWeight(weight);
        } else if (k.equals("city")) {
            mUserProfile.setCity(v);
        } else if (k.equals("avater")) {
            mUserProfile.setAvater(mHeadUrl);
        }

        // Update or insert keyed by real name. That name is set on a fresh bean in onCreate, so a
        // first edit inserts the row.
        if (UserProfileDao.isExist(mUserProfile.getRealName())) {
            UserProfileDao.updateData(mUserProfile);
        } else {
            UserProfileDao.insertData(mUserProfile);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // camerPath, tempFile and temUri are restored first. The camera or crop activity may have
        // run while this activity was destroyed, and onActivityResult needs them.
        if (savedInstanceState != null) {
            camerPath = savedInstanceState.getString("camerPath", camerPath);
            if (savedInstanceState.getString("tempFile") != null) {
                tempFile = new File(savedInstanceState.getString("tempFile"));
            }
            temUri = savedInstanceState.getParcelable("temUri");
        }
        setContentView(R.layout.activity_userinfo);
        mContext = this;
        configToolBar();
        // The profile is looked up by the logged-in real name. When nothing is found, a new bean
        // carrying that name lets saveIntoDb insert later.
        mUserProfile = UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
        if (mUserProfile != null) {
            city = mUserProfile.getCity();
            sex = mUserProfile.getGender();
            height = mUserProfile.getHeight();
            weight = mUserProfile.getWeight();
            if (mUserProfile.getBirthDay() != null) {
                String[] b = mUserProfile.getBirthDay().split("-");
                // Here the birthday must split into exactly two parts. For example, "a-b" gives
                // year "a" and month "b"; anything else leaves both empty.
                if (b.length == 2) {
                    year = b[0];
                    month = b[1];
                }
            }
            userName = mUserProfile.getNickName();
            currentUrl = mUserProfile.getAvater();
            LogUtil.i("头像路径currentUrl: " + currentUrl);
        } else {
            mUserProfile = new UserProfileBean();
            mUserProfile.setRealName(UserLoginConstant.getRealName());
            LogUtil.i("用户信息是否为空");
        }
        infoListview = (ListView) findViewById(R.id.infoListview);
        listAdapter = new InfoListAdapter(this);
        infoListview.setAdapter(listAdapter);
        infoListview.setOnItemClickListener(itemClickListener);
        // Runtime permissions are requested once when the screen opens. The row handlers later
        // only check them.
        handlePermission();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tempFile is stored as a path string and temUri as a Parcelable, matching how onCreate
        // reads them back.
        outState.putString("camerPath", camerPath);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
        outState.putParcelable("temUri", temUri);
    }

    private void configToolBar() {
        // The toolbar sits inside the included title layout. Its title is cleared and the back
        // icon finishes the activity.
        mToolBar = (Toolbar) findViewById(R.id.in_userInfoTitle).findViewById(R.id.tb_noBtn);
        mToolBar.setTitle("");
        mToolBar.setNavigationIcon(R.drawable.btn_back_ic);
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void handlePermission() {
        // requestEach emits one Permission per requested permission. The subscriber ignores each
        // one, because the click handlers check permissions again with PermissionHelper.
        RxPermissions.getInstance(mContext)
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                    }
                });
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult-requestCode:" + requestCode);
        String path = null;
        // Cancelled or failed results are ignored entirely, so state such as camerPath stays as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTORESOULT:
                    // A crop was started, so tempFile holds the cropped JPEG. camerPath is pointed
                    // at it so the upload stream reads the cropped image, and a 100x100 rounded
                    // thumbnail is made.
                    if (temUri != null) {
                        userBitmap = Util.roundCorners(Util.getImageThumbnail(
                                tempFile.toString(), 100, 100));
                        camerPath = tempFile.toString();
                        // The url request's success is handled by uiHandler on this same main
                        // thread. It therefore cannot start UploadHeadTask before this method
                        // finishes opening mPhotoInputStream below.
                        getHeadUrlReq();
                        try {
                            mheadIcon = USER_ICON_URL + (Calendar.getInstance().getTimeInMillis()) + ".png";
                            FileOutputStream iconOut = new FileOutputStream(mheadIcon);
                            userBitmap.compress(Bitmap.CompressFormat.PNG, 100, iconOut);
                            iconOut.close();
                            mPhotoInputStream = new FileInputStream(camerPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                case RESULT_LOAD_IMAGE:
                    try {
                        Uri selectedImage = data.getData();
                        if (selectedImage.toString().startsWith("file://")) {
                            path = selectedImage.getPath();
                            camerPath = path;
                            if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".jpeg")) {
                                break;
                            }
                        } else {
                            // For a content Uri the DATA column is queried. If it is null, the
                            // document id, such as "image:42", is split on ":" and its second part
                            // ("42") is used as the _ID in external images.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            cursor.moveToFirst();
                            path = cursor.getString(columnIndex);
                            cursor.close();
                            camerPath = path;
                            if (path == null) {// 路径为空时按文档id从媒体库查询
                                String wholeID = DocumentsContract.getDocumentId(selectedImage);
                                String id = wholeID.split(":")[1];
                                String[] proj = {MediaStore.Images.Media.DATA};
                                String selection = MediaStore.Images.Media._ID + "=?";
                                Cursor cs = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, selection, new String[]{id}, null);
                                int column_index = cs.getColumnIndex(proj[0]);
                                if (cs.moveToFirst()) {
                                    path = cs.getString(column_index);
                                    camerPath = path;
                                }
                                cs.close();
                            }
                        }
                        // Crops from the resolved path. Any exception on the way, such as a null
                        // cursor or Uri, is caught and nothing more happens.
                        startPhotoZoom(Uri.fromFile(new File(path)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // camerPath was set just before launching the camera, and onCreate restores it
                    // if the activity was recreated meanwhile.
                    startPhotoZoom(Uri.fromFile(new File(camerPath)));
                    break;
                case CITYCHANGED:
                    CityDomain c = (CityDomain) data.getSerializableExtra("cityDomain");
                    // The city's nameCN is both displayed and sent to the server.
                    city = c.nameCN;
                    editReq("city", city);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // The page-start and page-end calls use the same page name so the analytics pair them.
        MobclickAgent.onPageStart("用户信息页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("用户信息页面");
        MobclickAgent.onPause(this);
    }

    private void startPhotoZoom(Uri uri) {
        // Starts the system crop activity at a 1:1 aspect ratio with 500x500 output. With
        // return-data false, the image is written to a new timestamped JPEG through EXTRA_OUTPUT
        // instead of coming back in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);

        tempFile = new File(USER_ICON_URL
                + (Calendar.getInstance().getTimeInMillis()) + ".jpg");
        File sd = new File(USER_ICON_URL);
        if (!sd.exists()) {
            sd.mkdir();
        }
        File file = new File(tempFile.getPath());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // temUri and tempFile are set before startActivityForResult, so the PHOTORESOULT branch
        // finds the output and onSaveInstanceState can keep it.
        temUri = Uri.fromFile(tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, temUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTORESOULT);
    }

    /**
     * Uploads mPhotoInputStream to mHeadUrl off the main thread. A positive return from uploadHead
     * counts as success; zero or negative counts as failure.
     */
    class UploadHeadTask extends AsyncTask<Object, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Object... arg0) {
            int reqResult;
            // 调用http接口进行上传图片请求
            reqResult = Http2Service.uploadHead(mPhotoInputStream, mHeadUrl);
            if (reqResult > 0) {
                // 返回成功
                return true;
            } else {
                // 返回失败
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Success leads to the avatar being saved through editReq; failure posts an upload failure.
            if (result) {
                // Even though onPostExecute already runs on the main thread, the outcome goes
                // through uiHandler so all the follow-up logic stays in one switch.
                android.os.Message msg = new android.os.Message();
                msg.what = HANDLER_UPLOAD_SUCCES;
                uiHandler.sendMessage(msg);
            } else {
                android.os.Message msg = new android.os.Message();
                msg.what = HANDLER_UPLOAD_FIALED;
                uiHandler.sendMessage(msg);
            }

        }
    }

    /**
     * These fields are shared by the click handlers, the worker threads and the adapter. The
     * adapter treats null, empty and the literal "null" as unset.
     */
    Bitmap userBitmap = null;
    String city = "";
    String[] signText = {"减肥", "健康"};
    String sex = "";
    String height = "";
    String weight = "";
    String year = "";
    String month = "";
    /**
     * Starts as a placeholder label. The adapter resets it to an empty string when it is blank.
     */
    private String userName = "编辑昵称";
    /**
     * Holds the camera capture path, the picked gallery path or the crop output path, depending on
     * which step ran last.
     */
    String camerPath = "";// 相机路径
    private FileInputStream mPhotoInputStream;
    /**
     * Avatar url the ICON row loads. When it is null, empty or "null", the default drawable is
     * shown.
     */
    private String currentUrl = null;

    public enum Position {
        /**
         * Max is a sentinel. Its ordinal, 7, is the row count, and it never appears as a row.
         */
        ICON, NickName, Sex, Birthday, Height, Weight, City, Max
    }

    /**
     * Builds each row from the activity's fields rather than from item objects, so getItem and
     * getItemId return placeholders.
     */
    class InfoListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        LinearLayout.LayoutParams layoutParam = null;
        private TextView infoLebel;
        private TextView infos;
        private LinearLayout infosContent;
        private ImageView impView;
        Context context;

        public InfoListAdapter(Context c) {
            mInflater = LayoutInflater.from(c);
            context = c;
            // Wrap-content, zero-margin parameters applied to the avatar ImageView on each redraw.
            layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0, 0, 0, 0);
        }

        @Override
        public int getCount() {
            // Max has ordinal 7, so the rows are ICON through City.
            return Position.Max.ordinal();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View converView, ViewGroup arg2) {
            // A fresh row is inflated on every call and converView is not reused. The view fields
            // refer only to the row built most recently.
            Position pos = Position.values()[position];
            View convertView = mInflater.inflate(R.layout.info_item, null);
            infoLebel = (TextView) convertView
                    .findViewById(R.id.infoLebel);
            infos = (TextView) convertView.findViewById(R.id.infos);
            infosContent = (LinearLayout) convertView
                    .findViewById(R.id.infosContent);
            impView = (ImageView) convertView.findViewById(R.id.impView);

            switch (pos) {
                case NickName:
                    infoLebel.setText(R.string.mine_nickName);
                    // A blank nickname is reset to an empty string and the placeholder is shown. A
                    // name of 21 or more characters is cut to its first 20, so a 25-character name
                    // shows 20.
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userName.trim())) {
                        userName = "";
                        infos.setText("编辑昵称");
                    } else {
                        if (userName.length() >= 21) {
                            String u = userName.substring(0, 20);
                            infos.setText(u);
                        } else {
                            infos.setText(userName);
                        }
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                case ICON:
                    infoLebel.setText(R.string.mine_Icon);
                    // A new ImageView is built on each redraw, and removeAllViews keeps icons from
                    // piling up in the container. Glide loads currentUrl center-cropped with a
                    // cross-fade, falling back to the default icon as placeholder and on error,
                    // and caches on disk.
                    ImageView icon = new ImageView(context, null);
                    if (icon != null) {
                        icon.setImageResource(R.drawable.mine_icon);
                        if (currentUrl != null && (!TextUtils.isEmpty(currentUrl)) && (!"null".equals(currentUrl))) {
                            Log.e("头像地址：", currentUrl);
                            GlideApp
                                    .with(UserInfoActivity.this)
                                    .load(currentUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.drawable.mine_icon)
                                    .error(R.drawable.mine_icon)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(icon);
                        } else {
                            icon.setImageResource(R.drawable.mine_icon);
                        }
                        icon.setLayoutParams(layoutParam);
                        infosContent.removeAllViews();
                        infosContent.addView(icon);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.GONE);
                    infosContent.setVisibility(View.VISIBLE);
                    break;
                case Sex:
                    infoLebel.setText(R.string.mine_Sex);
                    // impView is shown only while the value is unset, and hidden (invisible) once
                    // one exists.
                    if (sex == null || TextUtils.isEmpty(sex) || "null".equals(sex)) {
                        infos.setText("编辑性别");
                        impView.setVisibility(View.VISIBLE);
                    } else {
                        if ("0".equals(sex)) {
                            infos.setText("男");
                        } else {
                            infos.setText("女");
                        }
                        impView.setVisibility(View.INVISIBLE);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                case Birthday:
                    infoLebel.setText(R.string.mine_Birthday);
                    // Both year and month must be present to show "year年month月". Otherwise the
                    // prompt is shown.
                    if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
                        infos.setText("编辑生日");
                        impView.setVisibility(View.VISIBLE);
                    } else {
                        infos.setText(year + "年" + month + "月");
                        impView.setVisibility(View.INVISIBLE);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                case Height:
                    infoLebel.setText(R.string.mine_Height);
                    if (height == null || TextUtils.isEmpty(height) || "null".equals(height)) {
                        infos.setText("编辑身高");
                        impView.setVisibility(View.VISIBLE);
                    } else {
                        // Height is shown with a CM suffix and weight with KG, matching the units
                        // passed to the dialogs.
                        infos.setText(height + "CM");
                        impView.setVisibility(View.INVISIBLE);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                case Weight:
                    infoLebel.setText(R.string.mine_Weight);
                    if (weight == null || TextUtils.isEmpty(weight) || "null".equals(weight)) {
                        infos.setText("编辑体重");
                        impView.setVisibility(View.VISIBLE);
                    } else {
                        infos.setText(weight + "KG");
                        impView.setVisibility(View.INVISIBLE);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                case City:
                    infoLebel.setText(R.string.mine_City);
                    if (city == null || TextUtils.isEmpty(city) || "null".equals(city)) {
                        infos.setText("选择城市");
                        impView.setVisibility(View.VISIBLE);
                    } else {
                        // The city name is shown as stored, taken from CityDomain.nameCN on the
                        // edit path.
                        infos.setText(city);
                        impView.setVisibility(View.INVISIBLE);
                    }
                    infoLebel.setVisibility(View.VISIBLE);
                    infos.setVisibility(View.VISIBLE);
                    infosContent.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            return convertView;
        }

    }

}
