/*
 * Popup guide shown below an anchor view, with a close button that dismisses it. The constructor
 * inflates the layout and sets up a wrap-content, transparent, non-focusable window. showAtAnchor
 * measures the content, places it at the end side of the screen just under the anchor, mirrors it
 * for right-to-left layouts and reports a show event. setRootVisible hides or shows the inner
 * layout without dismissing the popup.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.HashMap;

public class FollowGuildPop extends PopupWindow {


    private View rootView;
    Context context;
    private LinearLayout rootLayout;
    private ImageView closeButton;
    private TextView guideText;

    public FollowGuildPop(Context mContext) {
        super(mContext);
        context = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            rootView = inflater.inflate(R.layout.layout_follow_guide, null, false);
            rootLayout = rootView.findViewById(R.id.ll_fg_root);
            closeButton = rootView.findViewById(R.id.img_follow_guide_close);
            guideText = rootView.findViewById(R.id.tv_guide);
        }
        closeButton.setOnClickListener(this::onCloseClicked);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Transparent background; because the window is not focusable and not outside-touchable,
        // touches outside the popup do not reach it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(false);
        setOutsideTouchable(false);


    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void showAtAnchor(View anchor) {
        View contentView = getContentView();

        // getWidth and getHeight are WRAP_CONTENT here, which getScreenWidth turns into
        // UNSPECIFIED specs, so the content is measured at its natural size.
        contentView.measure(
                getScreenWidth(getWidth()),
                getScreenWidth(getHeight()));

        final int[] location = new int[2];

        anchor.getLocationInWindow(location);


        // Left to right, the popup's right edge sits a dimension-resource margin from the screen's
        // right edge; for example, screen 1080, content 400 and margin 30 give x 650.
        int x = CommonUtil.getScreenWidth(context) - contentView.getMeasuredWidth() - (int) NiMoApplication.getContext()
                .getResources().getDimension(2131165337);
        // In RTL the popup sits that margin from the left edge; the root is mirrored with scaleX
        // -1, and the text is flipped back so it reads normally.
        if (CommonUtil.isLayoutRtl()) {

            x = (int) NiMoApplication.getContext()
                    .getResources().getDimension(2131165337);

            rootView.setScaleX(-1f);
            guideText.setScaleX(-1f);
        }

        // y is the anchor's bottom in window coordinates plus a dimension-resource gap.
        showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                x,
                location[1] + anchor.getHeight() + (int) NiMoApplication.getContext()
                        .getResources().getDimension(2131165949));

        HashMap<String, String> data = new HashMap<>();
        DataTrackerManager.getInstance().trackEvent("sys/show/follow_float", data);
    }

    public void setRootVisible(boolean visible) {
        if (rootView != null) {
            // INVISIBLE keeps the inner layout's space, so the popup's size does not change.
            rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }



    /**
     * WRAP_CONTENT gives an UNSPECIFIED spec, whose size is ignored; any other value gives an
     * EXACTLY spec of that size, for example 300 gives EXACTLY 300.
     */
    private static int getScreenWidth(int width) {

        int measureSpecSize = View.MeasureSpec.getSize(width);
        int measure;
        measure = View.MeasureSpec.makeMeasureSpec(measureSpecSize, width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
        return measure;
    }
}
