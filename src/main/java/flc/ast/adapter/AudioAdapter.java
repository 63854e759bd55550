package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaLoader;

/**
 * The audio files to choose from; the row at selectPosition is marked.
 */
public class AudioAdapter extends BaseDBRVAdapter<MediaLoader.AudioInfo, ItemRvAudioStyleBinding> {

    /**
     * The chosen row, -1 for none. The caller must notify after changing it.
     */
    public int selectPosition = -1;

    public AudioAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAudioStyleBinding> holder, MediaLoader.AudioInfo item) {
        super.convert(holder, item);
        ItemRvAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        dataBinding.tvInfo.setText(FileUtils.getSize(item.getPath()));
        dataBinding.ivSelector.setSelected(holder.getAdapterPosition() == selectPosition);
    }
}
