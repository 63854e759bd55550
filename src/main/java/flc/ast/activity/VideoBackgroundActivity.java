/*
 * Loops sVideoPath in the preview and shows the chosen colour on the panel behind it. After write
 * permission is granted, save sends the video and colour to the shared extractor's
 * backgroundVideo. It copies the result into VideoRecord under the storage root and closes the
 * chooser and this screen. The work file that ffmpeg wrote is deleted in onDestroy.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoBackgroundBinding;

import java.util.Arrays;

import util.StoragePathUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

/**
 * Puts the video at sVideoPath on a square canvas of the colour picked in the list, shown behind
 * the preview, and saves the result into VideoRecord.
 */
public class VideoBackgroundActivity extends BaseAc<ActivityVideoBackgroundBinding> {

    /**
     * Set by the chooser before launch. It is used for the preview and as the source.
     */
    public static String sVideoPath;

    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * An inline adapter that paints each item view with its own colour int.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mColorAdapter;

    /**
     * Black is the default and the first list entry, so saving without picking a colour uses a
     * black canvas.
     */
    private int mColor = Color.BLACK;

    /**
     * Set only after a successful save, so onDestroy deletes only a file that ffmpeg actually
     * wrote.
     */
    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_background;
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
        // The panel starts in the default colour and is repainted on each pick.
        mDataBinding.llBackgroundColor.setBackgroundColor(mColor);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_color) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer color) {
                holder.itemView.setBackgroundColor(color);
            }
        };
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // These are ARGB ints with full alpha; backgroundVideo keeps only their RGB part.
        mColorAdapter.setList(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW));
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
            // save runs only from onGranted, so no ffmpeg job starts without write permission.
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
        // The position indexes the colour list; for example, position 2 gives Color.RED, which
        // produces a 0xFF0000 canvas.
        mColor = mColorAdapter.getItem(position);
        mDataBinding.llBackgroundColor.setBackgroundColor(mColor);
    }

    private void save() {
        // The dialog shows 0% until the first progress callback replaces it.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        AudioExtractorFactory.instance.backgroundVideo(sVideoPath, mColor, new AudioExtractCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                mOutPutPath = outputPath;
                // The copy keeps the work file's name, for example "trip_background.mp4".
                FileUtils.copy(outputPath, StoragePathUtils.getRootPath() + "/VideoRecord/" + FileUtils.getFileName(outputPath));
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                // The chooser is closed, so going back skips past it.
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                // Nothing is stored on failure, so onDestroy has no file to delete.
                ToastUtils.showShort(R.string.video_failure);
            }
        });
    }
}
