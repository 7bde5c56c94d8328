/*
 * Reports whether the guide under a key was shown, from anchor_center_guide_record preferences;
 * unset means false.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class AnchorCenterSpConfig {

	public static boolean isGuideShown(String key){
		return SharedPreferenceManager.getBoolean("anchor_center_guide_record",key,false);
	}

}
