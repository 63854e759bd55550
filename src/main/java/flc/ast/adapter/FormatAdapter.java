package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvFormatStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.video.VideoFormat;

/**
 * Binds VideoFormat values to selectable labels, highlighting the one at selectedPosition. Callers
 * change selectedPosition and refresh the list to move the highlight.
 */
public class FormatAdapter extends BaseDBRVAdapter<VideoFormat, ItemRvFormatStyleBinding> {

    /**
     * 0 highlights the first format until callers choose another row.
     */
    public int selectedPosition = 0;

    public FormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFormatStyleBinding> holder, VideoFormat item) {
        super.convert(holder, item);

        ItemRvFormatStyleBinding dataBinding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // The first character of the suffix is dropped, so a suffix of .mp4 shows as mp4; the
        // suffix must have at least one character or substring throws.
        dataBinding.tvFormat.setText(item.getSuffix().substring(1));

        // Both branches set the selected state and colour because recycled holders keep the
        // previous row's styling.
        if (position == selectedPosition) {
            dataBinding.tvFormat.setSelected(true);
            dataBinding.tvFormat.setTextColor(Color.parseColor("#ffffff"));
        } else {
            dataBinding.tvFormat.setSelected(false);
            dataBinding.tvFormat.setTextColor(Color.parseColor("#121212"));
        }
    }
}
