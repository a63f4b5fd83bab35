// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectorActivity): a grid of the device's images or
// videos (MediaStore), newest first, with a camera cell when asked. In single mode a tap returns that item; in
// multiple mode taps select between the minimum and maximum count and "完成" returns them. With compress on, each
// picked image also gets a smaller JPEG copy (longest side at most 1280 px) in the cache.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final int SINGLE = 1;
    private static final int REQUEST_PERMISSION = 0x01;
    private static final int REQUEST_CAMERA = 909;
    private static final int MAX_COMPRESSED_SIDE = 1280;

    private final ArrayList<LocalMedia> mMedia = new ArrayList<>();
    private final ArrayList<LocalMedia> mSelected = new ArrayList<>();
    private boolean mVideo;
    private int mSpanCount;
    private int mMode;
    private int mMax;
    private int mMin;
    private boolean mCamera;
    private boolean mCompress;
    private boolean mGif;
    private MediaAdapter mAdapter;
    private TextView mDone;
    private Uri mCameraUri;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mVideo = in.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofImage())
                == PictureMimeType.ofVideo();
        mSpanCount = Math.max(1, in.getIntExtra(PictureSelectionModel.EXTRA_SPAN_COUNT, 4));
        mMode = in.getIntExtra(PictureSelectionModel.EXTRA_SELECTION_MODE, 2);
        mMax = in.getIntExtra(PictureSelectionModel.EXTRA_MAX, 9);
        mMin = in.getIntExtra(PictureSelectionModel.EXTRA_MIN, 0);
        mCamera = in.getBooleanExtra(PictureSelectionModel.EXTRA_CAMERA, true);
        mCompress = in.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);
        mGif = in.getBooleanExtra(PictureSelectionModel.EXTRA_GIF, false);
        List<LocalMedia> selected = (List<LocalMedia>) in.getSerializableExtra(PictureSelectionModel.EXTRA_SELECTED);
        if (selected != null && mMode != SINGLE) {
            mSelected.addAll(selected);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff393a3f);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        bar.addView(barText(mVideo ? "视频" : "图片"),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mDone = barText("完成");
        mDone.setOnClickListener(v -> confirm());
        mDone.setVisibility(mMode == SINGLE ? View.GONE : View.VISIBLE);
        bar.addView(mDone);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(mSpanCount);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();

        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            } else {
                Toast.makeText(this, "读取存储权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Uri contentUri() {
        return mVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private void loadMedia() {
        final Context context = getApplicationContext();
        final Uri uri = contentUri();
        new Thread(() -> {
            final ArrayList<LocalMedia> media = new ArrayList<>();
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mime = cursor.getString(1);
                    if (path != null && (mGif || !"image/gif".equals(mime))) {
                        media.add(new LocalMedia(path));
                    }
                }
            }
            runOnUiThread(() -> {
                mMedia.clear();
                mMedia.addAll(media);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private int cameraCells() {
        return mCamera ? 1 : 0;
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            openCamera();
            return;
        }
        LocalMedia media = mMedia.get(position - cameraCells());
        if (mMode == SINGLE) {
            mSelected.clear();
            mSelected.add(media);
            confirm();
            return;
        }
        if (mSelected.contains(media)) {
            mSelected.remove(media);
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, "你最多可以选择" + mMax + (mVideo ? "个视频" : "张图片"), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(media);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText(mSelected.isEmpty() ? "完成" : "完成(" + mSelected.size() + "/" + mMax + ")");
    }

    private void confirm() {
        if (mSelected.size() < mMin) {
            Toast.makeText(this, "至少选择" + mMin + (mVideo ? "个视频" : "张图片"), Toast.LENGTH_SHORT).show();
            return;
        }
        final ArrayList<LocalMedia> result = new ArrayList<>(mSelected);
        if (!mCompress || mVideo) {
            finishWith(result);
            return;
        }
        final File dir = new File(getCacheDir(), "picture_compress");
        new Thread(() -> {
            dir.mkdirs();
            for (LocalMedia media : result) {
                File out = new File(dir, System.currentTimeMillis() + "_" + new File(media.getPath()).getName() + ".jpg");
                if (compressTo(media.getPath(), out)) {
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                }
            }
            runOnUiThread(() -> finishWith(result));
        }).start();
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        Intent data = new Intent();
        data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Writes a JPEG copy of the image whose longest side is at most MAX_COMPRESSED_SIDE. */
    private static boolean compressTo(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_COMPRESSED_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /** The camera app writes the photo or video to a new MediaStore entry. */
    private void openCamera() {
        Intent intent;
        ContentValues values = new ContentValues();
        if (mVideo) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                    getIntent().getIntExtra(PictureSelectionModel.EXTRA_VIDEO_QUALITY, 1));
            int seconds = getIntent().getIntExtra(PictureSelectionModel.EXTRA_RECORD_SECONDS, 0);
            if (seconds > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        }
        try {
            mCameraUri = getContentResolver().insert(contentUri(), values);
        } catch (RuntimeException e) {
            mCameraUri = null;
        }
        if (mCameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || mCameraUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            try (Cursor cursor = getContentResolver().query(mCameraUri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        } else {
            getContentResolver().delete(mCameraUri, null, null);
        }
        mCameraUri = null;
        if (path != null) {
            LocalMedia media = new LocalMedia(path);
            mMedia.add(0, media);
            if (mMode == SINGLE || mSelected.size() < mMax) {
                if (mMode == SINGLE) {
                    mSelected.clear();
                }
                mSelected.add(media);
            }
            mAdapter.notifyDataSetChanged();
            updateDone();
            if (mMode == SINGLE) {
                confirm();
            }
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A cell as tall as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraCells() + mMedia.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : mMedia.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareLayout cell = new SquareLayout(PictureSelectorActivity.this);
            if (position < cameraCells()) {
                TextView camera = barText(mVideo ? "拍摄视频" : "拍摄照片");
                camera.setBackgroundColor(0xff666666);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            LocalMedia media = mMedia.get(position - cameraCells());
            ImageView image = new ImageView(PictureSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xff222222);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PictureSelectorActivity.this).load(new File(media.getPath())).into(image);
            if (mMode != SINGLE) {
                boolean selected = mSelected.contains(media);
                TextView mark = new TextView(PictureSelectorActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setText(selected ? String.valueOf(mSelected.indexOf(media) + 1) : "");
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selected ? 0xff1aad19 : 0x66000000);
                circle.setStroke(dp(1), Color.WHITE);
                mark.setBackground(circle);
                int size = dp(24);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                lp.setMargins(dp(4), dp(4), dp(4), dp(4));
                cell.addView(mark, lp);
            }
            return cell;
        }
    }
}
