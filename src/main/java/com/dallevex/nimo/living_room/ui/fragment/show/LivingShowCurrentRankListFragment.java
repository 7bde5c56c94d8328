/*
 * Current-ranking variant of the rank list: once the base onCreate has run, it sets the inherited
 * isCurrentRank flag to true.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;

public class LivingShowCurrentRankListFragment extends LivingShowRankListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCurrentRank = true;
    }
}
