/*
 * Declares the contract for a presenter bound to IMineView, which concrete subclasses fill in:
 * loading the page info, a union account check, recruit max id and switch calls, WhatsApp URL
 * fetching and a visibility flag.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMineView;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;

public abstract class  AbsMinePresenter extends AbsBasePresenter<IMineView> {

    public abstract void loadMineInfo();


    /**
     * Takes the same CheckUnionAccountRequest type as AbsAnchorCenterPresenter.checkUnionAccount,
     * so both presenters can be given an identical request.
     */
    public abstract void checkUnionAccount(CheckUnionAccountRequest request);

    public abstract void fetchRecruitMaxId(RecruitMaxIdRequest request);

    public abstract void switchRecruit(RecruitSwitchRequest request);

    public abstract void fetchWhatsAppUrl(WhatsAppUrlRequest request);

    /**
     * 我的页面是否可见
     * @param isVisible true or false
     */
    public abstract void setMineVisible(boolean isVisible);

}
