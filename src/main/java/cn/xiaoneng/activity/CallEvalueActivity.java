/*
 * Shows a rating screen after a call. onCreate reads a device type from the launching intent, and
 * init picks one of five layout builders and adds the built view to rl_evaluate. Each builder
 * links the children of ll_star to a star handler. Tapping a star selects every star up to it,
 * sets mScore to its index plus one and shows the matching label from mText. Confirm and cancel
 * share mOnClickListener: it may send the score, may show a toast, may release the call presenter,
 * and then finishes. init must fill mText and mOnClickListener before any builder runs, because
 * builders read mText[4] and attach that listener.
 */
package cn.xiaoneng.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.core.MsgSender;
import cn.xiaoneng.image.ImageShow;
import cn.xiaoneng.uicore.AVRPresenter;
import cn.xiaoneng.uicore.XNSDKUICore;
import cn.xiaoneng.uiutils.ToastCenterUtil;
import cn.xiaoneng.utils.XNLOG;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xiaoneng.xnchatui.R;

public class CallEvalueActivity extends Activity {

    /**
     * Starts at 5 because every builder first shows all stars selected. Confirming without tapping
     * any star sends score 5 with mText[4].
     */
    private int mScore = 5;
    /**
     * Rating labels in the order filled in init. The index is the score minus one, so index 0
     * belongs to score 1 and index 4 to score 5.
     */
    private String[] mText;
    /**
     * Container that receives the one view built by init for the current device type.
     */
    private RelativeLayout mRlEvaluate;
    /**
     * One instance is shared by the confirm and cancel buttons of every layout. It tells them
     * apart by view id.
     */
    private OnClickListener mOnClickListener;
    /**
     * Set only by the phone and UHome builders. For other device types it stays null, and onStart
     * then skips loading the avatar.
     */
    private ImageView mIvSun;




    /**
     * The empty body swallows the back key, so the screen closes only through mOnClickListener,
     * which calls finish.
     */
    @Override
    public void onBackPressed() {
        //返回键不处理
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_call_evalue);


