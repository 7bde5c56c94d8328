/*
 * Hosts a web page in a dialog. The factories store the orientation, URL and a revenue flag in the
 * arguments, and onCreate reads them and dismisses the dialog whenever "closeWebDialog" is posted
 * on the message bus. onCreateView picks one of three layouts from the landscape and revenue
 * flags. onViewCreated embeds either an ActivityWebFullFragment or a
 * ResourcePositionH5WebViewFragment into resource_container. The full fragment forwards its
 * dialog, gift panel and fragment callbacks to the optional openDialogListener. onStart sizes the
 * window, and a tap on the root view dismisses.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFullFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class ResourceDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "ResourceDialogFragment";
    /**
     * When true, a full web fragment and the revenue layout are used; it defaults to false when
     * the argument is absent.
     */
    boolean isRevenue;

    @BindView(R.id.resource_container)
    FrameLayout resourceContainer;
    private String url;
    private boolean isLandscape; // 是否是横屏
    private View rootView;

    private ActivityWebFragment.IOpenDialog openDialogListener;

    public static ResourceDialogFragment newInstance(boolean isLandscape, String url) {
        ResourceDialogFragment fragment = new ResourceDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("land", isLandscape);
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static ResourceDialogFragment newInstanceWithRevenue(boolean isLandscape, String url, boolean isRevenue) {
        ResourceDialogFragment fragment = new ResourceDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("land", isLandscape);
        arguments.putString("url", url);
        arguments.putBoolean("revenu", isRevenue);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131821156);
        readArguments();

        // Bound to this fragment as lifecycle owner; any posted value, true or false, dismisses
        // the dialog.
        NiMoMessageBus.getInstance().with("closeWebDialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtil.log(TAG, "jdoe close dialog");
                dismissSafely();
            }
        });
    }

    /**
     * Does nothing when detached and only prints exceptions, so a late bus event cannot crash the
     * host.
     */
    private void dismissSafely() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Absent boolean keys read as false, and url may be null.
            isLandscape = bundle.getBoolean("land", false);
            url = bundle.getString("url");
            isRevenue = bundle.getBoolean("revenu");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(2131100419);
            if (params != null) {
                // In landscape the window is 352dp wide, converted to pixels, at the bottom; in
                // portrait it spans the full width. Height is full-screen in both cases.
                float hor_width = 352.0F;
                int hor_height = DensityUtil.dip2px(NiMoApplication.getContext(), hor_width);
                int width = hor_height;

                // 竖屏全屏显示
                params.gravity = Gravity.BOTTOM;
                params.width = isLandscape ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTarget() {
        // Returns the inflated root, which is null until onCreateView runs.
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set in onCreateView, which runs before this method, so the listener can be
        // attached here.
        rootView.setOnClickListener(this);
        if (isRevenue) {
            // A child that already has this tag is reused, and only a new one is added; the URL
            // and callbacks are set on either instance.
            ActivityWebFullFragment restored = (ActivityWebFullFragment) getChildFragmentManager()
                    .findFragmentByTag("ActivityWebFullFragment");
            ActivityWebFullFragment webFragment = restored != null ? restored : new ActivityWebFullFragment();
            webFragment.setUrl(url);
            // Each callback checks the listener at call time, so a listener set after this point
            // still receives later calls.
            webFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenDialog(String s, String data) {
                    if (openDialogListener != null) {
                        openDialogListener.onOpenDialog(s, data);
                    }
                }

                @Override
                public void onGiftPanel(int type) {
                    if (openDialogListener != null) {
                        openDialogListener.onGiftPanel(type);
                    }
                }

                @Override
                public void onOpenFragment(String url) {
                    if (openDialogListener != null) {
                        openDialogListener.onOpenFragment(url);
                    }
                }
            });
            if (restored == null) {
                getChildFragmentManager().beginTransaction().add(R.id.resource_container, webFragment,
                        "ActivityWebFullFragment").commitAllowingStateLoss();
            }
        } else if (getChildFragmentManager().findFragmentByTag("ResourcePositionH5WebViewFragment") == null) {
            ResourcePositionH5WebViewFragment webViewFragment = ResourcePositionH5WebViewFragment.newInstance(url, 1);
            getChildFragmentManager().beginTransaction().add(R.id.resource_container, webViewFragment, "ResourcePositionH5WebViewFragment").commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Landscape takes precedence: it always uses the horizontal layout, and only in portrait
        // does the revenue flag pick its own vertical layout.
        int resId = isLandscape ? R.layout.resource_hor_layout
                : isRevenue ? R.layout.revenu_resource_vertical_layout : R.layout.resource_vertical_layout;
        rootView = inflater.inflate(resId, container, false);
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the dialog and executes the transaction at once while allowing state loss, so the
        // fragment is attached when show returns and a saved host state raises no exception.
        String tgName = tag;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tgName);

        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root itself dismiss; clicks consumed by child views never reach here.
        if (v == rootView) {
            dismissAllowingStateLoss();
        }
    }

    public ActivityWebFragment.IOpenDialog getOpenDialogListener() {
        return openDialogListener;
    }

    public void setOpenDialogListener(ActivityWebFragment.IOpenDialog openDialogListener) {
        this.openDialogListener = openDialogListener;
    }
}
