/*
 * Shows a small tip dialog with the anchor's avatar that invites the user to follow. Anchor id,
 * room id and avatar address travel in the arguments bundle and are read in onCreate. ButterKnife
 * binds the views in onCreateView and they are unbound in onDestroyView. Clicks on the follow or
 * close text go to the listener set with setListener, and the follow click also sends a follow
 * request when the user is logged in. The window is sized and centred in onStart.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

public class FollowTipsDialog extends DialogFragment {
    public static final String TAG = "FollowTipsDialog";
    @BindView(R.id.follow_head)
    protected ImageView headImg;
    @BindView(R.id.follow_follow_text)
    protected TextView followAndCloseText;
    @BindView(R.id.follow_follow_end)
    protected TextView closeText;
    /**
     * Without a listener, both buttons do nothing, not even the follow request.
     */
    private IFollowClickListener listener;
    private Unbinder unbinder;
    private long anchorId, roomId;
    private String headUrl;

    /**
     * The ids and avatar address go into the arguments so they are available again if the fragment
     * is recreated.
     */
    public static FollowTipsDialog newInstance(long anchoId, long roomId, String avater) {
        FollowTipsDialog dialog = new FollowTipsDialog();
        Bundle args = new Bundle();
        args.putLong("anchorId", anchoId);
        args.putLong("roomId", roomId);
        args.putString("headUrl", avater);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131820758);
        readArguments();

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Missing keys leave the defaults: zero ids and a null avatar address. A zero anchor id
        // later blocks the follow request.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("anchorId")) {
            anchorId = bundle.getLong("anchorId");
        }
        if (bundle.containsKey("roomId")) {
            roomId = bundle.getLong("roomId");
        }
        if (bundle.containsKey("headUrl")) {
            headUrl = bundle.getString("headUrl");
        }
    }

    @OnClick({R.id.follow_follow_end, R.id.follow_follow_text})
    public void click(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.follow_follow_end:
                if (listener != null) {
                    try {
                        // Exceptions thrown by the listener, which its interface allows, are
                        // printed and do not leave the click handler.
                        listener.onCloseClick(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.follow_follow_text:
                if (listener != null) {
                    try {
                        // The request is sent when the user is logged in and the anchor id is positive.
                        // onFollowClick below is called whether or not it was sent.
                        if (UserMgr.getInstance().isLogin() && anchorId > 0l) {
                            LivingRoomUtil.followAnchor(anchorId, UserMgr.getInstance().getUserId(), roomId, "starshow", new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult followResult) throws Exception {
                                    onFollowResult(followResult);

                                }

                                public void onFollowResult(FollowResult result) throws Exception {
                                    // Only a failed result with response code 16004 is logged.
                                    // Every other result, successful or not, is ignored here.
                                    if (!result.isSuccess() && result.getResponseCode() == 16004) {
                                        LogUtil.log(TAG, "onActivityResult-->重复关注 " + "REQUEST_CODE_FOLLOW_chat");
                                    }


                                }
                            });
                        }
                        listener.onFollowClick(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment may be detached or the window may not exist yet, so all three are checked
        // before the attributes change.
        if (getContext() != null && getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;
                // The size is given in dp and converted to pixels for the current screen. A
                // dimAmount of 0 leaves the content behind undimmed.
                lp.width = DensityUtil.dip2px(getContext(), 280);
                lp.height = DensityUtil.dip2px(getContext(), 250);
                lp.dimAmount = 0f;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    public void setListener(IFollowClickListener listener) {
        this.listener = listener;
    }


    /**
     * Skips the dismiss when the fragment is not attached to an activity, and allows state loss
     * otherwise.
     */
    public void dismissIfAttached() {
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Both callbacks receive the dialog itself, so the listener can dismiss it. They may throw,
     * and click catches what they throw.
     */
    public interface IFollowClickListener {
        void onCloseClick(FollowTipsDialog follow) throws Exception;

        void onFollowClick(FollowTipsDialog follow) throws Exception;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_tips_dialog, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The avatar loads as a circle, with the same drawable used for the placeholder and for
        // errors.
        if (headImg != null) {
            ImageLoadManager.getInstance().with(getContext()).url(headUrl).error(2131233141).placeHolder(2131233141).asCircle().into(headImg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
