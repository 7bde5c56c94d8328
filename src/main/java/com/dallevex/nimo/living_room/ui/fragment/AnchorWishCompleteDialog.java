/*
 * Shows a centered, non-cancelable dialog for a completed wishlist. newInstance stores an
 * ItemTallyInfoNotify in the arguments, onViewCreated reads it back, and bindContent renders it,
 * dismissing at once when it is absent. The notify's rich text is set directly when
 * PushRichTextUtil already has its images cached; otherwise it is set when an image-caching task
 * posted to that util completes. The dialog also shows the current anchor's avatar and the first
 * contributor's avatar, and both the close view and the go button only dismiss.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;

/**
 * 愿望单完成提示 弹窗
 *
 */
public class AnchorWishCompleteDialog extends BaseDialogFragment {

    /**
     * These fields are assigned by AnchorWishCompleteDialog_ViewBinding, so ids and field names
     * must stay in step with that class.
     */
    @BindView(R.id.tv_go)
    TextView  tv_go;
    @BindView(R.id.tv_tips)
    TextView  tv_tips;
    @BindView(R.id.view_bg)
    View      view_bg;
    @BindView(R.id.avatar_anchor)
    AvatarView mAnchorAvatar;
    @BindView(R.id.avatar_contributor)
    AvatarView mContributorAvatar;
    @BindView(R.id.anchor_wish_close)
    View mCloseView;

    /**
     * Filled from the arguments in onViewCreated; if it is null, bindContent dismisses the dialog.
     */
    private ItemTallyInfoNotify wishNotify;

    public static AnchorWishCompleteDialog newInstance(ItemTallyInfoNotify notify) {
        Bundle bundle = new Bundle();
        // The key is only a label; it must equal the key read in onViewCreated.
        bundle.putParcelable("targetCount", notify);
        AnchorWishCompleteDialog dialog = new AnchorWishCompleteDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.anchor_wish_diamond_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            wishNotify = getArguments().getParcelable("targetCount");
        }
        // Runs only after the bound views exist and wishNotify has been read, since bindContent
        // uses both.
        bindContent();
    }

    @Override
    protected void setupWindow(Window window) {
        super.setupWindow(window);
        // Back presses and outside taps do not close it; only the close view and the go button
        // dismiss.
        setCancelable(false);
        CommonExtensionsKt.applyWindowStyle(window, 0.5F, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void bindContent() {
        if(wishNotify ==null){
            // dismissAllowingStateLoss avoids an exception if the fragment's state has already
            // been saved.
            dismissAllowingStateLoss();
            return;
        }


        mCloseView.setOnClickListener(v -> onCloseClick(v));

        tv_go.setOnClickListener(v -> onGoClick(v));

        // With the images cached the text is parsed right away; otherwise a task, sized at 16dp,
        // caches them and its callback sets the text.
        if (PushRichTextUtil.getInstance().hasCachedImages(wishNotify.tAudienceSystemMessage)) {
            tv_tips.setText(PushRichTextUtil.getInstance().parseRichText(wishNotify.tAudienceSystemMessage));
        } else {
            CallbackTextEffectTask task = new CallbackTextEffectTask(wishNotify.tAudienceSystemMessage, DensityUtil.dpToPx(getContext(), 16.0F),
                    new CallbackTextEffectTask.OnImageCacheComplete() {
                        @Override
                        public void onComplete() {
                            // Parses again now that the images are cached, so the text includes
                            // them.
                            tv_tips.setText(PushRichTextUtil.getInstance().parseRichText(wishNotify.tAudienceSystemMessage));
                        }
                    });
            PushRichTextUtil.getInstance().postTask(task);
        }

        // The anchor avatar comes from the room currently held by LivingRoomManager, not from the
        // notify.
        String url = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().anchorAvatarUrl;
        mAnchorAvatar.setAvatar(url);

        // Only the first contributor is shown; with no record or an empty list the contributor
        // avatar keeps its layout default.
        if(wishNotify.tRecord != null && wishNotify.tRecord.vContributerInfo != null && !wishNotify.tRecord.vContributerInfo.isEmpty()){
            String url2 = wishNotify.tRecord.vContributerInfo.get(0).sAvatarUrl;
            mContributorAvatar.setAvatar(url2);
        }



        // Rounds the background view's corners by 16dp, converted to pixels for this context.
        CommonExtensionsKt.setRoundCorners(view_bg, DensityUtil.dpToPx(getContext(), 16.0F));
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Behaves the same as close: the go button only dismisses.
     */
    private void onGoClick(View v) {
        dismissAllowingStateLoss();
    }


}
