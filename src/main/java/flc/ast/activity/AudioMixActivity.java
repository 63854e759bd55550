/*
 * Lets the user build a list of audio clips, starting with the clip at the static sOriAudioPath,
 * play any of them, and mix them all into one file with EpEditor. Callers must set sOriAudioPath
 * before starting the screen, because initView reads it to seed the list, fill the name field and
 * start playback. Further clips come back from ChooseAudioActivity through onActivityResult with
 * request code 100. The adapter reports taps and deletions through the listener callbacks. After a
 * successful mix, the output path goes to AudioPreviewActivity through its static fields before
 * that screen starts.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioMixSplitAdapter;
import flc.ast.databinding.ActivityAudioMixBinding;
import flc.ast.dialog.RenameDialog;

import bean.AudioSplitBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Acts as both the adapter's item listener and the audio player's listener, so clip taps,
 * deletions, play-state changes and time updates all arrive here.
 */
public class AudioMixActivity extends BaseAc<ActivityAudioMixBinding> implements AudioMixSplitAdapter.OnItemActionListener, IAudioPlayer.IListener {
    private AudioMixSplitAdapter mAudioSplitAdapter;
    private List<AudioSplitBean> mAudioSplitBeanList = new ArrayList<>();

    private ObjectAnimator objectAnimator;
    public IAudioPlayer mAudioPlayer;
    private boolean isInitTrackViewDuration = false;
    private int mCurrentPlayPosition;
    /**
     * Path of the first clip and source of the output extension; it is read in initView and in
     * executeAudioMix.
     */
    public static String sOriAudioPath;
    private String mOutPutPath;

