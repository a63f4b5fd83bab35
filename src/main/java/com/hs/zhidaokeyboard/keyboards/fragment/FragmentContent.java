/*
 * Lets the user attach either a set of up to nine images or one video, swapping the base layout
 * (two pick buttons) for an image grid or a video card once something is picked. Each pick opens
 * an external activity, and onActivityResult merges the result into selImageList or into
 * videoUploadBean and the current path and title fields. selImageList is the list given to
 * ImagePickerAdapterJump, so the grid, the preview and the delete dialog all work on the same
 * selection. The host reads the picks through the getters and clears them with send().
 * selImageList and the views exist only after onCreateView, so those calls must come later.
 */
package com.hs.zhidaokeyboard.keyboards.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.image.GlideUtil;
import com.hs.utils.ToastUtil;
import com.hs.zhidaokeyboard.R;
import com.hs.zhidaokeyboard.keyboards.fragment.keydomain.VideoUploadBean;
import com.hs.zhidaokeyboard.keyboards.fragment.pictureadapter.ImagePickerAdapterJump;
import com.hs.zhidaokeyboard.quanxian.PermissionsChecker;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.imgutil.GlideImageLoader;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.popwindows.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频、图片上传页面
 */
@Instrumented
public class FragmentContent extends Fragment {

    /**
     * Inflated once and reused when the view is created again, but the lookups, listeners and
     * init_picture still run on every onCreateView, so each recreation starts with a new, empty
     * selImageList.
     */
    private View vRoot;
    /**
     * Set from getActivity() in onCreate and used only to get the inflater for vRoot.
     */
    private Context mContext;
    /**
     * 标签ID
     */
    private String tablayoutId;

    /**
     * Stays null until a picked video passes the length and size checks; send(1) later replaces it
     * with an empty bean, not null.
     */
    private VideoUploadBean videoUploadBean;
    /**
     * Holds the file path from the MediaStore DATA column, which the play button passes to the
     * fullscreen player; it is "" after the video is removed.
     */
    private String mCurrentVideoPath;
    private String mCurrentVideoTitle;

    public VideoUploadBean getVideoUploadBean() {
        return videoUploadBean;
    }

    public void setVideoUploadBean(VideoUploadBean videoUploadBean) {
        this.videoUploadBean = videoUploadBean;
    }

    public String getmCurrentVideoPath() {
        return mCurrentVideoPath;
    }

    public void setmCurrentVideoPath(String mCurrentVideoPath) {
        this.mCurrentVideoPath = mCurrentVideoPath;
    }

    /**
     * Created in init_picture and handed to the adapter's constructor, so it is null before
     * onCreateView.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            // The key read here is "tablayoutId2"; without arguments tablayoutId stays null.
            tablayoutId = getArguments().getString("tablayoutId2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation runs only on the first call; later calls rebind the same tree.
        if (vRoot == null) {
            vRoot = LayoutInflater.from(mContext).inflate(R.layout.fragment_content_demo_keyboard, container, false);
        }
        ll_base = (LinearLayout) vRoot.findViewById(R.id.ll_base);

        //视频
        rl_video = (RelativeLayout) vRoot.findViewById(R.id.rl_video);
        iv_video = (ImageView) vRoot.findViewById(R.id.iv_video);
        tv_video = (TextView) vRoot.findViewById(R.id.tv_video);
        // Plays the chosen video fullscreen, using the path and title saved in onActivityResult.
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JZVideoPlayerStandard.startFullscreen(getActivity(), JZVideoPlayerStandard.class, mCurrentVideoPath, mCurrentVideoTitle);

            }
        });
        tv_video_xx = (TextView) vRoot.findViewById(R.id.tv_video_xx);
        // Removes the video from the screen: the base buttons come back and the path and title are
        // blanked. videoUploadBean is left unchanged here, unlike in send(1).
        tv_video_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                set_video_vis(1);
                mCurrentVideoPath = "";
                mCurrentVideoTitle = "";
            }
        });

        //图片
        ll_picture = (LinearLayout) vRoot.findViewById(R.id.ll_picture);
        recyclerView = (RecyclerView) vRoot.findViewById(R.id.recyclerView);
        // Must run after recyclerView is found, because it sets the layout manager and adapter on
        // that view.
        init_picture();

        //选择图片、视频
        iv1 = (ImageView) vRoot.findViewById(R.id.iv1);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //选择图片动态获取权限
                PermissionsChecker checker = new PermissionsChecker(getActivity());
                // Without storage permission, only the system request (code 1) is shown. Nothing
                // here reopens the picker after the grant, so the user has to tap again.
                if (checker.lacksPermissions(PermissionsChecker.PERMISSIONS_STORAGE)) {
                    ActivityCompat.requestPermissions(getActivity(), PermissionsChecker.PERMISSIONS_STORAGE,
                            1);
                } else {
                    // The limit is the number of slots left, for example 9 − 4 already chosen = 5,
                    // so the picker cannot push the total past maxImgCount.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
        iv2 = (ImageView) vRoot.findViewById(R.id.iv2);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //选择视频动态获取权限
                PermissionsChecker checker = new PermissionsChecker(getActivity());
                if (checker.lacksPermissions(PermissionsChecker.PERMISSIONS_STORAGE)) {
                    ActivityCompat.requestPermissions(getActivity(), PermissionsChecker.PERMISSIONS_STORAGE,
                            1);
                } else {
                    // A content Uri for one video row comes back under REQUEST_VIDEO_CODE with
                    // RESULT_OK.
                    Intent intent_video = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent_video, REQUEST_VIDEO_CODE);
                }
            }
        });

        initData();
        return vRoot;
    }

    //图片、视频
    private ImageView iv1;
    private ImageView iv2;
    //图片Layout
    private LinearLayout ll_base;
    private LinearLayout ll_picture;
    private RecyclerView recyclerView;

    /**
     * 最大选择图片数量
     */
    private int maxImgCount = 9;
    /**
     * Draws selImageList plus an add tile, and reports clicks through the two listeners set in
     * init_picture.
     */
    private ImagePickerAdapterJump adapter;

