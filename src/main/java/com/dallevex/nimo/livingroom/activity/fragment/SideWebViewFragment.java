/*
 * Web dialog fragment that shows its page in the side container layout, using a no-title
 * LandInputFullScreen dialog style.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.R;

public class SideWebViewFragment extends WebViewDialogFragment {

    @Override
    public ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.living_room_side_webview_container,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LandInputFullScreen);
    }
}
