package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zgjsl.bofangq.R;

import flc.ast.databinding.ItemRvVoiceStyleBinding;

import voice.VoiceItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VoiceAdapter extends BaseDBRVAdapter<VoiceItem, ItemRvVoiceStyleBinding> {

    /**
     * The default of 0 highlights the first voice. The caller must notify after changing it so
     * rows are redrawn.
     */
    public int selectedPosition = 0;

    public VoiceAdapter() {
        super(R.layout.item_rv_voice_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVoiceStyleBinding> holder, VoiceItem item) {
        super.convert(holder, item);

        int position = holder.getAdapterPosition();
        ItemRvVoiceStyleBinding dataBinding = holder.getDataBinding();
        // The background must be a GradientDrawable for the casts below to succeed. It is mutated
        // so rows do not share its colour. Both branches set the text and fill colours because
        // holders are recycled.
        if (position == selectedPosition) {
            dataBinding.tvName.setTextColor(Color.parseColor("#ffffff"));
            ((GradientDrawable) dataBinding.tvName.getBackground().mutate()).setColor(Color.parseColor("#121212"));
        } else {
            dataBinding.tvName.setTextColor(Color.parseColor("#121212"));
            ((GradientDrawable) dataBinding.tvName.getBackground().mutate()).setColor(Color.parseColor("#EFF5F8"));
        }
        dataBinding.tvName.setText(item.name);
    }
}
