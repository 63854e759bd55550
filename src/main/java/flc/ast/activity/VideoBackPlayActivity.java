/*
 * Loops sVideoPath in the preview. The reverse button sends it to the shared extractor's
 * reverseVideo, and on success the preview switches to the reversed file. Export copies that file
 * into VideoRecord under the storage root and closes the chooser and this screen. The reversed
 * work file is deleted in onDestroy.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoBackPlayBinding;

import util.StoragePathUtils;

import stark.common.basic.utils.FastClickUtil;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

/**
 * Reverses the chosen video, picture and sound, plays the result, and can copy it into the
 * VideoRecord folder.
 */
public class VideoBackPlayActivity extends BaseAc<ActivityVideoBackPlayBinding> {

    /**
     * Set by the chooser before this screen starts.
     */
    public static String sVideoPath;
    /**
     * Taken from the binding in initView and reused for both the source and the reversed file.
     */
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Holds the reversed file only after a successful reverse. While it is empty, export only
     * shows the please-reverse prompt.
     */
    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_back_play;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvBackPlay.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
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
        if (v.getId() == R.id.tvBackPlay) {
            reverse();
        } else if (v.getId() == R.id.tvOutPut) {
            // An empty path means no reverse has succeeded yet.
            if (!TextUtils.isEmpty(mOutPutPath)) {
                FileUtils.copy(mOutPutPath, StoragePathUtils.getRootPath() + "/VideoRecord/" + FileUtils.getFileName(mOutPutPath));
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // The chooser is closed, so going back returns past it.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            } else {
                ToastUtils.showShort(R.string.please_back_play_text);
            }
        }
    }

    private void reverse() {
        // The dialog shows 0% before the first progress callback arrives.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        AudioExtractorFactory.instance.reverseVideo(sVideoPath, new AudioExtractCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                // Each successful reverse overwrites this with its newest output.
                mOutPutPath = outputPath;
                // The preview now plays the reversed video.
                mVideoPlayer.setUp(outputPath, true, "");
                mVideoPlayer.startPlayLogic();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                // On failure mOutPutPath keeps its earlier value, so a previous result can still
                // be exported.
                ToastUtils.showShort(R.string.video_failure);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused only if it is in a playing state.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // The reversed work file is removed here, so an export has to happen before this screen
        // is left.
        if (!TextUtils.isEmpty(mOutPutPath)) {
            FileUtils.delete(mOutPutPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after initView.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }
}