    /**
     * Mixes every clip in list order into one new file in the work path and shows a progress
     * dialog; it opens the preview only once the mix succeeds.
     */
    private void executeAudioMix() {
        List<EpAudio> audios = new ArrayList<>();
        // The output keeps the typed name up to the first dot and takes the source's extension
        String outputAudioName = mDataBinding.tvName.getText().toString().contains(".") ? mDataBinding.tvName.getText().toString().substring(0, mDataBinding.tvName.getText().toString().indexOf(".")) : mDataBinding.tvName.getText().toString();
        for (AudioSplitBean audioSplitBean : mAudioSplitBeanList) {
            audios.add(new EpAudio(audioSplitBean.path));
        }
        // With tvName "take.final.wav" and sOriAudioPath ending in "a.mp3", outputAudioName is
        // "take" and the name passed on is "take.mp3".
        String path = WorkPathUtil.generateAudioFilePathByName(outputAudioName + "." + FileUtils.getFileExtension(sOriAudioPath));
        showDialog(getString(R.string.modify_per));
        // doBackground emits the output path only from onSuccess, and accept receives it, so a
        // failed mix shows a toast and never opens the preview.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioMix(audios, path, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(path);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.merger_failure_text);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The reported progress is scaled by 100 and rounded, so 0.427 appears as
                        // 43% in the dialog text.
                        showDialog(getString(R.string.modify_per) + Math.round((progress * 100)) + "%");
                    }
                });
            }

            @Override
            public void accept(String s) {
                // sAudioPreview false marks the file as a fresh mix: the preview screen then
                // offers saving and deletes the file when it is destroyed.
                AudioPreviewActivity.sOriAudioPath = s;
                AudioPreviewActivity.sAudioPreview = false;
                startActivity(AudioPreviewActivity.class);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_mix;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        // The adapter keeps a reference to this same list, so the adds and removals made in this
        // class appear after notifyDataSetChanged.
        mAudioSplitBeanList = new ArrayList<>();
        mAudioSplitAdapter = new AudioMixSplitAdapter(mContext, mAudioSplitBeanList);
        // The source clip is entered first, with its duration formatted by the duration_style
        // string, so it is always mixed first.
        mAudioSplitBeanList.add(new AudioSplitBean(sOriAudioPath, TimeUtils.millis2String(MediaUtil.getDuration(sOriAudioPath), getString(R.string.duration_style)), false));
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvAudioList.setAdapter(mAudioSplitAdapter);
        mAudioSplitAdapter.listener = this;
        mDataBinding.tvName.setText(FileUtils.getFileName(sOriAudioPath));
        // The cover turns once every 3000 ms and repeats endlessly, but it only starts, resumes or
        // pauses in onPlayChange.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivCover, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAudioPlayer = createAudioPlayer();
        // Playback of the source begins at once, and the listener set next drives the cover
        // animation and the time display.
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.tvName.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Type 1 opens the clip picker, and type 2 plays a clip when its image is tapped; other types
     * and views do nothing.
     */
    @Override
    public void onViewClick(int type, View v, int position, List<AudioSplitBean> audioSplitBeanList) {
        switch (type) {
            case 1:
                // These static fields configure ChooseAudioActivity before it starts, and request
                // code 100 is the one onActivityResult treats as a picked clip.
                ChooseAudioActivity.sEnterType = 11;
                ChooseAudioActivity.sHasPermission = true;
                ChooseAudioActivity.sHasAgain = true;
                Intent intent = new Intent(mContext, ChooseAudioActivity.class);
                startActivityForResult(intent, 100);
                break;
            case 2:
                if (v.getId() == R.id.ivVideoSplitImage) {
                    // selectedPosition highlights the tapped clip in the adapter before that clip
                    // replaces the current playback.
                    mAudioSplitAdapter.selectedPosition = position;
                    mAudioSplitAdapter.notifyDataSetChanged();
                    mAudioSplitAdapter.notifyDataSetChanged();
                    mCurrentPlayPosition = position;
                    mAudioPlayer.play(mAudioSplitBeanList.get(position).path);
                }
                break;
        }
    }

    @Override
    public void onViewDelete(int position, List<AudioSplitBean> audioSplitBeanList) {
        // A null list or a list of one shows a toast, so at least one clip always remains;
        // otherwise nothing is removed until the user confirms.
        if (audioSplitBeanList != null && audioSplitBeanList.size() != 1) {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.sure_delete_choose_video_text), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Setting -1 clears the highlight, because the positions after the removed
                    // entry shift down by one.
                    mAudioSplitAdapter.selectedPosition = -1;
                    mAudioSplitAdapter.notifyDataSetChanged();
                    mAudioSplitAdapter.notifyDataSetChanged();
                    // The match is by entry, so of two clips with the same path the tapped one
                    // is removed.
                    Iterator<AudioSplitBean> iterator = mAudioSplitBeanList.iterator();
                    while (iterator.hasNext()) {
                        AudioSplitBean audioSplitBean = iterator.next();
                        if (audioSplitBean == audioSplitBeanList.get(position)) {
                            iterator.remove();
                            break;
                        }
                    }
                    mAudioSplitAdapter.notifyDataSetChanged();
                }
            }).show();
        } else {
            ToastUtils.showShort(R.string.least_one_data_hint);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges too quick are dropped for every view handled below.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivPlay:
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
                // A mix needs two or more clips, the same threshold the delete rule keeps.
                if (mAudioSplitBeanList == null || mAudioSplitBeanList.size() == 1) {
                    ToastUtils.showShort(R.string.least_two_video_text);
                    return;
                }
                executeAudioMix();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Only the displayed text changes; the file on disk keeps its name, and executeAudioMix later
     * builds the output name from this text.
     */
    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.OnRenameListener() {
            @Override
            public void onRename(String content) {
                mDataBinding.tvName.setText(content);
            }
        });
        renameDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and resumes on return, for example
        // after coming back from the picker.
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
        if (mAudioPlayer != null) {
            // The player is stopped when the activity is destroyed; nothing else in this class
            // releases it.
            mAudioPlayer.stop();
        }
    }

    /**
     * Factory for the player used in initView.
     */
    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onPlayChange(boolean isStart) {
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

    /**
     * Request 100 adds the picked clip from the path and time extras. Request 200 with RESULT_OK
     * passes success to the caller and leaves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String selectTime = data.getStringExtra("selectAudioTime");
                String selectPath = data.getStringExtra("selectAudioPath");
                // A picked clip is appended, so it is mixed after all earlier clips.
                mAudioSplitBeanList.add(new AudioSplitBean(selectPath, selectTime, false));
                mAudioSplitAdapter.notifyDataSetChanged();
            } else if (requestCode == 200) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }
}
