/*
 * Fetches, adds and removes the current UserMgr user's blocked words through ISensitiveWordModel
 * and shows each resulting word list on ISensitiveView. Every request reads the user id, bizToken
 * and version from UserMgr, sends the user id in both of the first two slots, and adds a
 * gray-release flag read from an ABTestManager switch. Subscriptions go to addDisposable, and each
 * callback checks getView() again, so a response that arrives with no view attached is dropped.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.ISensitiveView;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.account.model.ISensitiveWordModel;
import com.dallevex.nimo.repository.account.model.SensitiveWordModel;
import com.calnorel.wup.nimobase.AddSensitiveWordRsp;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class SensitiveWordPresenter extends AbsBasePresenter<ISensitiveView> {

    /**
     * The presenter creates one model instance and all three requests share it.
     */
    ISensitiveWordModel model = new SensitiveWordModel();

    public void loadSensitiveWords() {
        // With no view attached, nothing is requested and no callback follows.
        if (getView() == null)
            return;

        UserMgr userMgr = UserMgr.getInstance();
        UserInfo userInfo = userMgr.getUserInfo();
        // Without user info there is no bizToken or version to send, so the load is skipped
        // silently.
        if (userInfo == null)
            return;

        addDisposable(model.getSensitiveWordList(userMgr.getUserId(), userMgr.getUserId(),
                userInfo.bizToken, userInfo.version, isGrayReleaseEnabled()).subscribe(new Consumer<GetSensitiveWordListRsp>() {
            @Override
            public void accept(GetSensitiveWordListRsp rsp) throws Exception {
                if (getView() != null) {
                    getView().showSensitiveWords(rsp.vSensitiveWord);
                }
            }
        }));
    }

    public void addSensitiveWord(String word) {
        // Same preconditions as loading; UserMgr is read again for each argument instead of being
        // held in a local.
        if (getView() == null || UserMgr.getInstance().getUserInfo() == null) return;
        addDisposable(model.addSensitiveWord(UserMgr.getInstance().getUserId(),
                UserMgr.getInstance().getUserId(), word,
                UserMgr.getInstance().getUserInfo().bizToken,
                UserMgr.getInstance().getUserInfo().version, isGrayReleaseEnabled()).subscribe(new Consumer<AddSensitiveWordRsp>() {
            @Override
            public void accept(AddSensitiveWordRsp rsp) throws Exception {
                if (getView() != null) {
                    getView().showAddedWords(rsp.vSensitiveWord);
                }
            }
        }, new Consumer<Throwable>() {
            // A failed add is reported through showRemoveError, with the code that
            // ErrorCode.fromThrowable derives from the throwable.
            @Override
            public void accept(Throwable e) throws Exception {
                if (getView() != null) {
                    getView().showRemoveError(ErrorCode.fromThrowable(e));
                }
            }
        }));
    }

    public void removeSensitiveWord(String word) {
        // Mirrors addSensitiveWord; on success the view gets, through showRemovedWords, the list
        // returned after the removal.
        if (getView() == null || UserMgr.getInstance().getUserInfo() == null) return;
        addDisposable(model.removeSensitiveWord(UserMgr.getInstance().getUserId(),
                UserMgr.getInstance().getUserId(), word,
                UserMgr.getInstance().getUserInfo().bizToken,
                UserMgr.getInstance().getUserInfo().version, isGrayReleaseEnabled()).subscribe(new Consumer<RemoveSensitiveWordRsp>() {
            @Override
            public void accept(RemoveSensitiveWordRsp rsp) throws Exception {
                if (getView() != null) {
                    getView().showRemovedWords(rsp.vSensitiveWord);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (getView() != null) {
                    getView().showRemoveError(ErrorCode.fromThrowable(e));
                }
            }
        }));
    }

    /**
     * 获取灰度选项
     */
    private boolean isGrayReleaseEnabled() {
        // Enabled only when the switch value is exactly 1; any other value, 0 included, sends
        // false.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }
}
