/*
 * Shows voice-room emoji configs in a six-column grid. Callers fill the list through
 * setEmojiConfigs and register a GifGameItemClickListener. initViews attaches a GifAdapter to the
 * bound rlv_gif. Three known emoji codes show local drawables, and any other config loads its
 * sAppUrl image. Tapping an item hands that config to the listener.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.view.GifGameItemClickListener;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class LivingAudioGifGameFragment extends BaseFragment {

    public static final String TAG = "LivingAudioGifGameFragment";

    @BindView(R.id.rlv_gif)
    RecyclerView rlv_gif;

    private GifAdapter adapter;

    /**
     * The same list instance is kept for the fragment's life and refilled in place, so the adapter
     * never sees null.
     */
    private List<VoiceRoomEmojiConfig> emojiConfigs = new ArrayList<>();

    private GifGameItemClickListener itemClickListener;

    /**
     * The arguments Bundle is empty; configs and the listener are passed in through the setters.
     */
    public static LivingAudioGifGameFragment newInstance() {
        LivingAudioGifGameFragment fragment = new LivingAudioGifGameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setEmojiConfigs(List<VoiceRoomEmojiConfig> configs) {
        // A null argument keeps the previous contents, while an empty list clears them.
        if (configs != null) {
            this.emojiConfigs.clear();
            this.emojiConfigs.addAll(configs);
        }
    }

    public void setItemClickListener(GifGameItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_gif_game_fragment;
    }

    private void initRecyclerView() {
        adapter = new GifAdapter();
        rlv_gif.setAdapter(adapter);
        // The grid has six columns per row, so 8 configs fill one row of 6 and a second row of 2.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
        rlv_gif.setLayoutManager(layoutManager);
    }


    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    class GifAdapter extends RecyclerView.Adapter<GifViewHolder> {

        @NonNull
        @Override
        public GifViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createGifViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull GifViewHolder giftViewHolder, int i) {
            bindItem(giftViewHolder, i);
        }

        public GifViewHolder createGifViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Passing the parent with attachToRoot false gives the item its grid layout params
            // without adding it to the parent yet.
            View item = inflater.inflate(R.layout.audio_gif_game_item, viewGroup, false);
            return new GifViewHolder(item);
        }

        public void bindItem(@NonNull GifViewHolder viewHolder, int i) {
            // A null config returns before setting an image or a click listener.
            VoiceRoomEmojiConfig config = emojiConfigs.get(i);
            if (config == null) {
                return;
            }
            // The literal goes first in each equals call, so a null sEmojiCode falls through to
            // the URL load instead of throwing.
            if ("emoji_dice_code".equals(config.sEmojiCode)) {
                viewHolder.gifImageView.setImageResource(com.dallevex.nimo.R.drawable.icon_dice_game);
            } else if ("emoji_boxing_code".equals(config.sEmojiCode)) {
                viewHolder.gifImageView.setImageResource(com.dallevex.nimo.R.drawable.icon_boxing_game);
            } else if ("emoji_num_code".equals(config.sEmojiCode)) {
                viewHolder.gifImageView.setImageResource(com.dallevex.nimo.R.drawable.icon_num_game);
            } else {
                // The loading drawable is used both while the image loads and when it fails.
                ImageLoadManager.getInstance().with(getContext()).url(config.sAppUrl).placeHolder(com.dallevex.nimo.R.drawable.ic_expression_loading).error(com.dallevex.nimo.R.drawable.ic_expression_loading).into(viewHolder.gifImageView);
            }
            viewHolder.gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after the item was bound
                    // still gets the click.
                    if (itemClickListener != null) {
                        itemClickListener.onEmojiSelected(config);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojiConfigs != null ? emojiConfigs.size() : 0;
        }
    }

    class GifViewHolder extends RecyclerView.ViewHolder {
        ImageView gifImageView;

        GifViewHolder(@NonNull View itemView) {
            super(itemView);
            gifImageView = itemView.findViewById(R.id.imv_gif_game);
        }
    }
}
