/*
 * Binds FolderBean entries to audio rows showing the name, the info text and the file size, plus a
 * selection marker. editMode is a public flag read on each bind, so callers must refresh the list
 * after changing it for rows to show or hide the marker.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvAudioStyleBinding;

import bean.FolderBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AudioRecordAdapter extends BaseDBRVAdapter<FolderBean, ItemRvAudioStyleBinding> {

    public boolean editMode;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAudioStyleBinding> holder, FolderBean item) {
        super.convert(holder, item);
        ItemRvAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        dataBinding.tvInfo.setText(item.info + "   " + FileUtils.getSize(item.path));
        // The marker is hidden outside edit mode, but its selected state is still copied from the
        // item on every bind.
        dataBinding.ivSelector.setVisibility(editMode ? View.VISIBLE : View.GONE);
        dataBinding.ivSelector.setSelected(item.selected);
    }

    public AudioRecordAdapter() {
        super(R.layout.item_rv_audio_style, 0);
    }

}
