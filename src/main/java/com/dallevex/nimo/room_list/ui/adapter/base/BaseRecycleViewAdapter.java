package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.room_list.bean.BaseDiscoveryBean;

import java.util.List;

/**
 * Base adapter for RecyclerView.
 */
public abstract class BaseRecycleViewAdapter<ItemBean> extends RecyclerView.Adapter<BaseViewHolder>
        implements BaseViewHolder.ItemClickListenerFromViewHolder {

    /**
     * Callers share this list. setItems keeps the passed list and addItems appends into it. Only
     * getItemCount allows null, so the other methods need setItems to have been called with a
     * non-null list first.
     */
    protected List<ItemBean> items;
    private IOnRecycleViewItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position gives type 2. A BaseDiscoveryBean supplies its own type, and
        // any other item is type 1. Subclasses must create holders for these values.
        if(position < 0 || position >= items.size()){
            return 2;
        }
        if (items.get(position) instanceof BaseDiscoveryBean ){
            return ((BaseDiscoveryBean)items.get(position)).getViewType();
        }
        return 1;
    }

    protected View inflateItemView(@NonNull ViewGroup parent, @LayoutRes int id) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(id, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The listener is set on every bind, so a reused holder always forwards clicks to this
        // adapter's onItemClick.
        holder.setClickListener(this);
        holder.bindData(items.get(position), position);
    }

    /**
     * Set item click listener.
     */
    public void setOnItemClickListener(IOnRecycleViewItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Get total item count.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Item click event listener from each viewHolder.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Replace the data list and refresh the whole list.
     *
     * @param  items  the data list.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Return the data list. sometimes we binding data by setItem method,
     * the data list can be get to other action.
     *
     * @return items
     */
    public List<ItemBean> getItems(){
        return items;
    }

    /**
     * add list of item beans
     * @param anchorRecommends
     */
    public void addItems(List<ItemBean> anchorRecommends) {
        if(anchorRecommends == null)
            return;
        // The size is read before appending, so firstPos is the index of the first new item. For
        // example, 10 existing items plus 5 new ones give firstPos 10 and addTotal 5. An empty
        // list before the call, or an empty addition, refreshes the whole list instead.
        int firstPos = items.size();
        int addTotal = anchorRecommends.size();
        items.addAll(anchorRecommends);
        if (firstPos > 0 && addTotal > 0 ) {
            notifyItemRangeInserted(firstPos, addTotal);
        } else {
            notifyDataSetChanged();
        }
    }

}
