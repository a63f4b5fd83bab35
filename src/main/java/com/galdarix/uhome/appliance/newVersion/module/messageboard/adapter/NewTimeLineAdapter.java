/*
 * Binds a list of MsgBoard records to timeline rows that show a date header, a text, image, voice
 * or video-thumbnail body, a send-status icon and either a timeline node or a delete checkbox.
 * getView reuses rows through ViewHolder, recomputes on every call which records start a new
 * timestamp run, loads pictures with Universal Image Loader and replaces each loaded bitmap with
 * the framed one from MsgUtil.addBigFrame. Voice playback is shared adapter state: one MediaPlayer
 * in mPlayer, the holder whose icon is animating in holde and its position in pos, which the sound
 * click handler and play() read and update together. setDisplaySize has to run before rows are
 * first inflated, because the image height is fixed only when a row is created.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.view.MsgUtil;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.view.ZoomPlayActivity;
import com.galdarix.uhome.db.greenBean.MsgBoard;
import com.galdarix.uhome.wifi.WifiUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 留言adapter
 */
public class NewTimeLineAdapter extends BaseAdapter {
    /**
     * Records being shown; may be null, in which case getCount reports 0. getView reads isSelect,
     * status and type from each record and also writes isShow into every record.
     */
    private List<MsgBoard> list;
    private Context context;
    /**
     * Set once in the constructor; true shows the delete checkbox on each row, false shows the
     * plain node icon.
     */
    private boolean editFlag;
    private onClickSend send;
    private onClickCheck check;
    private LayoutInflater inflater;
    /**
     * Shows placeholder drawables while loading and on failure, caches on disk but not in memory,
     * and decodes as RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    private DisplayImageOptions options;
    /**
     * Forwarded as the "deviceId" extra to ZoomPlayActivity when an image or video row is tapped.
     */
    private String deviceMac;
    /**
     * At most one player for the whole adapter. It is null before the first play, after a failed
     * play and after a tap stops playback; after natural completion it stays non-null but not
     * playing.
     */
    private MediaPlayer mPlayer;
    /**
     * Holder of the row whose sound icon was last animated; play() resets this row's icon on
     * completion or error.
     */
    private ViewHolder holde;
    /**
     * Position of the last voice row started; the click handler compares it with the tapped
     * position to choose between stopping and switching.
     */
    private int pos;
    private RotateAnimation animation;

    /**
     * Index 1 is used as the image height at inflation and the whole array is passed to
     * addBigFrame; with the default zeros, rows inflated before setDisplaySize get a height of 0.
     */
    int[] displaySize = new int[2];

