/*
 * Keeps the user's royal wealth info for the gift panel in LiveData. loadRoyalInfo fetches a full
 * UserRoyalUpgradeInfoRsp from the anchor model. updateRoyalInfo merges a RoyalWealthInfoRsp into
 * the current value, or into a fresh one, picking level names for the current country. Pending
 * fetches are dropped when the view model is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;
import com.calnorel.wup.nimotransdown.RoyalWealthInfoRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftPanelRoyalViewModel extends ViewModel {

    private MutableLiveData<UserRoyalUpgradeInfoRsp> royalInfo = new MutableLiveData<>();

    private LivingShowAnchorModelImpl anchorModel = new LivingShowAnchorModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadRoyalInfo(long anchorId) {
        Disposable disposable = anchorModel.getUserRoyalUpgradeInfo(anchorId).subscribe(new Consumer<UserRoyalUpgradeInfoRsp>() {
            @Override
            public void accept(UserRoyalUpgradeInfoRsp userRoyalUpgradeInfoRsp) throws Exception {
                royalInfo.postValue(userRoyalUpgradeInfoRsp);
            }
        }, new Consumer<Throwable>() {
            // Fetch errors are ignored, so royalInfo keeps its last value.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        disposables.add(disposable);
    }

    public MutableLiveData<UserRoyalUpgradeInfoRsp> getRoyalInfo() {
        return royalInfo;
    }

    @Override
    protected void onCleared() {
        // clear() disposes the pending subscriptions but leaves the container usable, unlike
        // dispose().
        disposables.clear();
        super.onCleared();
    }

    public void updateRoyalInfo(RoyalWealthInfoRsp royalWealthInfoRsp) {
        UserRoyalUpgradeInfoRsp upgradeInfoRsp = null;
        UserRoyalUpgradeInfoRsp.DataBean data = null;
        if (royalInfo.getValue() != null) {
            upgradeInfoRsp = royalInfo.getValue();
            data = upgradeInfoRsp.getData();
            // An update with a lower total wealth than the stored one is ignored, for example
            // stored 500 and incoming 400. Equal totals still apply.
            if (royalWealthInfoRsp.getTotalWealth() < data.getTotalWealth()) {
                return;
            }
        } else {
            // With no current value, an empty response wrapping a new data bean is created and
            // then filled from the update.
            upgradeInfoRsp = new UserRoyalUpgradeInfoRsp();
            data = new UserRoyalUpgradeInfoRsp.DataBean();
            upgradeInfoRsp.setData(data);
        }
        String currentCountryCode = RegionProvider.getCurrentCountryCode();
        data.setTotalWealth(royalWealthInfoRsp.getTotalWealth());
        data.setCurrentIconAddress(royalWealthInfoRsp.getCurrentIconAddress());
        data.setCurrentWealth(royalWealthInfoRsp.getCurrentWealth());
        data.setLevel(royalWealthInfoRsp.getLevel());
        // The localized name is used only when the map exists, a country code is set and the map
        // has that key; otherwise the plain level name is used. The next level name below follows
        // the same rule.
        if (royalWealthInfoRsp.getLevelNameLang() != null && !TextUtils.isEmpty(currentCountryCode) && royalWealthInfoRsp.getLevelNameLang().containsKey(currentCountryCode)) {
            data.setLevelName(royalWealthInfoRsp.getLevelNameLang().get(currentCountryCode));
        } else {
            data.setLevelName(royalWealthInfoRsp.getLevelName());
        }
        data.setNextIconAddress(royalWealthInfoRsp.getNextIconAddress());
        data.setNextLevel(royalWealthInfoRsp.getNextLevel());
        if (royalWealthInfoRsp.getNextLevelNameLang() != null && !TextUtils.isEmpty(currentCountryCode) && royalWealthInfoRsp.getNextLevelNameLang().containsKey(currentCountryCode)) {
            data.setNextLevelName(royalWealthInfoRsp.getNextLevelNameLang().get(currentCountryCode));
        } else {
            data.setNextLevelName(royalWealthInfoRsp.getNextLevelName());
        }
        data.setRenewDays(royalWealthInfoRsp.getRenewDays());
        data.setState(royalWealthInfoRsp.getState());
        data.setWealthToUpgrade(royalWealthInfoRsp.getWealthToUpgrade());
        // When a value already existed, its data bean was changed in place, so observers get the
        // same instance with updated fields.
        royalInfo.postValue(upgradeInfoRsp);
    }
}
