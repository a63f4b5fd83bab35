package com.galdarix.uhome.activity.post;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.ReceiverConstant;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.bbs.adpter.ImageAdpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布图片帖. Started by PostedActivity with the chosen pictures in the string-list extras
 * PostedActivity.IMG_COMPRESSED_LIST (compressed files) and IMG_ORIGIN_LIST (the originals, same
 * order). The user picks a circle from the cached ones, writes a title and text, and publishes:
 * each compressed picture is uploaded, then the post is created with their addresses, and
 * ReceiverConstant.ACTION_PUBLISH_LOOP goes out.
 */
public class ReleaseActivity extends TitleActivity {

    /** ImageAdpter: a picture was removed; obj is the remaining list. */
    private static final int MSG_IMAGE_REMOVED = 88;
    private static final int MSG_PUBLISHED = 1;
    private static final int MSG_FAILED = 2;

    private ArrayList<String> compressedList;
    private ArrayList<String> originList;
    private final List<CommunityCategoryBean> categories = new ArrayList<>();

    private EditText etTitle;
    private EditText etContent;
    private Spinner spCategory;
    private GridView gvImages;
    private ImageAdpter imageAdpter;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IMAGE_REMOVED:
                    imageAdpter.notifyDataSetChanged();
                    break;
                case MSG_PUBLISHED:
                    DialogHelper.cancelRoundDialog();
                    sendBroadcast(new Intent(ReceiverConstant.ACTION_PUBLISH_LOOP));
                    ToastUtils.showShort(ReleaseActivity.this, "发布成功");
                    finish();
                    break;
                case MSG_FAILED:
                    DialogHelper.cancelRoundDialog();
                    ToastUtils.showShort(ReleaseActivity.this, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.post_release);
        compressedList = getIntent().getStringArrayListExtra(PostedActivity.IMG_COMPRESSED_LIST);
        originList = getIntent().getStringArrayListExtra(PostedActivity.IMG_ORIGIN_LIST);
        if (compressedList == null) {
            compressedList = new ArrayList<>();
        }
        if (originList == null) {
            originList = new ArrayList<>();
        }

        title.setText(R.string.posted);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("发布");
        rightBtn.setOnClickListener(v -> publish());

        etTitle = (EditText) findViewById(R.id.release_title);
        etContent = (EditText) findViewById(R.id.release_content);
        spCategory = (Spinner) findViewById(R.id.release_category);
        gvImages = (GridView) findViewById(R.id.release_images);

        // Followed circles first, then the others, as the forum home cached them.
        List<CommunityCategoryBean> followed = BbsDBDAO.getInstance(this).getBbsCategories(1);
        List<CommunityCategoryBean> others = BbsDBDAO.getInstance(this).getBbsCategories(0);
        if (followed != null) {
            categories.addAll(followed);
        }
        if (others != null) {
            categories.addAll(others);
        }
        List<String> names = new ArrayList<>();
        for (CommunityCategoryBean category : categories) {
            names.add(category.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setAdapter(adapter);

        imageAdpter = new ImageAdpter(this, compressedList, handler);
        imageAdpter.setPage("" + ReleaseActivity.class);
        gvImages.setAdapter(imageAdpter);
    }

    /** ImageAdpter removed the picture at this position: its original goes too. */
    public void setChecked(int position) {
        if (position < originList.size()) {
            originList.remove(position);
        }
    }

    private void publish() {
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            ToastUtils.showShort(this, "请先登录");
            return;
        }
        final String topicTitle = etTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        if (categories.isEmpty() || spCategory.getSelectedItemPosition() < 0) {
            ToastUtils.showShort(this, "请选择圈子");
            return;
        }
        if (topicTitle.isEmpty()) {
            ToastUtils.showShort(this, "标题不能为空");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.showShort(this, "内容不能为空");
            return;
        }
        final int categoryId = categories.get(spCategory.getSelectedItemPosition()).getId();
        final List<String> files = new ArrayList<>(compressedList);
        DialogHelper.showRoundProcessDialog(this, "正在发布中", false);
        new Thread() {
            @Override
            public void run() {
                List<String> urls = new ArrayList<>();
                for (String file : files) {
                    HttpCompressUploadDto upload = Http2ServiceBBS.compressAndUpload(UserLoginConstant.getUserID(), encode(file));
                    if (upload == null || !"00000".equals(upload.getRetCode()) || upload.getRetResult() == null) {
                        handler.obtainMessage(MSG_FAILED, "图片上传失败").sendToTarget();
                        return;
                    }
                    urls.add(upload.getRetResult().getOriginalPicUrl().getUrl());
                }
                HttpBBSSubjectDto result = Http2ServiceBBS.createImageSubject(categoryId, topicTitle, content, urls);
                if (result != null && "00000".equals(result.getRetCode())) {
                    handler.sendEmptyMessage(MSG_PUBLISHED);
                } else {
                    handler.obtainMessage(MSG_FAILED, result == null ? "请求失败,请检查网络" : result.getRetInfo()).sendToTarget();
                }
            }
        }.start();
    }

    /** The picture file as Base64 JPEG text, the form the upload service takes. */
    private static String encode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
