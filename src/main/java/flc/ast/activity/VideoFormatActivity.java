/*
 * Plays the video at the static sVideoPath in a looping player above a five-column grid of target
 * formats from the shared extractor, with the cell at sFormatIndex selected first. Tapping a cell
 * moves the selection. Tapping output goes through a write-storage permission request to save,
 * which passes the selected VideoFormat to formatVideo and shows progress in a dialog. On success
 * the result is copied into a FormatRecord folder under the storage root, the chooser is finished
 * and the screen closes, and onDestroy deletes the extractor's own file.
 */
package flc.ast.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.ActivityVideoFormatBinding;

import java.util.List;

import util.StoragePathUtils;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Source path and starting grid index, both assigned by the caller before launch; the index
     * must fall within the list from getVideoFormats, because save reads the adapter item at the
     * selected position.
     */
    public static String sVideoPath;

    public static int sFormatIndex;

    private StandardGSYVideoPlayer mVideoPlayer;

    private FormatAdapter mFormatAdapter;

    /**
     * Extractor output from a successful conversion, kept so that onDestroy can delete it after it
     * has been copied.
     */
    private String mOutPutPah;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mDataBinding.rvList.setLayoutManager(gridLayoutManager);
        mFormatAdapter = new FormatAdapter();
        // The selection index is set before initData supplies the list, so the chosen cell is
        // highlighted once the list is filled.
        mFormatAdapter.selectedPosition = sFormatIndex;
        mDataBinding.rvList.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The grid's items are exactly the formats the extractor reports, and the selected
        // position indexes into this list.
        List<VideoFormat> videoFormats = AudioExtractorFactory.instance.getVideoFormats();
        mFormatAdapter.setList(videoFormats);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        if (!TextUtils.isEmpty(mOutPutPah)) {
            FileUtils.delete(mOutPutPah);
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
        // onClick passes every view except back to super.onClick, and the output action is handled
        // here.
        if (v.getId() == R.id.tvOutPut) {
            checkPermissions();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selection is only an index, and notifyDataSetChanged redraws every cell so the
        // previous highlight is cleared.
        mFormatAdapter.selectedPosition = position;
        mFormatAdapter.notifyDataSetChanged();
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
        // The progress text is a format string that takes the percentage as its argument, 0% at
        // first and then each reported value.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        // The format sent is the adapter item at the current selection, which is the last tapped
        // cell or the starting index.
        AudioExtractorFactory.instance.formatVideo(sVideoPath, mFormatAdapter.getItem(mFormatAdapter.selectedPosition), new AudioExtractCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                mOutPutPah = outputPath;
                // The copy keeps the output's file name under /FormatRecord/, a separate folder
                // from the one the clip and merge screens use.
                String outPutPutRecordPath = StoragePathUtils.getRootPath() + "/FormatRecord/" + FileUtils.getFileName(outputPath);
                FileUtils.createOrExistsDir(outPutPutRecordPath);
                FileUtils.copy(outputPath, outPutPutRecordPath);
                ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                ActivityUtils.finishActivity(ChooseVideoActivity.class);
                onBackPressed();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                // The error text from the extractor is not shown; only a fixed failure toast
                // appears.
                ToastUtils.showShort(R.string.video_failure);
            }
        });
    }
}
