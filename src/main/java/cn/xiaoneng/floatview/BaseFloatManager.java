/*
 * Shows a root view as a draggable overlay window through WindowManager, and lets subclasses
 * supply that view and react to show, touch and click. The constructor builds the layout params
 * and takes the subclass's root view. show() places and adds the view, and dismiss() removes it on
 * the view's own queue. While the view is shown, onTouch moves the window with the finger and
 * records a snap target, then on release animates from the release point to that target. The UI
 * handler is taken from the root when it first attaches.
 */
package cn.xiaoneng.floatview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.xiaoneng.uicore.AVRPresenter;
import cn.xiaoneng.utils.XNLOG;

public abstract class BaseFloatManager implements View.OnAttachStateChangeListener, View.OnTouchListener, AVRPresenter.CallUIListener{

    // 上下文环境
    protected Context mContext;

    // 用于切换UI操作的句柄，从ROOT获取而得
    protected Handler mHandler;

    // 浮层的根View
    private ViewGroup mRoot;

    // 窗口管理器
    private WindowManager mWm;

    // 浮层属性
    private WindowManager.LayoutParams mParams;

    // 记录点击动作的触发时间，如果从Down到Up的时间超过一定时长，就会被认为是拖动操作，而不是点击操作
    // 点击操作一定会触发点击事件
    private long mDownTime;

    // 屏幕的宽高和状态栏的高度
    private int mScreenWidth, mScreenHeight, mStatusBarHeight;

    // 点击事件的判定时长，默认0.1秒
    private int mClickDuration = 100;

    // 位置吸附动画的时长，默认0.8秒
    private int mAttractDuration = 800;

    // 纵向是否吸附，即拖动之后纵向坐标是否会自动吸附到顶部或底部
    private boolean mVerticalAttractable = false;

    // 横向是否吸附，即拖动之后横向坐标是否会自动吸附到两侧
    private boolean mHorizontalAttractable = true;

    // 默认位置
    private float[] mDefaultPosition = new float[]{1, 0.6f};

    // 位置吸附动画
    private ValueAnimator mAttractAnimator;

    // 目标位置，初始值-100
    private Point mPositionPoint;

    public BaseFloatManager(Context context) {
        this.mContext = context;
        // -100 marks an unset position, and show() tests for it to fall back to mDefaultPosition;
        // positions stored while dragging are clamped to 0 or more.
        mPositionPoint = new Point(-100, -100);
        mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mAttractAnimator = ValueAnimator.ofFloat(0, 1f);
        // The initial duration is set here; setAttractDuration updates it.
        mAttractAnimator.setDuration(mAttractDuration);
        // onCreateRootView is called from inside this constructor, so subclass fields that have
        // initializers are not yet set when it runs.
        initLayoutParams();
        resetRootView(onCreateRootView());
    }

