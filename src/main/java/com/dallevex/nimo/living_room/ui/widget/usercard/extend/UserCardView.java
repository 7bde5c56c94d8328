/*
 * Declares two callbacks for an implementer: refresh, and attachDialog, which receives a
 * UserCardDialog.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog;

public interface UserCardView {

    void refresh();

    void attachDialog(UserCardDialog dialog);
}
