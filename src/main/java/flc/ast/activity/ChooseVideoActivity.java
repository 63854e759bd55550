/*
 * Shows the device's videos in a three-column grid, lets the user mark one, and on the output
 * button passes its path to the next screen chosen by the static sEnterType. Callers set the
 * static fields sEnterType, sHasPermission, sFormatIndex and sHasAgain before starting it, because
 * the class reads those fields rather than Intent extras. Scanning runs in the background through
 * RxUtil and then fills the adapter. Item taps move the single checked mark and record
 * mChoosePath. The output step writes that path into the target activity's static sVideoPath
 * before starting it, or returns it as a result when a merge asks for another clip.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityChooseVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;


import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

import scanner.VideoScanner;

public class ChooseVideoActivity extends BaseAc<ActivityChooseVideoBinding> {

    /**
     * Picks the destination in onClickCallback: 1 speed, 2 back play, 3 clips, 4 merge, 5
     * background, 6 format, 7 VideoAviActivity, 8 audio extraction. Any other value makes the
     * output button do nothing.
     */
    public static int sEnterType;

    private AlbumAdapter mAlbumAdapter;

    /**
     * Set by the caller and checked only after the scan finishes; when false the permission
     * failure text replaces the list even if videos were found.
     */
    public static boolean sHasPermission;

    /**
     * Index of the checked item. It starts at 0, so the first tap unchecks item 0 before checking
     * the tapped one; a tap implies the list is non-empty, so item 0 exists.
     */
    private int mCurrentPos = 0;
    /**
     * Null until an item is tapped; while it is empty the output button only shows a toast.
     */
    private String mChoosePath;

    /**
     * Copied unchanged into VideoFormatActivity.sFormatIndex for enter type 6 and not used
     * otherwise.
     */
    public static int sFormatIndex;

    /**
     * Read only for enter type 4: true returns the choice to the caller with setResult, false
     * opens VideoMergeActivity.
     */
    public static boolean sHasAgain;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        // The activity itself receives item and view clicks; onClick below drops fast repeats and
        // handles back before passing the rest to the base class.
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // VideoScanner.scan runs off the main thread here; its result reaches accept
                // through the emitter.
                List videoInfo = VideoScanner.scan(mContext, 2);
                emitter.onNext(videoInfo);
            }

            @Override
            public void accept(List albumInfoList) {
                if (sHasPermission) {
                    // Both a null result and an empty list show the no-video text and hide the
                    // grid.
                    if (albumInfoList == null || albumInfoList.size() == 0) {
                        mDataBinding.tvNoData.setText(R.string.no_video_data);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvList.setVisibility(View.GONE);
                    } else {
                        mDataBinding.tvNoData.setVisibility(View.GONE);
                        mDataBinding.rvList.setVisibility(View.VISIBLE);
                        mAlbumAdapter.setList(albumInfoList);
                    }
                } else {
                    mDataBinding.tvNoData.setText(R.string.permission_failure);
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old mark before setting the new one, so tapping the same item twice leaves it
        // checked. Tapping item 2 and then item 5 unchecks 2, checks 5 and sets mCurrentPos to 5.
        // notifyDataSetChanged redraws every row because two rows can change.
        mAlbumAdapter.getItem(mCurrentPos).setChecked(false);
        mAlbumAdapter.getItem(position).setChecked(true);
        mAlbumAdapter.notifyDataSetChanged();
        mCurrentPos = position;
        mChoosePath = mAlbumAdapter.getItem(mCurrentPos).getPath();
        // The output button's label changes once a video has been picked.
        mDataBinding.tvOutPut.setText(R.string.out_put_text1);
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
        if (v.getId() == R.id.tvOutPut) {
            if (!TextUtils.isEmpty(mChoosePath)) {
                Class<?> toClass;
                // Each case stores the path in the target's static field before the launch at the
                // end, so the target can read it in its own initView.
                switch (sEnterType) {
                    case 1:
                        toClass = VideoSpeedActivity.class;
                        VideoSpeedActivity.sVideoPath = mChoosePath;
                        break;
                    case 2:
                        toClass = VideoBackPlayActivity.class;
                        VideoBackPlayActivity.sVideoPath = mChoosePath;
                        break;
                    case 3:
                        toClass = VideoClipsActivity.class;
                        VideoClipsActivity.sVideoPath = mChoosePath;
                        break;
                    case 4:
                        if (sHasAgain) {
                            // Picking another clip for a merge already in progress: hand it back as a result
                            Intent intent = new Intent();
                            intent.putExtra("selectVideoPath", mChoosePath);
                            // The duration in milliseconds is formatted as minutes and seconds, so
                            // 95000 ms becomes "01:35".
                            intent.putExtra("selectVideoTime",
                                    TimeUtils.millis2String(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        } else {
                            toClass = VideoMergeActivity.class;
                            VideoMergeActivity.sVideoPath = mChoosePath;
                            // Starts the merge screen with request code 100 and then closes this
                            // chooser; the return skips the shared startActivity below.
                            startActivityForResult(new Intent(mContext, toClass), 100);
                            onBackPressed();
                            return;
                        }
                    case 5:
                        toClass = VideoBackgroundActivity.class;
                        VideoBackgroundActivity.sVideoPath = mChoosePath;
                        break;
                    case 6:
                        toClass = VideoFormatActivity.class;
                        VideoFormatActivity.sVideoPath = mChoosePath;
                        VideoFormatActivity.sFormatIndex = sFormatIndex;
                        break;
                    case 7:
                        toClass = VideoAviActivity.class;
                        VideoAviActivity.sVideoPath = mChoosePath;
                        break;
                    case 8:
                        toClass = ExtractAudioActivity.class;
                        ExtractAudioActivity.sVideoPath = mChoosePath;
                        break;
                    // An unknown enter type closes nothing and shows no message.
                    default:
                        return;
                }
                startActivity(toClass);
            } else {
                // Reached when the output button is pressed before any video has been tapped.
                ToastUtils.showShort(R.string.please_choose_video_text);
            }
        }
    }
}
