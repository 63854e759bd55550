/*
 * Lists the files saved in the VideoRecord folder under the storage root as a three-column grid,
 * where the user can preview or delete them. getVideoEditData rebuilds mFolderBeans from disk in
 * reversed order and hands the list to the adapter. A tap either opens VideoPreviewActivity
 * through its static path or, in edit mode, toggles that item's selection. The Manager button
 * moves in and out of edit mode, Select All flips every item, and the delete label is recounted
 * after each change. Deleting asks for confirmation, removes the selected files, resets all
 * selection state and reloads the list from disk.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bean.FolderBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.ActivityVideoRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

import util.StoragePathUtils;

public class VideoRecordActivity extends BaseAc<ActivityVideoRecordBinding> {

    /**
     * Backs the grid; each entry holds a file's path, name, formatted modification time and a
     * selected flag that starts false.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    /**
     * True while not in edit mode, so the next Manager tap enters it; clickManager and
     * cancelManager keep it in step with the adapter's editMode.
     */
    private boolean mClickManager = true;
    /**
     * True when the next Select All tap should select every item; judgeSelectAll and
     * clickSelectAllOrNot keep it in step with the label.
     */
    private boolean mClickSelectAll = true;
    private FolderAdapter mFolderAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvManager.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mFolderAdapter = new FolderAdapter();
        mDataBinding.rvVideo.setAdapter(mFolderAdapter);
        // The list starts outside edit mode, so item taps open the preview until Manager is
        // pressed.
        mFolderAdapter.editMode = false;
        mFolderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getVideoEditData();
    }

    private void getVideoEditData() {
        mFolderBeans.clear();
        // If the folder is missing, only the backing list is cleared; the grid, the empty-state
        // text and the adapter keep their previous state.
        if (FileUtils.isFileExists(StoragePathUtils.getRootPath() + "/VideoRecord")) {
            List<File> files = FileUtils.listFilesInDir(StoragePathUtils.getRootPath() + "/VideoRecord");
            // An empty folder hides the grid and shows tvNoData without handing the emptied list
            // to the adapter.
            if (files.size() != 0) {
                mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                for (File file : files) {
                    // Each file starts unselected, and its last-modified millis are formatted as
                    // year-month-day hours:minutes:seconds.
                    mFolderBeans.add(new FolderBean(file.getPath(), file.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd HH:mm:ss"), false));
                }

                if (mFolderBeans != null && mFolderBeans.size() != 0) {
                    // Reverses the order returned by FileUtils.listFilesInDir before display.
                    Collections.reverse(mFolderBeans);
                    mFolderAdapter.setList(mFolderBeans);
                }
            } else {
                mDataBinding.rvVideo.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvManager:
                // Edit mode cannot be toggled while the list is empty; a toast is shown instead.
                if (mFolderBeans == null || mFolderBeans.size() == 0) {
                    ToastUtils.showShort(R.string.no_data_modify);
                    return;
                }
                if (mClickManager) {
                    clickManager();
                } else {
                    // Leaving edit mode also clears every selection and resets Select All, so a
                    // later edit session starts with nothing selected.
                    cancelManager();
                    selectAllOrNot(false);
                    clickSelectAllOrNot(true, R.string.select_all_text, false);
                }
                break;
            case R.id.tvSelectAll:
                if (mClickSelectAll) {
                    clickSelectAllOrNot(false, R.string.cancel_select_all_text, true);
                } else {
                    clickSelectAllOrNot(true, R.string.select_all_text, false);
                }
                break;
            case R.id.tvDelete:
                // Nothing is deleted until the dialog's confirm action runs; the dialog opens even
                // when no item is selected.
                DialogUtil.asConfirm(mContext, getResources().getString(R.string.prompt_text), getResources().getString(R.string.delete_select_video_hint), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteSelVideo();
                    }
                }).show();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        boolean editMode = mFolderAdapter.editMode;
        FolderBean folderBean = mFolderAdapter.getItem(position);
        if (editMode) {
            folderBean.selected = !folderBean.selected;
            mFolderAdapter.notifyDataSetChanged();
            calculateSelCount();
            judgeSelectAll();
        } else {
            // The path goes through the static field because startActivity here is given only the
            // class.
            VideoPreviewActivity.sVideoPath = folderBean.path;
            startActivity(VideoPreviewActivity.class);
        }
    }

    //返回计算选择的个数
    private void calculateSelCount() {
        int sCount = 0;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (folderBean.selected) {
                sCount += 1;
            }
        }
        // The label is the delete_count_text prefix, then the count, then a closing parenthesis;
        // with two items selected it ends in 2).
        mDataBinding.tvDelete.setText(getString(R.string.delete_count_text) + sCount + ")");
    }

    //判断是否全部选中还是取消的全部选中
    private void judgeSelectAll() {
        // openSelectAll becomes true if any item is unselected. For example, with three items and
        // two selected the label stays Select All, and selecting the third switches it to the
        // cancel text; an empty list also gives the cancel text.
        boolean openSelectAll = false;
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (!folderBean.selected) {
                openSelectAll = true;
            }
        }

        if (openSelectAll) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all_text);
        }
    }

    //全部选中或取消
    private void selectAllOrNot(boolean openAllSelect) {
        for (FolderBean folderBean : mFolderAdapter.getData()) {
            if (openAllSelect) {
                if (!folderBean.selected) {
                    folderBean.selected = true;
                }
            } else {
                if (folderBean.selected) {
                    folderBean.selected = false;
                }
            }
        }
        // Selecting all shows the full item count in the delete label, while clearing uses the
        // fixed zero-count text instead of a computed count.
        mDataBinding.tvDelete.setText(openAllSelect ? getString(R.string.delete_count_text) + mFolderAdapter.getData().size() + ")" : getString(R.string.delete_zero_text));
        mFolderAdapter.notifyDataSetChanged();
    }

    private void clickSelectAllOrNot(boolean isClickAllOrNot, int textContent, boolean isSelectAllOrNot) {
        // The flag and label describe what the next tap will do, while the third argument is the
        // selection applied now; callers pair select_all_text with clearing and the cancel text
        // with selecting all.
        mClickSelectAll = isClickAllOrNot;
        mDataBinding.tvSelectAll.setText(textContent);
        selectAllOrNot(isSelectAllOrNot);
    }

    //删除选择的视频
    private void deleteSelVideo() {
        // Using the iterator allows removal while looping. An entry is removed whatever
        // FileUtils.delete returns, but the list is then rebuilt from disk.
        Iterator<FolderBean> it = mFolderBeans.iterator();
        while (it.hasNext()) {
            FolderBean folderBean = it.next();
            if (folderBean.selected) {
                FileUtils.delete(folderBean.path);
                it.remove();
            }
        }
        // The Select All flag and label, the selections and edit mode are all reset before
        // getVideoEditData clears mFolderBeans and rebuilds it from disk.
        clickSelectAllOrNot(true, R.string.select_all_text, false);
        selectAllOrNot(false);
        cancelManager();
        getVideoEditData();
    }

    private void clickManager() {
        mClickManager = false;
        mFolderAdapter.editMode = true;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(R.string.cancel_text);
        mDataBinding.tvDelete.setVisibility(View.VISIBLE);
        // The back arrow is hidden during edit mode, which leaves the Manager button, now labelled
        // cancel, as the way out.
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
    }

    private void cancelManager() {
        mClickManager = true;
        mFolderAdapter.editMode = false;
        mFolderAdapter.notifyDataSetChanged();
        mDataBinding.tvManager.setText(getString(R.string.manager_text));
        mDataBinding.tvDelete.setVisibility(View.GONE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
    }
}
