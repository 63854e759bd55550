/*
 * Lists the files in the AudioRecord folder under the storage root, opens a tapped file in the
 * audio preview, and offers a manage mode for selecting and deleting files. getAudioRecord
 * rebuilds mFolderBeans from disk and gives it to the adapter. Each FolderBean carries its own
 * selected flag, and the adapter's editMode decides whether a tap previews or selects. Two
 * booleans record what the manager and select-all buttons will do on their next tap, so every path
 * that changes mode or selection also resets their labels.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioRecordAdapter;
import flc.ast.databinding.ActivityAudioRecordBinding;

import bean.FolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.StoragePathUtils;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

public class AudioRecordActivity extends BaseAc<ActivityAudioRecordBinding> {

    private AudioRecordAdapter mAudioAdapter;

    /**
     * Backing list for the adapter, cleared and refilled on each reload; deletion walks this list,
     * not the adapter's data.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    /**
     * True outside edit mode, so the next tvManager tap enters it; false while editing, so the
     * next tap cancels.
     */
    private boolean mClickManager = true;

    /**
     * True when the next tvSelectAll tap selects every item, false when it clears them;
     * judgeSelectAll keeps it matched to manual toggles.
     */
    private boolean mClickSelectAll = true;


    /**
     * Writes the selected count after the resource prefix and closes it with ")"; with two items
     * selected the label ends in "2)".
     */
    private void calculateSelCount() {
        int selectCount = 0;
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (folderBean.selected) {
                selectCount++;
            }
        }
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + selectCount + ")");
    }

    /**
     * Deletes the file of each selected entry and drops it from the list, then resets select-all,
     * clears flags, leaves edit mode and reloads from disk so the screen matches the folder.
     */
    private void deleteSelVideo() {
        // An explicit iterator lets entries be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<FolderBean> iterator = mFolderBeans.iterator();
        while (iterator.hasNext()) {
            FolderBean next = iterator.next();
            if (next.selected) {
                FileUtils.delete(next.path);
                iterator.remove();
            }
        }
        clickSelectAllOrNot(true, R.string.select_all_text, false);
        selectAllOrNot(false);
        cancelManager();
        getAudioRecord();
    }

    /**
     * Any unselected item makes the button offer select all; otherwise it offers cancel. With
     * three items and two selected, mClickSelectAll becomes true. An empty list leaves isShow
     * false and shows the cancel label.
     */
    private void judgeSelectAll() {
        boolean isShow = false;
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (!folderBean.selected) {
                isShow = true;
            }
        }
        if (isShow) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all_text);
        }

    }

    /**
     * Sets every item's flag to the argument. The delete label then shows the full item count when
     * selecting, or the zero-text resource when clearing.
     */
    private void selectAllOrNot(boolean clickSelectAll) {
        for (FolderBean folderBean : mAudioAdapter.getData()) {
            if (clickSelectAll) {
                if (folderBean.selected) {
                    continue;
                } else {
                    folderBean.selected = true;
                }
            } else {
                if (folderBean.selected) {
                    folderBean.selected = false;
                } else {
                    continue;
                }
            }
        }
        mDataBinding.tvDelete.setText(clickSelectAll ? getString(R.string.delete_count_text) + mAudioAdapter.getData().size() + ")" : getString(R.string.delete_zero_text));
        mAudioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips one flag, then the count and select-all label are recomputed so
        // both buttons match.
        if (mAudioAdapter.editMode) {
            mAudioAdapter.getItem(position).selected = !mAudioAdapter.getItem(position).selected;
            mAudioAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // The preview screen receives its mode and path through static fields, so these must
            // be set before startActivity.
            AudioPreviewActivity.sAudioPreview = true;
            AudioPreviewActivity.sOriAudioPath = mAudioAdapter.getItem(position).path;
            startActivity(AudioPreviewActivity.class);
        }
    }

    /**
     * Leaves selection flags untouched; callers clear them.
     */
    private void cancelManager() {
        mClickManager = true;
        mAudioAdapter.editMode = false;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }

    private void clickManager() {
        mClickManager = false;
        mAudioAdapter.editMode = true;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the flag and the label in step with the selection change. For example, (false, cancel
     * label, true) selects everything and sets the button to clear on the next tap.
     */
    private void clickSelectAllOrNot(boolean clickSelectAll, int resId, boolean selectAllOrNot) {
        mClickSelectAll = clickSelectAll;
        mDataBinding.tvSelectAll.setText(resId);
        selectAllOrNot(selectAllOrNot);
    }

    /**
     * Each entry gets its last-modified time as yyyy-MM-dd HH:mm:ss and starts unselected. If the
     * folder is missing, nothing on screen changes. If the folder is empty, the list is hidden and
     * the empty view is shown.
     */
    private void getAudioRecord() {
        mFolderBeans.clear();
        if (FileUtils.isFileExists(StoragePathUtils.getRootPath() + "/AudioRecord")) {
            List<File> file = FileUtils.listFilesInDir(StoragePathUtils.getRootPath() + "/AudioRecord");
            if (file.size() != 0) {
                mDataBinding.rvAudioList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                for (File f : file) {
                    mFolderBeans.add(new FolderBean(f.getPath(), f.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
                }
                if (mFolderBeans != null && mFolderBeans.size() != 0) {
                    Collections.reverse(mFolderBeans);
                    mAudioAdapter.setList(mFolderBeans);
                }
            } else {
                mDataBinding.rvAudioList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        getAudioRecord();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this));
        mAudioAdapter = new AudioRecordAdapter();
        mDataBinding.rvAudioList.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that the helper reports as fast are ignored.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.tvDelete:
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_text), getString(R.string.delete_select_video_hint), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    deleteSelVideo();
                                }
                            }).show();
                    break;
                case R.id.tvManager:
                    if (mFolderBeans == null || mFolderBeans.size() == 0) {
                        ToastUtils.showShort(R.string.no_data_modify);
                        return;
                    }
                    if (mClickManager) {
                        clickManager();
                    } else {
                        // Leaving edit mode also clears every selection.
                        cancelManager();
                        selectAllOrNot(false);
                    }
                    break;
                case R.id.tvSelectAll:
                    if (mClickSelectAll) {
                        clickSelectAllOrNot(false, R.string.cancel_select_all_text, true);
                    } else {
                        clickSelectAllOrNot(true, R.string.select_all_text, false);
                    }
                    break;
                default:
                    super.onClick(v);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_record;
    }

}
