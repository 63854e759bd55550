/*
 * Keeps an ordered list of clips, starting with sVideoPath and its formatted duration, in a
 * horizontal list whose adapter reports taps through onViewClick and onViewDelete. Action type 1
 * opens ChooseVideoActivity for result 100, and the picked path and time are appended in
 * onActivityResult. Type 2 either plays the tapped clip in the main player or swaps it with the
 * next one. Deleting needs a confirmation and always leaves at least one entry. Output goes
 * through a write-storage permission request to save, which needs two or more entries and passes
 * their paths, in list order, to mergeVideos. The merged file is copied into VideoRecord, and the
 * extractor's copy is deleted in onDestroy.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import player.VideoPlayerCallback;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.databinding.ActivityVideoMergeBinding;

import bean.AudioSplitBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.StoragePathUtils;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkPermissionHelper;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

public class VideoMergeActivity extends BaseAc<ActivityVideoMergeBinding> implements VideoSplitAdapter.OnItemActionListener, VideoPlayerCallback {

    /**
     * Assigned by the caller before launch; it becomes the first entry of the merge list and the
     * first clip played.
     */
    public static String sVideoPath;

    private VideoSplitAdapter mVideoSplitAdapter;

    private int mCurrentPlayPosition;

    /**
     * This same list instance is handed to the adapter, so each edit here followed by
     * notifyDataSetChanged updates the view, and its order is the merge order.
     */
    private List<AudioSplitBean> mVideoSplitBeanList;

    private StandardGSYVideoPlayer mVideoPlayer;

    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        // With GSYVideoPlayer, this hides the player controls 2000 ms after the last interaction.
        mVideoPlayer.setDismissControlTime(2000);
        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new VideoSplitAdapter(mContext, mVideoSplitBeanList);
        // The first entry's duration text is formatted by TimeUtils with the pattern held in
        // R.string.duration_style, from the length MediaUtil reads.
        mVideoSplitBeanList.add(new AudioSplitBean(sVideoPath, TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)), false));
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mVideoSplitAdapter);
        // The adapter reports taps and delete requests to onViewClick and onViewDelete through
        // this listener.
        mVideoSplitAdapter.listener = this;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(int type, View view, int position, List<AudioSplitBean> audioSplitBeanList) {
        switch (type) {
            case 1:
                // The chooser is set up through its static fields before it starts, and request
                // code 100 routes its pick back to onActivityResult.
                ChooseVideoActivity.sEnterType = 4;
                ChooseVideoActivity.sHasPermission = true;
                ChooseVideoActivity.sHasAgain = true;
                startActivityForResult(new Intent(mContext, ChooseVideoActivity.class), 100);
                break;
            case 2:
                if (view.getId() == R.id.ivVideoSplitImage) {
                    mCurrentPlayPosition = position;
                    // Tapping a thumbnail loads that entry's path into the single main player and
                    // starts it.
                    mVideoPlayer.setUp(mVideoSplitBeanList.get(position).path, true, "");
                    mVideoPlayer.startPlayLogic();
                } else if (view.getId() == R.id.ivVideoSplitChange) {
                    // Swaps the entry with the next one: for A, B, C, a tap at position 0 gives B,
                    // A, C; a tap at the last position shows video_last; a list of one entry shows
                    // least_two_video.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort(R.string.least_two_video);
                    } else if (position == mVideoSplitBeanList.size() - 1) {
                        ToastUtils.showShort(R.string.video_last);
                    } else {
                        Collections.swap(mVideoSplitBeanList, position, position + 1);
                        mVideoSplitAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onViewDelete(int position, List<AudioSplitBean> audioSplitBeanList) {
        // A delete request on a one-entry list, or with a null list, is refused, so the list is
        // never emptied and save never sees zero entries.
        if (audioSplitBeanList == null || audioSplitBeanList.size() == 1) {
            ToastUtils.showShort(R.string.least_one_data_hint);
        } else {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.sure_delete_choose_video_text), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Removal matches the tapped entry itself, so of a clip added twice the
                    // tapped copy is removed.
                    Iterator<AudioSplitBean> iterator = mVideoSplitBeanList.iterator();
                    while (iterator.hasNext()) {
                        AudioSplitBean audioSplitBean = iterator.next();
                        // The entry to remove is looked up inside the confirm callback, after the
                        // user has confirmed the dialog.
                        if (audioSplitBean == audioSplitBeanList.get(position)) {
                            iterator.remove();
                            break;
                        }
                    }
                    mVideoSplitAdapter.notifyDataSetChanged();
                }
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The picked clip comes back as two string extras, a path and a display time, and
                // is appended at the end of the merge order.
                String selectVideoPath = data.getStringExtra("selectVideoPath");
                String selectVideoTime = data.getStringExtra("selectVideoTime");
                mVideoSplitBeanList.add(new AudioSplitBean(selectVideoPath, selectVideoTime, false));
                mVideoSplitAdapter.notifyDataSetChanged();
            } else if (requestCode == 200) {
                setResult(Activity.RESULT_OK);
                onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Only the extractor's output is deleted; the copy in VideoRecord and the source clips are
        // kept.
        if (!TextUtils.isEmpty(mOutPutPath)) {
            FileUtils.delete(mOutPutPath);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void onClickCallback(View v) {
        // onClick passes every view except back to super.onClick, and the output action is handled
        // here.
        if (v.getId() == R.id.tvOutPut) {
            checkPermissions();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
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

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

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
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    private void checkPermissions() {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint6))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        save();
                    }
                }).request();
    }

    private void save() {
        // The list starts with one entry and deletes never go below one, so size 1 is the only
        // count too small to merge.
        if (mVideoSplitBeanList.size() == 1) {
            Toast.makeText(mContext, R.string.least_two, Toast.LENGTH_SHORT).show();
        } else {
            // The paths follow the current list order, so after swapping A and B the merge takes B
            // first and then A.
            ArrayList<String> paths = new ArrayList<>();
            for (AudioSplitBean audioSplitBean : mVideoSplitBeanList) {
                paths.add(audioSplitBean.path);
            }
            // The progress text is built from the merge label, the number and the percent string,
            // starting at 0 and updated on each onProgress.
            showDialog(getString(R.string.merge_font) + "0" + getString(R.string.percent));
            AudioExtractorFactory.instance.mergeVideos(paths, new AudioExtractCallback() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.merge_font) + progress + getString(R.string.percent));
                }

                @Override
                public void onSuccess(String outputPath) {
                    dismissDialog();
                    mOutPutPath = outputPath;
                    // The merged file is copied under the output's own file name into VideoRecord,
                    // the same folder that the clip screen uses.
                    String outPutPutRecordPath = StoragePathUtils.getRootPath() + "/VideoRecord/" + FileUtils.getFileName(outputPath);
                    FileUtils.createOrExistsDir(outPutPutRecordPath);
                    FileUtils.copy(outputPath, outPutPutRecordPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                }

                @Override
                public void onFailure(String error) {
                    dismissDialog();
                    // The extractor's error text is ignored, and only the fixed merge_failure
                    // toast is shown.
                    ToastUtils.showShort(R.string.merge_failure);
                }
            });
        }
    }
}
