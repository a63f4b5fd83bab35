/*
 * Plays a product video over a cover image, with the video and cover URLs passed through the
 * fragment arguments. As in the image fragment, findViews runs once from onCreateView before the
 * arguments are read and again from onViewCreated after. The handlers share the isFirst flag and
 * the visibility of the play button and cover. The play button hides both and starts playback,
 * setting the URI only when isFirst is true. Tapping the video area while playing pauses it and
 * clears isFirst so the next play resumes, and reaching the end sets isFirst again so the next
 * play sets the URI anew.
 */
package com.hs.shop.detail.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.image.GlideUtil;
import com.hs.shop.detail.R;
import com.hs.widget.VideoView;

@Instrumented
public class ShopDetailVideoFragment extends Fragment {
    private View view;
    private View iv_video_play ,rl_video;
    private ImageView iv_pic;
    private String video_url,  pic_url;
    private VideoView video_view;
    /**
     * True means the next play tap sets the video URI before starting; false means playback was
     * paused and should just resume.
     */
    private boolean isFirst=true;

    /**
     * The argument keys here must match those read in onViewCreated.
     */
    public static ShopDetailVideoFragment newInstance(String videoUrl, String pic_url) {

        Bundle args = new Bundle();
        args.putString("video_url", videoUrl);
        args.putString("pic_url", pic_url);
        ShopDetailVideoFragment fragment = new ShopDetailVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container,false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null){
            video_url = getArguments().getString("video_url");
            pic_url = getArguments().getString("pic_url");
        }
        findViews(view);
    }

    private void findViews(View view) {
        rl_video = view.findViewById(R.id.rl_video);
        iv_video_play = view.findViewById(R.id.iv_video_play);
        iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        video_view = (VideoView) view.findViewById(R.id.video_view);
        // pic_url is only filled in onViewCreated, so the real cover is loaded by the second
        // findViews call.
        GlideUtil.display(this, iv_pic, pic_url);
        iv_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
               VdsAgent.onClick(this, v);
               // Example: first tap sets the URI and starts; tap the video to pause (isFirst
               // false); tap play again and it only calls start, resuming.
               if (isFirst){
                   video_view.setVideoURI(Uri.parse(video_url));
                   iv_video_play.setVisibility(View.GONE);
                   iv_pic.setVisibility(View.GONE);
                   video_view.start();

               }else {
                   iv_video_play.setVisibility(View.GONE);
                   iv_pic.setVisibility(View.GONE);
                   video_view.start();
               }
            }
        });

        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                    // After the end the cover stays hidden and only the play button shows; isFirst
                    // is set so the next tap sets the URI again.
                    isFirst=true;
                    iv_video_play.setVisibility(View.VISIBLE);
                    iv_pic.setVisibility(View.GONE);
            }
        });
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only acts while playing; tapping the area when paused or stopped does nothing,
                // and the play button resumes instead.
                if (video_view.isPlaying()){
                    isFirst=false;
                    iv_video_play.setVisibility(View.VISIBLE);
                    iv_pic.setVisibility(View.GONE);
                    video_view.pause();
                }
            }
        });
    }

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
