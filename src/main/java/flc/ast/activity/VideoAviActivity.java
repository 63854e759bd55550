/*
 * Plays the video named by the static sVideoPath on a looping player and, when tvStart is pressed,
 * converts it to a WAV file with EpEditor.audioFormatConvert in an RxUtil background task. On
 * success, accept copies the WAV into the FormatRecord folder under
 * StoragePathUtils.getRootPath(), closes ChooseVideoActivity and leaves this screen. The tvOutPut
 * branch does the same copy on its own, gated on mConvertWavPath. Two fields track the file.
 * mConvertWavPath is set as soon as conversion starts and cleared on failure. mOutPutPath is set
 * only after success and is deleted in onDestroy.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.view.View;

import player.VideoPlayerCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoAviBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoAviActivity extends BaseAc<ActivityVideoAviBinding> implements VideoPlayerCallback {

    /**
     * Written by ChooseVideoActivity before launch; read by the player setup and by convert2Wav.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Set only in accept after a successful conversion; onDestroy deletes this working file.
     */
    private String mOutPutPath;
    /**
     * Set before the conversion begins and reset to null if it fails; the output button checks it.
     */
    private String mConvertWavPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_avi;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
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
            convert2Wav();
        } else if (v.getId() == R.id.tvOutPut) {
            // Without a conversion path the button only prompts the user to convert first.
            if (!TextUtils.isEmpty(mConvertWavPath)) {
                // The exported name matches the working file. A working ".../movie" plus WAV
                // suffix is copied to the root path plus "/FormatRecord/" and that same name.
                String outPutPath = StoragePathUtils.getRootPath() + "/FormatRecord" + "/" + FileUtils.getFileName(mConvertWavPath);
                FileUtils.createOrExistsDir(outPutPath);
                FileUtils.copy(mConvertWavPath, outPutPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // Closes the chooser as well as this screen, so back lands on the screen before
                // the chooser.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.please_change_format_out_put);
            }
        }
    }

    private void convert2Wav() {
        // With no source path nothing happens and no dialog is shown.
        if (TextUtils.isEmpty(sVideoPath)) return;
        // Sources that are already wav are not converted
        if (FileUtils.getFileExtension(sVideoPath).equalsIgnoreCase("wav"))
            return;
        // The working file takes the source's base name plus the WAV suffix, so "movie.mp4" gives
        // the name "movie" followed by AudioFormat.WAV.getSuffix().
        String wavPath = WorkPathUtil.generateAudioFilePathByName(FileUtils.getFileNameNoExtension(sVideoPath) + AudioFormat.WAV.getSuffix());
        mConvertWavPath = wavPath;
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The source is converted into wavPath; the listener below reports success,
                // failure and progress.
                EpEditor.audioFormatConvert(sVideoPath, wavPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(wavPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        // Removes the partial output and clears the field, so the output button
                        // shows its prompt again.
                        FileUtils.delete(wavPath);
                        mConvertWavPath = null;
                        ToastUtils.showShort(R.string.convert_fail);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress is treated as a fraction: 0.456 becomes 46, and the dialog
                        // reads the tip text followed by "46%".
                        int per = Math.round(progress * 100);
                        showDialog(getString(R.string.ae_convert_wav_fmt_tip) + per + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Recording the path lets onDestroy remove the working file after it has been
                // exported.
                mOutPutPath = path;
                // Same destination rule as the output button, so a successful conversion exports
                // at once without a second tap.
                String outPutPath = StoragePathUtils.getRootPath() + "/FormatRecord" + "/" + FileUtils.getFileName(path);
                FileUtils.createOrExistsDir(outPutPath);
                FileUtils.copy(path, outPutPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // Ends both this screen and the chooser as soon as the export is done.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Only the working file is deleted; the copy in FormatRecord stays.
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
        // Pauses only while the player is actually playing.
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

    @Override
    public void onPlayError(String s, Object... objects) {
        // The only player event handled here; a playback error shows a toast.
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }
}
