/*
 * Shows one row per login platform, setting each row's button background and label from the
 * platform's type string and reporting button taps to the base adapter's item click listener.
 * onCreateViewHolder inflates the row. onBindViewHolder looks up the button and label again in the
 * bound holder's view. As a result, the two adapter fields hold the views of whichever row was
 * created or bound last. Six type strings are recognised; a row with any other type keeps the look
 * from its layout or from an earlier binding.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.entity.common.PlatformInfo;

public class ThirdPlatformAdapter extends BaseRcvAdapter<PlatformInfo, ThirdPlatformAdapter.PlatformViewHolder> {

    /**
     * Shared by all rows and overwritten on every create and bind, so these only stay valid for
     * the row being handled at that moment.
     */
    private Button loginButton;
    private TextView loginText;

    @Override
    public PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the public helper, so the same inflation can also be used outside the
        // RecyclerView callbacks.
        return createPlatformViewHolder(parent, viewType);
    }

    /**
     * Inflates one platform item and stores its button and label in adapter fields.
     * onBindViewHolder looks them up again from the bound holder's item view.
     */
    public PlatformViewHolder createPlatformViewHolder(ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_login_platform, parent, false);
        loginButton = (Button) contentView.findViewById(R.id.btn_icon_login);
        loginText = (TextView) contentView.findViewById(R.id.tv_text_login);

        return new PlatformViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(PlatformViewHolder holder, final int position) {
        // A null entry gets neither an icon, a label nor a listener.
        final PlatformInfo info = items.get(position);
        loginButton = (Button) holder.itemView.findViewById(R.id.btn_icon_login);
        loginText = (TextView) holder.itemView.findViewById(R.id.tv_text_login);
        if (info != null) {
            // The constant's equals is called, so a null type simply matches none of the branches.
            if ("facebook".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_facebook);
                loginText.setText("FaceBook");
            } else if ("twitter".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_twitter);
                loginText.setText("Twitter");
            } else if ("google".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_google);
                loginText.setText("Google");
            } else if ("line".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_line);
                loginText.setText("Line");
            } else if ("instagram".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_instagram);
                loginText.setText("Instagram");
            }else if ("apple".equals(info.getType())) {
                loginButton.setBackgroundResource(R.drawable.mine_usersystem_icon_appleid);
                loginText.setText("Apple");
            }

            // The listener is set on the button only, so taps elsewhere in the row are not
            // reported.
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, info, position);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Holds no view references, so binding has to look up the button and label by id each time.
     */
    public static class PlatformViewHolder extends RecyclerView.ViewHolder {

        public PlatformViewHolder(View itemView) {
            super(itemView);
        }
    }
}
