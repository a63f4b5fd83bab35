/*
 * Hosts a text input with a panel below it that takes the place of the soft keyboard and holds one
 * of two fragments: FragmentIndex, under the tag "index" and opened by tv1, or FragmentContent,
 * under the tag "list" and opened by tv2. KeyboardVis does the sizing and visibility work. The
 * panel is given the keyboard's height, and ll2's height is locked while the keyboard and panel
 * swap, then unlocked after a delay, so the content does not jump. tv3 sends the first thing that
 * is present, checked as voice path, selected pictures, video path and then plain text, and resets
 * the input. MediaManager follows the activity's pause, resume and destroy.
 */
package com.hs.zhidaokeyboard.keyboards;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.biz.answer.bean.PinglunRelpyReponse;
import com.hs.biz.answer.view.IPinglunReplyView;
import com.hs.utils.ToastUtil;
import com.hs.zhidaokeyboard.R;
import com.hs.zhidaokeyboard.keyboards.fragment.FragmentContent;
import com.hs.zhidaokeyboard.keyboards.fragment.FragmentIndex;
import com.hs.zhidaokeyboard.keyboards.fragment.OnFragmentIndexListener;
import com.hs.zhidaokeyboard.keyboards.keyboardutil.KeyboardVis;
import com.hs.zhidaokeyboard.voiceutil.voicemanage.MediaManager;

import java.lang.reflect.Field;

public class DemoActivityKeyboard extends AppCompatActivity implements IPinglunReplyView {

    private EditText ed1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    /**
     * The two fragments are added to the container under these tags, so onCreate can find them
     * again after the activity is recreated.
     */
    private static final String INDEX_TAG = "index";
    private static final String LIST_TAG = "list";
    private FrameLayout mContainer;
    /**
     * Stays null until tv1 first opens it, unless it is recovered by tag; the get_user_* checks
     * treat null as nothing recorded.
     */
    private FragmentIndex mVocieFragment;
    /**
     * Stays null until tv2 first opens it, unless it is recovered by tag; the video and picture
     * checks treat null as nothing selected.
     */
    private FragmentContent mPictureFragment;

