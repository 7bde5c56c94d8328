/*
 * Concrete user card bottom bar with follow, chat, @ mention and gift buttons. initViews, called
 * from the base constructor, binds the views. updateContent resets the bar and wires the clicks
 * each time a card dialog is attached. The base class then drives the three follow states and the
 * follower count through the overrides here. Follow taps go to the dialog, chat and gift reuse the
 * base-class flows, and @ posts an event carrying the clicked user's id and nickname.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;

public class UserCardBottomLayout extends AbsUserCardBottomLayout {

    public LinearLayout followLayout;
    public TextView followCountView;
    public TextView followButton;
    public TextView chatView;
    public TextView atView;
    public ImageView followIcon;
    public ImageView giftIcon;

    public UserCardBottomLayout(Context context) {
        super(context);
    }

    public UserCardBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCardBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs inside the base constructor, after contentView has been inflated from getLayoutId.
        atView = contentView.findViewById(R.id.tv_at);
        chatView = contentView.findViewById(R.id.tv_chat);
        followButton = contentView.findViewById(R.id.tv_follow);
        followCountView = contentView.findViewById(R.id.tv_follow_count);
        followLayout = contentView.findViewById(R.id.ll_follow);
        followIcon = contentView.findViewById(R.id.img_follow);
        giftIcon = contentView.findViewById(R.id.img_gift);
    }

    @Override
    public void updateContent() {
        if (this.rootLayout != null) {
            // Kept invisible, while still taking space, until showCardLoading decides the real
            // visibility. The count starts at " (0)".
            this.rootLayout.setVisibility(View.INVISIBLE);
        }
        followCountView.setText(" (0)");

        // Gift and @ share the slot, and exactly one of them is visible depending on needGift.
        if (cardDialog.needGift) {
            giftIcon.setVisibility(VISIBLE);
            atView.setVisibility(GONE);
        } else {
            giftIcon.setVisibility(View.GONE);
            atView.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every update, replacing the earlier ones.
        giftIcon.setOnClickListener(this::onGiftClick);
        atView.setOnClickListener(this::onAtClick);
        chatView.setOnClickListener(this::onChatClick);
        followLayout.setOnClickListener(this::onFollowClick);
    }

    private void onGiftClick(View view) {
        showGiftDialog();
    }

    private void onAtClick(View view) {
        // Needs a known clicked user with a non-empty nickname. A fromPage of "im_group" posts
        // ImAtEvent. Any other source posts the live-room event and reports the click. In both
        // cases the card then closes.
        if (cardDialog.clickedUserInfo != null && !TextUtils.isEmpty(cardDialog.clickedUserInfo.sNickName)) {
            if (cardDialog.fromPage.equals("im_group")) {
                EventBusManager.postIfSubscribed(new ImAtEvent(new UidNickName(cardDialog.clickedUserInfo.lUDBId, cardDialog.clickedUserInfo.sNickName)));
            } else {
                EventBusManager.postIfSubscribed(new LivingPublicAtEvent(new UidNickName(cardDialog.clickedUserInfo.lUDBId, cardDialog.clickedUserInfo.sNickName)));
                cardDialog.dataReport.reportAtClick();
            }
            this.cardDialog.dismissAllowingStateLoss();
        }
    }

    private void onChatClick(View view) {
        openMessageSession();
    }

    private void onFollowClick(View view) {
        this.cardDialog.onFollowClicked();
    }

    @Override
    public void showNotFollowed() {
        // Not followed: the layout is unselected, and the icon, the follower count and the
        // "follow" text are all shown.
        this.followLayout.setSelected(false);
        this.followIcon.setVisibility(View.VISIBLE);
        this.followCountView.setVisibility(View.VISIBLE);
        this.followButton.setVisibility(View.VISIBLE);
        this.followButton.setText(ResourceUtils.getString5(R.string.follow));
        this.followIcon.setImageResource(R.drawable.ic_follow_user_info);
    }

    @Override
    protected void showFollowed() {
        // Followed: the layout is selected and only the button text remains.
        this.followLayout.setSelected(true);
        this.followIcon.setVisibility(View.GONE);
        this.followCountView.setVisibility(View.GONE);
        this.followButton.setVisibility(View.VISIBLE);
        this.followButton.setText(ResourceUtils.getString5(R.string.has_follow));
    }

    @Override
    protected void showMutualFollow() {
        // Mutual: the layout is selected, the text and count are hidden, and the icon is shown
        // again with the both-follow image.
        this.followLayout.setSelected(true);
        this.followIcon.setVisibility(View.GONE);
        this.followCountView.setVisibility(View.GONE);
        this.followButton.setVisibility(View.GONE);
        this.followIcon.setVisibility(View.VISIBLE);
        this.followIcon.setImageResource(R.drawable.ic_user_both_follow);
    }

    @Override
    public void setFollowCount(int followers) {
        // Wraps the formatted count in " (...)" to match the placeholder set in updateContent.
        String countText = " (" + NumberConvertUtil.formatCountLowerSuffix(followers) + ")";
        followCountView.setText(countText);
    }

    @Override
    public void setAtEnable(boolean enable) {
        super.setAtEnable(enable);
        // Also enables or disables the @ button, so its state follows the flag.
        atView.setEnabled(enable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_info_bottom;
    }
}
