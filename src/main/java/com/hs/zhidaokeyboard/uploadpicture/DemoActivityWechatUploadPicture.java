/*
 * Lets the user compose and publish a question: body text capped at MAX_TEXT characters, up to
 * maxImgCount images, one selected tag and a list of invited users. onCreate configures the shared
 * ImagePicker, wires the three RecyclerViews and their click handlers, and asks RemenPresenter for
 * tags, whose reply arrives in onRemenSuccess. Image picking, previewing and invitee choosing run
 * as child activities whose results onActivityResult merges back into selImageList and
 * yqItemBeanList. On submit, upload_img either starts one upload per image through aliyun_url,
 * which fills pic_url before sumit runs, or calls sumit directly. sumit builds a
 * PublishQuestionRequest for PublishQuestionPresenter, whose publishSuccess or publishFail
 * callback closes the screen or shows the error.
 */
package com.hs.zhidaokeyboard.uploadpicture;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz.answer.bean.Huoqubiaoqian;
import com.hs.biz.answer.bean.Huoquhaoyou;
import com.hs.biz.answer.bean.PublishQuestionRequest;
import com.hs.biz.answer.presenter.PublishQuestionPresenter;
import com.hs.biz.answer.presenter.RemenPresenter;
import com.hs.biz.answer.view.IPublishQuestionView;
import com.hs.biz.answer.view.IRemenView;
import com.hs.utils.ToastUtil;
import com.hs.zhidaokeyboard.R;
import com.hs.zhidaokeyboard.keyboards.fragment.comutil.KeyReflectUtils;
import com.hs.zhidaokeyboard.uploadpicture.remen.adapterrm.RmAdapter;
import com.hs.life_main.view.CustomGridLayoutManager;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.adapter.ImagePickerAdapter;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.imgutil.ExpandViewRect;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.imgutil.GlideImageLoader;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.imgutil.NoScrollView;
import com.hs.zhidaokeyboard.uploadpicture.uploadimg.popwindows.SelectDialog;
import com.hs.zhidaokeyboard.uploadpicture.yaoqinghuida.YqAdapter;
import com.hs.zhidaokeyboard.uploadpicture.yaoqinghuida.chooseyemian.ChooseYaoqingActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DemoActivityWechatUploadPicture extends AppCompatActivity implements View.OnClickListener, IPublishQuestionView, IRemenView {

    /**
     * Filled in by AnnotionProcessor.of(this) in the constructor. Both presenters must be set
     * before onCreate, because donetwork calls remenPresenter there.
     */
    @Autowired
    private PublishQuestionPresenter publishQuestionPresenter;
    @Autowired
    private RemenPresenter remenPresenter;
    /**
     * Total image cap across all picks. Each pick is limited to whatever part of it is still free.
     */
    private int maxImgCount = 9;
    /**
     * Position the ImagePickerAdapter reports for its "add" cell, as opposed to a real image
     * index, which is 0 or greater.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Id of the placeholder tag that onRemenSuccess inserts at index 5. Clicking it expands the
     * tag list instead of selecting a tag.
     */
    public static final String shengluehao_id="-10001";
    /**
     * Scratch holder for whatever list a child activity or the adapter last returned. selImageList
     * is the list the adapter is kept in sync with.
     */
    private ArrayList<ImageItem> images = null;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    private RecyclerView recyclerView, recyclerView_tips, recyclerView_img;
    private RmAdapter rmAdapter;
    private YqAdapter yqAdapter;
    private List<Huoqubiaoqian> rmItemBeanList;
    private List<Huoquhaoyou> yqItemBeanList;
    private TextView tv_back, tv_back_fan, tv_tijiao, tv_tips, tv_ed_content;
    /**
     * Index of the image whose delete button was tapped. It is set just before showDeleteDialog
     * and is read when the user confirms.
     */
    private int mCurrentPosition;
    private LinearLayout ll_yq;
    private EditText ed_content;
    private NoScrollView scl1;
    /**
     * Id of the currently selected tag, sent as the request's tags. It stays empty if no tag is
     * clicked.
     */
    private String mbiaoqian_pos = "";
    private int MAX_TEXT = 5000;

    /**
     * Updates the remaining-characters label and trims input that goes past MAX_TEXT. temp holds
     * the CharSequence given to beforeTextChanged so afterTextChanged can check its length.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Shows how many characters remain. For example, 4990 characters typed gives
            // "还可输入10字", and the count goes negative for a moment before afterTextChanged trims
            // the text.
            tv_ed_content.setText("还可输入" + (MAX_TEXT - s.length()) + "字");
        }

        public void afterTextChanged(Editable s) {
            editStart = ed_content.getSelectionStart();
            editEnd = ed_content.getSelectionEnd();
            // Once the text passes MAX_TEXT, the characters over the limit just before the cursor
            // are removed and the cursor is put back where the removed text began.
            if (temp.length() > MAX_TEXT) {
                ToastUtil.showLong("限制输入" + MAX_TEXT + "字!");
                // Example: temp has 5003 characters and the cursor is at 120. tempSelection is 120
                // − 3 = 117, so characters 117 to 120 are deleted and the cursor goes back to 117.
                int tempSelection = editStart - (temp.length() - MAX_TEXT);
                s.delete(tempSelection, editEnd);
                // setText fires this watcher again, but the text is now MAX_TEXT long, so the trim
                // branch does not run a second time.
                ed_content.setText(s);
                ed_content.setSelection(tempSelection);
            }
        }
    };

    public DemoActivityWechatUploadPicture() {
        //注入注解
        AnnotionProcessor.of(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_wechat);
        // The picker is configured before the widgets are built. The tag request in donetwork
        // comes last, so rmAdapter already exists when onRemenSuccess fills it.
        initImagePicker();
        initWidget();
        donetwork();
    }

    private void donetwork() {
        // Requests the tag list with an empty argument. The result comes back through
        // onRemenSuccess or onRemenError.
        remenPresenter.huoqubiaoqian("");
    }

    /**
     * ImagePicker is a singleton, so these settings last beyond this screen. The select limit set
     * here is replaced with the remaining count before each pick.
     */
    private void initImagePicker() {
        //只需要初始化一次
        ImageLoaderConfiguration config=ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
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

    private void initWidget() {
        ll_yq = (LinearLayout) findViewById(R.id.ll_yq);
        ll_yq.setOnClickListener(this);
        tv_back = (TextView) findViewById(R.id.tv_back);
        ExpandViewRect.expandViewTouchDelegate(tv_back, 0, 0, 30, 30);
        tv_back.setOnClickListener(this);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        tv_tijiao.setOnClickListener(this);
        tv_back_fan = (TextView) findViewById(R.id.tv_back_fan);
        ExpandViewRect.expandViewTouchDelegate(tv_back_fan, 0, 0, 30, 20);
        scl1 = (NoScrollView) findViewById(R.id.scl1);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_tips.setText(String.format(getString(R.string.image_tips), "@", "邀请回答"));

        ed_content = (EditText) findViewById(R.id.ed_content);
        tv_ed_content = (TextView) findViewById(R.id.tv_ed_content);
        ed_content.clearFocus();
        ed_content.addTextChangedListener(mTextWatcher);
        recyclerView_tips = (RecyclerView) findViewById(R.id.recyclerView_tips);
        rmItemBeanList = new ArrayList<>();
        rmAdapter = new RmAdapter(this);
        // The tag grid has three columns and vertical scrolling is turned off, so the grid sits
        // inside the outer scroll view at its full height.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(DemoActivityWechatUploadPicture.this, 3);
        //可根据需要进行设置是否可以滑动
        //设置是否可以垂直滑动
        gridLayoutManager.setScrollEnabled(false);
        recyclerView_tips.setLayoutManager(gridLayoutManager);// 布局管理器。
        recyclerView_tips.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView_tips.setAdapter(rmAdapter);// 设置Adapter

        recyclerView_img = (RecyclerView) findViewById(R.id.recyclerView_img);
        yqItemBeanList = new ArrayList<>();
        yqAdapter = new YqAdapter(this);
        recyclerView_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_img.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView_img.setAdapter(yqAdapter);// 设置Adapter


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        // The adapter is built on selImageList and the maxImgCount cap. Later changes are pushed
        // to it through adapter.setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        GridLayoutManager gridLayoutManager0123 = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager0123);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        onclick();
    }

    /**
     * Clears the highlighted tag (−1) before swapping in the new list, so a stale position does
     * not stay selected.
     */
    private void set_rmadapter(List<Huoqubiaoqian> list) {
        rmAdapter.setVis_select(-1);
        rmAdapter.setContacts(list);
        rmAdapter.notifyDataSetChanged();
    }

    private void onclick() {
        //解决edittext与scrollview的滑动冲突
        ed_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scl1.requestDisallowInterceptTouchEvent(false);
                } else {
                    scl1.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        //标签
        rmAdapter.setOnItemClickLitener(new RmAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                final Huoqubiaoqian mediaBean = (Huoqubiaoqian) rmAdapter.getItem(position);
                // A normal tag is highlighted and its id is stored as the selection. A later click
                // on another tag replaces the selection.
                if (!mediaBean.getId().equals(shengluehao_id)) {
                    rmAdapter.setVis_select(position);
                    rmAdapter.notifyDataSetChanged();
                    mbiaoqian_pos = mediaBean.getId();
                } else {
                    // The placeholder sits at index 5 of rmItemBeanList, and the adapter was
                    // showing only subList(0, 6). Removing it and showing the whole list reveals
                    // every tag. For example, 8 tags go from 5 + placeholder to all 8.
                    rmItemBeanList.remove(5);
                    set_rmadapter(rmItemBeanList);
                }
            }
        });
        //选择图片
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    // The "add" cell offers camera (0) or album (1). Any other position opens a
                    // preview of the current images.
                    case IMAGE_ITEM_ADD:
                        List<String> names = new ArrayList<>();
                        names.add("拍照");
                        names.add("相册");
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            @Instrumented
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                VdsAgent.onItemClick(this, parent, view, position, id);
                                switch (position) {
                                    case 0: // 直接调起相机
                                        //打开选择,本次允许选择的数量
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                        Intent intent = new Intent(DemoActivityWechatUploadPicture.this, ImageGridActivity.class);
                                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        //打开选择,本次允许选择的数量
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                        Intent intent1 = new Intent(DemoActivityWechatUploadPicture.this, ImageGridActivity.class);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, names);
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(DemoActivityWechatUploadPicture.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
        //删除图片
        adapter.setOnItemClickListenerX(new ImagePickerAdapter.OnRecyclerViewItemClickListenerX() {
            @Override
            public void onItemClickX(View view, int postion) {
                // Stores the index before the dialog opens, because the confirm handler runs later
                // and only sees this field.
                mCurrentPosition = postion;
                showDeleteDialog();
            }
        });
    }

    /**
     * dialog
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> name) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, name);
        // Shows the dialog only while the activity is not finishing. The dialog is returned either
        // way.
        if (!this.isFinishing()) {
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
        return dialog;
    }

    /**
     * 删除提示
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Copies the adapter's current list into selImageList, then drops the stored
                // index, so selImageList and the adapter match after the delete.
                images = (ArrayList<ImageItem>) adapter.getImages();
                if (images != null && images.size() >= 0) {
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
        //添加图片返回
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_CODE_ITEMS with only the newly picked images, so they are
        // appended to the existing list.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full list left after any deletions, so it replaces
                    // selImageList instead of adding to it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }


        // The invitee chooser is also started with REQUEST_CODE_PREVIEW. Its result is told apart
        // from the preview's by RESULT_CODE_CHOOSE, and it replaces the invitee list.
        if (resultCode == ChooseYaoqingActivity.RESULT_CODE_CHOOSE) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                yqItemBeanList=(ArrayList<Huoquhaoyou>) data.getSerializableExtra("get_yaoqing_choose_list");
                if (yqItemBeanList != null) {
                    yqAdapter.setContacts(yqItemBeanList);
                    yqAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_tijiao) {
            // Submitting needs non-blank text. Images, tag and invitees are optional.
            if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(ed_content).toString().trim())) {
                ToastUtil.showLong("请输入文字!");
            } else {
                upload_img();
            }
        } else if (id == R.id.ll_yq) {
            Intent intent1 = new Intent(this, ChooseYaoqingActivity.class);
            // Passes the current invitees to the chooser so it can start from them. The chooser's
            // result comes back in onActivityResult.
            intent1.putExtra("get_yaoqing_list", (Serializable) yqItemBeanList);
            startActivityForResult(intent1, REQUEST_CODE_PREVIEW);
        }
    }

    private void upload_img() {
        // With images, sumit runs later from the callback posted in is_aliyun_upload. Without
        // images, the question is published right away with an empty pic_url.
        if (selImageList != null && selImageList.size() > 0) {
            aliyun_url();
        }else {
            sumit();
        }


        // Logs pic_url straight after the upload calls are made. On the no-image path sumit has
        // already reset it to empty.
        Log.e("--aliyun--", pic_url);
    }

    /**
     * Comma-joined image URLs built by aliyun_url and read and reset by sumit. It must be empty
     * between submissions.
     */
    private String pic_url = "";

    /**
     * Builds one object name per selected image, in the form newGraphic/<yyyyMMdd>/<current
     * millis>_<index>.jpg. Each URL is appended to pic_url followed by a comma. Two images give
     * "…/a.jpg,…/b.jpg,", and sumit strips the final comma.
     */
    public void aliyun_url() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        for (int t = 0; t < selImageList.size(); t++) {
            String object_name = "newGraphic/" + sdf.format(new Date()) + "/" + Calendar.getInstance().getTimeInMillis() + "_" + t + ".jpg";
            pic_url += "http://fs.upload.example/" + object_name + ",";
            // Only the last image's upload gets true, which marks the end of the batch for the
            // reflected upload method.
            if (t == selImageList.size() - 1) {
                is_aliyun_upload(object_name, selImageList.get(t).path, new Boolean(true));
            } else {
                is_aliyun_upload(object_name, selImageList.get(t).path, new Boolean(false));
            }
        }
    }

    /**
     * Calls a static upload method by class and method name through KeyReflectUtils, passing the
     * object name, local path and last-item flag. Any exception from the lookup or the call is
     * caught and printed, so a failed upload does not stop the loop in aliyun_url.
     */
    public void is_aliyun_upload(String object_name, String path, Boolean aBoolean) {
        Object params[] = new Object[]{object_name, path, aBoolean};
        try {
            KeyReflectUtils.getInstance().invokeMethod("com.galdarix.uhome.activity.post.utils.ZhidaoAliyunReUtils", "uploadFileToAliyun", params);
            Handler handler = new Handler();
            // The runnable is posted to this thread's looper. When upload_img runs from a click on
            // the main thread, every posted check runs after aliyun_url has finished, with pic_url
            // complete.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // One runnable is posted per image. The first one to see the tag set calls
                    // sumit, which clears pic_url, and the empty check then makes the later
                    // runnables skip. If the tag is not set when they run, sumit is not called
                    // from here.
                    if (KeyReflectUtils.getInstance().isSettag() && pic_url != null && !pic_url.equals("")) {
                        sumit();
                        Log.e("--aliyun--", KeyReflectUtils.getInstance().isSettag() + "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sumit() {
        PublishQuestionRequest request = new PublishQuestionRequest();
        request.setContent(VdsAgent.trackEditTextSilent(ed_content).toString().trim());
        request.setTags(mbiaoqian_pos);
        String ids = "";
        if (yqItemBeanList != null && yqItemBeanList.size() > 0) {
            for (Huoquhaoyou huoquhaoyou : yqItemBeanList) {
                // Joins invitee user ids with commas and no trailing separator. For example, users
                // 7 and 9 give "7,9", and no invitees give "".
                ids = ids.isEmpty() ? huoquhaoyou.getUser_id() : ids + "," + huoquhaoyou.getUser_id();
            }
        }
        request.setInvited_user_ids(ids);
        // Removes the trailing comma left by aliyun_url. For example, "…/a.jpg,…/b.jpg," becomes
        // "…/a.jpg,…/b.jpg".
        if (!pic_url.isEmpty()) {
            if (pic_url.endsWith(",")) {
                pic_url = pic_url.substring(0, pic_url.length() - 1);
            }
        }
        request.setPic_url(pic_url);

        publishQuestionPresenter.publishQuestion(request);
        // Resets pic_url after the request is built, so a second submit starts from empty and the
        // remaining posted upload callbacks do not call sumit again.
        pic_url = "";
    }

    @Override
    public String getIdentifier() {
        // Returns null as this view's identifier.
        return null;
    }

    @Override
    public void publishSuccess(String answer) {
        // Closes the screen once the presenter reports the question was published.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void publishFail(String error) {
        ToastUtil.showLong(error);
    }

    @Override
    public void onRemenError(String error) {

    }

    @Override
    public void onRemenSuccess(List<Huoqubiaoqian> list) {
        // A null or empty reply leaves the current tags unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        rmItemBeanList = list;
        // With five or more tags, the placeholder is inserted at index 5 and only the first six
        // entries are shown. For example, 8 tags become a list of 9, and five tags plus the
        // placeholder are displayed. With fewer than five tags, all of them are shown with no
        // placeholder.
        if (rmItemBeanList.size() >= 5) {
            rmItemBeanList.add(5, new Huoqubiaoqian(shengluehao_id, ""));
            set_rmadapter(rmItemBeanList.subList(0, 6));
        } else {
            set_rmadapter(rmItemBeanList);
        }
    }
}
