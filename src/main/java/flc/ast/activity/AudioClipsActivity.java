/*
 * Trims one audio file, whose path must be placed in the static sOriAudioPath before the screen
 * opens, to a range chosen on a TrackView, and saves the result. Playback starts as soon as the
 * view is built. The player's callbacks drive the seek bar, the time label, the spinning disc
 * image and the track's playhead, and the track's length is taken from the first progress report.
 * On export, the chosen range is clipped with EpEditor into the work folder under the displayed
 * name, copied into the AudioRecord folder, and both this screen and the chooser are closed.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioClipsBinding;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.TrackView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioClipsActivity extends BaseAc<ActivityAudioClipsBinding> implements IAudioPlayer.IListener {

    /**
     * Source path set by the launching screen; it is read in initView and again at export, so it
     * must stay set while this screen is open.
     */
    public static String sOriAudioPath;
    private ObjectAnimator objectAnimator;
    /**
     * Guards the one-time hand-off of the total duration to the track view, so later progress
     * reports only move the playhead.
     */
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_clips;
    }

    /**
     * Created in initView, which also starts playback on the source file at once.
     */
    public IAudioPlayer mAudioPlayer;

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvName.setText(FileUtils.getFileName(sOriAudioPath));
        // One full turn every 3 seconds, repeated without end; it is started, paused and resumed
        // only from onPlayChange.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.tvName.setOnClickListener(this);

        mDataBinding.trackView.setAudioWaveBmp(BitmapFactory.decodeResource(getResources(), R.drawable.ypbj));
        mDataBinding.trackView.setListener(new TrackView.TrackViewListener() {

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                // Only the player is told here; the icon and the disc animation follow through
                // onPlayChange.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.tvName:
                showRenameDialog();
                break;
            case R.id.tvOutPut:
                executeCrop();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            // A paused animator continues from its current angle; otherwise it starts from 0
            // degrees.
            if (objectAnimator.isPaused()) {
                objectAnimator.resume();
            } else {
                objectAnimator.start();
            }
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_zt);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bf);
        }
    }

    @Override
    public void onUpdatePlayTime(int curTime, int totalTime) {
        // Times are in milliseconds, so the seek bar's max is the total length, e.g. 185000 for a
        // file shown as 03:05.
        mDataBinding.sbProgress.setMax(totalTime);
        mDataBinding.sbProgress.setProgress(curTime);
        mDataBinding.tvTime.setText(TimeUtils.millis2String(curTime,"mm:ss") + "/" + TimeUtils.millis2String(totalTime,"mm:ss"));
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
            mDataBinding.trackView.setDuration(totalTime);
        }
        mDataBinding.trackView.setPlayTime(curTime);
    }

    private void executeCrop() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // An untouched range, starting at 0 and ending at the full duration, would only
                // copy the file, so the user is asked to set one and nothing is emitted, which
                // leaves accept uncalled.
                if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
                    ToastUtils.showShort(R.string.ae_set_crop_range);
                    return;
                }
                EpMedia epMedia = new EpAudio(sOriAudioPath);
                // TrackView works in milliseconds and clip takes seconds: start 5000 and end 12500
                // give a start of 5.0 and a length of 7.5, and a negative length is clamped to 0.
                float start = mDataBinding.trackView.getStartTime() / 1000f;
                float time = mDataBinding.trackView.getEndTime() / 1000f - start;
                epMedia.clip(start, time < 0 ? 0 : time);
                String strName = mDataBinding.tvName.getText().toString();
                // Cuts at the first dot, so "my.song.mp3" becomes "my"; the extension always comes
                // from the source, so a source ending in wav gives "my.wav".
                if (strName.contains(".")) {
                    strName = strName.substring(0, strName.indexOf("."));
                }
                String outPutPath = WorkPathUtil.generateAudioFilePathByName(strName + "." + FileUtils.getFileExtension(sOriAudioPath));
                showDialog(getString(R.string.modify_ing_text));
                ArrayList<EpMedia> epMedias = new ArrayList<>();
                epMedias.add(epMedia);
                // A single-item concat writes the clipped media to outPutPath; only success emits
                // the path that accept receives.
                EpEditor.audioConcat(epMedias, outPutPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outPutPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.handle_failure));
                        // Removes any partial output so that a failed run leaves no file behind.
                        FileUtils.delete(outPutPath);
                    }

                    @Override
                    public void onProgress(float v) {
                        // Progress arrives as a fraction, so 0.42 is shown as 42%.
                        showDialog(getString(R.string.modify_per) + Math.round(v * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Puts a copy in the AudioRecord folder under the storage root, leaving the
                // work-folder file in place, and closes the chooser too so that going back lands
                // past it.
                FileUtils.copy(path, StoragePathUtils.getRootPath() + "/AudioRecord/" + FileUtils.getFileName(path));
                ActivityUtils.finishActivity(ChooseAudioActivity.class);
                onBackPressed();
                ToastUtils.showShort(R.string.out_put_success_audio_text);
            }
        });
    }

    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.OnRenameListener() {
            @Override
            public void onRename(String content) {
                // Only the label changes; its text is read again at export to name the output.
                mDataBinding.tvName.setText(content);
            }
        });
        renameDialog.show();
    }

}
