/*
 * Screen where the user enters a new food by hand: a name prefilled from the launching intent's
 * "name" extra, a photo from the camera or gallery, a production date and a shelf life in days.
 * Tapping the image opens a three-option dialog. Its first two options start a camera capture into
 * a timestamped file under FOOD_ICON_URL or a gallery pick, and onActivityResult turns either
 * result into photoUri and shows it. The date and shelf-life dialogs write their choices into
 * fields and text views. add builds a CatalogFoodInfo from these, stores it in shared preferences
 * under "searchfood" and finishes.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.addFood;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.TimeUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class AddFoodActivity extends BaseAppCompatActivity{

    @BindView(R.id.addfood_add_btn)
    Button addfoodAddBtn;
    @BindView(R.id.addfood_remain_time)
    TextView addfoodRemainTime;
    @BindView(R.id.addfood_time)
    TextView addfoodTime;
    @BindView(R.id.addfood_name)
    TextField addfoodName;
    @BindView(R.id.addfood_img)
    ImageView addfoodImg;
    @BindView(R.id.nav_head_title)
    TextView addfoodTitle;

    private Context context;
    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    private final static int TAKE_PHOTO = 3020;
    private final static int CHOOSE_PHOTO = 3021;
    /**
     * Directory for captured photos on external storage; it ends with a slash so file names can be
     * appended directly.
     */
    public static final String FOOD_ICON_URL = Environment.getExternalStorageDirectory() + "/icon/";
    /**
     * Path of the file the camera was told to write, which onActivityResult later reads back.
     */
    String camerPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path saved in onSaveInstanceState, so a camera result that arrives after
        // the activity was recreated still maps to the captured file.
        if (savedInstanceState != null) {
            camerPath = savedInstanceState.getString("camerPath", camerPath);
        }
        setContentView(R.layout.activity_addfood);
        context = this;
        ButterKnife.bind(this);

        // Permissions are only requested here and the answer is ignored; each photo option
        // rechecks its own permission when tapped.
        handlePermission();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfood;
    }


    private void initViews() {
        addfoodTitle.setText(getResources().getString(R.string.foodadd_title));
        addfoodName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.addfood_img)
    public void TakePic(){
        Dialog dialog = DialogHelper.getThreeOptionDialog(this, null, null, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//相机
                // The camera option needs both camera and write-storage permission because the
                // picture goes to a file on external storage; each missing permission shows its
                // own toast and nothing starts.
                if (!PermissionHelper.checkPermission(context, Manifest.permission.CAMERA)) {
                    ToastUtils.showShort(context, String.format(getString(R.string.permission_help_text), getString(R.string.per_camera)));
                } else if (!PermissionHelper.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort(context, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(FOOD_ICON_URL);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Naming the file after the current clock value gives each capture a new file;
                    // for example, a value of 12345 gives FOOD_ICON_URL plus "12345.jpg".
                    camerPath = FOOD_ICON_URL + Calendar.getInstance().getTimeInMillis() + ".jpg";
                    File outputImage = new File(camerPath);
                    try{
                        if(outputImage.exists()){

                        }else{
                            // The empty file is created up front; a creation failure is only
                            // logged and the capture still starts.
                            outputImage.createNewFile();
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    // The camera writes the full image to this file URI; onActivityResult rebuilds
                    // the URI from camerPath rather than reading the returned intent.
                    Uri imageUri = Uri.fromFile(outputImage);
                    cameraIntent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(cameraIntent, TAKE_PHOTO);

                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//相册
                if(!PermissionHelper.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)){
                    ToastUtils.showShort(context, String.format(getString(R.string.permission_help_text), getString(R.string.per_storage)));
                }else{
                    // Any openable image may be picked; its content URI comes back as the data of
                    // the result intent.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PHOTO);
                }
            }
        }, null);
        dialog.show();
    }

    /**
     * The last chosen year and month are passed back into the date dialog on its next opening;
     * both start empty.
     */
    private String year = "";
    private String month = "";
    @OnClick(R.id.addfood_time)
    public void SetTime(){
        Dialog dateDialog = DialogHelper.getDateDialog(this, year, month, "", null, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The tag list is read at indexes 0 to 2, so it must hold at least three entries.
                // Year and month are kept for the dialog; the whole date shows in the time field.
                List<String> list = (List<String>) v.getTag();
                year = list.get(0);
                month = list.get(1);
                Log.e("shi", year + month + list.get(2));
                addfoodTime.setText(year + "-" + month + "-" + list.get(2));
            }
        });
        dateDialog.show();
    }
    /**
     * Shelf life as typed text; add converts it only when it is all digits.
     */
    private String remainDays = "";
    private Uri photoUri;
    @OnClick(R.id.addfood_remain_time)
    public void SetRemainTime(){
        // The dialog reports the entered text as the clicked view's tag, and the field shows it
        // unchanged.
        DialogHelper.getBaseDialogWithEdit(this, remainDays, v -> {
            remainDays = (String) v.getTag();
            addfoodRemainTime.setText(remainDays);
        }, null).show();
    }

    // Hands the new food back as a search hit with its production date, which the add-food screen
    // picks up on its return.
    @OnClick(R.id.addfood_add_btn)
    public void add(){
        CatalogFoodInfo food = new CatalogFoodInfo();
        food.setName(addfoodName.getText().toString());
        // The image URL stays null when no photo was picked.
        food.setImgUrl(photoUri == null ? null : photoUri.toString());
        try {
            // Digits-only text such as "14" becomes a shelf life of 14, while empty text or "1.5"
            // leaves it unset. "99999999999" passes the regex, but Integer.valueOf throws on it
            // and the catch absorbs that.
            if (remainDays.matches("\\d+")) food.setShelfLife(Integer.valueOf(remainDays));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The field holds year-month-day text from SetTime, which is parsed with yyyy-MM-dd; if no
        // date was chosen the field is empty and the date stays unset.
        if (addfoodTime.length() > 0) {
            food.setDateOfProduct(TimeUtils.getMillionSeconds("yyyy-MM-dd", addfoodTime.getText().toString()));
        }
        // The food is handed over through shared preferences, not an activity result, so a reader
        // finds it under the "searchfood" key.
        SharedPreference.setObject(context, "searchfood", food);
        finish();
    }

    @OnClick(R.id.nav_head_back)
    public void back(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves photoUri and the image unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case TAKE_PHOTO:
                    // The camera's result intent is not read; the image sits at the path chosen
                    // before launch.
                    photoUri = Uri.fromFile(new File(camerPath));
                    break;
                case CHOOSE_PHOTO:
                    photoUri = data.getData();
                    break;
            }
            // This runs for any OK result, so an unmatched request code just redisplays the
            // current photoUri.
            addfoodImg.setImageURI(photoUri);
        }
    }

    private void handlePermission() {
        RxPermissions.getInstance(context)
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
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
        // Analytics tracking is paired: onResume starts the session here and onPause below closes
        // it.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
