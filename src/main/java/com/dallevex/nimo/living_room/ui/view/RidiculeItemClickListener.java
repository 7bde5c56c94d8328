/*
 * Callback that receives the PKRidiculeItem the user clicked.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.calnorel.wup.nimobase.PKRidiculeItem;

public interface RidiculeItemClickListener {

    void onRidiculeItemClick(PKRidiculeItem pkRidiculeItem);

}
