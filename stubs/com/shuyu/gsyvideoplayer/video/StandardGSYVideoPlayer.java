package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import player.VideoPlayerCallback;

/**
 * Stand-in for the video player view (a renderer, not rebuilt here): a black panel with a back and
 * a fullscreen button that holds the url, the playing state and the registered callback, and
 * reports onPlayError when the url is not a readable file.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private VideoPlayerCallback mCallback;
    private String mUrl;
    private boolean mPlaying;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        mBackButton = new ImageView(context);
        mBackButton.setBackgroundColor(Color.WHITE);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setBackgroundColor(Color.GRAY);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mPlaying = false;
        return true;
    }

    /**
     * Unlike the real player, which also streams network urls, only a readable local file plays
     * here; any other url gives onPlayError.
     */
    public void startPlayLogic() {
        File file = mUrl == null ? null : new File(mUrl);
        mPlaying = file != null && file.isFile() && file.canRead();
        if (!mPlaying && mCallback != null) mCallback.onPlayError(mUrl);
    }

    public boolean isInPlayingState() {
        return mPlaying;
    }

    public void onVideoPause() {
        mPlaying = false;
    }

    public void onVideoResume() {
        startPlayLogic();
    }

    public void release() {
        mPlaying = false;
    }

    /**
     * Ignored, unlike the real player, which restarts a looping video at its end.
     */
    public void setLooping(boolean looping) {
    }

    public void setDismissControlTime(int dismissControlTime) {
    }

    public void setVideoAllCallBack(VideoPlayerCallback callback) {
        mCallback = callback;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
