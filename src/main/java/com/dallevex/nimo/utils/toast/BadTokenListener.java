/*
 * Callback that receives the Toast whose window add failed with a bad token.
 */
package com.dallevex.nimo.utils.toast;

import android.widget.Toast;

public interface BadTokenListener {

    void onBadToken(Toast toast);
}
