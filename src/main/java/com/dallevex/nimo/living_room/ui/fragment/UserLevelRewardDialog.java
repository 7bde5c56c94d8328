/*
 * Full-screen dialog announcing a user-level reward. It shows the current user's avatar, the
 * reward icon, the level reached and the number of reward days. newInstance parses the reward JSON
 * and only builds a dialog when it has a usable icon and a positive day count. The values travel
 * in the arguments bundle, so a recreated dialog reads them again in onCreate. The OK button just
 * dismisses it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLevelRewardDialog extends BaseDialogFragment {

    public static final String TAG = "UserLevelRewardDialog";

    private String rewardIcon;
    private int rewardDays;
    private int rewardLevel;

    /**
     * Returns null for malformed JSON, a missing or empty Icon, or Days of zero or less, so
     * callers must check the result. For example, {"Days":7} with no Icon gives null, while a
     * non-empty Icon with Days 7 and level 5 gives a dialog with those arguments.
     */
    public static UserLevelRewardDialog newInstance(String info, int level) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            String rewardIcon = jsonObject.optString("Icon");
            // optInt yields 0 for a missing or non-numeric Days, which the check below rejects.
            int rewardDay = jsonObject.optInt("Days");
            if (!TextUtils.isEmpty(rewardIcon) && rewardDay > 0) {
                UserLevelRewardDialog fragment = new UserLevelRewardDialog();
                Bundle args = new Bundle();
                args.putString("reward_icon", rewardIcon);
                args.putInt("reward_days", rewardDay);
                args.putInt("reward_level", level);
                fragment.setArguments(args);
                return fragment;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle args = getArguments();
        // Without arguments the fields stay null and zero, so the icon request gets a null URL and
        // both texts show 0.
        if (null != args) {
            rewardIcon = args.getString("reward_icon");
            rewardDays = args.getInt("reward_days");
            rewardLevel = args.getInt("reward_level");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the activity with no parent, so the container's layout parameters are
        // not applied to the root view.
        View view = LayoutInflater.from(getActivity()).inflate(com.dallevex.nimo.living_room.R.layout.user_level_reward_dialog, null, false);
        ImageView avatar = (ImageView) view.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar);
        ImageView crown = (ImageView) view.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar_crown);
        TextView levelTip = (TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.tv_level);
        TextView daysTip = (TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.tv_days);
        TextView ok = (TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.tv_ok);
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // A missing user gives an empty URL instead of dereferencing null; the circle placeholder
        // and error images are configured for that request.
        String avatarUrl = null == userInfo ? "" : userInfo.avatarUrl;
        ImageLoadManager.getInstance().with(getContext()).placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).asCircle().url(avatarUrl).into(avatar);
        ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(rewardIcon).into(crown);
        // The level and days are formatted into their string resources as numbers, for example
        // level 5 and 7 days.
        levelTip.setText(ResourceUtils.getFormattedString(R.string.userlevel_reward_1, rewardLevel));
        daysTip.setText(ResourceUtils.getFormattedString(R.string.userlevel_reward_3, rewardDays));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the click dismiss the dialog even after the host has
                // saved its state, without throwing.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
