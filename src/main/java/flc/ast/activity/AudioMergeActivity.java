/*
 * Joins several audio files into one, starting from the file whose path is put in the static
 * sOriAudioPath before launch. The clips sit in a horizontal list backed by mAudioSplitBeanList,
 * which the adapter shares. The adapter reports taps back here to add a clip through
 * ChooseAudioActivity, play one, move it one place later, or delete it, and each change is
 * followed by a refresh. The player starts on the source file at once, and its callbacks drive the
 * seek bar, the time label, the play icon and the spinning image. Export concatenates the clips in
 * list order into the work folder under the displayed name, copies the result into the AudioRecord
 * folder, and closes this screen and the chooser.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioSplitAdapter;
import flc.ast.databinding.ActivityAudioMergeBinding;
import flc.ast.dialog.RenameDialog;

import bean.AudioSplitBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.StoragePathUtils;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioMergeActivity extends BaseAc<ActivityAudioMergeBinding> implements AudioSplitAdapter.OnItemActionListener, IAudioPlayer.IListener {

    /**
     * Source path set by the launching screen; it becomes the first clip and also supplies the
     * output file's extension.
     */
    public static String sOriAudioPath;
    private int mCurrentPlayPosition;
    /**
     * The order of this list is the order of the merged output.
     */
    private List<AudioSplitBean> mAudioSplitBeanList = new ArrayList<>();
    private AudioSplitAdapter mAudioSplitAdapter;
    private String mOutPutPath;
    private ObjectAnimator objectAnimator;
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_merge;
    }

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
        // A fresh list is made here and handed to the adapter, so later adds, swaps and removals
        // on this field appear after a notify call.
        mAudioSplitBeanList = new ArrayList<>();
        mAudioSplitAdapter = new AudioSplitAdapter(mContext, mAudioSplitBeanList);
        // The first entry's duration is formatted with the duration_style pattern; clips added
        // later arrive with their time text already formatted by the chooser.
        mAudioSplitBeanList.add(new AudioSplitBean(sOriAudioPath, TimeUtils.millis2String(MediaUtil.getDuration(sOriAudioPath),getString(R.string.duration_style)), false));
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvAudioList.setAdapter(mAudioSplitAdapter);
        // The adapter reports item taps back through this field.
        mAudioSplitAdapter.listener = this;
        mDataBinding.tvName.setText(FileUtils.getFileName(sOriAudioPath));
        // One full turn every 3 seconds, repeated without end; it is paused and resumed from
        // onPlayChange.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sOriAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.tvName.setOnClickListener(this);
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
        // Drops taps that follow too soon after the previous one.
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
            case R.id.tvName:
                showRenameDialog();
                break;
            case R.id.tvOutPut:
                // Merging needs at least two clips; with only one, the user is told instead.
                if (mAudioSplitBeanList == null || mAudioSplitBeanList.size() == 1) {
                    ToastUtils.showShort(R.string.least_two_video_text);
                } else {
                    mergerAudio();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            // A paused animator continues from its current angle; a fresh one starts from 0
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
        // Times are in milliseconds: curTime 65000 of 185000 shows as 01:05/03:05.
        mDataBinding.sbProgress.setMax(totalTime);
        mDataBinding.sbProgress.setProgress(curTime);
        mDataBinding.tvTime.setText(TimeUtils.millis2String(curTime,"mm:ss") + "/" + TimeUtils.millis2String(totalTime,"mm:ss"));
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
        }
    }

    @Override
    public void onViewClick(int type, View view, int position, List<AudioSplitBean> clickBeanList) {
        // Type 1 is the add action: the chooser's static mode flags are set first, it is opened
        // with request 100, and the picked file comes back in onActivityResult.
        if (type == 1) {
            ChooseAudioActivity.sEnterType = 10;
            ChooseAudioActivity.sHasPermission = true;
            ChooseAudioActivity.sHasAgain = true;
            startActivityForResult(new Intent(mContext, ChooseAudioActivity.class), 100);
        } else if (type == 2) {
            if (view.getId() == R.id.ivVideoSplitImage) {
                // Highlights the tapped clip and switches playback to its file.
                mAudioSplitAdapter.selectedPosition = position;
                mAudioSplitAdapter.notifyDataSetChanged();
                mAudioSplitAdapter.notifyDataSetChanged();
                mCurrentPlayPosition = position;
                mAudioPlayer.play(mAudioSplitBeanList.get(position).path);
            } else if (view.getId() == R.id.ivVideoSplitChange) {
                // Move swaps the clip with the next one, so in A, B, C moving position 1 gives A,
                // C, B; the last clip has no next one and is refused.
                if (mAudioSplitBeanList.size() <= 1) {
                    ToastUtils.showShort(R.string.least_two_video);
                } else {
                    if (position == mAudioSplitBeanList.size() - 1) {
                        ToastUtils.showShort(R.string.video_last);
                    } else {
                        Collections.swap(mAudioSplitBeanList, position, position + 1);
                        mAudioSplitAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onViewDelete(int position, List<AudioSplitBean> clickBeanList) {
        // The last remaining clip cannot be deleted; any other deletion waits for confirmation.
        if (clickBeanList == null || clickBeanList.size() == 1) {
            ToastUtils.showShort(R.string.least_one_data_hint);
        } else {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.sure_delete_choose_video_text), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Clears the highlight, since removing an entry shifts the positions after it.
                    mAudioSplitAdapter.selectedPosition = -1;
                    mAudioSplitAdapter.notifyDataSetChanged();
                    mAudioSplitAdapter.notifyDataSetChanged();
                    // Removes the tapped entry itself, even if the same file was added twice.
                    for (Iterator<AudioSplitBean> iterator = mAudioSplitBeanList.iterator(); iterator.hasNext(); ) {
                        AudioSplitBean selectTempBean = iterator.next();
                        if (selectTempBean == clickBeanList.get(position)) {
                            iterator.remove();
                            break;
                        }
                    }
                    mAudioSplitAdapter.notifyDataSetChanged();
                }
            }).show();
        }
    }

    private void mergerAudio() {
        // Clip objects are built from the list before the work starts, so the order at tap time is
        // the order that gets merged.
        List<EpMedia> epMedias = new ArrayList<>();
        for (AudioSplitBean bean : mAudioSplitBeanList) {
            epMedias.add(new EpAudio(bean.path));
        }
        String strName = mDataBinding.tvName.getText().toString();
        // Cuts at the first dot, so "my.mix.mp3" gives "my"; the extension always comes from the
        // source, even when the added clips have other extensions.
        if (strName.contains(".")) {
            strName = strName.substring(0, strName.indexOf("."));
        }
        String outPutPath = WorkPathUtil.generateAudioFilePathByName(strName + "." + FileUtils.getFileExtension(sOriAudioPath));
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Concatenates all clips to outPutPath; only success emits the path that accept
                // receives.
                EpEditor.audioConcat(epMedias, outPutPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outPutPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.merger_failure_text);
                    }

                    @Override
                    public void onProgress(float v) {
                        // Progress arrives as a fraction, so 0.5 is shown as 50%.
                        showDialog(getString(R.string.modify_per) + Math.round(v * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Leaves the work-folder file in place and adds a copy to AudioRecord under the
                // storage root, then closes the chooser as well as this screen.
                FileUtils.copy(path, StoragePathUtils.getRootPath() + "/AudioRecord/" + FileUtils.getFileName(path));
                ActivityUtils.finishActivity(ChooseAudioActivity.class);
                ToastUtils.showShort(R.string.out_put_success_audio_text);
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Request 100 appends the chosen file, with its time text, at the end of the list.
                String selectPath = data.getStringExtra("selectAudioPath");
                String selectTime = data.getStringExtra("selectAudioTime");
                mAudioSplitBeanList.add(new AudioSplitBean(selectPath, selectTime, false));
                mAudioSplitAdapter.notifyDataSetChanged();
            } else if (requestCode == 200) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        }
    }

    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.OnRenameListener() {
            @Override
            public void onRename(String content) {
                // Only the label changes; it is read again when the merge starts.
                mDataBinding.tvName.setText(content);
            }
        });
        renameDialog.show();
    }

}
