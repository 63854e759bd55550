/*
 * Plays the video at the static sVideoPath in a looping player and loads it into a bottom track
 * set to clip mode, whose left and right slider callbacks store a start and end time. Tapping
 * output asks for write-storage permission, and only when it is granted does save pass the path
 * and the stored range to the shared extractor's cropVideo, with a progress dialog that shows the
 * percentage. On success the result is copied into a VideoRecord folder under the storage root,
 * the chooser activity is finished and this screen closes. The extractor's own output file is
 * deleted in onDestroy. sVideoPath must be assigned before launch, because initView reads it at
 * once.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import player.VideoPlayerCallback;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoClipsBinding;

import trackview.ClipVideoListener;

import util.StoragePathUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.StkPermissionHelper;

import extractorprovider.AudioExtractorFactory;

import extractor.AudioExtractCallback;

public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding> implements ClipVideoListener, VideoPlayerCallback {

    /**
     * Assigned by the caller before this screen starts, then read by initView for the player and
     * track and by save as the crop source; being static, it keeps the last path assigned.
     */
    public static String sVideoPath;

    /**
     * Crop range taken from the track sliders; start and end both at zero is what save treats as
     * no selection made.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * Extractor output from the last successful crop, kept only so onDestroy can delete it once
     * the copy exists.
     */
    private String mOutPutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initView() {
        // Cleared on each initView so that save refuses to crop until a slider has reported a
        // range.
        tailorStartTime = 0;
        tailorEndTime = 0;
        mVideoPlayer = mDataBinding.videoPlayer;
        // Registers this activity for player events; only onPlayError acts, and every other player
        // callback below is empty.
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.a(sVideoPath, MediaUtil.getDuration(sVideoPath), true, 0, MediaUtil.getDuration(sVideoPath), 1);
        mDataBinding.bottomTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#121212"));
        // Slider drags reach clipLeftSliderChange and clipRightSliderChange through this listener,
        // which is how the crop range gets filled.
        mDataBinding.bottomTrackView.setClipVideoListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Nothing is deleted when no crop succeeded, since the path is then null; the copy in
        // VideoRecord is never touched here.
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
        // startPlayLogic runs again on every resume, including the first one, right after initView
        // has already started playback.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error_video);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // A tap that FastClickUtil reports as too soon after the last is dropped, so a double tap
        // does not start two permission requests.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvOutPut:
                checkPermissions();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void clipLeftSliderChange(long startTime, long currentTime, long endTime, long startTimeInTrack, long endTimeInTrack) {
        // Both clip callbacks store the same pair, currentTime as start and endTime as end, so
        // whichever handle moved last sets the whole range.
        tailorStartTime = currentTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long startTime, long currentTime, long endTime, long startTimeInTrack, long endTimeInTrack) {
        tailorStartTime = currentTime;
        tailorEndTime = endTime;
    }

    /**
     * The crop and split callbacks are left empty; only the two clip callbacks above feed the
     * range that save uses.
     */
    @Override
    public void cropFirstLeftSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

    }

    @Override
    public void cropFirstRightSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

    }

    @Override
    public void cropSecondLeftSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

    }

    @Override
    public void cropSecondRightSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

    }

    @Override
    public void splitFirstSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

    }

    @Override
    public void splitSecondSliderChange(long trackID, long startTime, long endTime, long startTimeInTrack, long endTimeInTrack) {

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

    /**
     * This callback overrides only onGranted, so save runs only once permission is granted.
     */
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
        // Only the pair zero and zero counts as no selection; a range such as start 0 and end 5000
        // passes, because the end is non-zero.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.video_tailor_tips);
        } else {
            // Playback is paused before cropping and is not restarted here; the screen closes on
            // success.
            if (mVideoPlayer.isInPlayingState()) {
                mVideoPlayer.onVideoPause();
            }
            // The dialog starts at 0%, and each onProgress call shows it again with the new value,
            // for example the loading text followed by 45%.
            showDialog(getString(R.string.video_tailor_loading) + "0" + "%");
            AudioExtractorFactory.instance.cropVideo(sVideoPath, tailorStartTime, tailorEndTime, new AudioExtractCallback() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.video_tailor_loading) + progress + "%");
                }

                @Override
                public void onSuccess(String outputPath) {
                    // The range is cleared after success, so a later save would need a fresh
                    // slider move.
                    tailorStartTime = 0;
                    tailorEndTime = 0;
                    dismissDialog();
                    mOutPutPath = outputPath;
                    // The copy keeps the output's file name, so an output named a.mp4 lands at the
                    // storage root plus /VideoRecord/a.mp4.
                    String outPutPutRecordPath = StoragePathUtils.getRootPath() + "/VideoRecord/" + FileUtils.getFileName(outputPath);
                    FileUtils.createOrExistsDir(outPutPutRecordPath);
                    FileUtils.copy(outputPath, outPutPutRecordPath);
                    ToastUtils.showShort(R.string.success_out_put_edit_record_text);
                    // The chooser is finished before this screen closes, so going back does not
                    // return to the picker.
                    ActivityUtils.finishActivity(ChooseVideoActivity.class);
                    onBackPressed();
                }

                @Override
                public void onFailure(String error) {
                    dismissDialog();
                    // On failure the error text is ignored, and a fixed message is shown in a
                    // centred toast.
                    ToastUtils utils = new ToastUtils();
                    utils.setGravity(Gravity.CENTER, 0, 0);
                    utils.show(StringUtils.getString(R.string.video_tailor_fail));
                }
            });
        }
    }
}