    private FragmentManager mFragmentManager;
    private OnFragmentIndexListener onFragmentIndexListener = new OnFragmentIndexListener() {
        @Override
        public void onSend(View view, EditText ed1) {

        }
    };
    /**
     * The content area whose height KeyboardVis locks and unlocks around each swap between
     * keyboard and panel; tapping it can also close the panel.
     */
    private RelativeLayout ll2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_keyboard);
        // findview must run before onclick, because onclick calls methods on ed1 and tv1 to tv3
        // directly, and those fields are null until findview assigns them.
        findview();
        onclick();
        mFragmentManager = getSupportFragmentManager();
        // Picks up fragments that an earlier instance of this activity left behind, for example
        // after rotation, so showFragment shows them instead of adding a second copy under the
        // same tag.
        mVocieFragment = (FragmentIndex) mFragmentManager.findFragmentByTag(INDEX_TAG);
        mPictureFragment = (FragmentContent) mFragmentManager.findFragmentByTag(LIST_TAG);
        donetwork();
    }

    private void donetwork() {
        // The panel starts hidden and is only shown later through set_contain_height.
        mContainer.setVisibility(View.GONE);

    }


    private void onclick() {
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice panel opens only while no picture or video is selected, because
                // showFragment would hide the FragmentContent that holds them.
                if ( !get_user_video_btn()&&!get_user_picture_btn()) {
                    showFragment("1");
                    // If the panel is already open, only the fragment is swapped and the container
                    // keeps its current height.
                    if (!KeyboardVis.ismContainerShown(mContainer)) {
                        // With the soft keyboard up, ll2 is locked at its present height while the
                        // keyboard is hidden and the panel is sized in its place, then unlocked
                        // after a delay, so the layout changes once instead of collapsing and
                        // growing again.
                        if (KeyboardVis.isSoftInputShown(DemoActivityKeyboard.this)) {
                            KeyboardVis.lockContentHeight(ll2);
                            set_contain_height(mContainer);
                            KeyboardVis.unlockContentHeightDelayed(ed1, ll2);
                        } else {
                            set_contain_height(mContainer);
                        }
                    }

                }
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The media panel opens only while no voice recording is pending; unlike tv1, it
                // resizes and shows the container even when the container is already open.
                if (!get_user_voiceorvideo_btn() ) {
                    showFragment("2");

                    if (KeyboardVis.isSoftInputShown(DemoActivityKeyboard.this)) {
                        // 锁定内容高度，防止跳闪
                        KeyboardVis.lockContentHeight(ll2);
                        // 隐藏软件盘，显示自定义键盘
                        set_contain_height(mContainer);
                        KeyboardVis.unlockContentHeightDelayed(ed1, ll2);
                    } else {
                        set_contain_height(mContainer);
                    }

                }
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first source that is present wins, checked as voice, then pictures, then
                // video; if none is present, the typed text is used.
                if (get_user_voiceorvideo_btn()) {
                    send_edt(1);//语音
                } else if (get_user_picture_btn()) {
                    send_edt(2);//图片
                } else if (get_user_video_btn()) {
                    send_edt(3);//视频
                } else {
                    send_edt(0);//文字
                }
                // Runs after every branch, so the input is always cleared and the panel hidden
                // once a send is done.
                chongzhi_zhuangtai();
            }
        });

        ed1.clearFocus();
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While a voice recording is pending, each edit is copied into FragmentIndex as
                // trimmed text, so the fragment holds the current input.
                if (get_user_voiceorvideo_btn()) mVocieFragment.setEdit_content(ed1.getText().toString().trim());
                if (mPictureFragment==null) {

                } else {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input while the panel is open switches back to the soft keyboard:
                // ll2 is locked, the panel is hidden, and 200 ms later the lock is released and
                // the measured keyboard height is logged.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (KeyboardVis.ismContainerShown(mContainer)) {
                        KeyboardVis.lockContentHeight(ll2);
                        KeyboardVis.hideEmotionLayout(mContainer, true, ed1, DemoActivityKeyboard.this);
                        ed1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardVis.unlockContentHeightDelayed(ed1, ll2);
                                Log.e("键盘高度",""+KeyboardVis.getSupportSoftInputHeight(DemoActivityKeyboard.this));
                            }
                        }, 200);
                    }

                }
                // Returning false lets the EditText go on to handle the touch as usual, placing
                // the cursor and taking focus.
                return false;
            }
        });
    }

    /**
     * Sizes the container to the keyboard height from KeyboardVis by writing into its existing
     * layout params, hides the soft input, and then makes the container visible at that size.
     */
    private void set_contain_height(FrameLayout mContainer) {
        int keyBoardHeight = KeyboardVis.getKeyBoardHeight(this);
        KeyboardVis.hideSoftInput(ed1, this);
        ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
        layoutParams.height = keyBoardHeight;
        mContainer.setVisibility(View.VISIBLE);
    }

    private void findview() {
        ed1 = (EditText) findViewById(R.id.ed1);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        ll2 = (RelativeLayout) findViewById(R.id.ll2);
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content closes the panel only when no voice, video or picture is
                // pending, and both fragments are hidden as well, so neither stays shown in the
                // container.
                if (KeyboardVis.ismContainerShown(mContainer)&&!get_user_voiceorvideo_btn()&&!get_user_video_btn()&&!get_user_picture_btn()) {
                    mContainer.setVisibility(View.GONE);
                    FragmentTransaction transaction = mFragmentManager.beginTransaction();
                    hideFragments(transaction);
                    transaction.commitAllowingStateLoss();
                }
            }
        });
        mContainer = (FrameLayout) findViewById(R.id.container);
        // This runs after ll2's click listener has been set; because the touch listeners it
        // installs return false, that click still fires.
        setupUI(findViewById(R.id.ll2));
    }

    /**
     * The result is true only for a non-null fragment whose current path is neither null nor
     * empty.
     */
    private boolean get_user_voiceorvideo_btn() {//是否已录制语音
        return (mVocieFragment == null||mVocieFragment.getmCurrentPath()==null||mVocieFragment.getmCurrentPath().equals("")) ? false : true;
    }
    /**
     * A missing fragment, or a null or empty video path, counts as no video.
     */
    private boolean get_user_video_btn() {//是否已录制视频
        return (mPictureFragment == null||mPictureFragment.getmCurrentVideoPath()==null||mPictureFragment.getmCurrentVideoPath().equals("")) ? false : true;
    }
    /**
     * A missing fragment, or a null or empty selection list, counts as no pictures.
     */
    private boolean get_user_picture_btn() {//是否已选择图片
        return (mPictureFragment == null||mPictureFragment.getSelImageList()==null||mPictureFragment.getSelImageList().size()==0) ? false : true;
    }

    /**
     * Clears the input and hides the panel with the flag set to false, as onKeyDown and send_edt
     * do, unlike the true passed when the input is touched.
     */
    private void chongzhi_zhuangtai() {

        ed1.setText("");
        KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);


    }

    private void send_edt(int kind) {
        switch (kind){
            case 1:
                // The seconds and path are read before send() is called, so the toast shows them
                // as they were at that moment.
                float seconds = mVocieFragment.getmCurrentSeconds();
                String path = mVocieFragment.getmCurrentPath();
                mVocieFragment.send();
                // The input is not cleared in this branch; tv3's listener clears it afterwards
                // through chongzhi_zhuangtai.
                ToastUtil.showLong(path+ "\n\n" +seconds +ed1.getText().toString().trim());
                break;
            case 2:
                // The count and the text go into the toast before the next line clears the input.
                ToastUtil.showLong(mPictureFragment.getSelImageList().size() + "\n" + ed1.getText().toString().trim());
                ed1.setText("");
                KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);
                mPictureFragment.send(0);
                break;
            case 3:
                ToastUtil.showLong(mPictureFragment.getmCurrentVideoPath() + "\n" + ed1.getText().toString().trim());
                ed1.setText("");
                KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);
                mPictureFragment.send(1);
                break;
            // Plain text is only shown in a toast, and nothing is passed to either fragment.
            case 0:
                ToastUtil.showLong(ed1.getText().toString().trim());
                break;
        }

    }

    /**
     * Hides both fragments, then either adds the requested one on first use, with its tag and a
     * tab id argument, or shows the existing one; any id other than "1" or "2" leaves both hidden.
     */
    private void showFragment(String tabId) { //显示fragment
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        if (tabId.equals("1")) {
            if (mVocieFragment == null) {
                mVocieFragment = new FragmentIndex();
                Bundle args1 = new Bundle();
                args1.putString("tablayoutId1", tabId);
                mVocieFragment.setArguments(args1);
                transaction.add(R.id.container, mVocieFragment, INDEX_TAG);
                // initData is called on both paths, so the fragment always receives the current
                // ed1 and container, whether it is new or reused.
                mVocieFragment.initData(tabId, ed1, mContainer);
            } else {
                transaction.show(mVocieFragment);
                mVocieFragment.initData(tabId, ed1, mContainer);
            }
        } else if (tabId.equals("2")) {
            if (mPictureFragment == null) {
                mPictureFragment = new FragmentContent();
                Bundle args2 = new Bundle();
                args2.putString("tablayoutId2", tabId);
                mPictureFragment.setArguments(args2);
                transaction.add(R.id.container, mPictureFragment, LIST_TAG);
                mPictureFragment.getCate(tabId);
            } else {
                transaction.show(mPictureFragment);
                mPictureFragment.getCate(tabId);
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, but a change
        // made after that point can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {//隐藏所有fragment
        if (mVocieFragment != null) {
            transaction.hide(mVocieFragment);
        }
        if (mPictureFragment != null) {
            transaction.hide(mPictureFragment);
        }
    }

    private void hookForNoAnimator(TabLayout tabLayout) {
        Field mScrollAnimatorField;
        try {
            mScrollAnimatorField = tabLayout.getClass().getDeclaredField("mScrollAnimator");
            mScrollAnimatorField.setAccessible(true);
            mScrollAnimatorField.set(tabLayout, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the view tree from the given view and gives every view that is not an EditText a touch
     * listener that hides the soft keyboard. Containers recurse into their children, so the whole
     * subtree is covered, and each call replaces any touch listener already on that view.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyboardVis.hideSoftKeyboard(DemoActivityKeyboard.this);
                    // Returning false lets the touch carry on to the view's own click handling.
                    return false;
                }

            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event is handled here, and repeats from a held key go to the default
        // handling. While the panel is open, back closes it instead of leaving the screen, and the
        // event is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (KeyboardVis.ismContainerShown(mContainer)) {
                KeyboardVis.hideEmotionLayout(mContainer, false, ed1, this);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoActivityKeyboard.this);
        builder.setTitle("提示");
        builder.setMessage("是否删除");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaManager is paused and resumed with the activity, and onDestroy releases it.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    /** FragmentIndex sends its voice answer through its host, as the answer screen (CommentActivity) does. */
    @Override
    public void onPinglunReplySuccess(PinglunRelpyReponse reponse) {
        ToastUtil.showLong("发送成功");
    }

    @Override
    public void onPinglunReplyError(String error) {
        ToastUtil.showLong(error);
    }

    @Override
    public String getIdentifier() {
        // Every instance returns the class name, so all instances of this activity share one
        // identifier.
        return getClass().getName();
    }


}
