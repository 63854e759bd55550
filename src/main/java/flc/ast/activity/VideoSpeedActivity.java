/*
 * Loops sVideoPath in the preview and lists the speeds, with the selection held in each
 * SpeedItem's flag. After write permission is granted, save reads the selected speed and calls the
 * shared extractor's speedVideo. It copies the result into VideoRecord under the storage root and
 * closes the chooser and this screen. onDestroy deletes the work file that ffmpeg wrote.
 */
package flc.ast.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import java.util.Arrays;

import model.SpeedItem;

import util.StoragePathUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

/**
 * Plays the video at sVideoPath faster or slower, picture and sound, at the speed picked in the
 * list, and saves the result into VideoRecord.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Set by the chooser before launch. It is used for the preview and as the source.
     */
    public static String sVideoPath;

    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Its items' selected flags are the only record of the chosen speed.
     */
    private VideoSpeedAdapter mSpeedAdapter;

    /**
     * Set only after a successful save, so onDestroy deletes only a file that ffmpeg actually
     * wrote.
     */
    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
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
        mDataBinding.tvOutPut.setOnClickListener(this);
        mDataBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSpeedAdapter = new VideoSpeedAdapter();
        mDataBinding.rvSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // 0.5X starts selected. Every speed lies between 0.5 and 2, the range that a single ffmpeg
        // atempo filter accepts.
        mSpeedAdapter.setList(Arrays.asList(new SpeedItem("0.5X", 0.5f, true), new SpeedItem("0.75X", 0.75f, false),
                new SpeedItem("1.25X", 1.25f, false), new SpeedItem("1.5X", 1.5f, false), new SpeedItem("2X", 2f, false)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Only the ffmpeg output is deleted. The record copy is kept.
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
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvOutPut) {
            // save runs only from onGranted, so no job starts without write permission.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.req_hint6))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            save();
                        }
                    }).request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one speed is chosen at a time.
        for (int i = 0; i < mSpeedAdapter.getData().size(); i++) {
            // After the loop exactly one item is selected, the tapped one.
            mSpeedAdapter.getItem(i).selected = i == position;
        }
        mSpeedAdapter.notifyDataSetChanged();
    }

    private void save() {
        // If no item were selected the speed stays 1. With several selected, the last one in the
        // list would win.
        float speed = 1f;
        for (SpeedItem item : mSpeedAdapter.getData()) {
            if (item.selected) {
                speed = item.speed;
            }
        }
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        // For example, at 1.5x a 9000 ms video is reported against 6000 ms, and the output is
        // named with "_speed".
        AudioExtractorFactory.instance.speedVideo(sVideoPath, speed, new AudioExtractCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                // Stored so that onDestroy removes the work file once the copy is made.
                mOutPutPath = outputPath;
                // The copy keeps the work file's name, for example "trip_speed.mp4".
                FileUtils.copy(outputPath, StoragePathUtils.getRootPath() + "/VideoRecord/" + FileUtils.getFileName(outputPath));
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                // Nothing is stored on failure, and the screen stays open so the user can try
                // again.
                ToastUtils.showShort(R.string.video_failure);
            }
        });
    }
}
