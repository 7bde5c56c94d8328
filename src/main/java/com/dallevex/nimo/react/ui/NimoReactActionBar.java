/*
 * Drives the toolbar above a React page. The constructor inflates a layout into the activity's
 * toolbar, makes it the support action bar and finds the title, back and share views. Button
 * visibility and clicks are decided by an OnReactActionBarListener, which must be set before
 * setupFromIntent because that call reads it once through updateButtons. setupFromIntent then
 * applies the launch extras, and the style and setter methods let the page recolor the bar, title
 * and buttons later, with view alpha taken from each color.
 */
package com.dallevex.nimo.react.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.nimo.react.R;

public class NimoReactActionBar {

    private OnReactActionBarListener listener;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;
    private Toolbar toolbar;

    public NimoReactActionBar(AppCompatActivity activity) {
        toolbar = activity.findViewById(R.id.common_toolbar);
        // attachToRoot is true, so the layout's views become children of the existing toolbar,
        // where the findViewById calls below look for them.
        LayoutInflater.from(activity).inflate(R.layout.toolbar_rn_normal, toolbar, true);
        activity.setSupportActionBar(toolbar);
        titleView = toolbar.findViewById(R.id.title_text_view);
        backButton = toolbar.findViewById(R.id.back_btn);
        shareButton = toolbar.findViewById(R.id.iv_common_right);
        // In right-to-left layouts the back arrow is mirrored around its vertical axis so that it
        // points the other way.
        if (I18nUtil.getInstance().isRTL(activity)) {
            backButton.setRotationY(180);
        } else {
            backButton.setRotationY(0);
        }
    }

    /**
     * A null listener hides both buttons, and a click handler is attached only to a button that is
     * shown.
     */
    private void updateButtons() {
        if (listener != null && listener.showBackButton()) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this::handleBackClick);
        } else {
            backButton.setVisibility(View.GONE);
        }
        if (listener != null && listener.showShareButton()) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(this::handleShareClick);
        } else {
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is checked again because setListener can replace it, even with null, after the
     * handler was attached.
     */
    private void handleBackClick(View view) {
        if (listener != null) {
            listener.onBackButtonClick(view);
        }
    }

    private void handleShareClick(View view) {
        if (listener != null) {
            listener.onShareButtonClick(view);
        }
    }

    public void setupFromIntent(Intent intent) {
        updateButtons();
        if (intent == null) {
            return;
        }
        // A missing "title" gives null, which setTitleText ignores, so the layout's own title text
        // stays.
        String title = intent.getStringExtra("title");
        boolean hideBar = intent.getBooleanExtra("hideBar", false);
        boolean transparentBar = intent.getBooleanExtra("barTranslucent", false);
        boolean hideShareButton = intent.getBooleanExtra("hideShareButton", false);
        setTitleText(title);
        // hideBar takes precedence: when it is set, barTranslucent and hideShareButton are not
        // applied.
        if (hideBar) {
            toolbar.setVisibility(View.GONE);
        } else {
            if (transparentBar) {
                // Both colors have a zero alpha byte, so the background and the title text become
                // fully transparent.
                toolbar.setBackgroundColor(0x00ffffff);
                titleView.setTextColor(0x00000000);
            }
            if (hideShareButton) {
                // Alpha 0 keeps the button in the layout and able to receive touches, unlike GONE,
                // which removes it.
                shareButton.setAlpha(0);
            }
        }
    }

    private void setTitleText(CharSequence title) {
        // A null or empty title leaves the current text unchanged.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its space. The color both tints the icon and sets
     * the view's alpha from its alpha channel.
     */
    public void styleBackButton(boolean show, int color) {
        if (backButton == null) {
            return;
        }
        backButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        backButton.setColorFilter(color);
        backButton.setAlpha(ReactColorHelper.getAlpha(color));
    }

    /**
     * The color is applied even when an empty title leaves the old text in place.
     */
    public void setTitle(CharSequence title, int color) {
        setTitleText(title);
        titleView.setTextColor(color);
    }

    /**
     * Alpha on the whole toolbar also fades its children, including the title and both buttons.
     */
    public void setBarBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
        toolbar.setAlpha(ReactColorHelper.getAlpha(color));
    }

    public void styleShareButton(boolean show, int color) {
        if (shareButton == null) {
            return;
        }
        shareButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        shareButton.setColorFilter(color);
        shareButton.setAlpha(ReactColorHelper.getAlpha(color));
    }

    public void setListener(OnReactActionBarListener listener) {
        this.listener = listener;
    }

    /**
     * showBackButton and showShareButton are consulted only when setupFromIntent runs; the click
     * methods are called on each tap.
     */
    public interface OnReactActionBarListener {
        boolean showBackButton();

        boolean showShareButton();

        void onBackButtonClick(View view);

        void onShareButtonClick(View view);
    }

}
