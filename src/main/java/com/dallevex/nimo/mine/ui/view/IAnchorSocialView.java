/*
 * Declares the callbacks through which a screen receives an anchor's live records and third-party
 * account data, and hears the outcomes of binding, unbinding, authorizing and switching accounts.
 * It only declares methods; the order and thread of the calls are up to whoever invokes them.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;

import java.util.List;

public interface IAnchorSocialView extends IBaseActivityView {

    /**
     * 显示直播记录
     */
    void showLiveRecord(LiveRoomRecordResponse.DataBean response);

    /**
     * 显示三方账号
     *
     * @param response 第三方账号信息
     */
    void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData response);

    void showThirdAccountList(List<AnchorThirdAccountListDataBean.ThirdAccountData> dataList);

    /**
     * Each event callback takes the third-party type as an int that names which platform the event
     * concerns.
     */
    void onPlatformBound(int thirdPartyType);
    void onPlatformUnbound(int thirdPartyType);
    void onAccountsCleared();
    void onAuthFailed(int thirdPartyType);

    void onBindStatusChanged(int thirdPartyType);

    void onBindRequestSent(int thirdPartyType);
    void onBindRequestFailed(int thirdPartyType);
    void onAuthCanceled(int thirdPartyType);

    void onPlatformSwitched(int thirdPartyType);
}
