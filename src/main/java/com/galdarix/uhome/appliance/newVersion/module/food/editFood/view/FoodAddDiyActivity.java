/*
 * Screen for adding, editing or deleting a user-defined food, made up of a name, a picture and a
 * shelf life chosen on two wheels. The "of" intent extra sets the mode: "1" edits the catalog item
 * passed as "obj", while "2" and "3" add a new item. A picture comes from the camera or the
 * gallery, goes through the system crop, is shrunk to JPEG under 200 KB and Base64 encoded, then
 * uploaded on a background thread that reports to uiHandler. The returned URL goes into a request
 * built by setaddfood, upeFoodDiy or setupaddfood and sent through the presenter, whose success
 * callback is showFoodDiyAdd. A rename is done as a delete followed by an add, tracked by the
 * static flags DELUPDATE and DIYOPERATION.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter.FoodAddDiyFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodAddFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment.FoodFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.utils.ImageDispose;
import com.galdarix.uhome.appliance.newVersion.util.AnimDialog;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.Util;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodAddDiyActivity extends BaseAppCompatActivity implements View.OnClickListener, FoodAddDiyView {

    @BindView(R.id.food_break)
    ImageView food_break;

    @BindView(R.id.fooddiy_image)
    ImageView fooddiy_image;

    @BindView(R.id.foodedit_remain_time)
    WheelView foodedit_remain_time;

    @BindView(R.id.foodedit_remain_time_unit)
    WheelView foodedit_remain_time_unit;

    @BindView(R.id.btn_fooddiy)
    Button btn_fooddiy;

    @BindView(R.id.foodedit_name)
    EditText foodedit_name;

    @BindView(R.id.tv_foodsave)
    TextView tv_foodsave;

    @BindView(R.id.tv_focus)
    TextView tv_focus;

    private static final String TAG = FoodAddDiyActivity.class.getCanonicalName();
    private static final int RESULT_LOAD_IMAGE = 1; //从相册获取图片
    private static final int CAMERA_WITH_DATA = 2; //照相
    public static final int PHOTORESOULT = 3; //裁切
    public static final int HANDLER_EDIT_SUCCES = 4;
    public static final int HANDLER_EDIT_FIALED = 5;
    public static final int UPDATE_NAME_SUCCESS = 6;
    public static final int HANDLER_UPLOAD_SUCCESS = 7;

    /**
     * Multiplier that turns the value wheel into days: 1, 30 or 365. Only the first branch of the
     * wheel listener sets it, and the add-success analytics event also uses it.
     */
    private int days = 1;

    private FoodAddDiyFoodPresenterImpl foodadddiyfoodpresenterimp;

    private ArrayList<DataBean> fooddiyList = new ArrayList<DataBean>();

    /**
     * Path of the picture waiting to be uploaded. An empty string means no new picture was chosen,
     * which is what both the add check and the edit path test. It is saved across recreation, and
     * any non-OK activity result resets it to empty.
     */
    String camerPath = "";
    /**
     * Name recorded when a delete is confirmed, used to remove that item from the shared
     * chosen-food list once the server confirms.
     */
    String deletename = "";
    Bitmap userBitmap = null;
    /**
     * 裁切输出图片
     */
    private File tempFile;
    /**
     * Uri of the crop output file. It is set by startPhotoZoom, and PHOTORESOULT results are
     * ignored while it is still null.
     */
    private Uri temUri;
    private DisplayMetrics dm;

    /**
     * The three head_img values are filled after cropping: a timestamped name, the byte count of
     * the bitmap's encoded bytes, and the Base64 of those same bytes.
     */
    String head_img_size = "";
    String head_img_name = "";
    String head_img_source = "";
    /**
     * Image URL placed in the request. It is either the existing item's URL or the one returned by
     * the upload.
     */
    private String mHeadUrl;
    /**
     * Base64 of the compressed picture. It must be assigned before compressAndUploadPic starts,
     * because the worker thread reads it.
     */
    private String fileContext;
    private List<String> resourceList = new ArrayList<>();

    /**
     * Static, so its value is shared by every instance. showFoodDiyAdd checks for 3 to remove the
     * deleted item from the chosen list.
     */
    public static int DIYOPERATION = 0; //1-添加自定义食材 2-更新 3-删除

    FoodInfo foodinfo;
    FoodInfo foodupdate;

    CatalogFoodInfo list_up;

    /**
     * Set to 1 after the delete half of a rename is sent. The next success callback then sends the
     * add instead of finishing the screen. setupaddfood and onFailure set it back to 0.
     */
    public static int DELUPDATE = 0; //用于更新食材替换

    /**
     * Only its shelfLife is used here. It holds the current shelf life in days and is kept up to
     * date by the wheel listener.
     */
    AddFoodDiyBody.AddFridgeFoodsRepoBean addfrid = new AddFoodDiyBody.AddFridgeFoodsRepoBean();

    String addofdel;

    /**
     * True only in mode "3". In that mode showFoodDiyAdd also posts the item whose name matches
     * the new name over RxBus.
     */
    public boolean isShould = false;

    AnimDialog animDialog;

    /**
     * Posted on RxBus with the list the server returns after a successful add, update or delete.
     */
    public class UserEvent {
        List<DataBean> list;

        public UserEvent(List<DataBean> list) {
            this.list = list;
        }

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // camerPath is restored before anything else so that a camera capture started before the
        // activity was recreated can still find its file in onActivityResult.
        if (savedInstanceState != null) {
            camerPath = savedInstanceState.getString("camerPath", camerPath);
        }
        setContentView(R.layout.activity_foodadddiy);
        ButterKnife.bind(this);
        foodadddiyfoodpresenterimp = new FoodAddDiyFoodPresenterImpl(this);
        foodadddiyfoodpresenterimp.attachView(this);
        // The intent must carry extras with "of"; mode "1" also needs a CatalogFoodInfo stored
        // under "obj".
        addofdel = getIntent().getExtras().getString("of");
        if (addofdel.equals("1")) {
            list_up = (CatalogFoodInfo) getIntent().getExtras().getSerializable("obj");
            isShould = false;
        } else {
            isShould = addofdel.equals("3");
        }
        // Both init methods read addofdel and list_up, so they must run after the extras are
        // parsed.
        initview();
        initTimeView();
    }


    private void initview() {
        tv_focus.setFocusable(true);

        fooddiy_image.setOnClickListener(this);
        food_break.setOnClickListener(this);
        btn_fooddiy.setOnClickListener(this);
        tv_foodsave.setOnClickListener(this);

        // In edit mode the bottom button becomes a delete button, the fields are filled from
        // list_up, and the save text becomes visible. In other modes the save text is hidden.
        if (addofdel.equals("1")) {
            btn_fooddiy.setText("删除");
            foodedit_name.setText(list_up.getName());
            foodedit_remain_time.setOffset((Integer) list_up.getShelfLife());
            GlideUtils.display(fooddiy_image, list_up.getImgUrl());
            tv_foodsave.setVisibility(View.VISIBLE);
        } else {
            tv_foodsave.setVisibility(View.GONE);
        }

        // A single dialog is reused; it is shown during uploads and deletes and dismissed by the
        // result handlers.
        if (animDialog == null) {
            animDialog = new AnimDialog();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK clears camerPath, so cancelling a pick or crop leaves no new
        // picture selected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_LOAD_IMAGE:
                    try {
                        String imagePath = null;
                        Uri uri = data.getData();
                        if (uri.toString().startsWith("file://")) {
                            imagePath = uri.getPath();
                            camerPath = imagePath;
                            if (!imagePath.endsWith(".jpg") && !imagePath.endsWith(".png") && !imagePath.endsWith(".jpeg")) {
                                return;
                            }
                            Uri imageUri = Uri.fromFile(new File(imagePath));
                            startPhotoZoom(imageUri);

                        } else {
                            // For a content Uri the file path is read from the DATA column of the
                            // first row.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(uri,
                                    filePathColumn, null, null, null);
                            int columnIndex = cursor
                                    .getColumnIndexOrThrow(filePathColumn[0]);
                            cursor.moveToFirst();
                            imagePath = cursor.getString(columnIndex);
                            cursor.close();
                            camerPath = imagePath;
                            // When DATA is null, the document id has the form "type:number", for
                            // example "image:42". The part after the colon is used as _ID in a
                            // query on external images.
                            if (imagePath == null) {//解决无法选取部分加密图片的问题
                                String id = DocumentsContract.getDocumentId(uri).split(":")[1];// 解析出数字格式的id
                                String selection = MediaStore.Images.Media._ID + "=?";//"_id=?"
                                Cursor coursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, selection, new String[]{id}, null);

                                int index = coursor.getColumnIndex(filePathColumn[0]);
                                if (coursor.moveToFirst()) {
                                    imagePath = coursor.getString(index);
                                    camerPath = imagePath;
                                }
                                coursor.close();
                            }
                            Uri imageUri = Uri.fromFile(new File(imagePath));
                            startPhotoZoom(imageUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(this, "图片选择失败", 2000);
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // The camera wrote its output to the camerPath chosen before launch, so that
                    // file is what gets cropped.
                    Uri imageUri = Uri.fromFile(new File(camerPath));
                    startPhotoZoom(imageUri);
                    break;
                case PHOTORESOULT:
                    if (temUri != null) {
                        // The crop result is shown as a 100x100 thumbnail with rounded corners.
                        // camerPath switches to the cropped file so that the upload sends the crop
                        // and not the original.
                        Bitmap photo = Util.getImageThumbnail(tempFile.toString(), 100, 100);
                        photo = Util.roundCorners(photo);
                        camerPath = tempFile.toString();

                        fooddiy_image.setImageBitmap(photo);
                        userBitmap = photo;
                        Log.e("camerPath", camerPath);
                        head_img_name = MinePageActivity.USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                        head_img_size = String.valueOf(ImageDispose.Bitmap2Bytes(userBitmap).length);
                        head_img_source = Base64.encodeToString(ImageDispose.Bitmap2Bytes(userBitmap), Base64.DEFAULT);
                    }
                    break;
            }
        } else {
            camerPath = "";
        }
    }

    /**
     * Starts the system crop with a 1:1 aspect and 500x500 output. The result is written to a new
     * timestamped file under USER_ICON_URL instead of being returned as data, and it comes back as
     * PHOTORESOULT.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);

        tempFile = new File(MinePageActivity.USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg");
        File tempDir = new File(MinePageActivity.USER_ICON_URL);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        File inputFile = new File(tempFile.getPath());
        try {
            // The output file is created in advance so the crop activity has a target to write to.
            // An IOException is only logged.
            if (!inputFile.exists()) {
                inputFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        temUri = Uri.fromFile(tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, temUri); // 传入目标文件
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTORESOULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.food_break:
                finish();
                break;

            // Save in edit mode. The name is taken with every space removed. It is rejected if
            // empty, if it matches a library food, or if it matches another custom food while the
            // name was changed. An unchanged name updates the item in place; a changed name is
            // handled as a delete of the old item followed by an add under the new name.
            case R.id.tv_foodsave:
                MobEventHelper.onEvent(FoodAddDiyActivity.this, "UM_HOME_057");
                final String s = foodedit_name.getText().toString().replace(" ", "");
                foodedit_name.setFocusable(true);
                foodedit_name.setFocusableInTouchMode(true);
                foodedit_name.requestFocus();
                foodedit_name.findFocus();

                // The spaces are already gone; trim also strips other leading or trailing
                // whitespace such as tabs.
                if (s.trim().isEmpty()) {
                    ToastUtils.show(this, "食材名称不能为空", 2000);
                } else if (isRepetition(s.replace(" ", ""))) {
                    ToastUtils.show(this, "食材名称不能与食材库食材相同", 2000);
                } else if (!s.equals(list_up.getName()) && isdiyRepetition(s.replace(" ", ""))) {
                    ToastUtils.show(this, "食材名称不能重复", 2000);
                } else if (s.equals(list_up.getName())) {//相等说明没改名字
                    if (camerPath.isEmpty()) {//没有从相册选择新图片
                        mHeadUrl = list_up.getImgUrl();
                        // With no new picture the stored URL is reused and the update is sent at
                        // once.
                        upeFoodDiy();
                    } else {
                        // With a new picture the update is sent later, from uiHandler case 15,
                        // once the upload returns a URL.
                        fileContext = Base64.encodeToString(compress(camerPath), Base64.DEFAULT);
                        animDialog.show(this);
                        compressAndUploadPic();
                    }
                    Log.e(TAG, "更新时的URL=======================》 " + mHeadUrl);
                } else {//两个不相等说明改了名字，就要用之前名字删除 用改后的名字新添一个
                    // foodupdate holds the new name and shelf life until the delete succeeds and
                    // setupaddfood sends the add.
                    foodupdate = new FoodInfo();
                    foodupdate.setShelfLife(addfrid.getShelfLife());
                    foodupdate.setName(foodedit_name.getText().toString().replace(" ", ""));
                    deleteFoodDiy(list_up.getName()); //删除食材
                    // With this flag at 1, the next success callback sends the add under the new
                    // name instead of closing the screen.
                    DELUPDATE = 1;
                }
                break;

            case R.id.fooddiy_image:
                // The first listener takes a photo, the second picks from the gallery, and the
                // third option has no action.
                Dialog threeOptionDialog = com.galdarix.uhome.common.dialog.DialogHelper.getThreeOptionDialog(mContext,
                        null, null, false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Permissions are only checked here, not requested. If one is
                                // missing, a toast explains which one and the action stops.
                                if (!PermissionHelper.checkPermission(mContext, Manifest.permission.CAMERA)) {
                                    ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_camera)));
                                    return;
                                }
                                if (!PermissionHelper.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                                    return;
                                }
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File file = new File(MinePageActivity.USER_ICON_URL);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // A fresh timestamped path is stored before launch. The camera
                                // writes to it, and the CAMERA_WITH_DATA branch reads it back.
                                camerPath = MinePageActivity.USER_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                                File tempFile = new File(camerPath);
                                try {
                                    if (!tempFile.exists()) {
                                        tempFile.createNewFile();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Uri uri = Uri.fromFile(tempFile);
                                intent.putExtra("orientation", 0);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, CAMERA_WITH_DATA);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PermissionHelper.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    ToastUtils.showShort(mContext, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                                    return;
                                }
                                // Opens any openable image. The result is handled by the
                                // RESULT_LOAD_IMAGE branch.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("image/*");
                                startActivityForResult(intent, RESULT_LOAD_IMAGE);
                            }
                        }, null);
                threeOptionDialog.show();
                break;

            case R.id.btn_fooddiy:
                MobEventHelper.onEventWithoutPro(mContext, "AddFoodCustom");
                // In edit mode this button deletes after confirmation. deletename is recorded so
                // the chosen list can be pruned on success.
                if (addofdel.equals("1")) {
                    Dialog dialog = DialogHelper.getBaseDialogWithText(this, "确定所删除的内容吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletename = list_up.getName();
                            deleteFoodDiy(list_up.getName());
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.show();
                } else {//添加食材
                    // Adding needs a picture, a non-empty name, and a name not found in the
                    // library or the custom list. The add request itself is sent from uiHandler
                    // after the upload returns the image URL.
                    if (camerPath.isEmpty()) {
                        ToastUtils.show(this, "图片不能为空", 2000);
                    } else if (foodedit_name.getText().toString().replace(" ", "").isEmpty()) {
                        ToastUtils.show(this, "食材名称不能为空", 2000);
                    } else if (isRepetition(foodedit_name.getText().toString().replace(" ", ""))) {
                        ToastUtils.show(this, "食材名称不能与食材库食材相同", 2000);
                    } else if (isdiyRepetition(foodedit_name.getText().toString().replace(" ", ""))) {
                        ToastUtils.show(this, "食材名称不能重复", 2000);
                    } else {
                        fileContext = Base64.encodeToString(compress(camerPath), Base64.DEFAULT);
                        animDialog.show(this);
                        compressAndUploadPic();

                        // Analytics only: the shelf life is days times the wheel value, for
                        // example 30 × 3 = 90. Any exception here is caught so tracking cannot
                        // stop the add.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("foodName", foodedit_name.getText().toString());
                            map.put("foodshelfLife", days * Integer.parseInt(foodedit_remain_time.getSeletedItem()));
                            MobEventHelper.onEventMap(this, "AddFoodCustomSuccess", map);
                            MobEventHelper.onEventNew(this, "AddFoodType", "自定义");
                        } catch (Exception e) {
                            Log.e("e", e.toString());
                        }
                    }
                }
                break;
        }
    }


    /**
     * Builds one FoodInfo in catalog 99 with the same URL in all four picture fields, then sends
     * it through the presenter. The three request builders put the item in different slots of
     * AddFoodDiyBody: setaddfood and setupaddfood use the second argument, deleteFoodDiy the
     * third, and this method the fourth.
     */
    private void upeFoodDiy() {
        DIYOPERATION = 2;
        foodinfo = new FoodInfo();
        foodinfo.setPicUrl_h(mHeadUrl);
        foodinfo.setPicUrl_l(mHeadUrl);
        foodinfo.setPicUrl_m(mHeadUrl);
        foodinfo.setImgUrl(mHeadUrl);
        // The shelf life comes from addfrid, which holds the current wheel value in days.
        foodinfo.setShelfLife(addfrid.getShelfLife());
        foodinfo.setCatalogName("我的食材库");
        foodinfo.setCatalogId(99);
        foodinfo.setName(foodedit_name.getText().toString().replace(" ", ""));
        ArrayList<String> aliases = new ArrayList<>();
        foodinfo.setAlias(aliases);
        foodinfo.setDesc("");
        foodinfo.setEfficacy("");
        foodinfo.setRecomStoreArea("");

        String deviceId_2 = getDeviceId_2();

        List<AddFoodDiyBody> addFoodDiyBodies = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo1 = new ArrayList<>();
        List<FoodInfo> list = new ArrayList<>();
        list.add(foodinfo);
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_2, nullfoodinfo, nullfoodinfo1, list);
        addFoodDiyBodies.add(addFoodDiyBody);
        Log.e(TAG, "body==============================> " + addFoodDiyBodies.toString());

        foodadddiyfoodpresenterimp.addfooddiy("http://food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);
    }

    /**
     * Sends the item named name for removal, using the pictures of the item being edited. It sets
     * DIYOPERATION to 3 and shows the progress dialog until the callback arrives.
     */
    private void deleteFoodDiy(String name) {
        DIYOPERATION = 3;
        animDialog.show(this);
        foodinfo = new FoodInfo();
        foodinfo.setPicUrl_h(list_up.getPicUrl_h());
        foodinfo.setPicUrl_l(list_up.getPicUrl_l());
        foodinfo.setPicUrl_m(list_up.getPicUrl_m());
        foodinfo.setImgUrl(list_up.getImgUrl());
        foodinfo.setShelfLife(addfrid.getShelfLife());
        foodinfo.setCatalogName("我的食材库");
        foodinfo.setCatalogId(99);
        foodinfo.setName(name);
        ArrayList<String> aliases = new ArrayList<>();
        foodinfo.setAlias(aliases);
        foodinfo.setDesc("");
        foodinfo.setEfficacy("");
        foodinfo.setRecomStoreArea("");

        String deviceId_2 = getDeviceId_2();
        List<AddFoodDiyBody> addFoodDiyBodies = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo1 = new ArrayList<>();
        List<FoodInfo> list = new ArrayList<>();
        list.add(foodinfo);
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_2, nullfoodinfo, list, nullfoodinfo1);
        addFoodDiyBodies.add(addFoodDiyBody);
        Log.e(TAG, "body==============================> " + addFoodDiyBodies.toString());

        foodadddiyfoodpresenterimp.addfooddiy("http://food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);

    }


    /**
     * Fills the value wheel with "1" to "99" and the unit wheel with month, day and year, then
     * sets the starting shelf life in days and attaches one listener to both wheels.
     */
    private void initTimeView() {
        List<String> items = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            items.add(i + "");
        }
        List<String> timeunit = new ArrayList<>();
        timeunit.add("月");
        timeunit.add("天");
        timeunit.add("年");

        foodedit_remain_time.setOffset(1);
        foodedit_remain_time.setItems(items);
        if (addofdel.equals("1")) {
            // In edit mode the stored shelf life minus one is used as the index, so that the wheel
            // shows the stored number; for example, 7 gives index 6, which is item "7". A result
            // below zero is clamped to 0.
            int i = ((Integer) list_up.getShelfLife()) - 1;
            if (i < 0)
                i = 0;

            foodedit_remain_time.setSeletion(i);
        } else {
            foodedit_remain_time.setSeletion(1);
        }

        foodedit_remain_time_unit.setOffset(1);
        foodedit_remain_time_unit.setItems(timeunit);
        foodedit_remain_time_unit.setSeletion(1);
        // A new item starts with a shelf life of 2 days; an edited item keeps its stored value.
        if (list_up == null) {
            addfrid.setShelfLife(2); //添加食材时货架期默认值
        } else {
            addfrid.setShelfLife((Integer) list_up.getShelfLife());
        }

        // Recomputes the shelf life in days whenever either wheel changes, as multiplier times
        // value. For example, value "3" with unit month gives 90. The first branch updates days
        // only when the unit wheel fires and reuses it when the value wheel moves; the second
        // branch reads the unit wheel every time.
        WheelView.OnWheelViewListener onWheelViewListener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(String tag, int index, String item) {
                if (FoodFrom.getFromLvLian()) {
                    if (tag.equals("unit")) {
                        if (item.equals(getString(R.string.time_year))) {
                            days = 365;
                        } else if (item.equals(getString(R.string.time_month))) {
                            days = 30;
                        } else {
                            days = 1;
                        }
                    }
                    addfrid.setShelfLife(days * Integer.parseInt(foodedit_remain_time.getSeletedItem()));
                } else {
                    String unit = "";
                    if (foodedit_remain_time_unit.getSeletedItem().equals(getString(R.string.time_year))) {
                        unit = "y";
                    } else if (foodedit_remain_time_unit.getSeletedItem().equals(getString(R.string.time_month))) {
                        unit = "m";
                    } else {
                        unit = "d";
                    }
                    addfrid.setShelfLife((unit.equals("y") ? 365 : unit.equals("m") ? 30 : 1) * Integer.parseInt(foodedit_remain_time.getSeletedItem()));

                }
            }
        };
        foodedit_remain_time.setOnWheelViewListener("value", onWheelViewListener);
        foodedit_remain_time_unit.setOnWheelViewListener("unit", onWheelViewListener);
    }


    /**
     * DELUPDATE is reset so that a failed rename does not turn the next successful call into an
     * add.
     */
    @Override
    public void onFailure(Throwable throwable) {
        DELUPDATE = 0;
        animDialog.dismiss();
        ToastUtils.show(this, "更新失败", 2000);
    }

    /**
     * Presenter success callback. With DELUPDATE at 1, the delete half of a rename has just
     * succeeded, so the add is sent: straight away with the old picture, or after uploading a new
     * one. Otherwise the operation is complete: the deleted item is pruned, the result is
     * broadcast and the screen closes.
     */
    @Override
    public void showFoodDiyAdd(List<DataBean> list) {
        if (DELUPDATE == 1) {
            if (camerPath.isEmpty()) {//没有从相册选择新图片
                mHeadUrl = list_up.getImgUrl();
                setupaddfood(mHeadUrl); //添加新改的名称
            } else {
                fileContext = Base64.encodeToString(compress(camerPath), Base64.DEFAULT);
                animDialog.show(this);
                compressAndUploadPic();    //添加新改的名称
            }
        } else {

            if (DIYOPERATION == 3) {
                // Items named deletename are removed from the static chosen-food list shared with
                // FoodAddFridgeActivity.
                for (int i = 0; i < FoodAddFridgeActivity.chooseFoodList.size(); i++) {//删除时需要先直接删除已选择的食材
                    if (FoodAddFridgeActivity.chooseFoodList.get(i).getName().equals(deletename)) {
                        FoodAddFridgeActivity.chooseFoodList.remove(i);
                    }
                }
            }

            ToastUtils.show(this, "更新成功", 2000);
            animDialog.dismiss();
            Log.e(TAG, "showFoodDiyAdd================================》: " + list.toString());
            RxBus.getDefault().send(new UserEvent(list));
            // ISOFDIY is a static flag on the fridge presenter, set after every completed
            // operation.
            FoodAddFridgeFoodPresenterImpl.ISOFDIY = true;

            if (isShould) {
                fooddiyList.clear();
                for (int i = 0; i < list.size(); i++) { //发送自定义的食材moveview
                    if (list.get(i).getName().equals(foodedit_name.getText().toString().replace(" ", ""))) {
                        fooddiyList.add(list.get(i));
                    }
                }
                RxBus.getDefault().send(fooddiyList);
            }
            finish();
        }

    }


    /**
     * 图片压缩
     */
    private void compressAndUploadPic() {
        // Runs the upload off the main thread and reports through uiHandler. A null response posts
        // what 16, retCode "00000" posts 15 with the response, and any other code posts 14.
        new Thread() {
            @Override
            public void run() {
                HttpCompressUploadDto dto = Http2ServiceBBS.compressAndUpload(UserLoginConstant.getUserID(), fileContext);
                if (dto == null) {
                    Message msg = new Message();
                    msg.what = 16; //无返回
                    msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                    uiHandler.sendMessage(msg);
                } else {
                    if ("00000".equals(dto.retCode)) {
                        Message msg = new Message();
                        msg.what = 15; //上传成功
                        msg.obj = dto;
                        uiHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 14; //上传失败
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the thread that built the
     * activity. Results from the upload thread are therefore handled where views and fields can be
     * touched.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 15:
                    HttpCompressUploadDto dto = (HttpCompressUploadDto) msg.obj;
                    // The uploaded URL goes to setupaddfood during a rename, and to setaddfood in
                    // modes "2" and "3". In mode "1" it goes to setaddfood if the name changed and
                    // to upeFoodDiy if it did not.
                    mHeadUrl = dto.getRetResult().getOriginalPicUrl().getUrl();
                    Log.e(TAG, "url======>:=================> " + mHeadUrl);

                    if (DELUPDATE == 1) {//用户编辑食材
                        setupaddfood(mHeadUrl);
                    } else {
                        if (addofdel.equals("2")) {//第一次添加食材
                            setaddfood(mHeadUrl);
                        } else if (addofdel.equals("3")) {//标签或食材库要求必选的食材添加食材
                            setaddfood(mHeadUrl);
                        } else {
                            if (!foodedit_name.getText().toString().replace(" ", "").equals(list_up.getName())) {

                                DIYOPERATION = 1;
                                setaddfood(mHeadUrl);
                            } else {
                                DIYOPERATION = 2;
                                upeFoodDiy(); //更新食材

                            }
                        }
                    }

                    break;
                case 14:
                // An upload failure or an empty response only closes the dialogs; no message is
                // shown.
                case 16:
                    DialogHelper.cancelRoundDialog();
                    animDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * DELUPDATE is cleared first so that the success callback for this add finishes the screen
     * instead of starting another add. The name and shelf life come from foodupdate, which is set
     * when the rename began.
     */
    private void setupaddfood(String imgurl) {//用于更改食材名称时调用
        DELUPDATE = 0;
        foodinfo = new FoodInfo();
        foodinfo.setPicUrl_h(imgurl);
        foodinfo.setPicUrl_l(imgurl);
        foodinfo.setPicUrl_m(imgurl);
        foodinfo.setImgUrl(imgurl);
        foodinfo.setShelfLife(foodupdate.getShelfLife());
        foodinfo.setCatalogName("我的食材库");
        foodinfo.setCatalogId(99);
        foodinfo.setName(foodupdate.getName().trim());
        ArrayList<String> aliases = new ArrayList<>();
        foodinfo.setAlias(aliases);
        foodinfo.setDesc("");
        foodinfo.setEfficacy("");
        foodinfo.setRecomStoreArea("");

        String deviceId_2 = getDeviceId_2();

        List<AddFoodDiyBody> addFoodDiyBodies = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo1 = new ArrayList<>();
        List<FoodInfo> list = new ArrayList<>();
        list.add(foodinfo);
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_2, list, nullfoodinfo, nullfoodinfo1);
        addFoodDiyBodies.add(addFoodDiyBody);
        Log.e(TAG, "body==============================> " + addFoodDiyBodies.toString());
        foodadddiyfoodpresenterimp.addfooddiy("http://food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);
    }

    /**
     * Builds the add request from the current name field, with spaces removed, and the shelf life
     * held in addfrid.
     */
    private void setaddfood(String imgurl) {
        foodinfo = new FoodInfo();
        foodinfo.setPicUrl_h(imgurl);
        foodinfo.setPicUrl_l(imgurl);
        foodinfo.setPicUrl_m(imgurl);
        foodinfo.setImgUrl(imgurl);
        foodinfo.setShelfLife(addfrid.getShelfLife());
        foodinfo.setCatalogName("我的食材库");
        foodinfo.setCatalogId(99);
        foodinfo.setName(foodedit_name.getText().toString().replace(" ", ""));
        ArrayList<String> aliases = new ArrayList<>();
        foodinfo.setAlias(aliases);
        foodinfo.setDesc("");
        foodinfo.setEfficacy("");
        foodinfo.setRecomStoreArea("");

        String deviceId_2 = getDeviceId_2();
        List<AddFoodDiyBody> addFoodDiyBodies = new ArrayList<>();
        List<FoodInfo> list = new ArrayList<>();
        list.add(foodinfo);
        ArrayList<FoodInfo> nullfoodinfo = new ArrayList<>();
        ArrayList<FoodInfo> nullfoodinfo1 = new ArrayList<>();
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(deviceId_2, list, nullfoodinfo, nullfoodinfo1);
        addFoodDiyBodies.add(addFoodDiyBody);
        Log.e(TAG, "body==============================> " + addFoodDiyBodies.toString());

        foodadddiyfoodpresenterimp.addfooddiy("http://food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);

    }


    /**
     * First decodes only the bounds, then picks a power-of-two sample size so that the longer side
     * fits the screen. For example, a 4000x3000 image on a 1080-wide screen gives 4000/1080 ≈
     * 3.70; log2 of that is ≈ 1.89, ceil gives 2, so the sample size is 4 and the image decodes to
     * 1000x750.
     */
    public byte[] compress(String imagePath) {
        int be = 1;
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float hh = (float) dm.heightPixels;
        float ww = (float) dm.widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        Bitmap bmp;
        int picwidth = options.outWidth;
        int picheight = options.outHeight;
        if (picwidth > ww || picheight > hh) {
            // 按较长边缩放到屏幕以内，采样率取2的幂
            be = (int) Math.pow(2.0d, Math.ceil(Math.log(picwidth >= picheight ? (double) (picwidth / ww) : picheight / hh) / Math.log(2.0d)));
        }
        options.inSampleSize = be;
        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError e) {
            be += 2;
            options.inSampleSize = be;
            bmp = BitmapFactory.decodeFile(imagePath, options);
        }
        Log.d(TAG, "decodeFile" + bmp.getByteCount());

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The image is encoded at quality 100. While the output exceeds 200 × 1024 = 204800 bytes,
        // it is re-encoded with a quality that drops by 10 on each pass: 100, 90, 80 and so on.
        int i = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
        while (os.toByteArray().length > 200 * 1024) {  // 压缩到200K以内
            os.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, i, os);
            i -= 10;
        }

        return os.toByteArray();
    }


    /**
     * Uses the stored device's id for the current real name, or "ha" plus the user id when no
     * device is stored, lowercased in both cases.
     */
    public String getDeviceId_2() {
        DeviceBean dbDevices = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        String deviceId = dbDevices == null ? "ha" + UserLoginConstant.getUserID() : dbDevices.getDeviceId().toLowerCase();
        deviceId = deviceId.toLowerCase();
        return deviceId;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending picture path across recreation; onCreate reads it back.
        outState.putString("camerPath", camerPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("自定义食材添加");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("自定义食材添加");
        MobclickAgent.onPause(this);
    }

    /**
     * Exact, case-sensitive match against the shared library list. Callers strip spaces before
     * calling.
     */
    private Boolean isRepetition(final String name) {
        for (int i = 0; i < NewMainActivity.allFoodList_new.size(); i++) { //与食材库
            if (NewMainActivity.allFoodList_new.get(i).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact match, against the static custom-food list kept by FoodFragment.
     */
    private Boolean isdiyRepetition(final String name) {
        for (int i = 0; i < FoodFragment.diylist.size(); i++) { //与自定食材食材库重复
            if (FoodFragment.diylist.get(i).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }


}
