/*
 * Declares the two invite-code actions, verifying and binding a code, that a presenter bound to
 * IEnterInviteCodeView must implement.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;

public abstract class AbsEnterInviteCodePresenter extends AbsBasePresenter<IEnterInviteCodeView> {

    public abstract void bindInviteCode(String inviteCode);

    public abstract void verifyInviteCode (String inviteCode);
}
