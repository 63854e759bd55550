/*
 * A RecyclerView adapter that shows one row per AudioSplitBean plus one trailing add row, and
 * passes row clicks to an OnItemActionListener that callers assign. getItemCount reserves the
 * extra slot, and getItemViewType marks that last slot as type 1 and every earlier slot as type 2.
 * onBindViewHolder uses the type to show either the add text or the item controls. The delete and
 * selector icons appear only on the row whose adapter position equals selectedPosition. The
 * listener field must be set before any click, since every handler calls it directly.
 */
package flc.ast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zgjsl.bofangq.R;

import bean.AudioSplitBean;

import java.util.List;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class AudioMixSplitAdapter extends RecyclerView.Adapter {
    public Context context;  //上下文
    public List<AudioSplitBean> items;
    public AudioMixSplitAdapter.OnItemActionListener listener;
    /**
     * -1 matches no adapter position, so at first no row shows the delete and selector icons;
     * after changing it, callers must notify the adapter for bound rows to update.
     */
    public int selectedPosition = -1;

    /**
     * type is 1 for a click on the add row and 2 for a click on an item thumbnail; the adapter's
     * own list is passed so the listener can change it in place.
     */
    public interface OnItemActionListener {
        void onViewClick(int type, View view, int position, List<AudioSplitBean> items);

        void onViewDelete(int position, List<AudioSplitBean> items);
    }


    //构造函数
    public AudioMixSplitAdapter(Context context, List<AudioSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    //设置总数量
    public int getItemCount() {
        // The extra row is the add row: three items give four rows, and a null or empty list gives
        // just the add row.
        if (items == null || items.size() == 0) return 1;
        return items.size() + 1;
    }

    @Override
    //返回类型
    public int getItemViewType(int position) {
        // With three items getItemCount is 4, so position 3 is type 1 and positions 0 to 2 are
        // type 2; with a null or empty list the single position 0 is type 1.
        if (items == null || items.size() == 0 || position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    //绑定
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder builds a MixViewHolder for every view type.
        MixViewHolder myHolder = (MixViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // Every control's visibility is set here because a holder recycled from an item row
            // keeps that row's visibilities.
            myHolder.ivDelete.setVisibility(View.GONE);
            myHolder.ivSelector.setVisibility(View.GONE);
            myHolder.tvAdd.setVisibility(View.VISIBLE);
            myHolder.ivVideoSplitChange.setVisibility(View.GONE);
            //具体点击内容
            myHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so it matches the list only as long as
                    // the adapter rebinds rows after the list changes.
                    listener.onViewClick(1, v, position, items);
                }
            });

        } else {

            // The live adapter position is compared, so the highlighted row follows
            // selectedPosition on each rebind.
            if (holder.getAdapterPosition() == selectedPosition) {
                myHolder.ivDelete.setVisibility(View.VISIBLE);
                myHolder.ivSelector.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivDelete.setVisibility(View.GONE);
                myHolder.ivSelector.setVisibility(View.GONE);
            }
            //具体点击内容
            myHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewDelete(position, items);
                }
            });

            // Hides the add text that a holder recycled from the add row would still show.
            myHolder.tvAdd.setVisibility(View.GONE);
            myHolder.ivVideoSplitChange.setVisibility(View.VISIBLE);
            //具体点击内容
            myHolder.ivVideoSplitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });

        }
    }


    @NonNull
    @Override
    //创建ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout, and binding decides which child views are visible.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_mix_merge, parent, false);
        MixViewHolder viewHolder = new MixViewHolder(view);
        return viewHolder;
    }


    //条目ViewHolder
    public static class MixViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView ivVideoSplitImage;
        public ImageView ivVideoSplitChange;
        public StkTextView tvAdd;
        public ImageView ivDelete; //图片删除
        public ImageView ivSelector; //选中效果

        /**
         * Looks each child up once per holder; an id missing from the layout leaves that field
         * null and the first bind that uses it throws.
         */
        public MixViewHolder(View itemView) {
            super(itemView);
            ivVideoSplitImage = itemView.findViewById(R.id.ivVideoSplitImage);
            ivVideoSplitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            tvAdd = itemView.findViewById(R.id.tvAdd);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivSelector = itemView.findViewById(R.id.ivSelector);
        }
    }


}
