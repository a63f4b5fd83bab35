/*
 * Plays a bundled placeholder video on a SurfaceView when the user is not logged in or has no
 * devices, then brings back an overlay layout. The shared instance owns one MediaPlayer.
 * initMediaPlayer sizes the view and returns its holder, and postPlayVideo decides after a short
 * delay whether to play. startVideo creates and starts the player, while pauseVideo and stopVideo
 * act on whichever player is current. stopVideo also clears the field, so the next startVideo
 * builds a fresh player.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

public class ViewUtil {
    private static final ViewUtil ourInstance = new ViewUtil();
    protected static String TAG = ViewUtil.class.getSimpleName();
    private MediaPlayer mediaPlayer;

    public static ViewUtil getInstance() {
        return ourInstance;
    }

    /**
     * 调整播放视频的宽高
     *
     * @param context
     * @param surfaceView 播放视频的SurfaceView
     */
    public SurfaceHolder initMediaPlayer(final Context context, SurfaceView surfaceView) {
        //设置视频
        //视频窗口和屏幕一样宽
        int height = ScreenUtils.getScreenHeight(context);
        int width = ScreenUtils.getScreenWidth(context);
        //高度为屏幕高度减去底部110dp
        float bottomH = ScreenUtils.dip2px(context, 110);
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = width;
        // If the screen is 1920 px tall and dip2px returns 330 for 110 dp, the view is 1590 px
        // high and spans the full width.
        layoutParams.height = (int) (height - bottomH);
        SurfaceHolder holder = surfaceView.getHolder();
        int width1 = 1280;
        int height1 = 647;
        // The drawing buffer stays at 1280x647 whatever the view size, so frames are scaled to the
        // layout set here.
        holder.setFixedSize(width1, height1);
        surfaceView.setLayoutParams(layoutParams);
        //设置视频类型
        holder = surfaceView.getHolder();
        holder.setFixedSize(width1, height1);//固定绘制尺寸
        // SURFACE_TYPE_PUSH_BUFFERS matters only on old releases; newer ones choose the type
        // themselves.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The white background covers the surface until the first video frame is rendered.
        surfaceView.setBackgroundResource(R.color.white);

        return holder;
    }

    //加载出视频
    public void postPlayVideo(final Context mContext, final SurfaceHolder surfaceHolder,
                              final SurfaceView surfaceView,final View rl_add_layout) {
        // The overlay is hidden at once; it comes back only through startVideo's completion or
        // timeout paths, so it stays hidden if the delayed check finds devices.
        rl_add_layout.setVisibility(View.GONE);
        surfaceView.setBackgroundResource(R.color.white);

        //延迟加载视频
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<DeviceBean> devices = DeviceManagerHelper.getInstance().getDeviceListInfo();
                // Runs 200 ms after the call, on the calling thread's Looper; playback is skipped
                // only when there is an access token and at least one device, so a missing token
                // or a null or empty list starts the video.
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken()) && null != devices && 0 != devices.size()) {
                    //有设备，不播放视频
                    return;
                }
                //开始播放视频
                startVideo(mContext, surfaceHolder,surfaceView,rl_add_layout);
            }
        }, 200);
    }

    //暂停播放视频
    public void pauseVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    //停止播放视频
    public void stopVideo() {
        if (mediaPlayer != null) {
            // Nulling the field after release makes later pause and stop calls do nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    //开始播放视频
    public void startVideo(Context mContext, final SurfaceHolder holder,
                           final SurfaceView surfaceView,final View rl_add_layout) {
        Log.e(TAG, "startVideo: 1111");
        // Any earlier player is released first, so this instance holds only one at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can be called right away
        // below.
        mediaPlayer = MediaPlayer.create(mContext, R.raw.nodevice);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Once the first frame is drawn, the background turns transparent so the video
                // shows through; returning false leaves the event unhandled.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    //第一帧开始
                    surfaceView.setBackgroundResource(R.color.transparent);
                }
                return false;
            }
        });
        //设置显示的holder
        if (null != holder) {
            mediaPlayer.setDisplay(holder);
        }
        Log.e(TAG, "startVideo: 22222");
        try {
            mediaPlayer.start();
        } catch (Exception e) {

        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        Log.e(TAG, "startVideo: 33333");
        //播放完成后显示布局并释放播放器
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the video ends, the overlay is shown and the player is released through
                // stopVideo.
                rl_add_layout.setVisibility(View.VISIBLE);
                stopVideo();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fallback: three seconds after start, the overlay is shown even if the video is
                // still playing, unless completion has already shown it.
                if (rl_add_layout.getVisibility() == View.GONE) {
                    rl_add_layout.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);
    }
}