        // An absent extra gives 0, which init's switch treats like any other value. A value that
        // matches no case gets the 10-inch layout but no orientation request.
        init(getIntent().getIntExtra("HAIER_DEVICE_TYPE", 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so the phone and UHome builders have already set mIvSun
        // here. The call shows the opposite user's icon and uses head_default_10 for both drawable
        // arguments.
        if (mIvSun != null) {
            ImageShow.getInstance(getApplicationContext()).DisplayImage(4, null, AVRManager.getInstance().mOppositeUser.usericon, mIvSun, null, R.drawable.head_default_10, R.drawable.head_default_10, null);
        }
    }


    /**
     * 初始化控件
     */
    private void init(final int deviceType) {
        // Any exception during setup is printed and swallowed, so the activity stays open with
        // whatever was attached before the failure.
        try {
            // Created before the builders run, since each builder hands this listener to its
            // confirm and cancel buttons.
            mOnClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Only confirm sends a rating. Cancel skips straight to the toast, release and
                    // finish steps.
                    if (R.id.btn_confirm == view.getId()) {
                        // Resets _evaluateFlagNum on the current chat session data before the
                        // evaluation message goes out.
                        XNSDKUICore.getInstance().getCurrentChatSessionData()._evaluateFlagNum = 0;
                        // mScore minus one picks the label. For example, a score of 3 sends
                        // mText[2], the xn_ad_appraise_normal string, along with the number 3.
                        MsgSender.sendEvaluationMessage(mScore, mText[mScore - 1]);
                    }

                    // Mirror devices get no toast. Other devices see the finish text after confirm
                    // and the cancel text after cancel.
                    if (AVRPresenter.DEVICE_TYPE_MIRROR != deviceType)
                        ToastCenterUtil.showToast(getApplicationContext(), getApplicationContext().getString(R.id.btn_confirm == view.getId() ? R.string.xn_call_evaluate_finish : R.string.xn_call_evaluate_cancel));
                    // The presenter is released only when the audio call status is TERMINATE.
                    // Otherwise it is left as it is before the activity finishes.
                    if (AudioHelper.CallStatus.TERMINATE.equals(AudioHelper.getInstance().mStatus)) {
                        AVRPresenter.getInstance().release();
                    }
                    finish();
                }
            };
            // The order here fixes the label for each score, because both the star handlers and
            // the confirm path index this array by score minus one.
            mText = new String[]{
                    getApplicationContext().getResources().getString(R.string.xn_ad_appraise_vb),
                    getApplicationContext().getResources().getString(R.string.xn_ad_appraise_bad),
                    getApplicationContext().getResources().getString(R.string.xn_ad_appraise_normal),
                    getApplicationContext().getResources().getString(R.string.xn_ad_appraise_good),
                    getApplicationContext().getResources().getString(R.string.xn_ad_appraise_vg)
            };
            mRlEvaluate = (RelativeLayout) findViewById(R.id.rl_evaluate);
            View evaluateView = null;
            // Each known case requests its orientation before building. The default case keeps the
            // current orientation and uses the 10-inch layout.
            switch (deviceType) {
                case AVRPresenter.DEVICE_TYPE_10INCH:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    evaluateView = create10EvaluateView();
                    break;
                case AVRPresenter.DEVICE_TYPE_21INCH:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    evaluateView = create21EvaluateView();
                    break;
                case AVRPresenter.DEVICE_TYPE_MIRROR:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    evaluateView = createMirrorEvaluateView();
                    break;
                case AVRPresenter.DEVICE_TYPE_PHONE:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    evaluateView = createPhoneEvaluateView();
                    break;
                case AVRPresenter.DEVICE_TYPE_UHOME:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    evaluateView = createUHomeEvaluateView();
                    break;
                default:
                    evaluateView = create10EvaluateView();
                    break;
            }

            // Any exception thrown while attaching the view is caught by the surrounding catch and
            // only printed.
            mRlEvaluate.addView(evaluateView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建10版本的评价界面
     */
    private View create10EvaluateView() {
        // The 10-inch layout also has a face image, iv_moon, that changes with the chosen rating.
        try {
            View evaluate = View.inflate(getApplicationContext(), R.layout.layout_evaluate_10, null);
            final ImageView ivMoon = (ImageView) evaluate.findViewById(R.id.iv_moon);
            final LinearLayout llStar = (LinearLayout) evaluate.findViewById(R.id.ll_star);
            final TextView tvStar = (TextView) evaluate.findViewById(R.id.tv_star);
            // The label starts at the top rating to match the initial state of all stars selected
            // and mScore at 5.
            tvStar.setText(mText[4]);
            final View btnConfirm = evaluate.findViewById(R.id.btn_confirm);
            final View btnCancel = evaluate.findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(mOnClickListener);
            btnCancel.setOnClickListener(mOnClickListener);
            // Grows a star from half to full size around its own centre over 300 ms. One instance
            // is reused for every star that becomes selected.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);

            // Handles a tap on any star. The star's tag, set below, is its index in ll_star.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The body runs once per star. It rereads the same tag each time and writes
                    // the same mScore and label each time, so the final state does not depend on
                    // the iteration. An empty ll_star leaves everything unchanged.
                    for (int i = 0; i < llStar.getChildCount(); i++) {
                        int tag = (Integer) view.getTag();
                        llStar.getChildAt(i).clearAnimation();
                        // Stars at or before the tapped index become selected and later ones
                        // become unselected. Only stars that were not selected before are
                        // animated. For example, going from tag 1 to tag 3 animates stars 2 and 3
                        // only.
                        if (i <= tag) {
                            if (!llStar.getChildAt(i).isSelected()) {
                                llStar.getChildAt(i).startAnimation(scaleAnimation);
                            }
                            llStar.getChildAt(i).setSelected(true);
                        } else {
                            llStar.getChildAt(i).setSelected(false);
                        }

                        // Tags 0 and 1 show the negative face, 2 the normal face, and 3 and 4 the
                        // positive face. A tag above 4 leaves the face as it was.
                        switch (tag) {
                            case 0:
                            case 1:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_negative));
                                break;
                            case 2:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_normal));
                                break;
                            case 3:
                            case 4:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_positive));
                                break;
                        }


                        // The score is one-based while tags are zero-based. Tapping the fourth
                        // star (tag 3) gives mScore 4 and label mText[3].
                        mScore = tag + 1;
                        tvStar.setText(mText[tag]);
                    }
                }
            };
            // Gives each star its index as a tag and starts it selected. This matches the default
            // mScore of 5 when there are five stars.
            for (int i = 0; i < llStar.getChildCount(); i++) {
                llStar.getChildAt(i).setTag(i);
                llStar.getChildAt(i).setSelected(true);
                llStar.getChildAt(i).setOnClickListener(onClickListener);
            }
            return evaluate;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建填充21的评价界面
     */
    private View create21EvaluateView() {
        try {
            // Requests portrait again, although init already requested it in the 21-inch case
            // before calling this method.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The 21-inch layout has no face image. Its star handling is the same as the 10-inch
            // builder's apart from the face switch.
            View evaluate = View.inflate(getApplicationContext(), R.layout.layout_evaluate_21, null);
            final LinearLayout llStar = (LinearLayout) evaluate.findViewById(R.id.ll_star);
            final TextView tvStar = (TextView) evaluate.findViewById(R.id.tv_star);
            tvStar.setText(mText[4]);
            final View btnConfirm = evaluate.findViewById(R.id.btn_confirm);
            final View btnCancel = evaluate.findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(mOnClickListener);
            btnCancel.setOnClickListener(mOnClickListener);
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);

            // Same selection rules as the 10-inch handler: stars up to the tapped index are
            // selected, newly selected stars animate, and the score becomes tag plus one.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    for (int i = 0; i < llStar.getChildCount(); i++) {
                        int tag = (Integer) view.getTag();
                        llStar.getChildAt(i).clearAnimation();
                        if (i <= tag) {
                            if (!llStar.getChildAt(i).isSelected()) {
                                llStar.getChildAt(i).startAnimation(scaleAnimation);
                            }
                            llStar.getChildAt(i).setSelected(true);
                        } else {
                            llStar.getChildAt(i).setSelected(false);
                        }
                        mScore = tag + 1;
                        tvStar.setText(mText[tag]);
                    }
                }
            };
            // Tags each star with its index and preselects it so the opening state matches mScore
            // 5 and the mText[4] label.
            for (int i = 0; i < llStar.getChildCount(); i++) {
                llStar.getChildAt(i).setTag(i);
                llStar.getChildAt(i).setSelected(true);
                llStar.getChildAt(i).setOnClickListener(onClickListener);
            }
            return evaluate;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建镜子版本的评价界面
     */
    private View createMirrorEvaluateView() {
        try {
            // The mirror layout keeps the face image and uses the same face mapping as the 10-inch
            // builder.
            View evaluate = View.inflate(getApplicationContext(), R.layout.layout_evaluate_mirror, null);
            final ImageView ivMoon = (ImageView) evaluate.findViewById(R.id.iv_moon);
            final LinearLayout llStar = (LinearLayout) evaluate.findViewById(R.id.ll_star);
            final TextView tvStar = (TextView) evaluate.findViewById(R.id.tv_star);
            tvStar.setText(mText[4]);
            final View btnConfirm = evaluate.findViewById(R.id.btn_confirm);
            final View btnCancel = evaluate.findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(mOnClickListener);
            btnCancel.setOnClickListener(mOnClickListener);
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);

            // Star handler for the mirror layout. It selects stars up to the tapped index,
            // animates newly selected ones, and changes the face, the score and the label.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    for (int i = 0; i < llStar.getChildCount(); i++) {

                        int tag = (Integer) view.getTag();
                        llStar.getChildAt(i).clearAnimation();
                        if (i <= tag) {
                            if (!llStar.getChildAt(i).isSelected()) {
                                llStar.getChildAt(i).startAnimation(scaleAnimation);
                            }
                            llStar.getChildAt(i).setSelected(true);
                        } else {
                            llStar.getChildAt(i).setSelected(false);
                        }

                        // The face groups match the 10-inch layout: tags 0 and 1 negative, 2
                        // normal, 3 and 4 positive.
                        switch (tag) {
                            case 0:
                            case 1:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_negative));
                                break;
                            case 2:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_normal));
                                break;
                            case 3:
                            case 4:
                                ivMoon.setBackground(getResources().getDrawable(R.drawable.evaluate_face_positive));
                                break;
                        }


                        mScore = tag + 1;
                        tvStar.setText(mText[tag]);
                    }
                }
            };
            // Initial tagging and selection, the same as the other builders, so every layout opens
            // at the top rating.
            for (int i = 0; i < llStar.getChildCount(); i++) {
                llStar.getChildAt(i).setTag(i);
                llStar.getChildAt(i).setSelected(true);
                llStar.getChildAt(i).setOnClickListener(onClickListener);
            }
            return evaluate;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 创建手机版本的评价界面
     */
    private View createPhoneEvaluateView() {
        try {
            View evaluate = View.inflate(getApplicationContext(), R.layout.layout_evaluate_phone, null);
            // Kept in a field rather than a local so that onStart can load the opposite user's
            // avatar into it.
            mIvSun = (ImageView) evaluate.findViewById(R.id.iv_sun);
            final LinearLayout llStar = (LinearLayout) evaluate.findViewById(R.id.ll_star);
            final TextView tvStar = (TextView) evaluate.findViewById(R.id.tv_star);
            tvStar.setText(mText[4]);
            final View btnConfirm = evaluate.findViewById(R.id.btn_confirm);
            final View btnCancel = evaluate.findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(mOnClickListener);
            btnCancel.setOnClickListener(mOnClickListener);
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);

            // Star handler for the phone layout, which has no face image. Only the stars, mScore
            // and the label change.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    for (int i = 0; i < llStar.getChildCount(); i++) {
                        int tag = (Integer) view.getTag();
                        llStar.getChildAt(i).clearAnimation();
                        if (i <= tag) {
                            if (!llStar.getChildAt(i).isSelected()) {
                                llStar.getChildAt(i).startAnimation(scaleAnimation);
                            }
                            llStar.getChildAt(i).setSelected(true);
                        } else {
                            llStar.getChildAt(i).setSelected(false);
                        }
                        mScore = tag + 1;
                        tvStar.setText(mText[tag]);
                    }
                }
            };
            // Tags each star with its index and starts every star selected.
            for (int i = 0; i < llStar.getChildCount(); i++) {
                llStar.getChildAt(i).setTag(i);
                llStar.getChildAt(i).setSelected(true);
                llStar.getChildAt(i).setOnClickListener(onClickListener);
            }
            return evaluate;
        } catch (Exception e) {
            // Besides printing the stack trace, the phone builder logs the message under the
            // AVRInfo tag. It returns null, which init then passes to addView.
            XNLOG.e("AVRInfo", "Exception : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建UHome版本的评价界面
     */
    private View createUHomeEvaluateView() {
        try {
            View evaluate = View.inflate(getApplicationContext(), R.layout.layout_evaluate_uhome, null);
            // Like the phone builder, this one stores iv_sun in mIvSun so that onStart can show
            // the avatar.
            mIvSun = (ImageView) evaluate.findViewById(R.id.iv_sun);
            final LinearLayout llStar = (LinearLayout) evaluate.findViewById(R.id.ll_star);
            final TextView tvStar = (TextView) evaluate.findViewById(R.id.tv_star);
            tvStar.setText(mText[4]);
            final View btnConfirm = evaluate.findViewById(R.id.btn_confirm);
            final View btnCancel = evaluate.findViewById(R.id.btn_cancel);
            btnConfirm.setOnClickListener(mOnClickListener);
            btnCancel.setOnClickListener(mOnClickListener);
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);

            // Star handler for the UHome layout, with the same selection, animation, score and
            // label logic as the phone layout.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    for (int i = 0; i < llStar.getChildCount(); i++) {
                        int tag = (Integer) view.getTag();
                        llStar.getChildAt(i).clearAnimation();
                        if (i <= tag) {
                            if (!llStar.getChildAt(i).isSelected()) {
                                llStar.getChildAt(i).startAnimation(scaleAnimation);
                            }
                            llStar.getChildAt(i).setSelected(true);
                        } else {
                            llStar.getChildAt(i).setSelected(false);
                        }
                        mScore = tag + 1;
                        tvStar.setText(mText[tag]);
                    }
                }
            };
            // Tags each star with its index and preselects it, matching the default score of 5.
            for (int i = 0; i < llStar.getChildCount(); i++) {
                llStar.getChildAt(i).setTag(i);
                llStar.getChildAt(i).setSelected(true);
                llStar.getChildAt(i).setOnClickListener(onClickListener);
            }
            return evaluate;
        } catch (Exception e) {
            // Logs under the AVRInfo tag and returns null, the same failure handling as the phone
            // builder.
            XNLOG.e("AVRInfo", "Exception : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

}
