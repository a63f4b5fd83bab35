/*
 * Lets the user write a new forum subject or a reply, and for a new subject attach up to five
 * photos that are compressed and uploaded one by one before the subject is created with their
 * URLs. onCreate reads the mode from the intent extras ACTIVITYNAME and reply, and the publish
 * button sends the matching create or reply request. Each network call runs on a plain background
 * thread and posts its outcome to uiHandler, which closes the progress dialog, shows toasts,
 * broadcasts or returns a result, and finishes the screen. Photo posting is a chain: the click
 * compresses the first photo inline, and compressAndUploadPic uploads it. Each upload success adds
 * the returned URL to resourceList and signals handler, which compresses the photo at index flag,
 * until flag reaches the list size and getcreateImageSubject sends everything. Chosen paths are
 * appended to listfile, and initListView makes filelist refer to that same list.
 */
package com.galdarix.uhome.activity.loopDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.bbs.HorListView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.CookList1Domain;
import com.galdarix.uhome.bbs.adpter.FileTraversal;
import com.galdarix.uhome.bbs.adpter.ImageAdpter;
import com.galdarix.uhome.bbs.adpter.ImgCallBack;
import com.galdarix.uhome.bbs.adpter.ImgsAdapter;
import com.galdarix.uhome.bbs.adpter.Util;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.CreateUserDto;
import com.galdarix.uhome.domain.bbs.HttpBBSReplyDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.login.UserProfile;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.wifi.WifiUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 发帖或回复
 */

