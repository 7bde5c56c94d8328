package com.dallevex.nimo.commons.ui.dialog.base;

import android.content.Context;

/**
 * Base of the living room's small builder-style dialogs: a subclass keeps its context, builds its
 * {@link BaseDialog} (in baseDialog, or in dialog) and hands itself back from its build method;
 * show and dismiss act on the dialog built, and do nothing before it is built.
 */
public abstract class BaseLivingRoomDialog {

    protected Context context;
    protected BaseDialog baseDialog;
    protected BaseDialog dialog;

    private BaseDialog built() {
        return baseDialog != null ? baseDialog : dialog;
    }

    public void show() {
        BaseDialog d = built();
        if (d != null) {
            d.show();
        }
    }

    public void dismiss() {
        BaseDialog d = built();
        if (d != null) {
            d.dismiss();
        }
    }

    public boolean isShowing() {
        BaseDialog d = built();
        return d != null && d.isShowing();
    }
}
