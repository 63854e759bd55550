/*
 * Lists the files in the FormatRecord folder under the storage root in a three-column grid and
 * opens a tapped file in the video preview. A manage mode lets the user select and delete files.
 * getVideoEditData reloads mFolderBeans from disk into the adapter. Per-item selected flags, the
 * adapter's editMode and two button-state booleans together drive the UI. Every mode or selection
 * change updates the delete, select-all and manager labels so they stay consistent.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.ActivityChangeRecordBinding;

import bean.FolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.StoragePathUtils;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

public class ChangeRecordActivity extends BaseAc<ActivityChangeRecordBinding> {

    private FolderAdapter mFolderAdapter;
    /**
     * Refilled from disk on every reload; deletion removes from this list rather than from the
     * adapter's data.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    /**
     * True means the next tvManager tap enters edit mode; false means it exits.
     */
    private boolean mClickManager = true;
    /**
     * True means the next tvSelectAll tap selects everything; false means it clears everything.
     */
    private boolean mClickSelectAll = true;

    /**
     * Counts flagged items and appends the count plus ")" to the delete prefix; zero selected
     * gives the prefix followed by "0)".
     */
    private void calculateSelCount() {
        int selectCount = 0;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (folderBean.selected) {
                selectCount++;
            }
        }
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + selectCount + ")");
    }

    /**
     * Removes the selected files from disk and from the list. It then resets the select-all
     * button, drops remaining flags, exits edit mode and re-reads the folder so the grid only
     * shows surviving files.
     */
    private void deleteSelVideo() {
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
        getVideoEditData();
    }

    /**
     * The button offers select all while at least one item is unselected and offers cancel once
     * all are selected. An empty list shows the cancel label.
     */
    private void judgeSelectAll() {
        boolean isShow = false;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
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
     * Forces every flag to the argument. When selecting, the delete label takes the full item
     * count, for example "3)" for three items; when clearing, it takes the zero-text resource.
     */
    private void selectAllOrNot(boolean clickSelectAll) {
        for (FolderBean folderBean : mFolderAdapter.getData()) {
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
        mDataBinding.tvDelete.setText(clickSelectAll ? getString(R.string.delete_count_text) + mFolderAdapter.getData().size() + ")" : getString(R.string.delete_zero_text));
        mFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode the tap opens the preview instead; inside it, the count and select-all
        // label are refreshed after the flip.
        if (mFolderAdapter.editMode) {
            mFolderAdapter.getItem(position).selected = !mFolderAdapter.getItem(position).selected;
            mFolderAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // The path is handed over through a static field, which must be set before the preview
            // starts.
            VideoPreviewActivity.sVideoPath = mFolderAdapter.getItem(position).path;
            startActivity(VideoPreviewActivity.class);
        }
    }

    /**
     * Only changes mode and visibility; the caller decides whether selections are cleared.
     */
    private void cancelManager() {
        mClickManager = true;
        mFolderAdapter.editMode = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }

    /**
     * Back is hidden while editing, so the user has to cancel before leaving.
     */
    private void clickManager() {
        mClickManager = false;
        mFolderAdapter.editMode = true;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the next-tap flag and the label together, then applies the selection. Callers pass
     * opposite booleans, so selecting all arms the button to clear next.
     */
    private void clickSelectAllOrNot(boolean clickSelectAll, int resId, boolean selectAllOrNot) {
        mClickSelectAll = clickSelectAll;
        mDataBinding.tvSelectAll.setText(resId);
        selectAllOrNot(selectAllOrNot);
    }

    /**
     * Entries are stamped with last-modified time as yyyy-MM-dd HH:mm:ss and start unselected. The
     * listing order is reversed before display. A missing folder changes nothing on screen, and an
     * empty one shows the no-data view.
     */
    private void getVideoEditData() {
        mFolderBeans.clear();
        if (FileUtils.isFileExists(StoragePathUtils.getRootPath() + "/FormatRecord")) {
            List<File> file = FileUtils.listFilesInDir(StoragePathUtils.getRootPath() + "/FormatRecord");
            if (file.size() != 0) {
                mDataBinding.rvFolderList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                for (File f : file) {
                    mFolderBeans.add(new FolderBean(f.getPath(), f.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(f.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
                }
                if (mFolderBeans != null && mFolderBeans.size() != 0) {
                    Collections.reverse(mFolderBeans);
                    mFolderAdapter.setList(mFolderBeans);
                }
            } else {
                mDataBinding.rvFolderList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        getVideoEditData();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvFolderList.setLayoutManager(new GridLayoutManager(this, 3));
        mFolderAdapter = new FolderAdapter();
        mDataBinding.rvFolderList.setAdapter(mFolderAdapter);
        mFolderAdapter.editMode = false;
        mFolderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
                    // Manage mode is refused with a toast when there are no records.
                    if (mFolderBeans == null || mFolderBeans.size() == 0) {
                        ToastUtils.showShort(R.string.no_data_modify);
                        return;
                    }
                    if (mClickManager) {
                        clickManager();
                    } else {
                        // Cancelling also clears all selections.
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
        return R.layout.activity_change_record;
    }

}
