/*
 * Shows a user's fan badge in a dialog. The badge info travels in the arguments bundle, is read
 * back in onCreate, and fills the badge view, nickname and circular avatar when the view is built.
 * Clicks reach onViewClick through the view binding, which opens the streamer's page or the fan
 * description page in the in-app browser, or closes the dialog. Turning to landscape also closes
 * it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

public class FansBadgeDialog extends BaseDialogFragment {
	public static final String TAG = "FansBadgeDialog";

	private UserBadgeInfoRsp badgeInfo;

	public static FansBadgeDialog newInstance(UserBadgeInfoRsp bean) {
		FansBadgeDialog dialog = new FansBadgeDialog();
		Bundle args = new Bundle();
		// The bean is kept in the arguments rather than only in a field, so it is available again
		// when the fragment is recreated. onCreate reads it back under the same key.
		args.putSerializable("badgeInfo", bean);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, 2131820779);
		setCancelable(true);
		Bundle bundle = getArguments();
		if (bundle != null) {
			badgeInfo = (UserBadgeInfoRsp) bundle.getSerializable("badgeInfo");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fans_badge_dialog, null ,false);
		FansBadgeView  fansBadgeView = dialogView.findViewById(R.id.llt_fbv);
		ImageView ivAvatar = dialogView.findViewById(R.id.iv_avatar);
		TextView tvName = dialogView.findViewById(R.id.tv_anchor);
		// With no info or no data payload, the layout is returned with its defaults and no show
		// event is tracked.
		if (badgeInfo != null && badgeInfo.data != null) {
			fansBadgeView.setBadge(badgeInfo.data.fanLevel,badgeInfo.data.badgeName,badgeInfo.data.badgeIcon,1);
			tvName.setText(badgeInfo.data.nickName);
			ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(badgeInfo.data.avatar).asCircle().placeHolder(2131233141).error(2131233141).into(ivAvatar);
			DataTrackerManager.getInstance().trackEvent("fanbadge/popup/show",null);
		}
		return dialogView;
	}
	@OnClick({R.id.iv_close,R.id.tv_fan_info,R.id.iv_avatar,R.id.tv_anchor})
	public void onViewClick(View view){
		switch (view.getId()) {
			case R.id.iv_avatar:
			case R.id.tv_anchor:
				// An attached activity is needed to start the page. The page address is the anchor
				// URL constant followed by the room id.
				if(badgeInfo != null&&badgeInfo.data != null&&getActivity()!=null){
					WebBrowserActivity.startPage(getActivity(), Constant.USER_PAGER_ANCHOR_URL +badgeInfo.data.roomId,"");
					DataTrackerManager.getInstance().trackEvent("fanbadge/popup/streamer/click",null);
				}
				break;
			case R.id.iv_close:
				dismissAllowingStateLoss();
				break;
			case R.id.tv_fan_info:
				// The address is the tips URL constant, then the app language, then
				// /fan-description.html, so the page path changes with the app language.
				WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguage() + "/fan-description.html","");
				break;
				default:break;
		}
	}
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Any configuration change that leaves the activity in landscape dismisses the dialog.
		// State loss is allowed, so this also works after state has been saved.
		if (isLandscape(getActivity())) {
			dismissAllowingStateLoss();
		}
	}
}
