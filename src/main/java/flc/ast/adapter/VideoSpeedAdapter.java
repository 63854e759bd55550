/*
 * Binds SpeedItem entries to speed labels, styling each row from the item's own selected flag
 * rather than from a stored position. Callers update those flags and refresh the list to move the
 * highlight.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemVideoSpeedBinding;

import model.SpeedItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * @Description: 视频倍速
 */
public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedItem, ItemVideoSpeedBinding> {

    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> holder, SpeedItem speedItem) {
        super.convert(holder, speedItem);

        ItemVideoSpeedBinding binding = holder.getDataBinding();
        binding.tvText.setText(speedItem.text);

        // Both branches set the state and text colour because holders are reused for rows with a
        // different selection.
        if (speedItem.selected) {
            binding.rootLayout.setSelected(true);
            binding.tvText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.rootLayout.setSelected(false);
            binding.tvText.setTextColor(Color.parseColor("#121212"));
        }
    }
}