    /**
     * Request codes tell the picker and preview results apart. Those activities answer with
     * ImagePicker's own result codes, not RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    //视频
    public static final int REQUEST_VIDEO_CODE = 1003;

    //视频
    private RelativeLayout rl_video;
    private TextView tv_video;
    private ImageView iv_video;
    private TextView tv_video_xx;


    //图片
    private void init_picture() {
        //设置图片选择器
        initImagePicker();
        //初始化图片adapter
        selImageList = new ArrayList<>();
        // The adapter shares selImageList and is given maxImgCount as its capacity.
        adapter = new ImagePickerAdapterJump(getActivity(), selImageList, maxImgCount);
        // A three-column grid of thumbnails.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapterJump.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of IMAGE_ITEM_ADD (−1) marks the add tile; any other value is an
                // index into the adapter's images.
                switch (position) {
                    case IMAGE_ITEM_ADD:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
                        // The preview gets the whole list and the tapped index. It returns the
                        // list it kept with RESULT_CODE_BACK, and that list replaces the
                        // selection.
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });

        //删除图片
        adapter.setOnItemClickListenerX(new ImagePickerAdapterJump.OnRecyclerViewItemClickListenerX() {
            @Override
            public void onItemClickX(View view, int position) {
                // The index is saved in a field because the dialog's confirm handler runs later
                // and reads it there.
                mCurrentPosition = position;
                showDeleteDialog();
            }
        });

    }

    /**
     * Scratch holder for the last list read from the adapter or from a result Intent.
     */
    private ArrayList<ImageItem> images = null;
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Written by the delete-icon callback just before showDeleteDialog and read by its confirm
     * button.
     */
    private int mCurrentPosition; //当前点击删除图片索引

