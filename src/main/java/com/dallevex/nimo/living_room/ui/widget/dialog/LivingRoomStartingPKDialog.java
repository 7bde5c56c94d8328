/*
 * Shows a full-width, undimmed dialog that introduces two participants, each with a name and a
 * circular avatar. newInstance stores the four values as arguments, onCreate copies them into
 * fields, and onCreateView binds the views and fills them. After the first layout pass, the two
 * panels and their shadows slide in from opposite screen edges while the crown animation plays.
 * The dialog dismisses itself when the crown animation ends, and onDestroyView releases the view
 * bindings.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomStartingPKDialog extends DialogFragment {
    public static final String FRAGMENT_TAG = "livingRoomStartingPKDialog";

    @BindView(R.id.tv_place1)
    LinearLayout tvPlace1;
    @BindView(R.id.tv_place1_shadow)
    TextView tvPlace1Shadow;
    @BindView(R.id.tv_crown)
    NiMoAnimationView mCrown;
    @BindView(R.id.tv_place2)
    LinearLayout tvPlace2;
    @BindView(R.id.tv_place2_shadow)
    TextView tvPlace2Shadow;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_avatar1)
    ImageView ivAvatar1;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * The four fields below are copied from the arguments in onCreate and stay null if no
     * arguments were set.
     */
    private String firstName;
    private String secondName;
    private String secondAvatarUrl;
    private String firstAvatarUrl;

    /**
     * The framework re-creates fragments through this no-argument constructor, so data must travel
     * in the arguments Bundle and not through constructor parameters.
     */
    public LivingRoomStartingPKDialog() {
        // Required empty public constructor
    }

    /**
     * The keys "name", "avatarUrl", "name1" and "avatarUrl1" must match the ones read in onCreate,
     * because the framework restores these arguments when it re-creates the fragment.
     */
    public static LivingRoomStartingPKDialog newInstance(String firstName, String firstAvatarUrl, String secondName, String secondAvatarUrl) {
        LivingRoomStartingPKDialog fragment = new LivingRoomStartingPKDialog();
        Bundle args = new Bundle();
        args.putString("name", firstName);
        args.putString("avatarUrl", firstAvatarUrl);
        args.putString("name1", secondName);
        args.putString("avatarUrl1", secondAvatarUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate
        // ahead of onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, 2131820760);
        Bundle args = getArguments();
        // Without arguments all four fields stay null, so both names show as empty text.
        if (args != null) {
            firstName = args.getString("name");
            firstAvatarUrl = args.getString("avatarUrl");
            secondName = args.getString("name1");
            secondAvatarUrl = args.getString("avatarUrl1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_starting_pk, container, false);
        // The bind must come before any use of the @BindView fields, since they are null until the
        // binding assigns them.
        unbinder = ButterKnife.bind(this, view);
        tvName.setText(firstName);
        tvName1.setText(secondName);
        ImageLoadManager.getInstance().with(getContext()).url(firstAvatarUrl).asCircle().into(ivAvatar);
        ImageLoadManager.getInstance().with(getContext()).url(secondAvatarUrl).asCircle().into(ivAvatar1);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is being shown, so the width and dim
        // settings are applied here rather than in onCreate.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                // A dimAmount of 0 leaves the content behind the dialog at full brightness, and
                // MATCH_PARENT stretches the window across the screen.
                attributes.dimAmount = 0.0f;
                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once per view, not on each resume. View widths read in playEntranceAnimation are 0
        // before layout, so the animation waits for a global layout pass.
        tvPlace2Shadow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A global layout callback fires on every layout pass, so the listener removes
                // itself first and the entrance animation runs only once.
                tvPlace2Shadow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //布局绘制完成后，立即执行动画
                playEntranceAnimation();
            }
        });
    }

    /**
     * Widths are read after layout. For example, with screenWidth 1080 and tvPlace1 300 wide,
     * tvPlace1 starts at translationX -300 and tvPlace2 at 1380, and both move to 0 in 300 ms. The
     * shadows take 350 ms, so they trail the panels. Both sides use tvPlace1's widths for their
     * offsets.
     */
    private void playEntranceAnimation() {
        DisplayMetrics dm = new DisplayMetrics();
        // If the activity is no longer usable, nothing animates and the views stay where layout
        // placed them.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int tvWidth = tvPlace1.getWidth();
        int tvShadowWidth = tvPlace1Shadow.getWidth();


        ObjectAnimator tvPlace1Animator = new ObjectAnimator();
        tvPlace1Animator = ObjectAnimator.ofFloat(tvPlace1, "translationX", -tvWidth, 0);
        tvPlace1Animator.setDuration(300);

        ObjectAnimator tvPlace1ShadowAnimator = new ObjectAnimator();
        tvPlace1ShadowAnimator = ObjectAnimator.ofFloat(tvPlace1Shadow, "translationX", -tvShadowWidth, 0);
        tvPlace1ShadowAnimator.setDuration(350);

        ObjectAnimator tvPlace2Animator = new ObjectAnimator();
        tvPlace2Animator = ObjectAnimator.ofFloat(tvPlace2, "translationX", screenWidth + tvWidth, 0);
        tvPlace2Animator.setDuration(300);

        ObjectAnimator tvPlace2ShadowAnimator = new ObjectAnimator();
        tvPlace2ShadowAnimator = ObjectAnimator.ofFloat(tvPlace2Shadow, "translationX", screenWidth + tvShadowWidth, 0);
        tvPlace2ShadowAnimator.setDuration(350);

        AnimatorSet entranceAnimatorSet = new AnimatorSet();
        entranceAnimatorSet.playTogether(tvPlace1Animator, tvPlace1ShadowAnimator, tvPlace2Animator, tvPlace2ShadowAnimator);

        // The crown animation runs alongside the slide-ins, and its end closes the dialog, so the
        // dialog stays open only as long as the crown animation.
        mCrown.playAnimation();
        mCrown.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        entranceAnimatorSet.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields so the fragment does not hold on to views after they
        // are destroyed.
        unbinder.unbind();
    }
}
