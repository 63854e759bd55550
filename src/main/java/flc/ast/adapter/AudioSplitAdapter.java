/*
 * A RecyclerView adapter that shows one row per AudioSplitBean plus one trailing add row, and
 * passes row clicks to an OnItemActionListener that callers assign. getItemCount reserves the
 * extra slot, and getItemViewType marks that last slot as type 1 and every earlier slot as type 2.
 * onBindViewHolder uses the type to show either the add text or the item controls, and only the
 * row at selectedPosition shows the delete and selector icons. On item rows both the thumbnail and
 * the change icon report the same type 2 click. The listener field must be set before any click.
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

public class AudioSplitAdapter extends RecyclerView.Adapter {
    public Context context;  //上下文
    public List<AudioSplitBean> items;
    public OnItemActionListener listener;
    /**
     * -1 matches no adapter position, so no row is highlighted until callers set a row and notify
     * the adapter.
     */
    public int selectedPosition = -1;

    /**
     * type is 1 for the add row and 2 for an item row; the adapter's own list is passed so the
     * listener can edit it and refresh.
     */
    public interface OnItemActionListener {
        void onViewClick(int type, View view, int position, List<AudioSplitBean> items);

        void onViewDelete(int position, List<AudioSplitBean> items);
    }


    //构造函数
    public AudioSplitAdapter(Context context, List<AudioSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    //设置总数量
    public int getItemCount() {
        // The add row is always counted: two items give three rows, and a null or empty list gives
        // one row.
        if (items == null || items.size() == 0) return 1;
        return items.size() + 1;
    }

    @Override
    //返回类型
    public int getItemViewType(int position) {
        // With two items getItemCount is 3, so position 2 is type 1 and positions 0 and 1 are type
        // 2.
        if (items == null || items.size() == 0 || position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    //绑定
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder returns a SplitViewHolder for every view type.
        SplitViewHolder myHolder = (SplitViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // Each visibility is set explicitly because recycled holders keep the state of the row
            // they last showed.
            myHolder.ivDelete.setVisibility(View.GONE);
            myHolder.ivSelector.setVisibility(View.GONE);
            myHolder.tvAdd.setVisibility(View.VISIBLE);
            myHolder.ivVideoSplitChange.setVisibility(View.GONE);
            //具体点击内容
            myHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is captured, so it stays accurate only while rows are
                    // rebound after list changes.
                    listener.onViewClick(1, v, position, items);
                }
            });

        } else {

            // The live adapter position is compared with selectedPosition, so the highlight
            // follows the field on each rebind.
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

            // Hides the add text a recycled add-row holder would still show.
            myHolder.tvAdd.setVisibility(View.GONE);
            myHolder.ivVideoSplitChange.setVisibility(View.VISIBLE);
            //具体点击内容
            myHolder.ivVideoSplitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
            // The change icon reports the same type 2 click as the thumbnail, so the listener
            // cannot tell which one was tapped from type alone; it gets the view to check.
            myHolder.ivVideoSplitChange.setOnClickListener(new View.OnClickListener() {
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
        // One layout serves both view types; binding picks the visible children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_merge, parent, false);
        SplitViewHolder viewHolder = new SplitViewHolder(view);
        return viewHolder;
    }


    //条目ViewHolder
    public static class SplitViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView ivVideoSplitImage;
        public ImageView ivVideoSplitChange;
        public StkTextView tvAdd;
        public ImageView ivDelete; //图片删除
        public ImageView ivSelector; //选中效果

        /**
         * Looks each child up once per holder; an id absent from the layout leaves its field null
         * and the next bind that uses it throws.
         */
        public SplitViewHolder(View itemView) {
            super(itemView);
            ivVideoSplitImage = itemView.findViewById(R.id.ivVideoSplitImage);
            ivVideoSplitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            tvAdd = itemView.findViewById(R.id.tvAdd);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivSelector = itemView.findViewById(R.id.ivSelector);
        }
    }


}
