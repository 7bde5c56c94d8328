/*
 * A full-width, top-anchored, undimmed dialog that hosts a WebViewFragment for a URL passed in its
 * arguments, with a loading animation shown until the page reports it has loaded. onCreate reads
 * the arguments, adds common parameters to a non-empty URL, attaches the child fragment and
 * subscribes to a message-bus close event. onCreateView inflates the layout and binds the views,
 * and onStart sizes the window. The Back key walks the web history before the dialog's default
 * handling applies, and tapping the loading overlay closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class FullScreenAndTransparentWebDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final String TAG = "FullScreenAndTransparentWebDialog";
    @BindView(R.id.full_transparent_web)
    public FrameLayout frameLayout;
    @BindView(R.id.full_transparent_loading)
    public NiMoAnimationView loadingView;
    @BindView(R.id.full_transparent_loading_layout)
    public LinearLayout loadingLayout;
    private long anchorId;
    /**
     * Never null after parseArguments, because a missing or null argument becomes the empty
     * string.
     */
    private String url;
    private Unbinder unbinder;

    private WebViewFragment webFragment;

    /**
     * The values travel in the arguments Bundle so they survive fragment recreation;
     * parseArguments reads them back in onCreate.
     */
    public static FullScreenAndTransparentWebDialog newInstance(long anchorId, String url) {

        FullScreenAndTransparentWebDialog fragment = new FullScreenAndTransparentWebDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131820758);
        parseArguments();
        // An empty URL is passed to the web fragment unchanged, without the common parameters.
        if (!TextUtils.isEmpty(url)) {
            url = UrlUtil.appendCommonParamsWithClang(url, true);
        }
        LogUtil.log(TAG, "huehn FullScreenAndTransparentWebDialog url : " + url);
        webFragment = WebViewFragment.newInstance(url, true, 1);
        webFragment.setLoadListener(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                LogUtil.log(TAG, "huehn setLoadFinishCallBack aBoolean : " + aBoolean);
                // Only a true result hides the overlay; false or null leaves it visible. The null
                // checks cover a callback that arrives before the views are bound or after unbind
                // clears them. The visibility check makes a repeated callback a no-op.
                if (null != aBoolean && aBoolean) {
                    if (null != loadingView && null != loadingLayout && loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.cancelAnimation();
                        loadingView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // commitNowAllowingStateLoss runs the add synchronously and does not throw if state has
        // already been saved.
        getChildFragmentManager().beginTransaction().add(R.id.full_transparent_web, webFragment, FullScreenAndTransparentWebDialog.TAG).commitNowAllowingStateLoss();

        // Using this fragment as the lifecycle owner ties the subscription to the dialog's
        // lifecycle. Any posted value, true or false, closes the dialog.
        NiMoMessageBus.getInstance().with("closeWebDialog", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        LogUtil.log(TAG, "huehn close dialog");
                        close();
                    }
                });
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("anchorId")) {
            anchorId = bundle.getLong("anchorId");
        }

        if (bundle.containsKey("url") && bundle.getString("url") != null) {
            url = bundle.getString("url");
        } else {
            url = "";
        }
    }

    /**
     * Also the click target of the loading overlay, so the user can close the dialog while the
     * page is still loading. Dismissal is skipped when there is no activity, and any exception is
     * only printed.
     */
    @OnClick(R.id.full_transparent_loading_layout)
    public void close() {
        try {
            if (getActivity() != null) {
                this.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Top gravity with MATCH_PARENT width and height covers the screen. A dimAmount of 0
            // leaves whatever is behind the window undimmed.
            if (params != null && getActivity() != null) {
                params.gravity = Gravity.TOP;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                try {
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                } catch (Exception e) {
                    e.printStackTrace();
                    params.height = 1280;
                }
                params.dimAmount = 0f;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_full_transparent, container, false);
        if (getDialog() != null) {
            // In a DialogFragment the dialog already exists by onCreateView, so the key listener
            // can be attached here.
            getDialog().setOnKeyListener(this);
        }
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of Back is handled. If the web view can go back, it navigates back and
        // consumes the event. Otherwise the method returns false, which lets the dialog apply its
        // default Back handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (null == webFragment || webFragment.getWebView() == null) {
                return false;
            }

            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 if the identifier
     * is not found or the lookup throws.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null manager shows nothing. Otherwise the fragment is added with commitAllowingStateLoss
     * so that showing after state is saved does not throw. If that transaction fails, the
     * superclass show is tried, and a failure there is only printed.
     */
    @Override
    public void show(FragmentManager fragmentManager, String s) {
        //HOK住状态异常的状态
        if (fragmentManager == null) return;
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, s);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // 使用父类直接弹出
            try {
                super.show(fragmentManager, s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