    public NewTimeLineAdapter(Context context, List<MsgBoard> list, boolean editFlag, onClickCheck check, onClickSend send, String deviceId) {
        this.context = context;
        this.list = list;
        this.editFlag = editFlag;
        this.check = check;
        this.send = send;
        inflater = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.msg_load) // resource or drawable
                .showImageOnFail(R.drawable.msg_loading) // resource or drawable
                .cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        deviceMac = deviceId;
    }

    /**
     * Only swaps the reference; rows are redrawn only when the caller notifies the adapter.
     */
    public void setList(List<MsgBoard> list) {
        this.list = list;
    }

    /**
     * 由外面传进来显示大小
     *
     * @param displaySize
     */
    public void setDisplaySize(int[] displaySize) {
        // Stores the caller's array itself, so later changes the caller makes to it are seen by
        // addBigFrame on later loads, while already inflated rows keep their height.
        this.displaySize = displaySize;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the MsgBoard record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Character.toChars turns a code point into one char, or into a surrogate pair of two chars
     * for code points above 0xFFFF.
     */
    private String getEmojiStringByUnicode(int unicode) {

        return new String(Character.toChars(unicode));
    }

    /**
     * Fills one row: reuse or inflate, selection and status icons, date header, body by message
     * type, footer time and source, then click handlers for voice and image areas.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_time_line, null);
            holder.year = convertView.findViewById(R.id.show_year);
            holder.date = convertView.findViewById(R.id.show_date);
            holder.content = convertView.findViewById(R.id.show_content);
            holder.ll_showImg = convertView.findViewById(R.id.ll_showImg);
            holder.image = convertView.findViewById(R.id.show_img);
            holder.image.setAdjustViewBounds(true);// 设置ImageView的Bounds属性
            // With adjustViewBounds the height is capped and fixed at displaySize[1] while the
            // width wraps, so the width follows the picture's aspect ratio; this is applied only
            // to newly inflated rows.
            holder.image.setMaxHeight(displaySize[1]); // 更改测量高度
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.height = displaySize[1];
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.image.setLayoutParams(params);
            holder.play = convertView.findViewById(R.id.iv_playIcon);
            holder.tv_duration = convertView.findViewById(R.id.tv_duration);
            holder.ll_showVideo = convertView.findViewById(R.id.ll_showVideo);
            holder.show_video = convertView.findViewById(R.id.show_video);
            holder.time = convertView.findViewById(R.id.show_time);
            holder.imageCheck = convertView.findViewById(R.id.image_time);
            holder.imageLoading = convertView.findViewById(R.id.image_loading);
            holder.msgId = convertView.findViewById(R.id.msgId);
            holder.ll_showSound = convertView.findViewById(R.id.ll_showsound);
            holder.soundImage = convertView.findViewById(R.id.sound_img);
            holder.recordTime = convertView.findViewById(R.id.record_time);
            // The holder is stored on the sound icon so its click handler can recover the holder
            // of the tapped row from v.getTag().
            holder.soundImage.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.soundImage.setTag(holder);
        }
        // The listeners capture this call's position, so they are reassigned on every bind to
        // follow the record now in the row.
        if (editFlag) {
            holder.imageCheck.setImageResource(R.drawable.delete_box);
            holder.imageCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.check(position);
                }
            });
            if (list.get(position).getIsSelect()) {
                holder.imageCheck.setImageResource(R.drawable.delete_check);
            } else {
                holder.imageCheck.setImageResource(R.drawable.delete_box);
            }
        } else {
            holder.imageCheck.setImageResource(R.drawable.node_icon);
        }
        //旋转动画效果
        animation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        // Status 0 hides the indicator, 1 shows a spinning loading icon with no click action, and
        // any other value shows a fail icon whose tap calls send.send(position) to resend.
        if (list.get(position).getStatus() == 0) {
            holder.imageLoading.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getStatus() == 1) {
            holder.imageLoading.setImageResource(R.drawable.send_loading);
            holder.imageLoading.setVisibility(View.VISIBLE);
            holder.imageLoading.setOnClickListener(null);
            holder.imageLoading.startAnimation(animation);
        } else {
            holder.imageLoading.setImageResource(R.drawable.send_fail);
            holder.imageLoading.setVisibility(View.VISIBLE);
            holder.imageLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send.send(position);
                }
            });
        }
        //当前时间和上次对比如果不等就显示如果相等则不显示
        String lastTime = "-1";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //碰到时间相同的就不显示
        for (int i = 0; i < list.size(); i++) {
            MsgBoard curr = list.get(i);
            if (curr.getTime().toString().equals(lastTime)) {
                curr.setIsShow(false);
            } else {
                curr.setIsShow(true);
                lastTime = curr.getTime().toString();
            }
        }
        MsgBoard msgBoard = list.get(position);
        long time = msgBoard.getTime();
        // Formatting gives "yyyy-MM-dd HH:mm:ss"; splitting on the space gives the date part in
        // dateTime[0] and the clock part in dateTime[1].
        String res = sdf.format(new Date(time));
        String[] dateTime = res.split(" ");
        String[] yearData = null;
        if (msgBoard.getIsShow()) {
            yearData = dateTime[0].split("\\-");
            holder.date.setText(yearData[yearData.length - 1] + "日");
            // MM is always two digits, so parsing and re-padding gives it back unchanged, e.g.
            // "07" parses to 7 and becomes "07" again, "11" stays "11"; the header reads
            // year.month.
            int month = Integer.parseInt(yearData[1]);
            if (month < 10) {
                holder.year.setText(yearData[0] + "." + "0" + month);
            } else {
                holder.year.setText(yearData[0] + "." + month);
            }
            holder.year.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.INVISIBLE);
            holder.year.setVisibility(View.INVISIBLE);
        }
        // Type 0 is plain text, 1 an image, 2 a voice clip and 3 a video shown by its thumbnail;
        // each branch sets the visibility of the other areas because rows are reused.
        if (msgBoard.getMsgType() == 0) {
            holder.content.setVisibility(View.VISIBLE);
            holder.ll_showImg.setVisibility(View.GONE);
            holder.ll_showVideo.setVisibility(View.GONE);
            holder.content.setText(msgBoard.getMsgContent());
            holder.ll_showSound.setVisibility(View.GONE);
        } else if (msgBoard.getMsgType() == 1) {//图片
            holder.content.setVisibility(View.GONE);
            holder.ll_showVideo.setVisibility(View.GONE);
            holder.ll_showImg.setVisibility(View.VISIBLE);
            holder.play.setVisibility(View.GONE);
            holder.tv_duration.setVisibility(View.GONE);
            holder.ll_showSound.setVisibility(View.GONE);
            String filePath = msgBoard.getFile();
            if (msgBoard.getStatus() == 1) {
                ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                    }
                });
            } else if (msgBoard.getStatus() == 0) {
                if (msgBoard.getDeviceId().equals("Virtual")) {
                    ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                        }
                    });
                } else {
                    ImageLoader.getInstance().displayImage(filePath, holder.image, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 0, displaySize));
                        }
                    });
                }
            } else {
                ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                    }
                });
            }


        } else if (msgBoard.getMsgType() == 2) {//语音消息
            holder.ll_showSound.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);
            holder.ll_showVideo.setVisibility(View.GONE);
            holder.ll_showImg.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
            holder.tv_duration.setVisibility(View.GONE);
            // Duration is shown followed by a double-quote mark.
            holder.recordTime.setText(msgBoard.getDuration() + "\"");
        } else if (msgBoard.getMsgType() == 3) {
            holder.content.setVisibility(View.GONE);
            holder.ll_showSound.setVisibility(View.GONE);
            holder.ll_showImg.setVisibility(View.VISIBLE);
            holder.play.setVisibility(View.VISIBLE);
            holder.tv_duration.setVisibility(View.VISIBLE);
            long durationTime = msgBoard.getDuration();
            // Seconds become mm:ss only up to a minute: 7 gives "00:07", 42 gives "00:42", and 60
            // or more, e.g. 75, always shows "01:00".
            if (durationTime < 10) {
                holder.tv_duration.setText("00:0" + durationTime);
            } else if (durationTime < 60 && durationTime >= 10) {
                holder.tv_duration.setText("00:" + durationTime);
            } else {
                holder.tv_duration.setText("01:00");
            }
            String filePath = msgBoard.getVedioPic();
            holder.image.setTag(filePath);
            if (msgBoard.getStatus() == 1) {
                ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                    }
                });
            } else if (msgBoard.getStatus() == 0) {
                if (msgBoard.getDeviceId().equals("Virtual")) {
                    ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                        }
                    });
                } else {
                    // ImageViewAware with false tells the loader not to take the target size from
                    // the view's current measured dimensions; this branch frames with flag 1,
                    // unlike the matching image branch.
                    ImageLoader.getInstance().displayImage(filePath, new ImageViewAware(holder.image, false), options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                        }
                    });
                }
            } else {
                ImageLoader.getInstance().displayImage("file://" + filePath, holder.image, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.image.setImageBitmap(MsgUtil.addBigFrame(loadedImage, R.drawable.message_bg, 1, displaySize));
                    }
                });
            }
        }

        // Footer shows HH:mm from the formatted time plus a label: source 0 gets the screen-side
        // label, any other value the app label.
        String[] timeTemp = dateTime[1].split(":");
        String source = "";
        if (msgBoard.getSource() == 0) {
            source = "冰箱屏端留言";
        } else {
            source = "APP留言";
        }
        holder.time.setText(timeTemp[0] + ":" + timeTemp[1] + " " + source);
        holder.msgId.setText(String.valueOf(list.get(position).getId()));

        //点击播放声音
        holder.soundImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判断网络
                if (!WifiUtil.isNetworkAvailable(context)) {
                    Toast.makeText(context, context.getResources().getString(R.string.Unknown_error), Toast.LENGTH_SHORT).show();
                }
                if (mPlayer != null) {
                    // Branch for a player that is still playing: the old row's icon is reset and
                    // the player released before deciding whether to switch.
                    if (mPlayer.isPlaying()) {
                        holde.soundImage.setBackgroundResource(R.drawable.voice_play_four);
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;

                        //两次点击的动画不是同一个
                        if (pos != position) {
                            pos = position;
                            //点击的不是同一个播放录音 让当前的按钮快速动起来
                            holde = (ViewHolder) v.getTag();
                            holde.soundImage.setBackgroundResource(R.drawable.voice_anim);
                            // The cast needs voice_anim to be an animation-list drawable.
                            holde.animationDrawable = (AnimationDrawable) holde.soundImage.getBackground();
                            holde.animationDrawable.start();
                            //播放当前语音
                            play(msgBoard.getFile());
                        }
                    } else {
                        // Player exists but has finished or stopped: the previous row's icon is
                        // reset, then the tapped row starts, even if it is the same row.
                        pos = position;
                        holde.soundImage.setBackgroundResource(R.drawable.voice_play_four);
                        //找到正确的
                        holde = (ViewHolder) v.getTag();
                        holde.soundImage.setBackgroundResource(R.drawable.voice_anim);
                        holde.animationDrawable = (AnimationDrawable) holde.soundImage.getBackground();
                        holde.animationDrawable.start();
                        //播放当前语音
                        play(msgBoard.getFile());
                    }
                } else {
                    // No player yet, or the last one was released: start the tapped row directly.
                    pos = position;

                    //找到正确的
                    holde = (ViewHolder) v.getTag();
                    holde.soundImage.setBackgroundResource(R.drawable.voice_anim);
                    holde.animationDrawable = (AnimationDrawable) holde.soundImage.getBackground();
                    holde.animationDrawable.start();
                    //播放当前语音
                    play(msgBoard.getFile());
                }

            }
        });

        // Type 3 opens ZoomPlayActivity with isRecord "1" only when the network is available; type
        // 1 opens it with isRecord "0" without that check. Both pass the record's file, not the
        // thumbnail; other types do nothing.
        holder.ll_showImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (msgBoard.getMsgType() == 3) {
                    //判断网络
                    if (!WifiUtil.isNetworkAvailable(context)) {
                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, ZoomPlayActivity.class);
                        intent.putExtra("isRecord", "1");
                        intent.putExtra("deviceId", deviceMac);
                        intent.putExtra("path", msgBoard.getFile());
                        context.startActivity(intent);
                    }
                } else if (msgBoard.getMsgType() == 1) {//判断留言中留言图片
                    Intent intent = new Intent(context, ZoomPlayActivity.class);
                    intent.putExtra("isRecord", "0");
                    intent.putExtra("path", msgBoard.getFile());
                    intent.putExtra("deviceId", deviceMac);
                    context.startActivity(intent);
                }

            }
        });

        // A new row is tagged with its holder, so the next bind with this view takes the reuse
        // branch.
        return convertView;
    }

    /**
     * Called with the tapped position; the host is expected to change isSelect, which this adapter
     * only reads.
     */
    public interface onClickCheck {
        void check(int position);
    }

    /**
     * Called when the fail icon of a row is tapped, with that row's position.
     */
    public interface onClickSend {
        void send(int position);
    }

    /**
     * Caches a row's views so reuse skips findViewById; animationDrawable is set only when the
     * row's sound icon is tapped.
     */
    static class ViewHolder {
        public TextView year;
        public TextView date;
        public TextView content;
        public ImageView image;
        public TextView time;
        public ImageView imageCheck;
        public ImageView imageLoading;
        public ImageView play;
        public LinearLayout ll_showVideo;
        public RelativeLayout ll_showImg;
        public SurfaceView show_video;
        public TextView tv_duration;
        public TextView msgId;
        public RelativeLayout ll_showSound;
        public ImageView soundImage;
        public AnimationDrawable animationDrawable;
        public TextView recordTime;
    }

    /**
     * 播放录音
     *
     * @param file
     */
    private void play(final String file) {
        // Any player left from an earlier play is dropped before a new one is made. It is stopped
        // only if it is still playing, and always released.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        // For an empty path nothing is created and mPlayer stays null, while the icon animation
        // the caller started keeps running.
        if (file.length() > 0) {
            mPlayer = new MediaPlayer();
            //设置播放的音频类型
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mPlayer.setDataSource(file);
                // prepareAsync returns at once; playback begins in onPrepared, so preparation does
                // not block the calling thread.
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });

                // The player is not released here, so a later tap finds a non-playing mPlayer and
                // takes the restart branch.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer player) {
                        //结束播放更换成静图
                        holde.soundImage.setBackgroundResource(R.drawable.voice_play_four);
                    }
                });


            } catch (Exception e) {
                // setDataSource and prepareAsync can throw; the half-built player is released and
                // the row's icon goes back to the still image.
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                holde.soundImage.setBackgroundResource(R.drawable.voice_play_four);
            }
        }

    }

}
