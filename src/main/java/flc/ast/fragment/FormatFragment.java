/*
 * Video format screen that animates five format icons and turns taps into chooser launches.
 * initView builds a two-image TransitionDrawable for each icon and a self-reposting Runnable that
 * replays the cross-fade, then wires the clicks. Tapping a format icon goes through
 * videoFormatEdit, which, after storage permission, stores entry type 6 and the icon's format
 * index in ChooseVideoActivity statics. tvOne uses entry type 7 instead, and ivRecord opens
 * ChangeRecordActivity directly. The static fields are the only link to the chooser, so they are
 * written before startActivity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.zgjsl.bofangq.R;

import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.databinding.FragmentFormatBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {

    /**
     * These indexes are stored in ChooseVideoActivity.sFormatIndex, and their order differs from
     * the click switch order: for example, tvMov passes 4 and tvMkv passes 2.
     */
    public static final int MP4_FORMAT = 0;
    public static final int AVI_FORMAT = 1;
    public static final int MKV_FORMAT = 2;
    public static final int GP_FORMAT = 3;
    public static final int MOV_FORMAT = 4;

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    @Override
    public void initView() {
        // Layer 0 is drawn at first, and layer 1 is faded in by startTransition.
        TransitionDrawable aviDrawable = new TransitionDrawable(
                new Drawable[]{getResources().getDrawable(R.drawable.avi), getResources().getDrawable(R.drawable.avi1)});
        TransitionDrawable mp4Drawable = new TransitionDrawable(
                new Drawable[]{getResources().getDrawable(R.drawable.mp4), getResources().getDrawable(R.drawable.mp41)});
        TransitionDrawable movDrawable = new TransitionDrawable(
                new Drawable[]{getResources().getDrawable(R.drawable.mov), getResources().getDrawable(R.drawable.mov1)});
        TransitionDrawable mkvDrawable = new TransitionDrawable(
                new Drawable[]{getResources().getDrawable(R.drawable.mkv), getResources().getDrawable(R.drawable.mkv1)});
        TransitionDrawable gpDrawable = new TransitionDrawable(
                new Drawable[]{getResources().getDrawable(R.drawable.a3gp), getResources().getDrawable(R.drawable.a3gp1)});

        // With cross-fade on, layer 0 fades out while layer 1 fades in, instead of layer 1 being
        // drawn over an opaque layer 0.
        aviDrawable.setCrossFadeEnabled(true);
        mp4Drawable.setCrossFadeEnabled(true);
        movDrawable.setCrossFadeEnabled(true);
        mkvDrawable.setCrossFadeEnabled(true);
        gpDrawable.setCrossFadeEnabled(true);

        // startTransition restarts from layer 0 on each call, so every cycle jumps back to the
        // first image and fades for 1000 ms. The first post is at 1000 ms and re-posts follow
        // every 1500 ms, so fades run at 1000, 2500, 4000 ms and so on, and the second image holds
        // for 500 ms before each jump.
        Runnable runnableAvi = new Runnable() {
            @Override
            public void run() {
                // The loop stops only when the bound view field is null; otherwise it posts itself
                // through the same view again.
                if (mDataBinding.tvAvi != null) {
                    aviDrawable.startTransition(1000);
                    mDataBinding.tvAvi.postDelayed(this, 1500);
                }
            }

        };
        Runnable runnableMp4 = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.tvMp4 != null) {
                    mp4Drawable.startTransition(1000);
                    mDataBinding.tvMp4.postDelayed(this, 1500);
                }
            }

        };
        Runnable runnableMov = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.tvMov != null) {
                    movDrawable.startTransition(1000);
                    mDataBinding.tvMov.postDelayed(this, 1500);
                }
            }

        };
        Runnable runnableMkv = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.tvMkv != null) {
                    mkvDrawable.startTransition(1000);
                    mDataBinding.tvMkv.postDelayed(this, 1500);
                }
            }

        };
        Runnable runnableGp = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.tv3gp != null) {
                    gpDrawable.startTransition(1000);
                    mDataBinding.tv3gp.postDelayed(this, 1500);
                }
            }

        };

        // The first run is posted before the drawable is set, but it runs 1000 ms later on the
        // main thread, after setImageDrawable has already happened.
        mDataBinding.tvAvi.postDelayed(runnableAvi, 1000);
        mDataBinding.tvAvi.setImageDrawable(aviDrawable);

        mDataBinding.tvMp4.postDelayed(runnableMp4, 1000);
        mDataBinding.tvMp4.setImageDrawable(mp4Drawable);

        mDataBinding.tvMov.postDelayed(runnableMov, 1000);
        mDataBinding.tvMov.setImageDrawable(movDrawable);

        mDataBinding.tvMkv.postDelayed(runnableMkv, 1000);
        mDataBinding.tvMkv.setImageDrawable(mkvDrawable);

        mDataBinding.tv3gp.postDelayed(runnableGp, 1000);
        mDataBinding.tv3gp.setImageDrawable(gpDrawable);

        // All seven views report to this fragment, and onClickCallback sorts them by id.
        mDataBinding.tvAvi.setOnClickListener(this);
        mDataBinding.tvMp4.setOnClickListener(this);
        mDataBinding.tvMov.setOnClickListener(this);
        mDataBinding.tvMkv.setOnClickListener(this);
        mDataBinding.tv3gp.setOnClickListener(this);
        mDataBinding.tvOne.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * index should be one of the *_FORMAT constants. The callback captures it and writes it only
     * after the permission is granted.
     */
    private void videoFormatEdit(int index) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint12))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // sHasAgain is cleared and all statics are set before startActivity, so
                        // the chooser starts with them in place.
                        ChooseVideoActivity.sHasAgain = false;
                        ChooseVideoActivity.sEnterType = 6;
                        ChooseVideoActivity.sHasPermission = true;
                        ChooseVideoActivity.sFormatIndex = index;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }

    /**
     * This uses the same permission text as videoFormatEdit but entry type 7, and it leaves
     * sFormatIndex at whatever value it last held.
     */
    private void videoChangeAvi() {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint12))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChooseVideoActivity.sHasAgain = false;
                        ChooseVideoActivity.sEnterType = 7;
                        ChooseVideoActivity.sHasPermission = true;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRecord:
                // ChangeRecordActivity opens without a permission request.
                startActivity(ChangeRecordActivity.class);
                break;
            case R.id.tvAvi:
                // For example, tapping tvAvi calls videoFormatEdit(1), so sFormatIndex becomes 1
                // once the permission is granted.
                videoFormatEdit(AVI_FORMAT);
                break;
            case R.id.tvMp4:
                videoFormatEdit(MP4_FORMAT);
                break;
            case R.id.tvMov:
                videoFormatEdit(MOV_FORMAT);
                break;
            case R.id.tvMkv:
                videoFormatEdit(MKV_FORMAT);
                break;
            case R.id.tv3gp:
                videoFormatEdit(GP_FORMAT);
                break;
            case R.id.tvOne:
                videoChangeAvi();
                break;
        }
    }

    @Override
    public int getPageType() {
        // The page type is fixed at 2, whereas AudioFragment returns 3.
        return 2;
    }
}