public class TopicWriteActivity extends TitleActivity implements
        OnClickListener {

    final String TAG = TopicWriteActivity.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult by selectPhoto and matched in
     * onActivityResult: camera capture versus gallery pick.
     */
    private final static int CAMERA_WITH_DATA = 3023;
    private final static int RESULT_LOAD_IMAGE = 3022;

    /**
     * MIME filter for the gallery picker intent built in selectPhoto.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Directory under external storage where camera captures and crop outputs are written;
     * selectPhoto creates it with mkdirs and startPhotoZoom with mkdir before each use.
     */
    public static final String USER_ICON_URL = Environment
            .getExternalStorageDirectory() + "/icon/";
    /**
     * Crop output file assigned by startPhotoZoom and read back in the PHOTORESOULT branch of
     * onActivityResult; it is null until startPhotoZoom has run.
     */
    private File tempFile;
    /* 头像文件 */
    private ByteArrayInputStream mPhotoInputStream;
    /**
     * URL of the most recently uploaded original picture, taken from the upload response in
     * uiHandler; UpLoadHeadTask and uploadFile also send their data to it.
     */
    String mHeadUrl;

    private String[] resourceUrl;

    /**
     * Title field, hidden in replyToptic mode; Txtmsg2 holds the body text in every mode and is
     * the only field checked when replying.
     */
    private EditText Txtmsg;
    private EditText Txtmsg2;
    /**
     * Static handle set to the current activity in onCreate, before handlePermission passes it to
     * RxPermissions.
     */
    public static TopicWriteActivity instance = null;

    /**
     * Title and body are captured from the fields on each publish click and read later by the
     * background request threads, so they must be set before any request method runs.
     */
    private String toptic_title2;
    private String toptic_content;
    /**
     * Optional extra forwarded with every reply request; it stays null when the launching intent
     * does not supply it.
     */
    private String createUser;
    private String mResId;
    /**
     * Local subject store; uiHandler saves a newly published subject here on an io worker.
     */
    PostListDAO mDao;
    // 1,为回复帖子；2,为回复他人的回帖
    private int reply;
    // 回复帖子主题ID
    private long subjectId;
    // 回复的上级回帖ID
    private long parentId;

    boolean mIsKeyboardShow;
    int mVisibleHeight;
    View mYourView;
    private ImageView takephoto;
    RelativeLayout relativeLayout2;
    LinearLayout select_layout;
    HorListView listView;
    ViewGroup.LayoutParams layoutParams;
    WindowManager wm;
    ImageAdpter imagedapter;
    Button choise_button;
    FileTraversal fileTraversal;
    /**
     * Paths of the selected photos that drive the upload loop; initListView points it at listfile,
     * REFRESH_DATA replaces it with the list sent by the adapter, and its size gates both the
     * five-photo limit and the choice between text and photo publishing.
     */
    ArrayList<String> filelist;
    Util util;
    HashMap<Integer, ImageView> hashImage;
    private List<CookList1Domain> cooklist;
    /**
     * Category id from the intent, default 0; it is cast to int for createSubject,
     * createImageSubject and the local cache.
     */
    long categoryId;
    GridView imgGridView;
    ImgsAdapter imgsAdapter;

    /**
     * 如果activityName=replyToptic为回帖，如果=writeToptic为发帖
     */
    String activityName;

    /**
     * Message code for uiHandler, which is handed to ImageAdpter; msg.obj must carry the new
     * ArrayList of paths.
     */
    public static final int REFRESH_DATA = 55;

    private Button add_btn;
    private DisplayMetrics dm;
    /**
     * Backing list of chosen paths; initListView appends to it, ImgOnclick removes from it, and
     * iconImage uses its size to decide which position shows the add tile.
     */
    private ArrayList<String> listfile = new ArrayList<String>();

    /* 请求识别码 */
    public final static int PHOTORESOULT = 3;
    /**
     * Used after each publish click to hide the soft keyboard for the focused window.
     */
    private InputMethodManager inManager;
    private View view1;

    /**
     * 返回头像URL请求成功 | 上传头像成功
     */
    public static final int HANDLER_GETURL_SUCCES = 15;
    public static final int HANDLER_UPLOAD_SUCCES = 17;
    /**
     * Subject-creation outcome codes; the 3x group belongs to replies to a subject (reply 1) and
     * the 4x group to replies to another reply (reply 2).
     */
    public static final int HANDLER_GETCREATE_SUCCES = 25;
    public static final int HANDLER_REPLY_SUCCES = 35;
    public static final int RETURN_REPLY_SUCCES = 45;
    /**
     * 返回头像URL请求失败 | 上传头像失败
     */
    public static final int HANDLER_GETURL_FIALED = 16;
    /**
     * Failure codes are sent when the service call returns null, and for the URL group also when a
     * photo cannot be compressed.
     */
    public static final int HANDLER_UPLOAD_FAILED = 18;
    public static final int HANDLER_GETCREATE_FIALED = 26;
    public static final int HANDLER_REPLY_FAILED = 36;
    public static final int RETURN_REPLY_FAILED = 46;
    /**
     * 返回头像URL出现异常
     */
    public static final int HANDLER_GETURL_ERROR = 14;
    /**
     * Error codes are sent when a response arrives but its retCode is not "00000".
     */
    public static final int HANDLER_GETCREATE_ERROR = 27;
    public static final int HANDLER_REPLY_ERROR = 37;
    public static final int RETURN_REPLY_ERROR = 47;
    /**
     * Bare file name of the current picture: current milliseconds plus .jpg for a camera shot, or
     * the last path segment of a gallery pick; uploadFile writes it as the multipart filename.
     */
    String file = "";

    /**
     * Base64 text of the current compressed photo, read by the thread in compressAndUploadPic and
     * overwritten before each upload in the chain.
     */
    private String fileContext;
    /**
     * Absolute path of the latest captured or picked image; it is saved in onSaveInstanceState and
     * restored in onCreate so a camera result can still find its file if the activity is recreated
     * while the camera runs.
     */
    String camerPath = "";
    Bitmap userBitmap = null;
    /**
     * Index of the next photo to upload; the publish click sets it to 1 after compressing photo 0,
     * handler advances it, and completion or any URL or upload failure resets it to 0.
     */
    int flag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path first, before any activity result can be delivered to
        // this new instance.
        if (savedInstanceState != null) {
            camerPath = savedInstanceState.getString("camerPath", camerPath);
        }
        super.setContentViewById(R.layout.quanquan_writetopicactivity);
        // Must be set before handlePermission, which passes this static reference to
        // RxPermissions.
        TopicWriteActivity.instance = this;
        mDao = PostListDAO.getInstance(this);

        handlePermission();

        Bundle b = getIntent().getExtras();
        // reply picks the reply target, 1 for the subject and 2 for another reply; it is read here
        // to style the left button and read again further down.
        reply = b.getInt("reply", 0);
        // For a subject reply the left button becomes a 40 dp text button, and its click finishes
        // with a top-to-bottom exit animation.
        if(reply == 1){
            ViewGroup.LayoutParams leftBtnParams = leftBtn.getLayoutParams();
            leftBtnParams.width = com.galdarix.uhome.common.util.Util.dip2px(this,40);
            leftBtn.setLayoutParams(leftBtnParams);
            leftBtn.setBackgroundDrawable(null);
            leftBtn.setText("取消");
        }
        // Default title; the ACTIVITYNAME handling below may replace it.
        title.setText("发帖");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundDrawable(null);
        ViewGroup.LayoutParams rightBtnParams = rightBtn.getLayoutParams();
        rightBtnParams.width = com.galdarix.uhome.common.util.Util.dip2px(this, 50);
        rightBtn.setLayoutParams(rightBtnParams);
        rightBtn.setText("发布");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // overridePendingTransition has to follow finish for the custom exit animation to
                // apply to this closing.
                TopicWriteActivity.this.finish();
                if(reply == 1) {
                    overridePendingTransition(0, R.anim.enter_toptobottom);
                }
            }
        });
        // Created here, before any request can complete, because every failure branch of uiHandler
        // clears both lists.
        resourceList = new ArrayList<String>();
        resourceId = new ArrayList<String>();
        inManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView has to run before the ACTIVITYNAME handling, which toggles Txtmsg, view1 and
        // choise_button that initView looks up.
        initView();

        if (b.getString("createUser") != null) {
            createUser = b.getString("createUser");
        }
        // Missing ids fall back to 0 through the default arguments.
        subjectId = b.getLong("subjectId", 0);
        categoryId = b.getLong("categoryId", 0);
        LogUtil.i(TAG + " categoryId:"+categoryId + " | subjectId: "+subjectId);
        parentId = b.getLong("parentId", 0);
        reply = b.getInt("reply", 0);
        // replyToptic hides the title field, its divider and the add-photo button; writeToptic
        // shows them; any other value leaves the layout as inflated.
        if (b.getString("ACTIVITYNAME") != null) {
            activityName = b.getString("ACTIVITYNAME");
            if (activityName.equals("replyToptic")) {
                title.setText("跟帖");
                Txtmsg.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                choise_button.setVisibility(View.GONE);
            } else if (activityName.equals("writeToptic")) {
                title.setText("发帖");
                Txtmsg.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                choise_button.setVisibility(View.VISIBLE);
            }
        }
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed when the button is pressed, so text made only of spaces
                // counts as empty.
                toptic_title2 = Txtmsg.getText().toString().trim();
                toptic_content = Txtmsg2.getText().toString().trim();
                // writeToptic needs a title and a body; every other mode needs only the body and
                // chooses the request by reply, so a reply value other than 1 or 2 sends nothing.
                if (activityName.equals("writeToptic")) {
                    if (toptic_title2.equals("")) {
                        showMessage("标题不能为空");
                    } else if (toptic_content.equals("")) {
                        showMessage("内容不能为空");
                    } else if (!toptic_content.equals("")
                            && !toptic_title2.equals("")) {

                        // A second tap within the fast-click window only logs, so one press cannot
                        // start two publishes.
                        if (ClickEffectiveUtils.isFastDoubleClick()) {
                            Log.e(TAG, "ClickEffectiveUtils.isFastDoubleClick()"+ClickEffectiveUtils.isFastDoubleClick());
                        }else {
                            // With photos, photo 0 is compressed here on the main thread and flag
                            // set to 1, so the handler chain continues at index 1; with none, the
                            // text-only subject request is sent instead.
                            if (filelist.size() > 0) {
                                DialogHelper.showRoundProcessDialog(
                                        TopicWriteActivity.this, "正在发布中", false);
                                flag = 1;
                                byte[] compress = compress(filelist.get(0));
                                // compress returns null when the file cannot be decoded; sending
                                // HANDLER_GETURL_FIALED closes the dialog, resets flag and clears
                                // the URL lists.
                                if (compress == null) {
                                    Message message = new Message();
                                    message.what = HANDLER_GETURL_FIALED;
                                    message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                                    uiHandler.sendMessage(message);
                                    return;
                                }
                                mPhotoInputStream = new ByteArrayInputStream(
                                        compress);
                                try {
                                    // The encoded text is what compressAndUploadPic sends;
                                    // mPhotoInputStream wraps the same bytes for the stream-based
                                    // upload.
                                    fileContext = Base64.encodeToString(compress,
                                            Base64.DEFAULT);
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                compressAndUploadPic();
                                // The keyboard is hidden right after the request starts;
                                // getCurrentFocus supplies the window token.
                                inManager.hideSoftInputFromWindow(
                                        getCurrentFocus().getApplicationWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            } else {
                                getcreateSubject();
                                inManager.hideSoftInputFromWindow(
                                        getCurrentFocus().getApplicationWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                } else {
                    // Reply to the subject itself, through replySubject.
                    if (reply == 1) {
                        if (toptic_content.equals("")) {
                            showMessage("内容不能为空");
                        } else if (!toptic_content.equals("")) {
                            replySubject();
                            inManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getApplicationWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                    } else if (reply == 2) {
                        // Reply to another reply, through returnReplySubject, which also sends
                        // parentId.
                        if (toptic_content.equals("")) {
                            showMessage("内容不能为空");
                        } else if (!toptic_content.equals("")) {
                            returnReplySubject();
                            inManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getApplicationWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camerPath", camerPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("帖子发表/帖子回复页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("帖子发表/帖子回复页面");
        MobclickAgent.onPause(this);
    }

    /**
     * Requests camera and storage permissions at startup and ignores each result; selectPhoto
     * checks the needed permission again before opening the camera or the picker.
     */
    @SuppressLint("CheckResult")
    private void handlePermission() {
        RxPermissions.getInstance(TopicWriteActivity.instance)
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                });

    }

    /**
     * 初始化加载各种控件
     */
    private void initView() {
        Txtmsg = (EditText) findViewById(R.id.edit1);
        view1 = findViewById(R.id.view1);
        Txtmsg2 = (EditText) findViewById(R.id.edit2);
        takephoto = (ImageView) findViewById(R.id.iv_biaoqin);
        takephoto.setOnClickListener(this);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2_writetoptic);
        select_layout = (LinearLayout) findViewById(R.id.selected_image_layout);
        listView = (HorListView) findViewById(R.id.hor_listview);

        wm = (WindowManager) getApplication().getSystemService(
                Context.WINDOW_SERVICE);
        choise_button = (Button) findViewById(R.id.button_add);
        // Square add button with side (screen width − 120) / 3 px; for example a 1080 px wide
        // screen gives 960 / 3 = 320 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (wm.getDefaultDisplay().getWidth() - 120) / 3,
                (wm.getDefaultDisplay().getWidth() - 120) / 3);
        choise_button.setLayoutParams(params);
        choise_button.setOnClickListener(this);
        add_btn = (Button) findViewById(R.id.add_btn);
        // Starts empty so the publish click and the five-photo check can call size before any
        // photo is chosen.
        filelist = new ArrayList<>();
    }

    /**
     * 初始化选中的所有照片listview显示
     */
    @SuppressLint("NewApi")
    public ImageView iconImage(String filePath, int i, CheckBox checkBox)
            throws FileNotFoundException {
        // Builds one square thumbnail of the same side as the add button. Positions before the
        // last index of listfile load the file asynchronously through Util and imgCallBack; the
        // last position shows the gallery-add tile, whose click opens selectPhoto. With three
        // entries, indexes 0 and 1 are photos and index 2 is the add tile.
        WindowManager wm = (WindowManager) getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (wm.getDefaultDisplay().getWidth() - 120) / 3,
                (wm.getDefaultDisplay().getWidth() - 120) / 3);
        params.setMargins(10, 4, 0, 4);
        ImageView imageView = new ImageView(this);
        CheckBox cb = new CheckBox(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cb.setButtonDrawable(R.drawable.close);
        imageView.setLayoutParams(params);
        if (i < listfile.size() - 1) {
            imageView.setAlpha(1.0f);
            util = new Util(this);
            util.imgExcute(imageView, imgCallBack, filePath);
            cb.setOnClickListener(new ImgOnclick(filePath, checkBox));
        } else {
            // The add tile sets its height and width again to the same side length as the layout
            // params.
            imageView.setBackgroundResource(R.drawable.gallery_add);
            imageView.getLayoutParams().height = (wm.getDefaultDisplay()
                    .getWidth() - 120) / 3;
            imageView.getLayoutParams().width = (wm.getDefaultDisplay()
                    .getWidth() - 120) / 3;
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectPhoto();
                }
            });
        }

        return imageView;
    }

    /**
     * Click handler that removes a thumbnail from select_layout, relabels the add button with the
     * remaining child count, and drops the path from listfile.
     */
    class ImgOnclick implements OnClickListener {
        String filepath;
        CheckBox checkBox;

        public ImgOnclick(String filepath, CheckBox checkBox) {
            this.filepath = filepath;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            select_layout.removeView(v);
            choise_button.setText("添加("
                    + select_layout.getChildCount() + ")");
            // List.remove with an object drops only the first equal entry, so a path picked twice
            // keeps one copy.
            listfile.remove(filepath);
        }
    }

    /**
     * Finishes directly, without the reply exit animation the left button uses.
     */
    public void tobreak(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add:
                // size() > 4 caps the selection at five: with five paths a toast refuses, with
                // four the picker still opens.
                if (filelist.size() > 4) {
                    showMessage("最多只能添加5张照片");
                } else {
                    selectPhoto();
                }
                break;
        }

    }

    public void selectPhoto() {

        // Three-option dialog: the first listener opens the camera, the second the gallery picker,
        // and each one checks its own permission again and otherwise shows a toast naming the
        // missing one.
        DialogHelper.getThreeOptionDialog(this, null, null, false,
                new OnClickListener() {
                    @SuppressLint("SdCardPath")
                    @Override
                    public void onClick(View v) {
                        if (PermissionHelper.checkPermission(
                                TopicWriteActivity.this,
                                Manifest.permission.CAMERA)) {
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(USER_ICON_URL);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            Calendar c = Calendar.getInstance();
                            // The name comes from the current time in milliseconds, so each
                            // capture gets a new file and camerPath points at it for the result.
                            TopicWriteActivity.this.file = c
                                    .getTimeInMillis() + ".jpg";
                            camerPath = USER_ICON_URL + TopicWriteActivity.this.file;
                            // The camera writes to this file Uri, so the CAMERA_WITH_DATA branch
                            // reads camerPath and ignores the returned intent.
                            Uri uri = Uri.fromFile(new File(camerPath));
                            intent.putExtra("orientation", 0);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, CAMERA_WITH_DATA);
                        } else
                            ToastUtils
                                    .showShort(
                                            TopicWriteActivity.this,
                                            String
                                                    .format(
                                                            getString(R.string.permission_help_text),
                                                            getString(R.string.per_camera)));
                    }
                }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionHelper.checkPermission(
                        TopicWriteActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // ACTION_GET_CONTENT with CATEGORY_OPENABLE returns a file or content Uri,
                    // which onActivityResult turns into a file path.
                    Intent intent = new Intent(
                            Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                    intent.setType(IMAGE_UNSPECIFIED);
                    startActivityForResult(intent, RESULT_LOAD_IMAGE);
                } else
                    ToastUtils
                            .showShort(
                                    TopicWriteActivity.this,
                                    String
                                            .format(
                                                    getString(R.string.permission_help_text),
                                                    getString(R.string.per_storage)));
            }
        }, null).show();
    }

    /**
     * 获取头像上传URL
     */
    private void getHeadUrlReq() {
        // Asks for an upload URL for the user's .jpg on a worker thread. When retCode is set it is
        // copied into result and message, so the "00000" check works with either response field;
        // success posts HANDLER_GETURL_SUCCES with the response.
        new Thread() {
            public void run() {
                HttpResultDomain httpResult = Http2Service.getUserHeadUrl(
                        UserLoginConstant.getUserID(), ".jpg");
                if (httpResult != null) {
                    if (null != httpResult.retCode) {
                        httpResult.result = "" + httpResult.retCode;
                        httpResult.message = httpResult.retInfo;
                    }
                    if ("00000".equals(httpResult.result)) {
                        Message message = new Message();
                        message.what = HANDLER_GETURL_SUCCES;
                        message.obj = httpResult;
                        uiHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = HANDLER_GETURL_ERROR;
                        uiHandler.sendMessage(message);
                    }

                } else {
                    Message message = new Message();
                    message.what = HANDLER_GETURL_FIALED;
                    message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 压缩图片且上传
     */
    private void compressAndUploadPic() {
        // Uploads the user id and the Base64 fileContext in one request on a worker thread.
        // "00000" posts HANDLER_GETURL_SUCCES with the DTO, any other code posts
        // HANDLER_GETURL_ERROR, and null posts HANDLER_GETURL_FIALED. fileContext is read when the
        // thread runs, so it must be set before the call.
        new Thread() {
            @Override
            public void run() {
                HttpCompressUploadDto httpResult = Http2ServiceBBS
                        .compressAndUpload(UserLoginConstant.getUserID(),
                                fileContext);
                if (httpResult != null) {
                    if ("00000".equals(httpResult.retCode)) {
                        Message message = new Message();
                        message.what = HANDLER_GETURL_SUCCES;
                        message.obj = httpResult;
                        uiHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = HANDLER_GETURL_ERROR;
                        uiHandler.sendMessage(message);
                    }

                } else {
                    Message message = new Message();
                    message.what = HANDLER_GETURL_FIALED;
                    message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Steps the photo chain on each what == 1. With three photos: the click uploads index 0 with
     * flag 1; the next success uploads index 1 and sets flag 2; the next uploads index 2 and sets
     * flag 3; the following success sees 3 == size, resets flag and creates the subject with all
     * three URLs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 逐张压缩并上传图片，全部上传完成后发布帖子
                    if (flag < filelist.size()) {
                        // An OutOfMemoryError leaves compress null after a gc request, and the
                        // null check then ends the chain through HANDLER_GETURL_FIALED.
                        byte[] compress = null;
                        try {
                            compress = compress(filelist.get(flag));
                        } catch (OutOfMemoryError e) {
                            System.gc();
                        }
                        if (compress == null) {
                            Message message = new Message();
                            message.what = HANDLER_GETURL_FIALED;
                            message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                            uiHandler.sendMessage(message);
                            break;
                        }
                        mPhotoInputStream = new ByteArrayInputStream(compress);
                        // flag advances before the upload starts, so the next success message
                        // picks the following photo.
                        flag++;
                        try {
                            fileContext = Base64.encodeToString(compress, Base64.DEFAULT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        compressAndUploadPic();
                    } else {
                        // Reset before publishing so a later publish starts again from the first
                        // photo.
                        flag = 0;
                        getcreateImageSubject();
                    }
                    break;
            }
        }
    };

    /**
     * Sends mPhotoInputStream to mHeadUrl through Http2Service.uploadHead; HTTP 201 or 204 counts
     * as success, any other code as failure, and onPostExecute, which runs on the main thread,
     * reports the result to uiHandler as HANDLER_UPLOAD_SUCCES or HANDLER_UPLOAD_FAILED.
     */
    class UpLoadHeadTask extends AsyncTask<Object, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Object... param) {
            // This local flag shadows the activity's upload index, so the chain counter is not
            // touched here.
            boolean flag = true;
            int code = Http2Service.uploadHead(mPhotoInputStream, mHeadUrl);
            if (code == HttpURLConnection.HTTP_CREATED || code == HttpURLConnection.HTTP_NO_CONTENT) {
                // 上传头像成功
                flag = true;
            } else {
                // 上传头像失败
                flag = false;
            }
            Log.d(TAG, "doInBackground" + flag);
            return flag;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.d(TAG, "doInBackground" + result);
            if (result) {
                // 上传头像成功
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_SUCCES;
                uiHandler.sendMessage(msg);

            } else {
                // 上传头像失败
                Message msg = new Message();
                msg.what = HANDLER_UPLOAD_FAILED;
                uiHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Main-thread handler for every request result. Failure branches close the progress dialog,
     * clear resourceList and resourceId and show a toast; the URL and upload failure branches also
     * reset flag. Success branches either continue the photo chain or finish the screen.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GETURL_ERROR:
                    DialogHelper.cancelRoundDialog();
                    flag = 0;
                    resourceList.clear();
                    resourceId.clear();
                    showMessage("请求失败,请检查网络");
                    break;
                // Reads the original-picture URL from the upload response and appends it to
                // resourceList, so URLs keep the upload order; only in writeToptic mode does it
                // trigger the next chain step.
                case HANDLER_GETURL_SUCCES:
                    // 获取URL成功
                    HttpCompressUploadDto httpResult = (HttpCompressUploadDto) msg.obj;
                    mHeadUrl = httpResult.getRetResult().getOriginalPicUrl()
                            .getUrl();
                    resourceList.add(mHeadUrl);
                    if (activityName.equals("writeToptic")) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case HANDLER_GETURL_FIALED:
                    DialogHelper.cancelRoundDialog();
                    flag = 0;
                    resourceList.clear();
                    resourceId.clear();
                    showMessage("请求失败,请检查网络");
                    break;
                // An upload success also advances the chain in writeToptic mode, just like a URL
                // success.
                case HANDLER_UPLOAD_SUCCES:
                    Log.d(TAG, "上传成功----------");
                    if (activityName.equals("writeToptic")) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case HANDLER_UPLOAD_FAILED:
                    Log.d(TAG, "上传失败----------");
                    DialogHelper.cancelRoundDialog();
                    flag = 0;
                    resourceList.clear();
                    resourceId.clear();
                    showMessage("请求失败，请检查网络");
                    break;
                case HANDLER_GETCREATE_SUCCES:
                    Log.d(TAG, "发布成功---------");
                    DialogHelper.cancelRoundDialog();
                    // Shows the server's retInfo as the success toast.
                    HttpBBSSubjectDto httpResult2 = (HttpBBSSubjectDto) msg.obj;
                    ShowToast.showToast(httpResult2.getRetInfo(),
                            TopicWriteActivity.this);
                    Logger.d(TAG + " ---发布成功--- "+ httpResult2.getSubject());

                    // Caches the new subject through mDao on an RxJava io worker, keeping the
                    // database write off the main thread. A null subject or creator is replaced by
                    // an empty object, and the creator's profile is rebuilt from the locally
                    // stored profile matching the logged-in real name, or from an empty bean if
                    // none is found.
                    Schedulers.io().createWorker().schedule(() -> {
                        BBSSubjectDto subject = httpResult2.getSubject();
                        if (subject == null){
                            subject = new BBSSubjectDto();
                        }

                        String realName = UserLoginConstant.getRealName();
                        UserProfileBean userProfileBean =  UserProfileDao.queryUserProfileByRealName(realName);
                        if(userProfileBean == null){
                            userProfileBean = new UserProfileBean();
                        }
                        UserProfile nu = new UserProfile(userProfileBean.getNickName(),
                                userProfileBean.getRealName(),
                                userProfileBean.getAddress(),
                                userProfileBean.getCity(),
                                userProfileBean.getBirthDay(),
                                userProfileBean.getGender(),
                                userProfileBean.getHeight(),
                                userProfileBean.getWeight(),
                                userProfileBean.getAvater());
                        CreateUserDto createUser = subject.getCreateUserDto();
                        if (createUser == null){
                            createUser = new CreateUserDto();
                        }
                        createUser.setUserProfile(nu);
                        subject.setCreateUserDto(createUser);
                        // Saved under the category id cast to int, with 0 as the second argument.
                        mDao.saveBbsSubject(subject, 0, (int) categoryId);
                    });

                    // Broadcasts the new subject id, or 0 when the response has no subject, and
                    // then closes the screen; the cache write above may still be running on its
                    // worker.
                    Intent intent2 = new Intent("com.galdarix.uhome.appliance.publish.loop");
                    Bundle b = new Bundle();
                    b.putLong("ID_LOOP", httpResult2.getSubject() == null ? 0 : httpResult2.getSubject().getId());
                    intent2.putExtras(b);
                    sendBroadcast(intent2);
                    TopicWriteActivity.this.finish();
                    break;
                case HANDLER_GETCREATE_FIALED:
                    Log.d(TAG, "发布失败---------");
                    DialogHelper.cancelRoundDialog();
                    resourceList.clear();
                    resourceId.clear();
                    showMessage("请求失败,请检查网络");
                    break;
                case HANDLER_GETCREATE_ERROR:
                    Log.d(TAG, "发布错误---------");
                    DialogHelper.cancelRoundDialog();
                    resourceList.clear();
                    resourceId.clear();
                    showMessage("请求失败,请检查连接");
                    break;
                // Both reply successes return result code 3013 with the extra return = 1 to the
                // calling screen and finish.
                case HANDLER_REPLY_SUCCES:
                    DialogHelper.cancelRoundDialog();
                    Intent intent = new Intent(TopicWriteActivity.this,
                            TopicActivity.class);
                    intent.putExtra("return", 1);
                    TopicWriteActivity.this.setResult(3013, intent);
                    TopicWriteActivity.this.finish();
                    break;
                // The reply failure and error branches keep the screen open with the typed text,
                // so the user can send again.
                case HANDLER_REPLY_FAILED:
                    DialogHelper.cancelRoundDialog();
                    showMessage("跟帖失败");
                    break;
                case HANDLER_REPLY_ERROR:
                    DialogHelper.cancelRoundDialog();
                    showMessage("请求失败");
                    break;
                case RETURN_REPLY_SUCCES:
                    DialogHelper.cancelRoundDialog();
                    Intent intent3 = new Intent(TopicWriteActivity.this,
                            TopicActivity.class);
                    intent3.putExtra("return", 1);
                    TopicWriteActivity.this.setResult(3013, intent3);
                    TopicWriteActivity.this.finish();
                    break;
                case RETURN_REPLY_FAILED:
                    DialogHelper.cancelRoundDialog();
                    showMessage("请求失败");
                    break;
                case RETURN_REPLY_ERROR:
                    DialogHelper.cancelRoundDialog();
                    showMessage("回复失败");
                    break;
                // Sent by ImageAdpter with the updated path list; the horizontal strip is resized
                // to count × ((screen width − 120) / 3 + 3 dp). For two photos on a 1080 px screen
                // at density 3 that is 640 + 2 × 9 = 658 px.
                case REFRESH_DATA:

                    // 刷新数据
                    filelist = (ArrayList<String>) msg.obj;
                    if (filelist.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                filelist.size()
                                        * (wm.getDefaultDisplay().getWidth() - 120)
                                        / 3 + filelist.size()
                                        * dip2px(TopicWriteActivity.this, 3),
                                (wm.getDefaultDisplay().getWidth() - 120) / 3);
                        Log.d(TAG, "dip2px(TopicWriteActivity.this,3)"
                                + dip2px(TopicWriteActivity.this, 3));
                        listView.setLayoutParams(params);
                        imagedapter.notifyDataSetChanged();
                    } else
                        listView.setVisibility(View.GONE);
                    break;
            }
        }

    };
    /**
     * resourceList collects the URL of each uploaded photo in order and is sent with the image
     * subject; resourceId is passed along with the image reply requests.
     */
    List<String> resourceList;
    List<String> resourceId;

    /**
     * Puts each bitmap on its ImageView once Util has finished loading it.
     */
    ImgCallBack imgCallBack = new ImgCallBack() {

        @Override
        public void resultImgCall(ImageView imgView, Bitmap bitmap) {
            imgView.setImageBitmap(bitmap);

        }
    };

    /**
     * 发布新帖
     */
    private void getcreateSubject() {
        // Sends nothing and shows no dialog when WifiUtil reports no network. Otherwise the
        // request runs on a worker thread and reads the title and body captured at the click.
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            DialogHelper.showRoundProcessDialog(TopicWriteActivity.this,
                    "正在加载中", false);
            new Thread() {

                @Override
                public void run() {
                    // "00000" posts HANDLER_GETCREATE_SUCCES with the DTO, another code posts
                    // HANDLER_GETCREATE_ERROR, and a null response posts HANDLER_GETCREATE_FIALED.
                    HttpBBSSubjectDto httpResult = Http2ServiceBBS
                            .createSubject(((int) categoryId), toptic_title2,
                                    toptic_content);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = HANDLER_GETCREATE_SUCCES;
                            message.obj = httpResult;

                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = HANDLER_GETCREATE_ERROR;
                            message.obj = httpResult;
                            uiHandler.sendMessage(message);
                        }

                    } else {
                        Message message = new Message();
                        message.what = HANDLER_GETCREATE_FIALED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }

    }

    /**
     * 发布带图片的新帖
     */
    private void getcreateImageSubject() {
        // Runs at the end of the upload chain, so resourceList already holds every photo URL in
        // selection order; it opens no dialog of its own, and the one shown by the publish click
        // stays up until uiHandler closes it.
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            new Thread() {

                @Override
                public void run() {
                    HttpBBSSubjectDto httpResult = Http2ServiceBBS
                            .createImageSubject(((int) categoryId),
                                    toptic_title2, toptic_content, resourceList);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = HANDLER_GETCREATE_SUCCES;
                            message.obj = httpResult;

                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = HANDLER_GETCREATE_ERROR;
                            message.obj = httpResult;
                            uiHandler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = HANDLER_GETCREATE_FIALED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }

    }

    /**
     * 回复帖子
     */
    private void replySubject() {
        // Reply to the subject itself (reply 1); subjectId is narrowed to int for the request, and
        // createUser may be null.
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            DialogHelper.showRoundProcessDialog(TopicWriteActivity.this,
                    "正在加载中", false);
            new Thread() {

                @Override
                public void run() {
                    LogUtil.i("TopickWriteActivity - replySubject: subjectId = " + subjectId);
                    HttpBBSReplyDto httpResult = Http2ServiceBBS.createReply(
                            (int) subjectId, toptic_content, createUser);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = HANDLER_REPLY_SUCCES;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = HANDLER_REPLY_ERROR;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        }

                    } else {
                        Message message = new Message();
                        message.what = HANDLER_REPLY_FAILED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * Like replySubject but also sends resourceList and resourceId; the results go through the
     * same HANDLER_REPLY codes.
     */
    private void replyImageSubject() {
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            DialogHelper.showRoundProcessDialog(TopicWriteActivity.this,
                    "正在加载中", false);
            new Thread() {

                @Override
                public void run() {
                    HttpBBSReplyDto httpResult = Http2ServiceBBS
                            .createImageReply((int) subjectId, toptic_content,
                                    createUser, resourceList, resourceId);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = HANDLER_REPLY_SUCCES;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = HANDLER_REPLY_ERROR;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        }

                    } else {
                        Message message = new Message();
                        message.what = HANDLER_REPLY_FAILED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * Reply to another reply (reply 2), sending parentId as the target; the results use the
     * RETURN_REPLY codes.
     */
    private void returnReplySubject() {
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            DialogHelper.showRoundProcessDialog(TopicWriteActivity.this,
                    "正在加载中", false);
            new Thread() {

                @Override
                public void run() {
                    HttpBBSReplyDto httpResult = Http2ServiceBBS.returnReply(
                            (int) subjectId, toptic_content, createUser,
                            parentId);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = RETURN_REPLY_SUCCES;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = RETURN_REPLY_ERROR;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        }

                    } else {
                        Message message = new Message();
                        message.what = RETURN_REPLY_FAILED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /**
     * Image variant of returnReplySubject that also sends resourceList and resourceId.
     */
    private void returnReplyImageSubject() {
        if (WifiUtil.isNetworkAvailable(TopicWriteActivity.this)) {
            DialogHelper.showRoundProcessDialog(TopicWriteActivity.this,
                    "正在加载中", false);
            new Thread() {

                @Override
                public void run() {
                    HttpBBSReplyDto httpResult = Http2ServiceBBS
                            .returnImageReply((int) subjectId, toptic_content,
                                    createUser, parentId, resourceList,
                                    resourceId);
                    if (httpResult != null) {
                        if ("00000".equals(httpResult.getRetCode())) {
                            Message message = new Message();
                            message.what = RETURN_REPLY_SUCCES;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = RETURN_REPLY_ERROR;
                            message.obj = httpResult.getRetInfo();
                            uiHandler.sendMessage(message);
                        }

                    } else {
                        Message message = new Message();
                        message.what = RETURN_REPLY_FAILED;
                        message.obj = HttpResultCodeConst
                                .getErrorInfo("-1", "");
                        uiHandler.sendMessage(message);
                    }
                }
            }.start();
        }
    }

    /*
     * 从相册选图时，content://形式的Uri先以_data列查询图片路径，
     * 查询不到时再根据文档ID到媒体库中查询
     */
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult-requestCode:" + requestCode);

        // Cancelled or failed results are ignored, leaving the current selection unchanged.
        if (resultCode == RESULT_OK) {
            String urlStrings[] = null;
            switch (requestCode) {
                // The camera wrote to the camerPath chosen in selectPhoto, so the returned intent
                // is not read here.
                case CAMERA_WITH_DATA:
                    initListView(camerPath);
                    break;

                // Crop result: the image went to tempFile, and it is only added when the returned
                // intent carries extras.
                case PHOTORESOULT:
                    if (data.getExtras() != null) {
                        camerPath = tempFile.toString();

                        initListView(camerPath);
                        onFocusChange(true);

                    }
                    break;

                case RESULT_LOAD_IMAGE:

                    try {
                        Uri uri = data.getData();
                        // File Uris give the path directly; only names ending in .jpg, .png or
                        // .jpeg are kept, and the match is case-sensitive, so other names leave
                        // the switch without adding anything.
                        if (uri.toString().startsWith("file://")) {
                            camerPath = uri.getPath();
                            // 只接受jpg、png、jpeg格式的图片
                            if (!camerPath.endsWith(".jpg")
                                    && !camerPath.endsWith(".png")
                                    && !camerPath.endsWith(".jpeg")) {
                                break;
                            }

                        } else {
                            // The _data column is read from the first row of the provider's
                            // result; it can be null for document Uris, which the fallback below
                            // handles.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(uri, proj,
                                    null, null, null);
                            // 获得用户选择的图片的列索引
                            int column_index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // 将光标移至开头
                            cursor.moveToFirst();
                            // 根据索引值获取图片路径
                            camerPath = cursor.getString(column_index);
                            // The document id, for example "image:42", is split at the colon, and
                            // the part after it ("42") is looked up by _ID in the external images
                            // table.
                            if (camerPath == null) {
                                String wholeID = DocumentsContract
                                        .getDocumentId(uri);

                                // Split at colon, use second item in the array
                                String id = wholeID.split(":")[1];
                                String[] column = {MediaStore.Images.Media.DATA};

                                // where id is equal to
                                String sel = MediaStore.Images.Media._ID + "=?";

                                Cursor mediaCursor = getContentResolver()
                                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                column, sel, new String[]{id},
                                                null);
                                int columnIndex = mediaCursor
                                        .getColumnIndex(column[0]);

                                if (mediaCursor.moveToFirst()) {
                                    camerPath = mediaCursor.getString(columnIndex);
                                }
                                mediaCursor.close();
                            }
                        }
                        // file becomes the last path segment, for example dir/sub/a.jpg gives
                        // a.jpg.
                        urlStrings = camerPath.split("/");
                        file = urlStrings[urlStrings.length - 1];
                        Log.d(TAG, "urlStrings" + file);

                        initListView(camerPath);
                        onFocusChange(true);

                    } catch (Exception e) {
                        // Any failure while resolving the path (a null cursor, an id without a
                        // colon, a null path) is logged, and the pick is dropped before
                        // initListView.
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri) {
        // Opens the system crop action for a 1:1, 500 × 500 JPEG written to a new timestamped
        // tempFile; with return-data false the image comes back through that file, which the
        // PHOTORESOULT branch reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);

        /*
         * 裁剪后将返回的数据存到新的临时文件中
         */
        tempFile = new File(USER_ICON_URL
                + Calendar.getInstance().getTimeInMillis() + ".jpg");
        // Only the last directory level is created here (mkdir), whereas selectPhoto uses mkdirs.
        File file = new File(USER_ICON_URL);
        if (!file.exists()) {
            file.mkdir();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTORESOULT);

    }

    /**
     * 初次加载listview adater
     */
    public void initListView(String str) {
        // Appends the path and makes filelist refer to listfile, so both names share one list; it
        // then sizes the strip for every thumbnail and sets a new ImageAdpter that gets uiHandler
        // for its REFRESH_DATA messages.
        listfile.add(str);
        filelist = listfile;

        if (filelist.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            // Width is count × (screen width − 120) / 3 plus count × 3 dp; the height is one
            // thumbnail side.
            layoutParams = new LinearLayout.LayoutParams(
                    filelist.size() * (wm.getDefaultDisplay().getWidth() - 120)
                            / 3 + filelist.size() * dip2px(this, 3),
                    (wm.getDefaultDisplay().getWidth() - 120) / 3);
            listView.setLayoutParams(layoutParams);
            listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);// 设置listview不授权获得焦点

        }
        imagedapter = new ImageAdpter(this, filelist, uiHandler);
        listView.setAdapter(imagedapter);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
     * 0.5 = 8.75, so 8.
     */
    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 100 px at density 3 gives 33.33 + 0.5, so 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 显示Toast提示信息
     */
    final void showMessage(String message) {
        // Short toast centred on the screen, used for every validation and failure message.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * After 100 ms on a new main-thread Handler, true toggles the soft keyboard and false hides it
     * for Txtmsg's window; toggleSoftInput shows the keyboard when it is hidden and hides it when
     * it is shown.
     */
    private void onFocusChange(final boolean hasFocus) {
        final boolean isFocus = hasFocus;
        (new Handler()).postDelayed(new Runnable() {

            public void run() {
                InputMethodManager imm = (InputMethodManager) TopicWriteActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isFocus) {
                    /**
                     * 调用显示软键盘
                     */
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    /**
                     * 隐藏软键盘
                     */
                    imm.hideSoftInputFromWindow(Txtmsg.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    /**
     * 图片压缩。宽或高超过上限时按比例缩放
     */
    @SuppressWarnings("unused")
    private Bitmap ImageCompressL(Bitmap bitmap) {

        // The limit side is sqrt(400 × 512) ≈ 452.5 px.
        double imagelimit = 400 * 512;
        double maxSzie = Math.sqrt(imagelimit);
        if (bitmap.getWidth() > maxSzie || bitmap.getHeight() > maxSzie) {
            Matrix matrix = new Matrix();
            // The larger of the two ratios is used, so the shorter side lands on the limit: 1000 ×
            // 600 gives max(0.4525, 0.754) = 0.754, which yields about 754 × 452.
            double resize = Math.max(maxSzie / bitmap.getWidth(), maxSzie
                    / bitmap.getHeight());
            matrix.postScale((float) resize, (float) resize);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }


    /**
     * For a 3000-wide, 2000-high source with target 400 × 800, heightRatio is round(2.5) = 3 and
     * widthRatio round(7.5) = 8, so the result is 3; BitmapFactory rounds a sample size down to a
     * power of two when decoding.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Two-pass decode: the first reads only the bounds, the second decodes with the computed
     * sample size for a 400 × 800 target; it returns null when the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 400, 800);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * Downsamples to roughly screen size, then encodes as JPEG, lowering quality until the bytes
     * fit in 200 KB; returns null when decoding fails.
     */
    public byte[] compress(String pathName) {
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float hh = dm.heightPixels;// 屏幕高度
        float ww = dm.widthPixels;// 屏幕宽度
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 缩放比，取宽高中较大的一边与屏幕对应边的比值，向上取2的幂
        int be = 1;// be=1表示不缩放
        // An image that fits the screen in both directions decodes at full size.
        if (w <= ww && h <= hh) {
            be = 1;
        } else {
            // Ratio of the larger image side to the matching screen side, rounded up to a power of
            // two: 4000 × 3000 on a 1080 × 1920 screen gives 4000 / 1080 ≈ 3.70, log2 ≈ 1.89,
            // ceiling 2, so 4.
            be = (int) Math.pow(2.0d, Math.ceil(Math.log(w >= h ? (double) (w / ww) : h / hh) / Math.log(2.0)));
        }
        newOpts.inSampleSize = be;// 設置采样率

        Bitmap bm = null;

        try {
            bm = BitmapFactory.decodeFile(pathName, newOpts);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the sample size grows by 2, for example from 4 to 6, and
            // decoding is retried once; a second OutOfMemoryError is thrown to the caller.
            be = be + 2;
            newOpts.inSampleSize = be;
            bm = BitmapFactory.decodeFile(pathName, newOpts);
        }
        if (bm == null) {
            return null;
        }
        Log.d(TAG, "decodeFile" + bm.getByteCount());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode is at quality 100; inside the loop quality drops after each encode, so
        // the passes use 100, 90, 80 and so on until the output is at most 204800 bytes.
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 压缩bitmap到输出流中
        System.out.println(baos.toByteArray().length);
        while (baos.toByteArray().length > 200 * 1024) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            System.out.println(baos.toByteArray().length);
        }

        return baos.toByteArray();
    }

    /**
     * Chooses an integer sample size by truncating the ratio of the long side to 480 for landscape
     * or 800 for portrait: 2000 × 1000 gives 2000 / 480 ≈ 4.17, so 4.
     */
    private Bitmap getImage(String srcPath) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);

        double w = opts.outWidth;
        double h = opts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        int be = 1;
        // Square images match neither branch and, like images already inside the bounds, decode
        // with be = 1.
        if (w > h && w > ww) {
            be = (int) (opts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (opts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        opts.inSampleSize = be;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(srcPath, opts);
        Log.d(TAG, "BitmapFactory.decodeFile" + bitmap.getByteCount() / 1024);

        return bitmap;
    }

    /**
     * Hand-built multipart POST to mHeadUrl with one part named file1 that carries the filename in
     * file and the raw bytes read from camerPath; the response body goes to the log, and any
     * exception sends HANDLER_UPLOAD_FAILED to handler.
     */
    private void uploadFile() {
        String end = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";
        try {
            URL url = new URL(mHeadUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            /* 设置传送的method=POST */
            con.setRequestMethod("POST");
            /* setRequestProperty */
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;"
                    + "boundary=" + boundary);
            /* 设置DataOutputStream */
            DataOutputStream ds = new DataOutputStream(
                    con.getOutputStream());
            // Order of the body: the opening boundary line, the part header, a blank line, the
            // file bytes, a CRLF, then the closing boundary with trailing dashes; the boundary
            // must match the one in the Content-Type header.
            ds.writeBytes(twoHyphens + boundary + end);
            ds.writeBytes("Content-Disposition: form-data; "
                    + "name=\"file1\";filename=\"" + file + "\"" + end);
            ds.writeBytes(end);
            /* 取得文件的FileInputStream */
            FileInputStream fStream = new FileInputStream(camerPath);
            /* 设置每次写入1024bytes */
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            Log.d("TestActivity", file);
            int length = -1;
            /* 从文件读取数据至缓冲区 */
            while ((length = fStream.read(buffer)) != -1) {
                /* 将资料写入DataOutputStream中 */
                ds.write(buffer, 0, length);
            }
            ds.writeBytes(end);
            ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
            /* close streams */
            fStream.close();
            ds.flush();
            /* 取得Response内容 */
            InputStream is = con.getInputStream();
            int ch;
            StringBuffer b = new StringBuffer();
            // Each response byte is cast to char, so the logged text is only correct for
            // single-byte characters.
            while ((ch = is.read()) != -1) {
                b.append((char) ch);
            }
            Log.d("Test", b.toString());

            /* 关闭DataOutputStream */
            ds.close();
        } catch (Exception e) {

            handler.sendEmptyMessage(HANDLER_UPLOAD_FAILED);
        }
    }

}
