/*
 * Shows a star ranking web page inside a bottom dialog. The factory stores an anchor id and a
 * StarRanking in the arguments, and onCreate reads them back. onCreate then builds a ranking URL
 * from the StarRanking fields and embeds a WebViewFragment for it in the star_rank_layout
 * container. onStart pins the window to the bottom at full width and 400dp height with no dimming.
 * The ButterKnife-bound close button dismisses the dialog, and the binding made in onCreateView is
 * released in onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.repository.living_room.bean.StarRanking;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

public class LivingStarRankDialog extends DialogFragment {

    public static final String TAG = "LivingStarRankDialog";

    @BindView(R.id.star_rank_close)
    public ImageView close;

    private Unbinder unbinder;

    private long anchorId;
    private StarRanking starRanking;

    /**
     * StarRanking is put in the bundle as a Serializable, so it travels with the fragment's
     * arguments.
     */
    public static LivingStarRankDialog newInstance(long anchorId, StarRanking starRanking) {
        LivingStarRankDialog fragment = new LivingStarRankDialog();
        Bundle arguments = new Bundle();
        arguments.putLong("anchorId", anchorId);
        arguments.putSerializable("starRanking", starRanking);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这个是dialog fragment样式属性
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820758);
        readArguments();
        // commitNow runs the transaction synchronously, so the web fragment is already added when
        // onCreate returns; it is tagged with this dialog's TAG.
        WebViewFragment fragment = WebViewFragment.newInstance(buildUrl());
        getChildFragmentManager().beginTransaction().add(R.id.star_rank_layout, fragment, TAG).commitNowAllowingStateLoss();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("anchorId")) {
            anchorId = arguments.getLong("anchorId");
        }
        // A missing or null ranking leaves starRanking null, which makes buildUrl return an empty
        // string.
        if (arguments.containsKey("starRanking") && arguments.getSerializable("starRanking") != null) {
            starRanking = (StarRanking) arguments.getSerializable("starRanking");
        }
    }

    private String buildUrl() {
        if (starRanking == null) {
            return "";
        }
        // Defaults are rank 3 and time type 2. rankType 1 or 2 maps to 1, 3 or 4 maps to 2, and
        // any other value keeps 3; days 1 gives time type 1, any other value 2. Example: rankType
        // 4 with days 7 gives _rank=2 and _rank_time_type=2.
        int rankType = 3;
        int dayType = 2;
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            rankType = 1;
        } else if (starRanking.rankType == 3 || starRanking.rankType == 4) {
            rankType = 2;
        }
        if (starRanking.days == 1) {
            dayType = 1;
        }
        // Builds base?_rank_area=…&_rank_type=…&_rank=…&_rank_time_type=… in that order, with the
        // raw countryCode and bussinessId values, before UrlUtil appends the shared common
        // parameters.
        StringBuilder sb = new StringBuilder().append(Constant.STAR_RANK_URL);
        sb.append("?");
        sb.append("_rank_area=").append(starRanking.countryCode);
        sb.append("&");
        sb.append("_rank_type=").append(starRanking.bussinessId);
        sb.append("&");
        sb.append("_rank=").append(rankType);
        sb.append("&");
        sb.append("_rank_time_type=").append(dayType);
        String url = UrlUtil.appendCommonParamsWithClang(sb.toString(), false);
        LogUtil.log("loadUrl", "jdoe loadUrl url : " + url);
        return url;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes exist only once the dialog is created, so sizing happens here; 400dp
        // is converted to pixels for the current density, and dimAmount 0 leaves the content
        // behind undimmed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = DensityUtil.dip2px(getContext(), 400.0F);
                params.height = height;
                params.dimAmount = 0f;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @OnClick(R.id.star_rank_close)
    public void close() {
        // Dismisses only while the fragment is attached to an activity.
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.living_room_star_rank_dialog, container, false);

        // The Unbinder is kept so onDestroyView can drop the bound view references.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