    /**
     * 初始化
     */
    private void initImagePicker() {
        // Initialises the global ImageLoader with default settings each time the fragment's view
        // is built.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(getActivity());
        ImageLoader.getInstance().init(configuration);

        // ImagePicker is a singleton, so these settings apply to every later picker launch in the
        // process. The select limit is reset before each launch anyway.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        SelectDialog dialog = null;
        dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!getActivity().isFinishing()) {
            if (dialog instanceof Dialog){
                VdsAgent.showDialog((Dialog) dialog);
            } else {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 删除图片的确认框
     */

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");

        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                //删除图片
                images = (ArrayList<ImageItem>) adapter.getImages();
                if (images != null && images.size() >= 0) {
                    // With one image left, the removal empties the grid, so the base buttons are
                    // shown again.
                    if (images.size() == 1) {
                        set_picture_vis(1);
                    }
                    selImageList.clear();
                    selImageList.addAll(images);
                    selImageList.remove(mCurrentPosition);
                    adapter.setImages(selImageList);
                }
            }
        });

        builder.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video results are handled first. The image branches below test only resultCode, so they
        // run independently of this one.
        if (requestCode == REQUEST_VIDEO_CODE && resultCode == Activity.RESULT_OK) { //选中视频的返回
            Uri uri = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if(cursor != null) {
                if(cursor.moveToFirst()){
                    // All values come from the first row of the picked Uri; getColumnIndexOrThrow
                    // throws if a column is missing.
                    int _id = cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
                    String data_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                    String album_image_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                    int cover_id = cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                    MediaStore.Video.Thumbnails.getThumbnail(cr, cover_id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                    ThumbnailUtils.createVideoThumbnail(album_image_path, MediaStore.Video.Thumbnails.MICRO_KIND);
                    // Milliseconds are cut to whole seconds, so 60 999 ms gives 60 and passes,
                    // while 61 000 ms gives 61 and is rejected. The cursor is closed before the
                    // early return.
                    int duration_second = duration / 1000;
                    if (duration_second > 60) {
                        ToastUtil.showLong("视频不能超过60秒");
                        cursor.close();
                        return;
                    }
                    // Bytes are divided by 1 000 000 with integer division, so 100 999 999 bytes
                    // gives 100 and passes, while 101 000 000 gives 101 and is rejected.
                    long size_mb = size / 1000000;
                    if (size_mb > 100) {
                        ToastUtil.showLong("视频不能超过50MB");
                        cursor.close();
                        return;
                    }
                    // The video file path is passed to GlideUtil to fill the cover ImageView.
                    GlideUtil.display(getActivity(), iv_video, album_image_path);
                    // Each accepted pick builds a new bean, so no values from an earlier video
                    // remain.
                    videoUploadBean = new VideoUploadBean();
                    videoUploadBean.setDuration(duration);
                    videoUploadBean.setImageId(cover_id);
                    videoUploadBean.setImagePath(album_image_path);
                    videoUploadBean.setSize(size);
                    videoUploadBean.setTitle(title);
                    videoUploadBean.setVideoId(_id);
                    videoUploadBean.setVideoPath(data_path);

                    mCurrentVideoTitle = title;
                    mCurrentVideoPath = data_path;
                    // Switches from the base buttons to the video card only after every check has
                    // passed.
                    set_video_vis(0);
                }
                cursor.close();
            }
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // New picks are appended to the current selection. An empty result shows the base
                // buttons again.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (images.size() == 0) {
                        set_picture_vis(1);
                    } else {
                        set_picture_vis(0);
                    }
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the images still kept, so the selection is replaced rather
                // than appended; an empty list restores the base buttons.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    if (images.size() == 0) {
                        set_picture_vis(1);
                    } else {
                        set_picture_vis(0);
                    }
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    /**
     * 清空已选的图片或视频
     *
     * @param type 0图片 1视频
     */
    public void send(int type) {
        // Type 0 empties the image list and type 1 resets the video fields and bean, each then
        // showing the base buttons again. Any other value does nothing.
        if (type == 0) {
            selImageList.clear();
            set_picture_vis(1);
        } else if (type == 1) {
            // Blanking the path means a later tap on play passes "" to the player.
            mCurrentVideoTitle = "";
            mCurrentVideoPath = "";
            videoUploadBean = new VideoUploadBean();
            set_video_vis(1);
        }
    }


    /**
     * Called at the end of onCreateView; its body is empty.
     */
    private void initData() {
    }

    public void getCate(String res) {
    }

    /**
     * 0 shows the grid and hides the base, 1 does the reverse, and 2 hides both. Any other value
     * leaves visibility as it is.
     */
    private void set_picture_vis(int is) {
        if (is == 0) {
            ll_base.setVisibility(View.GONE);
            ll_picture.setVisibility(View.VISIBLE);
        } else if (is == 1) {
            ll_base.setVisibility(View.VISIBLE);
            ll_picture.setVisibility(View.GONE);
        } else if (is == 2) { //隐藏图片选择
            ll_base.setVisibility(View.GONE);
            ll_picture.setVisibility(View.GONE);
        }
    }

    /**
     * Same codes as set_picture_vis but for the video card: 0 card shown, 1 base shown, 2 both
     * hidden.
     */
    private void set_video_vis(int is) {
        if (is == 0) {
            //视频显示
            ll_base.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
        } else if (is == 1) {
            ll_base.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);

        } else if (is == 2) {
            ll_base.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
        }
    }

    /**
     * 0 hides and 1 shows only the base layout; the grid and the video card keep their current
     * state.
     */
    public void set_ll_base_vis(int is) {
        if (is == 0) {
            ll_base.setVisibility(View.GONE);
        } else if (is == 1) {
            ll_base.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    /**
     * The visibility hint is forwarded to VdsAgent as well, after the base class stores it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
