/*
 * Shows a small dialog naming a gift sender with their avatar, built from values passed to
 * newInstance. ButterKnife binds the views in onCreateView, the generated binding routes the close
 * button to onViewClicked, and onDestroyView releases that binding.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.living_room.R;

import huya.com.image.manager.ImageLoadManager;

public class BoxGiftInTheDrawDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    String senderName;
    String avatarUrl;


    /**
     * The values go into the arguments so they survive recreation; onCreateView copies them into
     * fields each time it runs.
     */
    public static BoxGiftInTheDrawDialog newInstance(String senderName,String avatarUrl) {
        BoxGiftInTheDrawDialog boxGiftInTheDrawDialog = new BoxGiftInTheDrawDialog();
        Bundle bundle = new Bundle();
        bundle.putString("senderName",senderName);
        bundle.putString("avatarUrl",avatarUrl);
        boxGiftInTheDrawDialog.setArguments(bundle);
        return boxGiftInTheDrawDialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.box_gift_in_the_draw_layout, container);

        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if(bundle!=null){
            senderName = bundle.getString("senderName");
            avatarUrl = bundle.getString("avatarUrl");

        }
        tvSender.setText(senderName);
        // A null or empty URL skips loading and leaves the image view as inflated. Otherwise the
        // placeholder shows until the image arrives.
        if(avatarUrl != null && !avatarUrl.equals("")){
            ImageLoadManager.getInstance().with(getContext())
                    .url(avatarUrl)
                    .placeHolder(2131233140)
                    .into(ivAvatar);

        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131821148);
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, and the binding throws if it is unbound twice.
        unbinder.unbind();
    }
}
