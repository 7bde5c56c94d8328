/*
 * Lists gift records for an audio live room in a RecyclerView with one row type, handing each item
 * to LivingAudioGiftRecordViewHolder.bind. setGifts swaps the list without notifying the adapter,
 * so the caller has to request a refresh for the change to show.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingAudioGiftRecordViewHolder;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;

import java.util.ArrayList;
import java.util.List;

public class LivingAudioGiftRecordAdapter extends RecyclerView.Adapter<LivingAudioGiftRecordViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 until setGifts is called.
     */
    private List<GiftRecordItem> gifts = new ArrayList<>();

    @NonNull
    @Override
    public LivingAudioGiftRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new LivingAudioGiftRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_gift_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LivingAudioGiftRecordViewHolder holder, int position) {
        // The check skips binding when the list is null or shorter than position, leaving the
        // holder's old content.
        if (gifts != null && gifts.size() > position)
            holder.bind(gifts.get(position));
    }

    /**
     * Stores the reference without notifying; null is accepted and gives zero rows.
     */
    public void setGifts(List<GiftRecordItem> gifts) {
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }
}
