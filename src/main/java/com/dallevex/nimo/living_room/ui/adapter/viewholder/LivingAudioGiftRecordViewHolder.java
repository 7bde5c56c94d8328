/*
 * Binds one gift record row of an audio room. It shows the sender nickname cut to 14 characters,
 * the item count and the total price, and loads the gift icon by URL with a placeholder. The combo
 * label appears only when the combo score exceeds 1.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.Locale;

public class LivingAudioGiftRecordViewHolder extends RecyclerView.ViewHolder {
    public static final String COMBO_FORMAT = "combo x%d";

    private ImageView giftIconView;
    private TextView nicknameView;
    private TextView comboView;
    private TextView countView;
    private TextView amountView;
    private ImageView unitIconView;

    public LivingAudioGiftRecordViewHolder(@NonNull View itemView) {
        super(itemView);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        countView = itemView.findViewById(R.id.tv_count);
        comboView = itemView.findViewById(R.id.tv_combo);
        giftIconView = itemView.findViewById(R.id.iv_gift);
        amountView = itemView.findViewById(R.id.tv_amount);
        unitIconView = itemView.findViewById(R.id.iv_unit_icon);
    }

    public void bind(GiftRecordItem giftRecordItem) {
        // A null record leaves the row's previous contents in place.
        if (giftRecordItem == null) {
            return;
        }
        nicknameView.setText(StringUtil.truncate(giftRecordItem.getSenderNickname(), 14));
        countView.setText(String.valueOf(giftRecordItem.getItemCount()));
        if (giftRecordItem.getComboScore() > 1) {
            comboView.setVisibility(View.VISIBLE);
            // Locale.US keeps ASCII digits in every locale; a score of 3 shows "combo x3".
            comboView.setText(String.format(Locale.US, COMBO_FORMAT, giftRecordItem.getComboScore()));
        } else {
            // GONE rather than INVISIBLE, so a score of 0 or 1 frees the label's space and a
            // recycled row does not keep an old combo.
            comboView.setVisibility(View.GONE);
        }
        amountView.setText(String.valueOf(giftRecordItem.getTotalPrice()));
        ImageLoadManager.getInstance()
                .with(giftIconView.getContext())
                .placeHolder(2131232280)
                .url(giftRecordItem.getGiftIconPath())
                .into(giftIconView);
    }
}
