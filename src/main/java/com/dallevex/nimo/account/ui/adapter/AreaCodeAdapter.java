/*
 * Shows a list of area codes in a RecyclerView, mixing index header rows with selectable country
 * rows. Each item's isKey flag picks its view type. onCreateViewHolder inflates the layout for
 * that type. onBindViewHolder then fills either the header text or the country name, code and
 * flag. Only country rows report taps, through the base adapter's item click listener, and all
 * data comes from the base adapter's items list.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

public class AreaCodeAdapter extends BaseRcvAdapter<AreaCode.Data, RecyclerView.ViewHolder> {

    /**
     * Type values returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_KEY as a country row.
     */
    private static final int TYPE_KEY = 1;
    private static final int TYPE_AREA = 2;

    /**
     * Created once from the first parent's context and reused for every later row.
     */
    LayoutInflater inflater;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == TYPE_KEY) {
            View contentView = inflater.inflate(R.layout.item_choose_area_key, parent, false);
            return new IndexViewHolder(contentView);
        }
        View contentView = inflater.inflate(R.layout.item_choose_area, parent, false);
        return new AreaCodeViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof IndexViewHolder) {
            ((TextView) (holder.itemView)).setText(items.get(position).name);
        } else if (holder instanceof AreaCodeViewHolder) {
            AreaCodeViewHolder imei = (AreaCodeViewHolder) holder;
            imei.countryView.setText(items.get(position).name);
            imei.codeView.setText(items.get(position).code);
            // The flag image is chosen from both the dialling code and the country code, since one
            // dialling code can belong to several countries.
            int id = AreaCodeUtil.getFlagResId(items.get(position).code, items.get(position).countryCode);
            imei.flagView.setImageResource(id);
            // Header rows never get a listener, so only country rows respond to taps.
            imei.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no listener has been set.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with isKey true returns 1 and gets the header layout; an item with
        // isKey false returns 2 and gets the country row.
        return items.get(position).isKey ? TYPE_KEY :TYPE_AREA;
    }

    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder {
        ImageView flagView;
        TextView countryView;
        TextView codeView;

        public AreaCodeViewHolder(View view) {
            super(view);
            flagView = (ImageView) view.findViewById(R.id.iv_flag);
            countryView = (TextView) view.findViewById(R.id.tv_country);
            codeView = (TextView) view.findViewById(R.id.tv_code);
        }
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {
        public IndexViewHolder(View view) {
            super(view);
        }
    }
}
