/*
 * Plays one video in a loop, taking its path from the static sVideoPath, which a caller sets
 * before starting this screen. initView hands that path to the GSY player, registers the activity
 * as the player's callback, starts playback and wires the player's back button. The activity's
 * lifecycle methods then pause, resume and release that same player. Of the player callbacks, only
 * onPlayError acts: it shows a short error toast and closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import player.VideoPlayerCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.FastClickUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoPlayerCallback {

    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Read only once, in initView, so it must be assigned before this activity starts;
     * VideoRecordActivity sets it to the path of the tapped file.
     */
    public static String sVideoPath;


    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);

        // The true argument asks the player to cache the stream while it plays, and the empty
        // string leaves the title blank.
        mVideoPlayer.setUp(sVideoPath, true, "");

        mVideoPlayer.startPlayLogic();
        // Looping is switched on right after playback starts, so the video restarts when it
        // reaches the end.
        mVideoPlayer.setLooping(true);

        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Hidden so the player's own full-screen toggle is not offered; the fullscreen callbacks
        // below are left empty.
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mVideoPlayer is assigned only in initView, so the null checks here and in onPause and
        // onResume cover a lifecycle call that comes before it is set.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error ends the preview: a short toast, then the same exit path as the back
        // button.
        ToastUtils.showShort(R.string.video_error_hint);
        onBackPressed();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are ignored before any routing.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }

    }
}
