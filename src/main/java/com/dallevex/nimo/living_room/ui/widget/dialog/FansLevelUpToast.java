/*
 * Shows a short centred toast for a new fan level. It inflates a custom layout, puts the formatted
 * level message and the badge in it, and displays it through ToastCompat.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.repository.common.bean.TransDownFanUpgradeClubPacketRsp;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.toast.ToastCompat;

public class FansLevelUpToast {

	public static void show(TransDownFanUpgradeClubPacketRsp rsp) {
		// Nothing is shown for a null packet, or for one with neither a badge name nor a badge
		// icon. Either one of the two is enough.
		if (rsp==null||(TextUtils.isEmpty(rsp.getBadgeName()) && TextUtils.isEmpty(rsp.getBadgeIcon()))) {
			return;
		}
		LayoutInflater inflater = (LayoutInflater) NiMoApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastLayout = inflater.inflate(R.layout.toast_fans_level_up, null);
		TextView txtTitle  = (TextView) toastLayout.findViewById(R.id.txt_msg);
		FansBadgeView fbv  = (FansBadgeView) toastLayout.findViewById(R.id.fbv);

		// The resource template receives the new level as a string, for example "5" for level 5.
		txtTitle.setText(String.format(ResourceUtils.getString(2131755948), String.valueOf(rsp.getNowLevel())));
		fbv.setBadge(rsp.getNowLevel(),rsp.getBadgeName(),rsp.getBadgeIcon(),1);

		Toast toast = new ToastCompat(NiMoApplication.getContext(), new Toast(NiMoApplication.getContext()));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastLayout);
		toast.show();
		toast.setGravity(Gravity.CENTER, 0, 0);
	}
}
