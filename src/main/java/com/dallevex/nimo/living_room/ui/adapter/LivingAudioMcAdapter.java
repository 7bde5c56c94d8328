/*
 * Renders each seat of an audio live room as a cell for an AdapterView. It reads the seat list
 * from the shared LivingAudioManager singleton on every call, so the count and contents follow
 * that manager's current state. getView inflates a cell once, caches a McHolder in its tag and
 * passes the seat to bindSeat. bindSeat picks one of three looks (locked, occupied or empty) and
 * rewires the click handlers to the host's McItemCallback. For occupied seats, buildNameText puts
 * a noble-level badge before the nickname, and scales and caches the badge bitmap on first use.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

public class LivingAudioMcAdapter extends BaseAdapter {

    /**
     * Used to inflate cells and to read drawables and dimensions; the badge span itself is built
     * with the application context instead.
     */
    Context context;
    /**
     * Optional, and every click handler checks it for null. Until setCallback is called, taps on
     * empty or avatar views do nothing, and a tap on a locked seat falls back to the toast.
     */
    private McItemCallback callback;

    public LivingAudioMcAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(McItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Read live from the manager; if its seat list changes, notifyDataSetChanged is needed
        // before the view picks up the new size.
        return LivingAudioManager.getInstance().getSeats().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end rather than throwing; getView checks the
        // same bound before it casts the result.
        return position < getCount() ? LivingAudioManager.getInstance().getSeats().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given, so the McHolder view lookups run once per
        // inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.living_audio_mc_view, parent, false);
            convertView.setTag(new McHolder(convertView));
        }

        McHolder item = (McHolder) convertView.getTag();
        // A cell whose position is out of range is returned unbound and still shows whatever seat
        // it held before.
        if(getCount() > 0 && position<getCount()){
            bindSeat(item, (MeetingSeat) getItem(position), position);
        }

        return convertView;
    }

    /**
     * Each branch resets the views it touches because cells are recycled. The listeners are
     * replaced on every bind so the captured position and seat belong to this bind.
     */
    private void bindSeat(McHolder item, MeetingSeat item1, int position) {

        // The callback receives the adapter position, not the seat's iIndex field.
        item.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onEmptySeatClick(position);
                }
            }
        });

        item.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAvatarClick(item1, position);
                }
            }
        });

        // The host's seat menu offers to unlock a locked seat; anyone else is told it is locked.
        item.lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && callback.isSeatManager()) {
                    callback.onEmptySeatClick(position);
                } else {
                    ToastUtil.show(R.string.audio_locked_tips);
                }
            }
        });

        // Status 1 is checked first, so a locked seat shows the lock even when lUID is set; only
        // the lock and the plain index number stay visible.
        if (item1.iSeatStatus == 1) { // 锁定
            item.emptyView.setVisibility(View.GONE);
            item.avatarView.setVisibility(View.GONE);
            item.lockView.setVisibility(View.VISIBLE);
            item.offVoiceView.setVisibility(View.GONE);
            item.nameView.setVisibility(View.GONE);
            item.indexView.setText(String.valueOf(item1.iIndex));
            item.indexView.setBackground(null);
        } else if (item1.lUID != 0 && item1.iSeatStatus == 2) { // 使用中且有人
            item.emptyView.setVisibility(View.GONE);
            item.avatarView.setVisibility(View.VISIBLE);
            item.lockView.setVisibility(View.GONE);
            if (item1.tUserInfo != null) {
                item.avatarView.loadAvatar(item1.tUserInfo.sAvatar, item1.tUserInfo.sDynamicAvatarBox);
            }
            // Mic status 1 and 2 both show the same mute icon; any other value hides it.
            if (item1.iMicStatus == 1 || item1.iMicStatus == 2) { // 静音
                item.offVoiceView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mic_mute_mc));
                item.offVoiceView.setVisibility(View.VISIBLE);
            } else {
                item.offVoiceView.setVisibility(View.GONE);
            }
            item.indexView.setText(String.valueOf(item1.iIndex));
            // Only the occupied look gives the index a background; the locked and empty branches
            // clear it with setBackground(null).
            item.indexView.setBackgroundResource(R.drawable.bg_main_mc);

            // buildNameText dereferences tUserInfo, so it is called only inside this null check.
            if (item1.tUserInfo != null) {
                item.nameView.setVisibility(View.VISIBLE);
                item.nameView.setText(buildNameText(item1));
            }
        } else { // 其他情况正常显示空麦为下麦麦位
            item.emptyView.setVisibility(View.VISIBLE);
            item.avatarView.setVisibility(View.GONE);
            item.lockView.setVisibility(View.GONE);
            item.offVoiceView.setVisibility(View.GONE);
            item.nameView.setVisibility(View.GONE);
            item.indexView.setText(String.valueOf(item1.iIndex));
            item.indexView.setBackground(null);
        }
    }

    /**
     * Precondition: item.tUserInfo is non-null. Returns the nickname, preceded by a one-character
     * image span when a badge bitmap for the user's royal level is found; with no bitmap it
     * returns the plain nickname.
     */
    private SpannableStringBuilder buildNameText(MeetingSeat item) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // First looks for the already-scaled badge under the level key with the _dp14 suffix, e.g.
        // level 3 looks up NobleVIP_3_dp14.
        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + item.tUserInfo.getIRoyalLevel() + "_dp14");
        if (bitmap == null || bitmap.isRecycled()) {
            // On a miss or a recycled bitmap, falls back to the full-size badge under the key
            // without the suffix and scales it to the px_28 dimension.
            Bitmap b = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + item.tUserInfo.getIRoyalLevel());
            if (b != null && !b.isRecycled()) {
                Bitmap compressBitmap = BitmapUtils.scaleBitmap(b, (int)context.getResources().getDimension(R.dimen.px_28));
                if (compressBitmap != null) {
                    VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), compressBitmap, true);
                    // The placeholder character only carries the span, which draws the bitmap in
                    // its place.
                    builder.append("0");
                    builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Stores the scaled copy under the suffixed key so later binds for the same
                    // level skip the scaling.
                    BitmapPoolUtil.getInstance().putBitmap("NobleVIP_" + item.tUserInfo.getIRoyalLevel() + "_dp14", compressBitmap);
                }
            }
        } else {
            VerticalImageSpan imageSpan = new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true);
            builder.append("0");
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        builder.append(item.tUserInfo.sNickname);
        return builder;
    }


    /**
     * Implemented by the host screen to react to seat taps and to report whether the current user
     * may manage seats.
     */
    public interface McItemCallback {
        /**
         * Receives the adapter position; called for empty seats and, when isSeatManager returns
         * true, for locked seats.
         */
        void onEmptySeatClick(int index);

        void onAvatarClick(MeetingSeat item, int index);

        /** Whether the user controls the seats (the room's streamer or a manager). */
        boolean isSeatManager();
    }

    /**
     * Caches the cell's child views, found by id once when the cell is inflated and reused on
     * every later bind.
     */
    public class McHolder {
        AvatarViewV2 avatarView;
        TextView nameView;
        NiMoAnimationView soundView;
        NiMoAnimationView giftView;
        ImageView emptyView;
        ImageView lockView;
        ImageView offVoiceView;
        TextView indexView;
        LinearLayout nameLayout;
        NiMoAnimationView gameView;

        public McHolder(View view) {
            avatarView = (AvatarViewV2) view.findViewById(R.id.avt_mc);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            soundView = (NiMoAnimationView) view.findViewById(R.id.amv_sound);
            giftView = (NiMoAnimationView) view.findViewById(R.id.amv_gift);
            emptyView = (ImageView) view.findViewById(R.id.imv_empty_mc);
            lockView = (ImageView) view.findViewById(R.id.imv_lock_mc);
            offVoiceView = (ImageView) view.findViewById(R.id.imv_off_voice);
            indexView = (TextView) view.findViewById(R.id.txt_index);
            nameLayout = (LinearLayout) view.findViewById(R.id.llt_name);
            gameView = (NiMoAnimationView) view.findViewById(R.id.amv_game);
            // Hides the game animation view whenever an animation run ends, so it disappears once
            // a run finishes.
            gameView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gameView != null) {
                        gameView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

    }
}
