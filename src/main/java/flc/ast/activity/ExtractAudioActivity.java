/*
 * Plays the video named by the static sVideoPath on a looping player, extracts its audio as MP3
 * when tvStart is pressed, and copies the result into the AudioRecord folder when tvOutPut is
 * pressed. Extraction runs in an RxUtil background task. The extractor's success callback passes
 * the file path through the emitter to accept, which stores it in mOutPutPath. The output step
 * works only after that field is set. onDestroy deletes the working file, leaving only the
 * exported copy. Of the player callbacks, only onPlayError has a body.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import player.VideoPlayerCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityExtractAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

public class ExtractAudioActivity extends BaseAc<ActivityExtractAudioBinding> implements VideoPlayerCallback {

    /**
     * Written by ChooseVideoActivity before this screen starts; read by the player setup and by
     * extraction.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Working file produced by extraction; empty until a success arrives, and deleted in
     * onDestroy.
     */
    private String mOutPutPath;
    /**
     * The format handed to AudioExtractorFactory for every extraction.
     */
    private AudioFormat mMp3AudioFormat = AudioFormat.MP3;

    @Override
    public int onCreate() {
        return R.layout.activity_extract_audio;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        // The player's own back and fullscreen buttons are hidden; leaving goes through ivBack.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())
            return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvStart) {
            executeExtractAudio();
        } else if (v.getId() == R.id.tvOutPut) {
            if (!TextUtils.isEmpty(mOutPutPath)) {
                // The exported file keeps the extracted file's name. An extracted ".../clip.mp3"
                // is copied to the root path plus "/AudioRecord/clip.mp3".
                String outPutPath = StoragePathUtils.getRootPath() + "/AudioRecord" + "/" + FileUtils.getFileName(mOutPutPath);
                FileUtils.copy(mOutPutPath, outPutPath);
                // Closes the chooser as well, so leaving this screen skips past it.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
                ToastUtils.showShort(R.string.out_put_success_audio_text);
            } else {
                ToastUtils.showShort(R.string.please_extract_audio_text);
            }
        }
    }

    private void executeExtractAudio() {
        showDialog(getString(R.string.extract_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                AudioExtractorFactory.instance.extractAudio(sVideoPath, mMp3AudioFormat, new AudioExtractCallback() {
                    @Override
                    public void onProgress(int progress) {
                        // The progress value is ignored; the dialog is simply shown again with the
                        // same text.
                        showDialog(getString(R.string.extract_ing));
                    }

                    @Override
                    public void onSuccess(String desFilePath) {
                        dismissDialog();
                        // Only success emits, so accept runs only with a produced path.
                        emitter.onNext(desFilePath);
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure emits nothing, so mOutPutPath keeps its earlier value and the
                        // output button behaves as before.
                        dismissDialog();
                        ToastUtils.showShort(error);
                    }
                });
            }

            @Override
            public void accept(String filePath) {
                // An empty path from the extractor leaves mOutPutPath unchanged and shows no
                // success toast.
                if (!TextUtils.isEmpty(filePath)) {
                    mOutPutPath = filePath;
                    ToastUtils.showShort(R.string.extract_success_hint);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Removes only the working file; the copy placed in AudioRecord is kept.
        if (!TextUtils.isEmpty(mOutPutPath)) {
            FileUtils.delete(mOutPutPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on every resume, including the first one right after initView.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    /**
     * These player callbacks are required by VideoPlayerCallback and have no body.
     */
    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    /**
     * The only player event this screen reacts to; a playback error shows a toast.
     */
    @Override
    public void onPlayError(String s, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }
}
