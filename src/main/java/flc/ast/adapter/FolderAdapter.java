/*
 * Binds FolderBean video entries to grid cells showing a thumbnail, a duration and a selection
 * marker. Each bind reads the media duration from the file path and loads the thumbnail with
 * Glide. editMode is a public flag read on each bind, so callers must refresh the list after
 * changing it.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvVideoAlbumStyleBinding;

import bean.FolderBean;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

public class FolderAdapter extends BaseDBRVAdapter<FolderBean, ItemRvVideoAlbumStyleBinding> {

    public boolean editMode;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVideoAlbumStyleBinding> holder, FolderBean item) {
        super.convert(holder, item);
        ItemRvVideoAlbumStyleBinding dataBinding = holder.getDataBinding();
        // The duration in milliseconds is formatted as minutes and seconds: 95,000 ms shows as
        // 01:35, and hours are not displayed.
        dataBinding.tvDuration.setText(TimeUtils.millis2String(MediaUtil.getDuration(item.path), "mm:ss"));
        dataBinding.ivSelector.setSelected(item.selected);
        // Glide loads the file at the path into the thumbnail and cancels any earlier load on the
        // same view when the holder is reused.
        Glide.with(dataBinding.ivPic.getContext()).load(item.path).into(dataBinding.ivPic);
        dataBinding.ivSelector.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public FolderAdapter() {
        super(R.layout.item_rv_video_album_style, 0);
    }

}
