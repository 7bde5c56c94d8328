/*
 * RecyclerView adapter listing local tracks, each with an add button styled by whether the track
 * is already in the play list. The row icon and colors come from the track's status. A tap on the
 * add button of a track not yet in the play list is forwarded to IMusicItemAddClick with the item
 * and its position. Unlike the play list adapter, this one has no placeholder row, so an empty
 * list shows nothing.
 */
package com.dallevex.nimo.living_room.ui.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.provider.AppProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicLocalListAdapter extends RecyclerView.Adapter<MusicLocalListAdapter.MusicViewHolder> {

    private Context mContext;

    /**
     * The adapter's own list, refilled by setMusicList; it shares the LocalMusicInfo objects with
     * the caller's list.
     */
    private List<LocalMusicInfo> musicList = new ArrayList<>();

    private IMusicItemAddClick addClickCallback;

    public MusicLocalListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the previous contents stay; an empty list clears the rows.
     */
    public void setMusicList(List<LocalMusicInfo> musicList) {
        if (musicList == null) {
            return;
        }
        this.musicList.clear();
        this.musicList.addAll(musicList);
        notifyDataSetChanged();
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView iconText;
        private TextView nameText;
        private TextView anchorText;
        private TextView addButton;

        public MusicViewHolder(View itemView) {
            super(itemView);
            iconText = itemView.findViewById(R.id.music_item_icon_text);
            nameText = itemView.findViewById(R.id.music_item_name);
            anchorText = itemView.findViewById(R.id.music_item_anchor);
            addButton = itemView.findViewById(R.id.music_item_add);
        }

    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MusicViewHolder holder = null;
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_list_music_item, parent, false);

        holder = new MusicViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MusicViewHolder mMusicHolder, final int position) {
        final LocalMusicInfo musicInfo = musicList.get(position);
        // A null entry returns early, so the recycled holder keeps its old text and styles and no
        // add listener is set for this position.
        if (musicInfo == null) {
            return;
        }

        mMusicHolder.nameText.setText(musicInfo.musicName);

        // The sentinel author "unknown_player" is replaced by a localized string.
        if (musicInfo.authorName.equals("unknown_player")) {
            mMusicHolder.anchorText.setText(mContext.getResources().getString(com.dallevex.nimo.R.string.music_unknown_player));
        } else {
            mMusicHolder.anchorText.setText(musicInfo.authorName);
        }
        // isInPlayList is read once here; bindAddButton captures this snapshot, so a later change
        // to the field only takes effect after the row is bound again.
        boolean isInPlayList = musicInfo.isInPlayList;
        if (isInPlayList) {
            // In the play list: no background, grey "added" text. Otherwise the rounded drawable
            // background with white "add" text. Both branches set every property because holders
            // are recycled between the two states.
            mMusicHolder.addButton.setBackground(null);
            mMusicHolder.addButton.setVisibility(View.VISIBLE);
            mMusicHolder.addButton.setTextColor(mContext.getResources().getColor(com.dallevex.nimo.R.color.color_b4b4b4));
            mMusicHolder.addButton.setText(mContext.getResources().getText(com.dallevex.nimo.R.string.music_added));
        } else {
            mMusicHolder.addButton.setBackground(AppProvider.getApplication().getDrawable(R.drawable.music_5f00cc_corner4_bg));
            mMusicHolder.addButton.setVisibility(View.VISIBLE);
            mMusicHolder.addButton.setTextColor(mContext.getResources().getColor(com.dallevex.nimo.R.color.white));
            mMusicHolder.addButton.setText(mContext.getResources().getText(com.dallevex.nimo.R.string.music_add));
        }
        // Default status shows the 1-based number (position 2 shows "3") and clears the
        // background, which a recycled holder may still carry as the playing icon. Any other
        // status blanks the number and shows that icon, with purple name and author.
        if (musicInfo.status == LocalMusicInfo.Status.Default) {
            mMusicHolder.iconText.setBackground(null);
            mMusicHolder.iconText.setText(String.format(Locale.US, "%s", position + 1));
            mMusicHolder.iconText.setTextColor(ContextCompat.getColor(AppProvider.getApplication(), com.dallevex.nimo.R.color.color_1e1e1e));
            mMusicHolder.nameText.setTextColor(ContextCompat.getColor(AppProvider.getApplication(), com.dallevex.nimo.R.color.color_1e1e1e));
            mMusicHolder.anchorText.setTextColor(ContextCompat.getColor(AppProvider.getApplication(), com.dallevex.nimo.R.color.color_b4b4b4));
        } else {
            mMusicHolder.iconText.setText("");
            mMusicHolder.iconText.setBackground(mContext.getDrawable(R.drawable.music_playing_icon));
            mMusicHolder.nameText.setTextColor(ContextCompat.getColor(AppProvider.getApplication(), com.dallevex.nimo.R.color.color_6f00ed));
            mMusicHolder.anchorText.setTextColor(ContextCompat.getColor(AppProvider.getApplication(), com.dallevex.nimo.R.color.color_6f00ed));
        }

        bindAddButton(isInPlayList, mMusicHolder, position);

    }

    /**
     * setOnClickListener replaces the listener from any earlier bind, so each holder carries one
     * listener holding that bind's flag and position.
     */
    private void bindAddButton(boolean isInPlayList, MusicViewHolder holder, final int position) {
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks already in the play list ignore the tap.
                if (isInPlayList) {
                    return;
                }
                if (addClickCallback != null) {
                    // The item is fetched by position when the tap happens, so if setMusicList ran
                    // since the bind, the callback receives whatever item is now at that index.
                    addClickCallback.onAddClick(musicList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList != null ? musicList.size() : 0;
    }

    public interface IMusicItemAddClick {
        void onAddClick(LocalMusicInfo localMusicInfo, int position);
    }

    public void setAddClickCallback(IMusicItemAddClick itemClickCallback) {
        this.addClickCallback = itemClickCallback;
    }

    /**
     * Returns null only for an empty list; any other out-of-range position throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public LocalMusicInfo getMusicInfo(int position) {
        if (FP.isEmpty(musicList)) {
            return null;
        } else {
            return musicList.get(position);
        }
    }
}