    private void initLayoutParams(){
        mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Top-left gravity makes mParams.x and y plain offsets from the top-left corner, which
        // matches the coordinates computed in show() and onTouch.
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Touches outside the overlay go to the windows behind it, and the overlay never takes key
        // focus.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    private void refreshScreenSize(){
        DisplayMetrics metrics = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // The status bar height comes from the platform dimen resource; if that resource is not
        // found, the height is 0 and the drag math ignores the bar.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        mStatusBarHeight = resourceId > 0 ? mContext.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // 获取浮层根视图，可通过该视图操作UI变化
    abstract protected ViewGroup onCreateRootView();

    // 子类获取到浮层显示的消息时会调用该方法，此时可进行一些初始化操作
    abstract protected void onShown();

    // 浮层被点击时会触发该任务
    abstract protected void onRootClick();

    // 浮层被触摸时会触发该任务
    abstract protected void onRootTouched();

    // 设置点击时长
    protected void setClickDuration(int duration){
        mClickDuration = duration;
    }

    // 设置吸附动画时长
    protected void setAttractDuration(int duration){
        mAttractDuration = duration;
        mAttractAnimator.setDuration(mAttractDuration);
    }

    // 设置横向是否吸附两侧
    protected void setHorizontalAttractable(boolean attractable){
        mHorizontalAttractable = attractable;
    }

    // 设置纵向是否吸附上下
    protected void setVerticalAttractable(boolean attractable){
        mVerticalAttractable = attractable;
    }

    // 设置默认位置
    protected void setDefaultPosition(float X, float Y){
        mDefaultPosition[0] = X;
        mDefaultPosition[1] = Y;
    }

    // 重置根视图
    public void resetRootView(ViewGroup newRoot){
        XNLOG.d("AVRInfo", "Float", "ResetRoot");
        // Unhook this manager from the old root so that root no longer sends touch or attach
        // events here.
        if (mRoot != null){
            mRoot.setOnTouchListener(null);
            mRoot.removeOnAttachStateChangeListener(this);
        }
        mRoot = newRoot;
        // Measuring here gives measured sizes before the view is attached, and show() and onTouch
        // need them; newRoot must not be null.
        mRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRoot.setOnTouchListener(this);
        mRoot.addOnAttachStateChangeListener(this);
    }

    public void show(){
        XNLOG.d("AVRInfo", "Float", "Show");
        // Screen size and status bar height are refreshed only here, so onTouch uses the values
        // from the latest show().
        refreshScreenSize();
        XNLOG.e("Float", "Show", "FloatWidth : " + mRoot.getMeasuredWidth() + ", FloatHeight : " + mRoot.getMeasuredHeight());
        // The default scales the free space: with a 1080 px screen, a 200 px wide root and a
        // default X of 1, x = (1080 - 200) * 1 = 880, the right edge.
        mParams.x = mPositionPoint.x == -100
                ? (int) ((mScreenWidth - mRoot.getMeasuredWidth()) * mDefaultPosition[0])
                : mPositionPoint.x;
        mParams.y = mPositionPoint.y == -100
                ? (int) ((mScreenHeight - mRoot.getMeasuredHeight()) * mDefaultPosition[1])
                : mPositionPoint.y;
        mWm.addView(mRoot, mParams);
    }

    public void dismiss(){
        XNLOG.d("AVRInfo", "Float", "Dismiss");
        try {
            if (mWm != null && mRoot != null && mRoot.getParent() != null) {
                mRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        // The snap animation is stopped first so its listener cannot call
                        // updateViewLayout on a view that has been removed.
                        mAttractAnimator.removeAllUpdateListeners();
                        mAttractAnimator.cancel();
                        mWm.removeView(mRoot);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 点击时长内返回true，超过点击时长返回false
        boolean handled = true;
        try {
            // Centre the view under the finger by subtracting half its size from the raw position,
            // and on y also the status bar height.
            float rawX = event.getRawX() - v.getMeasuredWidth()/2;
            float rawY = event.getRawY() - mStatusBarHeight - v.getMeasuredHeight()/2;
            // Clamp x to the range 0 to (screen width - half the view width); with a 1080 px
            // screen and a 200 px view, raw 1100 gives 1000, which is clamped to 980.
            final int x = (int) (rawX < 0 ? 0 : rawX > mScreenWidth - v.getMeasuredWidth()/2 ? mScreenWidth - v.getMeasuredWidth()/2 : rawX);
            final int y = (int) (rawY < 0 ? 0 : rawY > mScreenHeight - mStatusBarHeight - v.getMeasuredHeight()/2
                    ? mScreenHeight - mStatusBarHeight - v.getMeasuredHeight()/2 : rawY);
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // A new press cancels any running snap so it does not fight the drag, and
                    // starts the click timer.
                    mAttractAnimator.removeAllUpdateListeners();
                    mAttractAnimator.cancel();
                    mDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With horizontal snapping, the target is 0 or the right limit, chosen by
                    // which half of the screen the finger is in; without it, the target is the
                    // clamped finger position.
                    mPositionPoint.x = mHorizontalAttractable
                            ? event.getRawX() > mScreenWidth/2 ? mScreenWidth - v.getMeasuredWidth()/2 : 0
                            : x;
                    mPositionPoint.y = mVerticalAttractable
                            ? event.getRawY() > mScreenHeight/2 + mStatusBarHeight/2 ? mScreenHeight - mStatusBarHeight - v.getMeasuredHeight()/2 : 0
                            : y;
                    mParams.x = x;
                    mParams.y = y;
                    mWm.updateViewLayout(mRoot, mParams);
                    break;
                case MotionEvent.ACTION_UP:
                    try {
                        Log.e("Location", "PointX : " + mPositionPoint.x + ", PointY : " + mPositionPoint.y + ", ParamX : " + mParams.x + ", ParamY : " + mParams.y);
                        // onRootTouched runs on every release, but onRootClick runs only when the
                        // press lasted less than mClickDuration.
                        onRootTouched();
                        if ((System.currentTimeMillis() - mDownTime) < mClickDuration) {
                            onRootClick();
                        }
                        // Old listeners are dropped so only this release's captured x and y drive
                        // the animation.
                        mAttractAnimator.removeAllUpdateListeners();
                        mAttractAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                try {
                                    // This is a linear step toward the target: with x = 400,
                                    // target 980 and animated value 0.5, mParams.x = (int)(0.5 *
                                    // 580) + 400 = 690.
                                    mParams.x = (int) ((float) animation.getAnimatedValue() * (mPositionPoint.x - x)) + x;
                                    mParams.y = (int) ((float) animation.getAnimatedValue() * (mPositionPoint.y - y)) + y;
                                    mWm.updateViewLayout(mRoot, mParams);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        mAttractAnimator.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Only short presses count as handled; for a press held past mClickDuration, DOWN
            // still returns true, but later MOVE and UP return false.
            handled = (System.currentTimeMillis() - mDownTime) < mClickDuration;
        }catch (Exception e){
            e.printStackTrace();
        }
        return handled;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The handler is taken only on first attach, and until then it is null; onShown runs on
        // every attach, so each show() lets the subclass refresh its view.
        if (mHandler == null){
            mHandler = mRoot.getHandler();
            XNLOG.e("AVRInfo", "Float Handler : " + mHandler);
        }
        onShown();
    }
}
