/*
 * Audio tools screen whose five taps each open another activity. The record button starts
 * AudioRecordActivity directly. The other four first request WRITE_EXTERNAL_STORAGE, each with its
 * own explanation string, and only once it is granted do they write static fields on a chooser
 * activity and start it. One opens ChooseVideoActivity and three open ChooseAudioActivity, each
 * with a distinct entry type from 8 to 11. The chooser is therefore started with those static
 * values already in place.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.zgjsl.bofangq.R;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.databinding.FragmentAudioBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.viewContainer);
        // This fragment is registered as the listener for all five views, and each view is handled
        // by its id in onClickCallback.
        mDataBinding.flAudioExtract.setOnClickListener(this);
        mDataBinding.llAudioClips.setOnClickListener(this);
        mDataBinding.llAudioMerge.setOnClickListener(this);
        mDataBinding.llAudioMix.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRecord:
                // Recording starts without a permission request, unlike the other four cases.
                startActivity(AudioRecordActivity.class);
                break;
            case R.id.flAudioExtract:
                // Only onGranted is overridden, so nothing is launched unless the permission is
                // granted.
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc(getString(R.string.req_hint7))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The statics are set before startActivity so they are already in
                                // place when the chooser opens. This path does not touch
                                // sHasAgain.
                                ChooseVideoActivity.sEnterType = 8;
                                ChooseVideoActivity.sHasPermission = true;
                                startActivity(ChooseVideoActivity.class);
                            }
                        })
                        .request();
                break;
            case R.id.llAudioClips:
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc(getString(R.string.req_hint8))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ChooseAudioActivity.sEnterType = 9;
                                ChooseAudioActivity.sHasPermission = true;
                                // Each audio path resets sHasAgain to false alongside setting the
                                // entry type.
                                ChooseAudioActivity.sHasAgain = false;
                                startActivity(ChooseAudioActivity.class);
                            }
                        })
                        .request();
                break;
            case R.id.llAudioMerge:
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc(getString(R.string.req_hint9))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // These are the same steps as the llAudioClips case, with entry
                                // type 10 and the req_hint9 text.
                                ChooseAudioActivity.sEnterType = 10;
                                ChooseAudioActivity.sHasPermission = true;
                                ChooseAudioActivity.sHasAgain = false;
                                startActivity(ChooseAudioActivity.class);
                            }
                        })
                        .request();
                break;
            case R.id.llAudioMix:
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc(getString(R.string.req_hint10))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // These are the same steps again, with entry type 11 and the
                                // req_hint10 text.
                                ChooseAudioActivity.sEnterType = 11;
                                ChooseAudioActivity.sHasPermission = true;
                                ChooseAudioActivity.sHasAgain = false;
                                startActivity(ChooseAudioActivity.class);
                            }
                        })
                        .request();
                break;
        }
    }

    @Override
    public int getPageType() {
        // The page type is fixed at 3, whereas FormatFragment returns 2.
        return 3;
    }

}
