/*
 * RecyclerView adapter for the play list of local tracks, showing a single placeholder row while
 * the list is empty. getItemCount sets the showEmptyView flag that getItemViewType and
 * onCreateViewHolder read, so the count must be computed before view types are asked for. Binding
 * styles each row from its LocalMusicInfo status: Playing and Paused rows show the animation and
 * hide the close button, while other rows show a 1-based index and the close button. Clicks are
 * throttled to one per second. The close button forwards to IMusicItemClick.delete, and a row tap
 * starts, pauses or resumes the track through the MusicManager singleton, updating the status on
 * the shared item object.
 */
package com.dallevex.nimo.living_room.ui.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils;
import com.dallevex.nimo.living_room.ui.music.util.RxClickUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; every position gets ITEM_EMPTY_VIEW while showEmptyView is set, and
     * ITEM_NORMAL otherwise.
     */
    private static final int ITEM_NORMAL = 0;
    private static final int ITEM_EMPTY_VIEW = 1;

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context mContext;
    private View.OnClickListener mClickListener;

    /**
     * The adapter's own list, refilled by setMusicList; it holds the same LocalMusicInfo objects
     * as the caller's list, so the status changes made in the click handlers are visible to
     * whoever else holds those items.
     */
    private List<LocalMusicInfo> musicList = new ArrayList<>();

    private IMusicItemClick itemClickCallback;

    /**
     * Index of the row treated as the current track, or -1 when none is recorded; set while
     * binding the first Playing or Paused row and when a row tap starts a track.
     */
    private int mPlayMusicPosition = -1;

    public MusicListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Written by getItemCount and read by getItemViewType, so the view type reflects the count
     * computed most recently.
     */
    private boolean showEmptyView = false;

    /**
     * A null list is ignored and the previous contents stay; an empty list clears everything, so
     * getItemCount then reports the single placeholder row.
     */
    public void setMusicList(List<LocalMusicInfo> musicList) {
        if (musicList == null) {
            return;
        }
        this.musicList.clear();
        this.musicList.addAll(musicList);
        notifyDataSetChanged();
    }

    public void setItemClickCallback(IMusicItemClick itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        private NiMoAnimationView playingAnim;
        private TextView iconText;
        private ImageView closeButton;
        private TextView nameText;
        private TextView anchorText;

        public MusicViewHolder(View itemView) {
            super(itemView);
            playingAnim = itemView.findViewById(R.id.music_playing_anim);
            iconText = itemView.findViewById(R.id.music_item_icon_text);
            closeButton = itemView.findViewById(R.id.music_item_close);
            nameText = itemView.findViewById(R.id.music_item_name);
            anchorText = itemView.findViewById(R.id.music_item_anchor);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // getItemViewType ignores its argument and answers from showEmptyView, so the layout
        // chosen here depends only on that flag and not on the value passed.
        if (getItemViewType(viewType) == ITEM_EMPTY_VIEW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_play_list_layout, parent, false);

            holder = new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_list_music_item, parent, false);

            holder = new MusicViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // EmptyViewHolder rows have nothing to bind.
        if (holder instanceof MusicViewHolder) {

            MusicViewHolder mMusicHolder = (MusicViewHolder) holder;
            final LocalMusicInfo musicInfo = musicList.get(position);
            // A null entry returns early, so a recycled holder keeps whatever it last displayed.
            if (musicInfo == null) {
                return;
            }

            mMusicHolder.nameText.setText(musicInfo.musicName);

            // The sentinel author "unknown_player" is replaced by a localized string; any other
            // author name is shown as it is.
            if (musicInfo.authorName.equals("unknown_player")) {
                mMusicHolder.anchorText.setText(mContext.getResources().getString(com.dallevex.nimo.R.string.music_unknown_player));
            } else {
                mMusicHolder.anchorText.setText(musicInfo.authorName);
            }

            // Playing and Paused share one style; every other status falls to the else branch.
            if (musicInfo.status == LocalMusicInfo.Status.Playing || musicInfo.status == LocalMusicInfo.Status.Paused) {
                // A position is stored only when none is recorded yet, so later binds of other
                // active rows do not overwrite it.
                if (mPlayMusicPosition == -1 && mPlayMusicPosition != position) {
                    KLog.info("MusicManager ->", " position=" + position);
                    mPlayMusicPosition = position;
                }
                mMusicHolder.playingAnim.setVisibility(View.VISIBLE);
                mMusicHolder.iconText.setText("");
                mMusicHolder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.dallevex.nimo.R.color.color_622df7));
                mMusicHolder.anchorText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.dallevex.nimo.R.color.color_99622df7));
                mMusicHolder.closeButton.setVisibility(View.INVISIBLE);


            } else {
                mMusicHolder.playingAnim.setVisibility(View.GONE);
                // Rows are numbered from 1, so position 0 shows "1" and position 4 shows "5".
                mMusicHolder.iconText.setText(String.format(Locale.US, "%s", position + 1));
                mMusicHolder.iconText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.dallevex.nimo.R.color.common_text_color_dark_grey));
                mMusicHolder.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.dallevex.nimo.R.color.common_text_color_dark_grey));
                mMusicHolder.anchorText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.dallevex.nimo.R.color.common_text_color_light_grey));
                mMusicHolder.closeButton.setVisibility(View.VISIBLE);
            }
            // throttleFirst passes the first click and drops any other click within the next 1000
            // ms, so a double tap triggers a single delete; musicInfo and position are the values
            // captured at bind time.
            RxClickUtils.clicksOf(mMusicHolder.closeButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (itemClickCallback != null) {
                        itemClickCallback.delete(musicInfo, position);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
            RxClickUtils.clicksOf(mMusicHolder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    KLog.info("MusicManager ->", "position=" + position + " mPlayMusicPosition=" + mPlayMusicPosition);
                    // A Default track starts only when MusicUtils yields a non-empty file path;
                    // its status becomes Playing and a one-item list goes to showPlayList, with no
                    // row refresh here.
                    if (musicInfo.status == LocalMusicInfo.Status.Default) {

                        String content = MusicUtils.getLocalMusicFilePath(musicInfo);
                        if (!TextUtils.isEmpty(content)) {
                            List<LocalMusicInfo> list = new ArrayList<>();
                            list.add(musicInfo);
                            musicInfo.status = LocalMusicInfo.Status.Playing;
                            mPlayMusicPosition = position;
                            MusicManager.getInstance().showPlayList(list);
                        }
                    } else {
                        // Playing becomes Paused and calls showMusic, while Paused becomes Playing
                        // and calls hideMusic; both refresh the row at mPlayMusicPosition, not
                        // necessarily the tapped position.
                        if (musicInfo.status == LocalMusicInfo.Status.Playing) {
                            musicInfo.status = LocalMusicInfo.Status.Paused;
                            notifyItemChanged(mPlayMusicPosition);
                            MusicManager.getInstance().showMusic(musicInfo);
                        } else if (musicInfo.status == LocalMusicInfo.Status.Paused) {
                            musicInfo.status = LocalMusicInfo.Status.Playing;
                            notifyItemChanged(mPlayMusicPosition);
                            MusicManager.getInstance().hideMusic(musicInfo);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = musicList == null ? 0 : musicList.size();
        // An empty list still shows one placeholder row.
        showEmptyView = (itemCount <= 0);
        return showEmptyView ? 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so all rows share one view type at any moment.
        return showEmptyView ? ITEM_EMPTY_VIEW : ITEM_NORMAL;
    }


    public interface IMusicItemClick {
        void delete(LocalMusicInfo musicInfo, int position);
    }

    /**
     * Returns null only for an empty list; otherwise ArrayList.get throws
     * IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public LocalMusicInfo getMusicInfo(int position) {
        if (FP.isEmpty(musicList)) {
            return null;
        } else {
            return musicList.get(position);
        }
    }

}
