/*
 * Opens by playing the file at sAudioPath and lists the voices in a three-column grid. The
 * adapter's selectedPosition holds the chosen voice. On output, the voice's ffmpeg filter is
 * applied through EpEditor on an Rx background task. The result is copied into AudioRecord under
 * the storage root, and then the chooser and this screen close. Player callbacks keep the play
 * icon in step with playback.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VoiceAdapter;
import flc.ast.databinding.ActivityAudioChangeVoiceBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;
import java.util.Collections;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import voice.VoiceItem;

/**
 * Plays the file at sAudioPath and saves it with the voice picked in the list into AudioRecord.
 * Callers must set sAudioPath before starting this screen.
 */
public class AudioChangeVoiceActivity extends BaseAc<ActivityAudioChangeVoiceBinding> implements IAudioPlayer.IListener {

    /**
     * This static is read in initView and executeChangeVoice. If a caller skips setting it, the
     * previous launch's value is used.
     */
    public static String sAudioPath;
    private VoiceAdapter mVoiceAdapter;
    /**
     * Created in initView; onPause and onDestroy check it for null before using it.
     */
    public IAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_change_voice;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvName.setText(FileUtils.getFileName(sAudioPath));
        mDataBinding.rvVoice.setLayoutManager(new GridLayoutManager(this, 3));
        mVoiceAdapter = new VoiceAdapter();
        mDataBinding.rvVoice.setAdapter(mVoiceAdapter);
        mVoiceAdapter.setOnItemClickListener(this);
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.play(sAudioPath);
        mAudioPlayer.setListener(this);
    }

    /**
     * Child: 61740 is 44100 × 1.4, so the pitch rises by 1.4, and atempo 0.7143 ≈ 1/1.4 restores
     * the length. Deep: 33075 is 44100 × 0.75, and atempo 1.3333 ≈ 1/0.75. Echo: input gain 0.8,
     * output gain 0.88, a 60 ms delay and decay 0.4.
     */
    @Override
    public void initData() {
        // Each effect first brings the sound to 44.1 kHz, so the pitch changes by the same step
        // whatever the source rate; atempo keeps the length.
        mVoiceAdapter.setList(Arrays.asList(new VoiceItem(getString(R.string.voice_original), null),
                new VoiceItem(getString(R.string.voice_child), "aresample=44100,asetrate=61740,aresample=44100,atempo=0.7143"),
                new VoiceItem(getString(R.string.voice_deep), "aresample=44100,asetrate=33075,aresample=44100,atempo=1.3333"),
                new VoiceItem(getString(R.string.voice_echo), "aecho=0.8:0.88:60:0.4")));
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
    public void onClick(View v) {
        // Taps in quick succession are dropped before any action.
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
            case R.id.tvOutPut:
                executeChangeVoice();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The index is read back in executeChangeVoice to pick the filter and name the output.
        mVoiceAdapter.selectedPosition = position;
        mVoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        mDataBinding.ivPlay.setImageResource(isPlaying ? R.drawable.icon_zt : R.drawable.icon_bf);
    }

    @Override
    public void onUpdatePlayTime(int curTime, int totalTime) {
    }

    private void executeChangeVoice() {
        EpMedia epMedia = new EpAudio(sAudioPath);
        // The original voice has a null filter, so the source passes through unfiltered.
        String filter = mVoiceAdapter.getItem(mVoiceAdapter.selectedPosition).filter;
        if (filter != null) {
            epMedia.addFilter(filter);
        }
        // The output is named after the source and the voice's position, with the source's
        // extension.
        String outPutPath = WorkPathUtil.generateAudioFilePathByName(FileUtils.getFileNameNoExtension(sAudioPath)
                + "_voice" + mVoiceAdapter.selectedPosition + "." + FileUtils.getFileExtension(sAudioPath));
        // The dialog text is replaced with a percentage as progress arrives.
        showDialog(getString(R.string.modify_ing_text));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A one-item concat writes the source through its filter to outPutPath.
                EpEditor.audioConcat(Collections.singletonList(epMedia), outPutPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outPutPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.handle_failure);
                        // The partial output is removed. Nothing is emitted, so accept does not
                        // run.
                        FileUtils.delete(outPutPath);
                    }

                    @Override
                    public void onProgress(float v) {
                        // The fraction becomes a percent; for example, 0.25 shows the prefix
                        // followed by "25%".
                        showDialog(getString(R.string.modify_per) + Math.round(v * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // The work file stays where it is, and a copy with the same name, such as
                // "song_voice1.mp3", goes into AudioRecord.
                FileUtils.copy(path, StoragePathUtils.getRootPath() + "/AudioRecord/" + FileUtils.getFileName(path));
                // The chooser is closed first, so going back skips past it.
                ActivityUtils.finishActivity(ChooseAudioActivity.class);
                onBackPressed();
                ToastUtils.showShort(R.string.out_put_success_audio_text);
            }
        });
    }
}
