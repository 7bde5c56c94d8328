/*
 * Shows a lottery result. It extends BaseBarrageViewItem, whose constructors call initView here to
 * inflate the winner layout and take the first snapshot. While attached, it handles
 * LotteryResultEvent. When enabled, showWinning formats the winners and prize into the text, and
 * the base takeSnapshot renders the view into the bitmap that is posted as a GiftEffectEvent.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LotteryResultEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.GiftEffectEvent;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;

import org.greenrobot.eventbus.Subscribe;

public class WinningBarrageViewItem extends BaseBarrageViewItem {
    private TextView winningText;

    public WinningBarrageViewItem(Context context) {
        super(context);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinningBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.living_public_winning_msg_item, this, true);
        // Assigned during the superclass constructor, which works because the field has no
        // initializer to overwrite it afterwards.
        winningText = view.findViewById(R.id.tv_winning_msg);
        takeSnapshot();
        setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onLotteryResult(LotteryResultEvent evt) {
        if (!enabled) {
            return;
        }

        showWinning(evt);
        // Taken after showWinning so the bitmap shows the new result.
        Bitmap snapshot = takeSnapshot();
        if (snapshot != null) {
            GiftEffectEvent effect = new GiftEffectEvent();
            effect.bitmap = snapshot;
            EventBusManager.post(effect);
        }
    }

    private void showWinning(LotteryResultEvent evt) {
        // getData must return a BSLotteryEndBoardcast here, otherwise the cast throws.
        BSLotteryEndBoardcast msg = (BSLotteryEndBoardcast) evt.getData();
        String[] winningNames = new String[msg.vWinners.size()];
        for (int i = 0; i < msg.vWinners.size(); i++) {
            // Nicknames keep the winner order and are later joined with commas, so winners A and B
            // give "A,B" and an empty list gives an empty string.
            winningNames[i] = msg.vWinners.get(i).getSNickName();
        }
        String template = ResourceUtils.getString(R.string.living_msg_result);
        String names = TextUtils.join(",", winningNames);
        String prize = "";
        // Award types 1 and 2 append "*" and the amount to the coins or gems label, so an amount
        // of 50 ends in "*50". Type 3 uses the custom description, and any other type leaves the
        // prize empty.
        if (msg.getIAwardType() == 1) {
            prize = String.format(ResourceUtils.getString(R.string.coins) + "*%d", msg.getLAwardAmount());
        } else {
            if (msg.getIAwardType() == 2) {
                prize = String.format(ResourceUtils.getString(R.string.gems) + "*%d", msg.getLAwardAmount());
            } else if (msg.getIAwardType() == 3) {
                prize = msg.getSCustomAwardDesc();
            }
        }

        String textMsg = String.format(template, names, prize);
        winningText.setText(textMsg);
    }
}
