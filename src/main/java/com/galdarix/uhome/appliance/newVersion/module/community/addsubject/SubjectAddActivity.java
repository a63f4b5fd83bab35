/*
 * Screen for composing a forum post or a reply: it collects a title and body, lets the user pick
 * up to five images from the camera or the gallery, compresses them and submits the result through
 * Http2ServiceBBS. Each network call runs on a new Thread and reports back by posting a result
 * code to uiHandler, a SubjectAddUiHandler that decides the UI outcome. A post with images is a
 * chain: the publish click compresses and uploads the first image, and each upload success goes
 * through uiHandler to handler message 1. That message uploads the image at index flag, and once
 * flag reaches filelist's size it creates the post with the collected URLs. The intent extras
 * ACTIVITYNAME and reply select new-post, reply or reply-to-reply mode.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.addsubject;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.bbs.HorListView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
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
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.HttpBBSReplyDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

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

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class SubjectAddActivity extends BaseAppCompatActivity implements View.OnClickListener {
    final String TAG = SubjectAddActivity.class
            .getSimpleName();
    private ImageView takephoto;
    private EditText Txtmsg;
    private EditText Txtmsg2;
    private List<CookList1Domain> cooklist;
    private String toptic_content,toptic_title2;
    private View view1;
    /**
     * Set in onCreate and cleared in onDestroy; handlePermission reads this static rather than
     * this, so it must be assigned first.
     */
    public static SubjectAddActivity instance = null;
    /**
     * Written by startPhotoZoom and read back in the PHOTORESOULT branch of onActivityResult.
     */
    private File tempFile;// 裁剪图片的保存路径
    /**
     * Request codes for the camera and the gallery; onActivityResult switches on them, so they
     * must differ from each other and from PHOTORESOULT.
     */
    private final static int CAMERA_WITH_DATA = 3023;
    private static final int RESULT_LOAD_IMAGE = 3022;
    /**
     * Every picked image path is appended here by initListView; after the first append, filelist
     * refers to this same list object.
     */
    private ArrayList<String> listfile=new ArrayList<String>();
    /**
     * Starts as an empty list in initView, so the size checks in onClick and in the publish click
     * work before any image is chosen.
     */
    ArrayList<String> filelist;
    private String[] resourceUrl;
    RelativeLayout relativeLayout2;
    LinearLayout select_layout;
    HorListView listView ;
    private Button add_btn ;
    GridView imgGridView;
    ImgsAdapter imgsAdapter;
    ImageAdpter imagedapter;
    FileTraversal fileTraversal ;
    private DisplayMetrics dm ;
    private String createUser;
    private String mResId ;
    WindowManager wm;
    ViewGroup.LayoutParams layoutParams;
    String activityName;
    private long subjectId;
    private long parentId;
    private int reply;
    Button choise_button;
    long categoryId;
    /**
     * URLs of uploaded images in upload order, filled by uiHandler and cleared on any upload or
     * create failure.
     */
    List<String> resourceList;
    List<String> resourceId;
    PostListDAO mDao;
    Util util;
    /**
     * Bytes of the most recently compressed image; UpLoadHeadTask sends this stream.
     */
    private ByteArrayInputStream  mPhotoInputStream;
    @BindView(R.id.nav_head_back)
    ImageView mBackImageView;
    @BindView(R.id.nav_head_back_tv)
    TextView mBackTextView;
    @BindView(R.id.nav_head_title)
    TextView mTitleTextView;
    @BindView(R.id.nav_head_right_tv)
    TextView mRightTextView;
    @OnClick({R.id.nav_head_back, R.id.nav_head_back_tv})
    public void back(){
        finish();
        // overridePendingTransition is called after finish() because Android applies it to the
        // transition that finish() starts; only reply mode 1 gets the top-to-bottom exit
        // animation.
        if (reply == 1) {
            overridePendingTransition(0, R.anim.enter_toptobottom);
        }
    }

    // 压缩上传
    private String fileContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can run long enough for this activity to be recreated, so camerPath saved
        // by onSaveInstanceState is restored here. Without it the CAMERA_WITH_DATA result would
        // add the empty default path.
        if (savedInstanceState != null) {
            camerPath = savedInstanceState.getString("camerPath", camerPath);
        }
        setContentView(R.layout.quanquan_writetopicactivity);
        // Assigned before handlePermission, which passes SubjectAddActivity.instance to
        // RxPermissions.
        instance = this ;
        // Binding needs the layout already set, otherwise the header ids cannot be found.
        ButterKnife.bind(this);
        mDao = PostListDAO.getInstance(this);

        handlePermission();    // 动态权限申请

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        reply = b.getInt("reply", 0);
        // Reply mode 1 hides the back icon and shows a text back label instead.
        if (reply == 1) {
            mBackImageView.setVisibility(View.GONE);
            mBackTextView.setText("取消");
        }
        mTitleTextView.setText("发帖");
        mRightTextView.setText("发布");
        resourceList = new ArrayList<String>();
        resourceId = new ArrayList<String>();
        inManager = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView must run before the ACTIVITYNAME block below, which shows or hides Txtmsg,
        // view1 and choise_button, all assigned in initView.
        initView();
        if(intent.getStringExtra("createUser")!=null){
            createUser	=intent.getStringExtra("createUser");
        }
        // Missing extras fall back to 0, and the later requests cast these longs to int.
        subjectId   = intent.getLongExtra("subjectId", 0l);
        categoryId = intent.getLongExtra("categoryId", 0l);
        LogUtil.i(TAG + " categoryId:" + categoryId + " | subjectId: " + subjectId);
        parentId = intent.getLongExtra("parentId", 0l);
        reply = intent.getIntExtra("reply", 0);
        Bundle extras = intent.getExtras();
        if (extras.getString("ACTIVITYNAME") != null) {
            activityName = extras.getString("ACTIVITYNAME");
            // Reply mode hides the title field, its divider and the image button, so the publish
            // click checks only the body text there.
            if (activityName.equals("replyToptic")) {
                mTitleTextView.setText("评论");
                Txtmsg.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                choise_button.setVisibility(View.GONE);
            } else if (activityName.equals("writeToptic")) {
                mTitleTextView.setText("发帖");
                Txtmsg.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                choise_button.setVisibility(View.VISIBLE);
            }
        }
        mRightTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so text made only of spaces counts as empty and
                // triggers the corresponding toast.
                toptic_title2=Txtmsg.getText().toString().trim();
                toptic_content =Txtmsg2.getText().toString().trim();
                // New posts are chosen by activityName; any other mode falls to the reply value,
                // where 1 and 2 send requests and other values do nothing.
                if (activityName.equals("writeToptic")) {
                    if(toptic_title2.equals("")){
                        showMessage(getString(R.string.addsubject_title_null));
                        return;
                    }
                    if(toptic_content.equals("")){
                        showMessage(getString(R.string.addsubject_content_null));
                        return;
                    }
                    if((!toptic_content.equals(""))&&(!toptic_title2.equals(""))){
                        // A fast second tap is only logged, so a double tap cannot start two
                        // publish requests.
                        if (ClickEffectiveUtils.isFastDoubleClick()) {
                            Log.e(TAG, "ClickEffectiveUtils.isFastDoubleClick()"+ClickEffectiveUtils.isFastDoubleClick());
                        }else if(filelist.size()>0){
                            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在发布中",false);
                            flag = 1 ;
                            byte[] bb=compress(filelist.get(0));
                            // compress returns null when decoding fails; this is reported as a URL
                            // failure, so uiHandler closes the dialog and resets flag and the URL
                            // lists.
                            if (bb == null) {
                                Message m = new Message();
                                m.what = HANDLER_GETURL_FIALED;
                                m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                                uiHandler.sendMessage(m);
                                return;
                            }
                            mPhotoInputStream = new ByteArrayInputStream(bb);
                            try {
                                fileContext = Base64.encodeToString(bb, Base64.DEFAULT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Starts the upload chain; every later image is sent from handler
                            // after uiHandler reports each success.
                            compressAndUploadPic();
                            inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }else {
                            // Without images the post is created from text alone, and
                            // getcreateSubject opens its own progress dialog.
                            getcreateSubject();
                            inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } else {
                    // Mode 1 replies to the subject; mode 2 replies to an earlier reply and also
                    // sends parentId.
                    if (reply == 1) {
                        if(toptic_content.equals("")){
                            showMessage("内容不能为空");
                            return;
                        }
                        if(!toptic_content.equals("")){
                            replySubject();
                            inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } else if (reply == 2) {
                        if(toptic_content.equals("")){
                            showMessage("内容不能为空");
                            return;
                        }
                        if(!toptic_content.equals("")){
                            returnReplySubject();
                            inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a camera result that arrives after recreation
        // still finds its file path.
        outState.putString("camerPath", camerPath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quanquan_writetopicactivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        //友盟统计
        MobclickAgent.onPageStart("帖子发表/帖子回复页面");  //手动统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        //友盟统计
        MobclickAgent.onPageEnd("帖子发表/帖子回复页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points to this activity, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void handlePermission(){
        //动态权限
        RxPermissions rxPermissions = RxPermissions.getInstance(SubjectAddActivity.instance);
        // The grant results are ignored; selectPhoto checks the camera and storage permissions
        // again at the moment each option is tapped.
        rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // 授权结果不作处理
                    }
                });
    }

    private void initView() {
        Txtmsg = (EditText) findViewById(R.id.edit1);
        view1 = findViewById(R.id.view1);
        Txtmsg2 = (EditText) findViewById(R.id.edit2);
        takephoto = (ImageView) findViewById(R.id.iv_biaoqin);
        takephoto.setOnClickListener(this);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2_writetoptic);
        select_layout=(LinearLayout) findViewById(R.id.selected_image_layout);
        listView=(HorListView) findViewById(R.id.hor_listview);
        wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        choise_button =(Button) findViewById(R.id.button_add);
        // The button is a square of one third of the screen width minus 120 px; for a 1080 px wide
        // screen that is (1080-120)/3 = 320 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(((wm.getDefaultDisplay().getWidth()-120)/3),((wm.getDefaultDisplay().getWidth()-120)/3));
        choise_button.setLayoutParams(lp);
        choise_button.setOnClickListener(this);
        add_btn = (Button) findViewById(R.id.add_btn);

        // Replaced by the listfile object on the first initListView call and by the list from
        // REFRESH_DATA in uiHandler.
        filelist = new ArrayList<String>();
    }

    // 添加图片到ListView
    @SuppressLint("NewApi")
    public ImageView iconImage(String str,int i,CheckBox checkBox) throws FileNotFoundException
    {
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Same one-third-width square as the add button, plus a 10 px left margin and 4 px top and
        // bottom margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(((wm.getDefaultDisplay().getWidth()-120)/3),((wm.getDefaultDisplay().getWidth()-120)/3));
        lp.setMargins(10, 4, 0, 4);
        ImageView imageView = new ImageView(this);
        CheckBox checkBox2	=	new	CheckBox(this);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        checkBox2.setButtonDrawable(R.drawable.close);
        imageView.setLayoutParams(lp);

        // Every index except the last loads its image; the last becomes the add tile. With three
        // entries, indices 0 and 1 show images and index 2 opens selectPhoto.
        if(i<(listfile.size()-1))
        {
            imageView.setAlpha(1.0f);

            util =new Util(this);
            // Util loads the image and hands the bitmap to imgCallBack, which sets it on this
            // view.
            util.imgExcute(imageView,imgCallBack, str);
            checkBox2.setOnClickListener(new ImgOnclick(str, checkBox));
        }else
        {
            imageView.setBackgroundResource(R.drawable.gallery_add);
            imageView.getLayoutParams().height			=(wm.getDefaultDisplay().getWidth()-120)/3;
            imageView.getLayoutParams().width			=(wm.getDefaultDisplay().getWidth()-120)/3;
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPhoto();
                }
            });

        }
        return imageView;

    }

    public void tobreak(View view){
        finish();
    }

    class ImgOnclick implements View.OnClickListener{
        String filepath;
        CheckBox checkBox;
        public ImgOnclick(String filepath,CheckBox checkBox) {
            this.filepath	=	filepath;
            this.checkBox=checkBox;
        }
        @Override
        public void onClick(View v) {
            // Removes the tapped view and relabels the button with the number of views that remain
            // in select_layout.
            select_layout.removeView(v);
            choise_button.setText("添加("+select_layout.getChildCount()+")");
            // Removes the first equal path string; because filelist is the same list after the
            // first pick, publishing no longer sees that image.
            listfile.remove(filepath);
        }

    }

    @Override
    public void onClick(View v) {
        // Only R.id.button_add is handled; other views that use this listener, such as the photo
        // icon, reach default and do nothing.
        switch (v.getId()) {
            case R.id.button_add:
                // Adding is allowed while the list holds 0 to 4 paths, so at most five images are
                // selected: with five already chosen the toast appears instead.
                if(filelist.size()>4)
                {
                    showMessage("最多只能添加5张照片");
                }
                else
                    selectPhoto();
                break;
            default:
                break;
        }
    }

    String file="";
    String camerPath = "";
    Bitmap userBitmap = null;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final String USER_ICON_URL = Environment
            .getExternalStorageDirectory()
            + "/icon/";
    //选择图片
    public void selectPhoto() {
        // The first listener opens the camera and the second the gallery; the third option gets no
        // listener.
        Dialog dialog = DialogHelper.getThreeOptionDialog(this, null, null,
                false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time because handlePermission discards the grant results.
                        if (!PermissionHelper.checkPermission(SubjectAddActivity.this, Manifest.permission.CAMERA)) {
                            ToastUtils.showShort(SubjectAddActivity.this, String.format(getString(R.string.permission_help_text),getString(R.string.per_camera)));
                            return;
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 确保存储目录存在
                        File destDir = new File(USER_ICON_URL);

                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                        // The file name is the current time in milliseconds, and camerPath is set
                        // before launch so that onActivityResult and onSaveInstanceState both see
                        // it.
                        file=Calendar.getInstance().getTimeInMillis()+".jpg";
                        camerPath =USER_ICON_URL + file;
                        Uri uri = Uri.fromFile(new File(camerPath));
                        intent.putExtra("orientation", 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, CAMERA_WITH_DATA);
                    }
                }

                , new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Needs read access to external storage before opening a picker of
                        // openable image content.
                        if (PermissionHelper.checkPermission(SubjectAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");

                            startActivityForResult(intent, RESULT_LOAD_IMAGE);
                        } else {
                            ToastUtils.showShort(SubjectAddActivity.this, String.format(getString(R.string.permission_help_text),getString(R.string.per_storage)));
                        }
                    }
                }, null);
        dialog.show();
    }

    public static final int PHOTORESOULT = 3;// 结果

    private void getHeadUrlReq() {
        final Thread getUrl = new Thread() {
            @Override
            public void run() {
                // Posts the same GETURL result codes as compressAndUploadPic to uiHandler.
                HttpResultDomain httpDomain = Http2Service.getUserHeadUrl(UserLoginConstant.getUserID(), ".jpg");

                if (httpDomain == null) {
                    Message m = new Message();
                    m.what = HANDLER_GETURL_FIALED;
                    m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(m);
                } else {
                    // When retCode is present it overrides result and message, so "00000" is
                    // compared against whichever code the response carries.
                    if (httpDomain.retCode != null) {
                        httpDomain.result = httpDomain.retCode + "";
                        httpDomain.message = httpDomain.retInfo;
                    }

                    if ("00000".equals(httpDomain.result)) {
                        Message m = new Message();
                        m.what = HANDLER_GETURL_SUCCES;
                        m.obj = httpDomain;
                        uiHandler.sendMessage(m);
                    } else {
                        Message m = new Message();
                        m.what = HANDLER_GETURL_ERROR;
                        uiHandler.sendMessage(m);
                    }
                }

            }
        };
        getUrl.start();
    }

    private void compressAndUploadPic() {
        final Thread uploadThread = new Thread() {
            @Override
            public void run() {
                // Runs on a new thread and sends the fileContext current at that moment; the
                // outcome reaches uiHandler as success with the response, an error code, or a
                // failure when the call returns null.
                HttpCompressUploadDto hd = Http2ServiceBBS.compressAndUpload(UserLoginConstant.getUserID(), fileContext);

                if (hd == null) {
                    Message m = new Message();
                    m.what = HANDLER_GETURL_FIALED;
                    m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(m);
                } else {
                    if ("00000".equals(hd.retCode)) {
                        Message m = new Message();
                        m.what = HANDLER_GETURL_SUCCES;
                        m.obj = hd;
                        uiHandler.sendMessage(m);
                    }else {
                        Message m = new Message();
                        m.what = HANDLER_GETURL_ERROR;
                        uiHandler.sendMessage(m);
                    }
                }
            }
        };
        uploadThread.start();
    }

    //发帖
    private void getcreateSubject() {
        // Without a network nothing is sent, no dialog opens and no message is posted, so the
        // click has no visible effect.
        if (WifiUtil.isNetworkAvailable(this)) {
            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在加载中",false);
            final Thread getUrl = new Thread() {
                @Override
                public void run() {
                    HttpBBSSubjectDto httpBBSSubjectDto = Http2ServiceBBS.createSubject((int)categoryId,
                            toptic_title2, toptic_content);

                    if (httpBBSSubjectDto == null) {
                        Message m = new Message();
                        m.what = HANDLER_GETCREATE_FIALED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(httpBBSSubjectDto.getRetCode())) {
                            Message m = new Message();
                            m.what = HANDLER_GETCREATE_SUCCES;
                            m.obj = httpBBSSubjectDto;
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = HANDLER_GETCREATE_ERROR;
                            m.obj = httpBBSSubjectDto;
                            uiHandler.sendMessage(m);
                        }
                    }

                }
            };
            getUrl.start();
        }
    }

    // 发带图片的帖子
    private void getcreateImageSubject() {
        // No dialog opens here because the publish click already opened one before the first image
        // upload.
        if (WifiUtil.isNetworkAvailable(this)) {
            final Thread getUrl = new Thread() {
                @Override
                public void run() {
                    HttpBBSSubjectDto httpDomain = Http2ServiceBBS.createImageSubject((int)categoryId,
                            toptic_title2,
                            toptic_content, resourceList);

                    if (httpDomain == null) {
                        Message m = new Message();
                        m.what = HANDLER_GETCREATE_FIALED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(httpDomain.getRetCode())) {
                            Message m = new Message();
                            m.what = HANDLER_GETCREATE_SUCCES;
                            m.obj = httpDomain;
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = HANDLER_GETCREATE_ERROR;
                            m.obj = httpDomain;
                            uiHandler.sendMessage(m);
                        }

                    }

                }
            };
            getUrl.start();
        }
    }

    //跟帖
    private void replySubject() {
        if (WifiUtil.isNetworkAvailable(SubjectAddActivity.this)) {
            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在加载中",false);
            final Thread uploadThread = new Thread() {

                @Override
                public void run() {
                    LogUtil.i("TopickWriteActivity - replySubject: subjectId = "+ subjectId);
                    // subjectId is narrowed to int for the request.
                    HttpBBSReplyDto bBSSubjectList = Http2ServiceBBS.createReply((int)subjectId, toptic_content, createUser);
                    if (bBSSubjectList == null) {
                        Message m = new Message();
                        m.what = HANDLER_REPLY_FAILED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(bBSSubjectList.getRetCode())) {
                            Message m = new Message();
                            m.what = HANDLER_REPLY_SUCCES;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = HANDLER_REPLY_ERROR;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        }

                    }
                }
            };
            uploadThread.start();
        }
    }

    private void replyImageSubject() {
        // Sends the uploaded URLs in resourceList and the ids in resourceId together with the
        // reply text; results use the same codes as replySubject.
        if (WifiUtil.isNetworkAvailable(SubjectAddActivity.this)) {
            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在加载中",false);
            final Thread uploadThread = new Thread() {

                @Override
                public void run() {
                    HttpBBSReplyDto httpBBSReplyDto = Http2ServiceBBS.createImageReply((int)subjectId, toptic_content,
                            createUser ,resourceList, resourceId);
                    if (httpBBSReplyDto == null) {
                        Message m = new Message();
                        m.what = HANDLER_REPLY_FAILED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(httpBBSReplyDto.getRetCode())) {
                            Message m = new Message();
                            m.what = HANDLER_REPLY_SUCCES;
                            m.obj = httpBBSReplyDto.getRetInfo();
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = HANDLER_REPLY_ERROR;
                            m.obj = httpBBSReplyDto.getRetInfo();
                            uiHandler.sendMessage(m);
                        }

                    }
                }
            };
            uploadThread.start();
        }
    }

    private void returnReplySubject() {
        if (WifiUtil.isNetworkAvailable(SubjectAddActivity.this)) {
            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在加载中",false);
            final Thread uploadThread = new Thread() {

                @Override
                public void run() {
                    // Same as replySubject but also passes parentId, and reports through the
                    // RETURN_REPLY codes.
                    HttpBBSReplyDto bBSSubjectList = Http2ServiceBBS.returnReply((int)subjectId, toptic_content,
                            createUser, parentId);
                    if (bBSSubjectList == null) {
                        Message m = new Message();
                        m.what = RETURN_REPLY_FAILED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(bBSSubjectList.getRetCode())) {
                            Message m = new Message();
                            m.what = RETURN_REPLY_SUCCES;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = RETURN_REPLY_ERROR;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        }

                    }
                }
            };
            uploadThread.start();
        }
    }

    private void returnReplyImageSubject() {
        if (WifiUtil.isNetworkAvailable(SubjectAddActivity.this)) {
            DialogHelper.showRoundProcessDialog(SubjectAddActivity.this, "正在加载中",false);
            final Thread uploadThread = new Thread() {
                @Override
                public void run() {
                    // Reply-to-reply with images: combines parentId with resourceList and
                    // resourceId and reports through the RETURN_REPLY codes.
                    HttpBBSReplyDto bBSSubjectList = Http2ServiceBBS.returnImageReply((int)subjectId,
                            toptic_content, createUser,
                            parentId, resourceList,resourceId);
                    if (bBSSubjectList == null) {
                        Message m = new Message();
                        m.what = RETURN_REPLY_FAILED;
                        m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        uiHandler.sendMessage(m);
                    } else {
                        if ("00000".equals(bBSSubjectList.getRetCode())) {
                            Message m = new Message();
                            m.what = RETURN_REPLY_SUCCES;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        } else {
                            Message m = new Message();
                            m.what = RETURN_REPLY_ERROR;
                            m.obj = bBSSubjectList.getRetInfo();
                            uiHandler.sendMessage(m);
                        }

                    }
                }
            };
            uploadThread.start();
        }
    }

    /**
     * Result codes grouped by tens per request type; they must stay unique because
     * SubjectAddUiHandler switches on all of them in one statement.
     */
    public static final int HANDLER_GETURL_SUCCES = 15;
    public static final int HANDLER_GETURL_ERROR = 14;
    public static final int HANDLER_GETURL_FIALED = 16;
    public static final int HANDLER_UPLOAD_SUCCES = 17;
    public static final int HANDLER_UPLOAD_FAILED = 18;
    public static final int HANDLER_GETCREATE_SUCCES = 25;
    public static final int HANDLER_GETCREATE_FIALED = 26;
    public static final int HANDLER_GETCREATE_ERROR = 27;
    public static final int HANDLER_REPLY_SUCCES = 35;
    public static final int HANDLER_REPLY_FAILED = 36;
    public static final int HANDLER_REPLY_ERROR = 37;
    public static final int RETURN_REPLY_SUCCES = 45;
    public static final int RETURN_REPLY_FAILED = 46;
    public static final int RETURN_REPLY_ERROR = 47;
    public static final int REFRESH_DATA = 55;

    //调取系统相机回调处理
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult-requestCode:" + requestCode);

        // Cancelled results are ignored, so camerPath keeps its last value and no image is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTORESOULT:
                    // 处理结果
                    Bundle extras = data.getExtras();

                    if (extras != null) {
                        // The crop output file set in startPhotoZoom is used as the image path,
                        // not the returned intent data.
                        camerPath  = tempFile.toString();
                        initListView(camerPath );
                        onFocusChange(true);

                    }
                    break;
                case RESULT_LOAD_IMAGE:
                    try {
                        Uri selectedImage = data.getData();
                        String path;
                        if(selectedImage.toString().startsWith("file://")){
                            path = selectedImage.getPath();
                            camerPath = path;
                            if(!(camerPath.endsWith(".jpg")||camerPath.endsWith(".png")||camerPath.endsWith(".jpeg"))){
                                break;
                            }
                        }else {
                            // For content URIs the file path comes from the media DATA column of
                            // the first row.
                            String[] proj = { MediaStore.Images.Media.DATA };
                            Cursor cursor = getContentResolver().query(selectedImage, proj, null, null, null);
                            try {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                path = cursor.getString(column_index);
                            } finally {
                                cursor.close();
                            }
                            camerPath = path;
                            // A null path means a document URI. Its id has the form "type:id", so
                            // "image:42" split on ':' gives "42", which is then looked up by _ID
                            // in external images.
                            if (path == null) {
                                // 文档类型的Uri，按媒体库id查询路径
                                String wholeID = DocumentsContract.getDocumentId(selectedImage);
                                String id = wholeID.split(":")[1];
                                String[] column = {MediaStore.Images.Media.DATA };
                                String sel = MediaStore.Images.Media._ID + "=?";

                                Cursor idCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        column, sel, new String[]{ id }, null);

                                try {
                                    int columnIndex = idCursor.getColumnIndex(column[0]);
                                    if (idCursor.moveToFirst()) {
                                        path = idCursor.getString(columnIndex);
                                        camerPath = path;
                                    }
                                } finally {
                                    idCursor.close();
                                }
                            }
                        }
                        // The last path segment becomes file, for example "/sdcard/DCIM/a.jpg"
                        // gives "a.jpg"; uploadFile sends it as the part's filename.
                        String[] urlStrings =camerPath.split("/");
                        file = urlStrings[urlStrings.length - 1];
                        Log.d(TAG, "urlStrings"+file);
                        Uri outputUri = Uri.fromFile(new File(path));
                        initListView(camerPath );
                        onFocusChange(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // camerPath was set before the camera launched, or restored in onCreate after
                    // recreation.
                    initListView(camerPath);
                    break;
                default:
                    break;
            }
        }
    }

    //调用系统裁剪
    private void startPhotoZoom(Uri uri) {
        // Requests a 1:1 crop at 500x500 written to tempFile; with return-data false the image is
        // not carried in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);
        tempFile = new File(USER_ICON_URL
                + Calendar.getInstance().getTimeInMillis() + ".jpg");
        File destDir = new File(USER_ICON_URL);
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", "JPEG");
        // The result returns as PHOTORESOULT, whose branch reads tempFile.
        startActivityForResult(intent, PHOTORESOULT);
    }

    public void initListView(String string)
    {
        // Each call appends one path; assigning filelist makes both fields refer to the same list.
        listfile.add(string);
        filelist = listfile;
        if(filelist.size()>0)
        {
            listView.setVisibility(View.VISIBLE);
            // The strip width is n tiles of (W-120)/3 px plus 3 dp per tile, and its height is one
            // tile. With W = 1080, n = 2 and density 3: 2*960/3 = 640 plus 2*9 = 658 px wide and
            // 320 px high.
            layoutParams 		= new LinearLayout.LayoutParams((filelist.size())*(wm.getDefaultDisplay().getWidth()-120)/3+(filelist.size())*dip2px(SubjectAddActivity.this,3),(wm.getDefaultDisplay().getWidth()-120)/3);
            listView.setLayoutParams(layoutParams);
            listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        // A new adapter is built on every call; it receives uiHandler, and REFRESH_DATA in
        // uiHandler notifies this adapter.
        imagedapter			=	new ImageAdpter(this,filelist,uiHandler);
        listView.setAdapter(imagedapter);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives
        // (int)(4.5+0.5) = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the opposite direction: 9 px at density 3 gives (int)(3+0.5) = 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Built as a field initialiser, so it is bound to the looper of the thread that creates the
     * activity.
     */
    Handler uiHandler = new SubjectAddUiHandler(this);

    final void showMessage(String s) {
        Toast tst = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        tst.setGravity(Gravity.CENTER, 0, 0);
        // The toast is centred and shown through VdsAgent rather than Toast.show().
        VdsAgent.showToast(tst);
    }


    private InputMethodManager inManager;
    boolean mIsKeyboardShow;
    View mYourView;
    int mVisibleHeight;

    private void onFocusChange(final boolean hasFocus){
        // Runs 100 ms later. true toggles the soft keyboard, and false hides it using Txtmsg's
        // window token.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    m.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    m.hideSoftInputFromWindow(
                            Txtmsg.getWindowToken(),
                            0);
                }
            }
        }, 100);

    }

    private Bitmap ImageCompressL(Bitmap bitMap) {
        double x = 200;
        // The target side is sqrt(200*1024), about 452.5 px.
        double targetLength = Math.sqrt(x * 1024);
        if (bitMap.getWidth()>targetLength ||bitMap.getHeight()>targetLength) {
            Matrix matrix = new Matrix();
            double d1 = targetLength / bitMap.getWidth();
            double d2 = targetLength / bitMap.getHeight();
            // Uses the larger ratio, so only the shorter side reaches the target: 1000x500 scales
            // by max(0.45, 0.905) to about 905x452.
            double d = d1>d2?d1:d2;
            matrix.postScale((float)d, (float)d);
            bitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);
        }
        return bitMap;
    }

    /**
     * 计算合适的压缩倍数
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller rounded ratio is kept, so the image stays at least the requested size on
            // one side. A 1200x1600 image with reqWidth 400 and reqHeight 800 gives min(3, 2) = 2.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据路径获得图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so the sample size can be chosen before any
        // pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 400, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    //第二种方式压缩
    public byte[] compress(String filePath) {
        int inSampleSize = 1;
        dm =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕分辨率宽高度
        float screenHeight = dm.heightPixels;
        float screenWidth =dm.widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int srcWidth = options.outWidth;// 获取图片真实的宽，高
        int srcHeight = options.outHeight;
        // Only images larger than the screen are sampled, by the next power of two above the
        // longer side's ratio. 4000x3000 on a 1080 px wide screen gives 4000/1080 ≈ 3.7, and
        // 2^ceil(log2 3.7) = 4.
        if (srcWidth > screenWidth || srcHeight > screenHeight) {
            // 按图片较长的一边计算缩放比例
            if (srcWidth >= srcHeight) {
                double ds = srcWidth / screenWidth;
                inSampleSize = (int) Math.pow(
                        2,
                        Math.ceil(Math.log(ds)
                                / Math.log(2)));
            } else {
                double ds = srcHeight / screenHeight;
                inSampleSize = (int) Math.pow(
                        2,
                        Math.ceil(Math.log(ds)
                                / Math.log(2)));
            }
        }
        options.inSampleSize = inSampleSize;// 设置缩放比例
        Bitmap bitMap = null;
        try {
            bitMap = BitmapFactory.decodeFile(filePath, options);
        } catch (java.lang.OutOfMemoryError e) {
            // If decoding runs out of memory it is tried once more with the sample size raised by
            // 2; a second OutOfMemoryError propagates to the caller.
            inSampleSize += 2;
            options.inSampleSize = inSampleSize;
            bitMap = BitmapFactory.decodeFile(filePath, options);
        }
        // null is the only failure signal; both callers report it as a URL failure.
        if (bitMap == null) {
            return null;
        }
        Log.d(TAG, "decodeFile"+bitMap.getByteCount());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        int j = 100;
        // 第一次按原图保存，去掉一些失去的像素
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // 第二次回去压缩的目标大小，每次图片不断递减
        while (bos.toByteArray().length > 200 * 1024) {

            bos.reset();// 重置ByteArrayOutputStream

            bitMap.compress(Bitmap.CompressFormat.JPEG, j, bos);
            j -= 10;// j递减
        }

        return bos.toByteArray();
    }

    private Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Only the longer side counts, and the integer division truncates: 1920x1080 gives
        // 1920/480 = 4. A square image takes neither branch and keeps be = 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        Log.d(TAG, "BitmapFactory.decodeFile"+bitmap.getByteCount()/1024);
        return bitmap;
    }

    /**
     * Sends the file at camerPath to mHeadUrl as one multipart/form-data part named file1, with
     * file as its filename.
     */
    private void uploadFile() {
        String end = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";
        HttpURLConnection con;
        try {
            URL url = new URL(mHeadUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true); // 允许输入流
            con.setDoOutput(true); // 允许输出流
            con.setUseCaches(false); // 不允许使用缓存
            con.setRequestMethod("POST"); // 请求方式
            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
            DataOutputStream image = new DataOutputStream(con.getOutputStream());
            // Body order: the "--" boundary line, the disposition header, a blank line, the raw
            // file bytes, a line break, then the closing boundary ending in "--".
            image.writeBytes(twoHyphens + boundary + end);
            image.writeBytes("Content-Disposition: form-data; name=\"file1\";" + "filename=\"" + file + "\"" + end);
            image.writeBytes(end);

            FileInputStream fis = new FileInputStream(camerPath);
            Log.d("TestActivity", file);
            byte[] buffer = new byte[1024];
            int count;
            while ((count = fis.read(buffer)) != -1) {
                image.write(buffer, 0, count);
            }
            image.writeBytes(end);
            image.writeBytes(twoHyphens + boundary + twoHyphens + end);
            fis.close();
            image.flush();
            InputStream putData = con.getInputStream();
            StringBuffer putFlag = new StringBuffer();
            // The response is read byte by byte, each byte cast to a char, and only logged.
            int Instr = putData.read();
            while (Instr != -1) {
                putFlag.append((char) Instr);
                Instr = putData.read();
            }
            Log.d("Test", putFlag.toString());
            image.close();// 关闭流
        } catch (Exception ex) {
            // Any exception ends the upload and posts HANDLER_UPLOAD_FAILED to handler.
            handler.sendEmptyMessage(HANDLER_UPLOAD_FAILED);
        }
    }

    /**
     * Message 1 drives the image chain. flag is the index of the next image: with three images the
     * click sends index 0, then two messages send indices 1 and 2, and the third message finds
     * flag == 3 and creates the post.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (flag < filelist.size()){
                        byte[] bb = null;
                        try {
                            bb = compress(filelist.get(flag));
                        } catch (java.lang.OutOfMemoryError e) {
                            // An OutOfMemoryError leaves bb null, so the chain stops with a URL
                            // failure that resets flag through uiHandler.
                            System.gc();
                        }
                        if (bb == null) {
                            Message m = new Message();
                            m.what = HANDLER_GETURL_FIALED;
                            m.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                            uiHandler.sendMessage(m);
                            break;
                        }
                        mPhotoInputStream = new ByteArrayInputStream(bb);
                        flag++;
                        try {
                            fileContext = Base64.encodeToString(bb, Base64.DEFAULT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        compressAndUploadPic();
                    }else {
                        // flag is reset before the create request, so a later create failure needs
                        // no reset of its own.
                        flag = 0 ;
                        getcreateImageSubject();
                    }
                    break;
            }
        }

    };

    /**
     * Every callback of both observers is empty, so any value or error delivered to them is
     * dropped.
     */
    Observer<String> h = new Observer<String>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String s) {
        }
    };

    Subscriber<String> s = new Subscriber<String>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String s) {
        }
    };

    /**
     * Index into filelist of the next image to compress; the publish click sets it to 1, handler
     * advances it, and it returns to 0 on completion or on an upload failure.
     */
    int flag		=	0;
    /**
     * Called by Util with the loaded bitmap and the view it belongs to.
     */
    ImgCallBack imgCallBack= new ImgCallBack() {

        @Override
        public void resultImgCall(ImageView iv, Bitmap bt) {
            iv.setImageBitmap(bt);
        }
    };

    /**
     * Set by uiHandler from each upload response; uploadFile and UpLoadHeadTask read it as the
     * target URL.
     */
    String mHeadUrl;

    HashMap<Integer, ImageView> hashImage;

    class UpLoadHeadTask extends AsyncTask<Object, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Object... params) {
            int ret = Http2Service.uploadHead(mPhotoInputStream, mHeadUrl);
            // Only HTTP 201 Created or 204 No Content count as success; any other status is a
            // failure.
            boolean res = ret == 201 || ret == 204;
            Log.d(TAG, "doInBackground"+res);
            return ret == 201 || ret == 204;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.d(TAG, "doInBackground"+result);
            // onPostExecute runs on the main thread and posts the result to uiHandler; there an
            // upload success continues the chain in writeToptic mode.
            if (result) {

                Message m = new Message();
                m.what = HANDLER_UPLOAD_SUCCES;
                uiHandler.sendMessage(m);
            } else {
                Message m = new Message();
                m.what = HANDLER_UPLOAD_FAILED;
                uiHandler.sendMessage(m);
            }
        }
    }
}
