/*
 * Plays one audio file given by the static sOriAudioPath, with a spinning cover, a seek bar and a
 * time label. Callers set sOriAudioPath and sAudioPreview before starting the screen. When
 * sAudioPreview is true, the save button is hidden and the other title is shown. When it is false,
 * the file is treated as a fresh mix: Save copies it to the AudioRecord folder under
 * StoragePathUtils' root and closes the picker and mixer screens.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioPreviewBinding;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;

public class AudioPreviewActivity extends BaseAc<ActivityAudioPreviewBinding> implements IAudioPlayer.IListener {
    private ObjectAnimator objectAnimator;
    public static String sOriAudioPath;
    public IAudioPlayer mAudioPlayer;
    private boolean isInitTrackViewDuration = false;
    /**
     * This is a boxed Boolean that is unboxed in initView, onClick and onDestroy, so it must be
     * assigned before the screen starts.
     */
    public static Boolean sAudioPreview;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvTitle.setText(getString(sAudioPreview ? R.string.audio_preview_text1 : R.string.audio_preview_text));
        if (sAudioPreview) mDataBinding.tvSave.setVisibility(View.GONE);
        mDataBinding.tvName.setText(FileUtils.getFileName(sOriAudioPath));
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivCover, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            case R.id.tvSave:
                // The copy keeps the source file name, so a mix at ".../take.mp3" is saved as root
                // + "/AudioRecord/take.mp3".
                String outputAudioPath = StoragePathUtils.getRootPath() + "/AudioRecord/" + FileUtils.getFileName(sOriAudioPath);
                FileUtils.copy(sOriAudioPath, outputAudioPath);
                // After a mix, the picker and mixer screens close along with this one, so going
                // back skips the whole mixing flow.
                if (!sAudioPreview) {
                    ActivityUtils.finishActivity(ChooseAudioActivity.class);
                    ActivityUtils.finishActivity(AudioMixActivity.class);
                }
                ToastUtils.showShort(R.string.out_put_success_audio_text);
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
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
    public void onDestroy() {
        super.onDestroy();
        // The player stops before any deletion, so the file is no longer being played when it is
        // removed.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        // A freshly mixed file that was not a plain preview is temporary and removed on exit
        if (!sAudioPreview && !TextUtils.isEmpty(sOriAudioPath)) {
            FileUtils.delete(sOriAudioPath);
        }
    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onPlayChange(boolean isStart) {
        // A paused animation resumes from its current angle and a new one starts at 0°; the ivPlay
        // image switches between two drawables.
        if (isStart) {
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
    public void onUpdatePlayTime(int position, int duration) {
        mDataBinding.sbProgress.setMax(duration);
        mDataBinding.sbProgress.setProgress(position);
        mDataBinding.tvTime.setText(TimeUtils.millis2String(position, "mm:ss") + "/" + TimeUtils.millis2String(duration, "mm:ss"));

        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
        }
    }
}
