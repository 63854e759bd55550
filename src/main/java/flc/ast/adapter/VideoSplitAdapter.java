/*
 * A RecyclerView adapter that shows one row per AudioSplitBean plus one trailing add row, and
 * passes row clicks to an OnItemActionListener that callers assign. getItemCount reserves the
 * extra slot, and getItemViewType marks that last slot as type 1 and every earlier slot as type 2.
 * Each item row loads its thumbnail from the bean's path with Glide and always shows its delete
 * icon; there is no selection state. The listener field must be set before any click.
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

import com.bumptech.glide.Glide;
import com.zgjsl.bofangq.R;

import bean.AudioSplitBean;

import java.util.List;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class VideoSplitAdapter extends RecyclerView.Adapter {
    public Context context;  //上下文
    public List<AudioSplitBean> items;
    public OnItemActionListener listener;

    /**
     * type is 1 for the add row and 2 for an item row; the adapter's own list is passed so the
     * listener can edit it in place.
     */
    public interface OnItemActionListener {
        void onViewClick(int type, View view, int position, List<AudioSplitBean> items);

        void onViewDelete(int position, List<AudioSplitBean> items);
    }


    //构造函数
    public VideoSplitAdapter(Context context, List<AudioSplitBean> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    //设置总数量
    public int getItemCount() {
        // One extra row is always counted for the add button: four items give five rows, and a
        // null or empty list gives one row.
        if (items == null || items.size() == 0) return 1;
        return items.size() + 1;
    }

    @Override
    //返回类型
    public int getItemViewType(int position) {
        // With four items getItemCount is 5, so position 4 is type 1 and positions 0 to 3 are type
        // 2, which keeps items.get(position) in range when binding.
        if (items == null || items.size() == 0 || position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    //绑定
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder returns a VideoSplitViewHolder for every view
        // type.
        VideoSplitViewHolder myHolder = (VideoSplitViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // Visibilities are reset because a recycled item-row holder would otherwise keep its
            // delete and change icons.
            myHolder.ivDelete.setVisibility(View.GONE);
            myHolder.tvAdd.setVisibility(View.VISIBLE);
            myHolder.ivVideoSplitChange.setVisibility(View.GONE);
            //具体点击内容
            myHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is captured, so it stays correct only while rows are
                    // rebound after the list changes.
                    listener.onViewClick(1, v, position, items);
                }
            });

        } else {
            // Only type 2 rows reach here, so position is always below items.size().
            Glide.with(myHolder.ivVideoSplitImage.getContext()).load(items.get(position).path).into(myHolder.ivVideoSplitImage);
            myHolder.ivDelete.setVisibility(View.VISIBLE);
            //具体点击内容
            myHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewDelete(position, items);
                }
            });

            // Hides the add text that a recycled add-row holder would still show.
            myHolder.tvAdd.setVisibility(View.GONE);
            myHolder.ivVideoSplitChange.setVisibility(View.VISIBLE);
            //具体点击内容
            myHolder.ivVideoSplitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
            // The change icon reports the same type 2 click as the thumbnail; the listener
            // receives the view to tell them apart.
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
        // One layout serves both view types; binding picks which children are visible.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_merge, parent, false);
        VideoSplitViewHolder viewHolder = new VideoSplitViewHolder(view);
        return viewHolder;
    }


    //条目ViewHolder
    public static class VideoSplitViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView ivVideoSplitImage;
        public ImageView ivVideoSplitChange;
        public StkTextView tvAdd;
        public ImageView ivDelete; //图片删除

        /**
         * Each child is looked up once per holder; an id missing from the layout leaves that field
         * null and the next bind using it throws.
         */
        public VideoSplitViewHolder(View itemView) {
            super(itemView);
            ivVideoSplitImage = itemView.findViewById(R.id.ivVideoSplitImage);
            ivVideoSplitChange = itemView.findViewById(R.id.ivVideoSplitChange);
            tvAdd = itemView.findViewById(R.id.tvAdd);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }


}
