/*
 * Gives the card UI its user-card and guild data through LiveData, filled by subscriptions to
 * UserCardModel and IAnchorUnionModel that are handed to addDisposable. Card loads publish the
 * response or null. The ban action answers only with toasts. Guild loads publish a WarpResponse
 * tagged with this instance's requestUuid.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.functions.Consumer;

public class UserInfoViewModel extends BaseViewModel {

    private UserCardModel userCardModel = new UserCardModel();

    /**
     * Generated once per view model. loadAnchorUnion stamps each wrapped result with it and does
     * nothing when it is null.
     */
    private String requestUuid = CommonViewUtil.generateUuid();
    // 用户的公会
    private IAnchorUnionModel anchorUnionModel = new AnchorUnionModelImpl();

    // 公会信息
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionLiveData = new MutableLiveData<WarpResponse<AnchorUnionResponse>>();
    // 用户的信息
    public final MutableLiveData<GetUserInfoCardRsp> userCardLiveData = new MutableLiveData<GetUserInfoCardRsp>();

    /**
     * Observers get the response on success and null on any error that is left after the model's
     * retries, so null means the card could not be loaded. setValue can be called here because the
     * model delivers on the main thread.
     */
    public void loadUserCard(long uid, long roomId) {
        addDisposable(userCardModel
                .fetchUserInfoCard(uid, roomId)
                .subscribe(new Consumer<GetUserInfoCardRsp>() {
                    @Override
                    public void accept(GetUserInfoCardRsp rsp) throws Exception {
                        userCardLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        userCardLiveData.setValue(null);
                    }
                }));
    }

    /**
     * Shows the success string only for a non-null response whose iCode is 0. Any other code, a
     * null response or an error left after the retries shows the same failure string.
     */
    public void banUser(long forbidUid,long roomId){
        addDisposable(userCardModel
                .banUserMessage(forbidUid,roomId)
                .subscribe(new Consumer<LifBanUserMessageRsp>() {
                    @Override
                    public void accept(LifBanUserMessageRsp lifBanUserMessageRsp) throws Exception {
                        if(lifBanUserMessageRsp != null && lifBanUserMessageRsp.iCode==0) {
                            ToastUtil.show(ResourceUtils.getString(2131756405));
                        }else {
                            ToastUtil.show(ResourceUtils.getString(2131757088));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(ResourceUtils.getString(2131757088));
                    }
                }));
    }

    public void loadAnchorUnion(long uid) {
        if (requestUuid == null) {
            return;
        }

        addDisposable(anchorUnionModel.getAnchorUnion(uid)
                .subscribe(new Consumer<AnchorUnionResponse>() {
                    @Override
                    public void accept(AnchorUnionResponse anchorUnionResponse) throws Exception {
                        WarpResponse<AnchorUnionResponse> wrappedResponse = new WarpResponse(anchorUnionResponse, null, requestUuid);
                        // Publishes only when the wrapper's uuid is non-null and equals
                        // requestUuid. Otherwise the user sees a toast and observers get null.
                        if (wrappedResponse.uuid != null && wrappedResponse.uuid.equals(requestUuid)) {
                            anchorUnionLiveData.setValue(wrappedResponse);
                        } else {
                            ToastUtil.show("NetWork error");
                            anchorUnionLiveData.setValue(null);
                            return;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are still published as a wrapper holding the throwable and no
                        // data, so observers can tell a failure apart from the null sent on a uuid
                        // mismatch.
                        anchorUnionLiveData.setValue(new WarpResponse(null, throwable, requestUuid));
                    }
                }));
    }
}
