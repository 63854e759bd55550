/*
 * Turns each scanned video into one grid cell by showing its duration, marking the selector from
 * the item's own checked flag, and loading a thumbnail with Glide from the file path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvVideoAlbumStyleBinding;

import scanner.VideoScanner;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The videos to choose from, in a grid; the checked one is marked.
 */
public class AlbumAdapter extends BaseDBRVAdapter<VideoScanner.VideoInfo, ItemRvVideoAlbumStyleBinding> {

    public AlbumAdapter() {
        super(R.layout.item_rv_video_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVideoAlbumStyleBinding> holder, VideoScanner.VideoInfo item) {
        super.convert(holder, item);
        ItemRvVideoAlbumStyleBinding dataBinding = holder.getDataBinding();
        // The duration is taken as milliseconds and formatted with the pattern mm:ss, so only
        // minutes and seconds are shown.
        dataBinding.tvDuration.setText(TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        dataBinding.ivSelector.setSelected(item.isChecked());
        Glide.with(dataBinding.ivPic.getContext()).load(item.getPath()).into(dataBinding.ivPic);
    }
}
