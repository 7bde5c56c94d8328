/*
 * RecyclerView adapter for a set of sound effects in which at most one is the selected effect. The
 * constructor registers the adapter as SoundEffectManager's listener so end-of-playback notices
 * reach onSoundEffectEnd. Tapping a cell stops the previous selection, plays the tapped effect and
 * rebinds every cell. Binding animates only a cell whose item is both the selected object and
 * enabled. The enabled flag is cleared when the manager reports that the selected effect's file
 * has ended, or when clearSelection is called.
 */
package com.dallevex.nimo.living_room.ui.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.music.bean.SoundEffectInfo;
import com.dallevex.nimo.living_room.ui.music.manager.SoundEffectManager;
import com.dallevex.nimo.living_room.ui.music.soundeffect.ISoundEffectListener;
import com.dallevex.nimo.living_room.ui.music.soundeffect.SoundEffectItemView;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class SoundEffectAdapter extends RecyclerView.Adapter implements ISoundEffectListener {

    /**
     * Held by reference from the constructor, not copied; a null list yields zero items.
     */
    private List<SoundEffectInfo> effects;
    /**
     * Compared by identity in bind, so it must be one of the objects in effects for its cell to
     * animate.
     */
    private SoundEffectInfo selectedEffect;

    public SoundEffectAdapter(List<SoundEffectInfo> effects) {
        this.effects = effects;
        SoundEffectManager.getInstance().setListener(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SoundEffectItemView itemView = new SoundEffectItemView(parent.getContext());
        return new SoundEffectHV(itemView);
    }

    @Override
    public int getItemCount() {
        return effects != null ? effects.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SoundEffectHV) {
            ((SoundEffectHV) holder).bind(effects.get(position));
        }
    }

    @Override
    public void onSoundEffectEnd(String effectPath) {
        // The reported path is matched against the path the manager gives for the selected
        // effect's name; only a match disables the effect. selectedEffect keeps its reference, and
        // bind stops the animation because isEnabled is now false.
        if (selectedEffect != null) {
            String playingEffectPath = SoundEffectManager.getInstance().getSoundEffectPath(selectedEffect.getName());
            if (playingEffectPath != null && playingEffectPath.equals(effectPath)) {
                selectedEffect.setEnabled(false);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets the enabled flag and the selection and redraws; it makes no call to
     * SoundEffectManager.
     */
    public void clearSelection() {
        if (selectedEffect != null) {
            selectedEffect.setEnabled(false);
        }
        selectedEffect = null;

        notifyDataSetChanged();
    }

    class SoundEffectHV extends RecyclerView.ViewHolder {

        private SoundEffectItemView itemView;
        private SoundEffectInfo boundInfo;

        public SoundEffectHV(View itemView) {
            super(itemView);

            this.itemView = (SoundEffectItemView) itemView;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When getVoiceState returns 1, a toast is shown and the tap is ignored,
                    // leaving the current selection and playback untouched.
                    if (LivingAudioManager.getInstance().getVoiceState() == 1) {
                        ToastUtil.showShortResource2(R.string.voiceroom_sound_effect_be_mute);
                        return;
                    }
                    // Tapping the already-selected cell stops the effect and starts it again,
                    // since the same object is disabled and then re-enabled.
                    if (selectedEffect != null) {
                        selectedEffect.setEnabled(false);
                        SoundEffectManager.getInstance().stop(selectedEffect.getName());
                    }
                    selectedEffect = boundInfo;
                    if (selectedEffect != null) {
                        selectedEffect.setEnabled(true);
                        SoundEffectManager.getInstance().play(selectedEffect.getName());
                    }

                    // A full refresh is needed because the previously selected cell, anywhere in
                    // the list, must stop animating.
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(SoundEffectInfo boundInfo) {
            // Stored so the click handler acts on the item this recycled holder currently shows.
            this.boundInfo = boundInfo;
            itemView.setImageViewRes(boundInfo.getValue());

            if (boundInfo == selectedEffect && boundInfo.isEnabled()) {
                // Start animation if the effect is selected.
                itemView.startAnimation();
            } else {
                //Stop animation since the effect is unselected.
                itemView.stopAnimation();
            }
        }

    }

}
