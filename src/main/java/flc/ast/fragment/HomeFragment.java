/*
 * Home page of video tools: initView routes the taps of seven entries to onClickCallback. From
 * there the recorder opens directly, the five video tools go through chooseVideo with mode numbers
 * 1 to 5, and the voice changer goes to the audio chooser with type 12. The choosers get their
 * mode only through their public static fields. Each permission callback writes those fields just
 * before starting the activity, so the writes must stay ahead of startActivity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.zgjsl.bofangq.R;

import flc.ast.activity.ChooseAudioActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoRecordActivity;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Video tools page. Each tool asks for WRITE_EXTERNAL_STORAGE, and its chooser opens only from
 * onGranted.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The fragment itself is the click listener, so every tap arrives in onClickCallback.
        mDataBinding.tvSpeed.setOnClickListener(this);
        mDataBinding.tvBackPlay.setOnClickListener(this);
        mDataBinding.tvClips.setOnClickListener(this);
        mDataBinding.tvMerge.setOnClickListener(this);
        mDataBinding.tvBackground.setOnClickListener(this);
        mDataBinding.tvChangeVoice.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    /**
     * Nothing is loaded up front; all work starts from taps.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRecord:
                // Recording opens without any permission request.
                startActivity(VideoRecordActivity.class);
                break;
            case R.id.tvSpeed:
                chooseVideo(1, R.string.req_hint1);
                break;
            case R.id.tvBackPlay:
                chooseVideo(2, R.string.req_hint2);
                break;
            case R.id.tvClips:
                chooseVideo(3, R.string.req_hint3);
                break;
            case R.id.tvMerge:
                chooseVideo(4, R.string.req_hint4);
                break;
            case R.id.tvBackground:
                chooseVideo(5, R.string.req_hint5);
                break;
            case R.id.tvChangeVoice:
                // Same permission flow as chooseVideo, but it fills the audio chooser's static
                // fields and uses its own request description.
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc(getString(R.string.req_hint11))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Type 12 is the mode the audio chooser sends on to the voice
                                // changer; sHasAgain is cleared here as well.
                                ChooseAudioActivity.sEnterType = 12;
                                ChooseAudioActivity.sHasPermission = true;
                                ChooseAudioActivity.sHasAgain = false;
                                startActivity(ChooseAudioActivity.class);
                            }
                        })
                        .request();
                break;
        }
    }

    /**
     * Opens the video chooser in the given mode: 1 speed, 2 reverse, 3 clip, 4 merge, 5
     * background.
     */
    private void chooseVideo(int type, int hint) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(hint))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Nothing here runs if permission is refused, so the static fields keep
                        // their earlier values until a later grant.
                        ChooseVideoActivity.sHasAgain = false;
                        ChooseVideoActivity.sEnterType = type;
                        ChooseVideoActivity.sHasPermission = true;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
