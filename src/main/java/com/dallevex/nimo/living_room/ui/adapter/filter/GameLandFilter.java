/*
 * Accepts a notice only when its type is 14 or 7, so every other notice type is kept out of the
 * chat list.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter;

import com.dallevex.nimo.event.AbsNotice;

public class GameLandFilter extends ChatAdapterFilter {

    public GameLandFilter(){
        noticeTypes.add(14);
        noticeTypes.add(7);
    }

    @Override
    public boolean accept(AbsNotice notice) {
        return noticeTypes.contains(notice.type);
    }

}
