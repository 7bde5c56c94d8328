/*
 * Loads and saves privacy switches through PrivacySubConfigModelImpl and turns loaded settings
 * into list rows for IPrivacySubView. Each network method subscribes to the model's Observable,
 * registers the subscription with addDisposable, and passes the result to the view. On error it
 * passes null in place of the response. Callbacks are dropped when no view is attached. The view
 * can then hand the GetUserSettingRsp to buildPrivacySubItems to append rows for a config type.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean;
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean;
import com.dallevex.nimo.mine.ui.view.IPrivacySubView;
import com.dallevex.nimo.repository.mine.model.impl.PrivacySubConfigModelImpl;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.usersettingbase.GetUserSettingRsp;
import com.calnorel.wup.usersettingbase.SetUserSettingRsp;
import com.calnorel.wup.usersettingbase.UserSettingItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PrivacySubPresenter extends AbsBasePresenter<IPrivacySubView> {
    /**
     * "1" and "0" are the only values updateUserSetting sends, and buildPrivacySubItems treats a
     * switch as on only when its value equals "1".
     */
    public static final String VALUE_ON = "1";
    public static final String VALUE_OFF = "0";

    private PrivacySubConfigModelImpl model;

    public PrivacySubPresenter() {
        model = new PrivacySubConfigModelImpl();
    }

    /**
     * With null keys, or a null Observable from the model, no request is made and the view gets no
     * callback at all.
     */
    public void fetchUserSettings(final int type, final List<String> keys) {
        if (null != model && keys != null) {
            // The model receives this copy, while the view callback gets back the caller's
            // original keys list.
            ArrayList<String> lst = new ArrayList<String>(keys);
            Observable<GetUserSettingRsp> observable=model.getUserSettings (type, lst);
            if (observable != null) {
                addDisposable (observable.subscribe (
                        new Consumer<GetUserSettingRsp> () {
                            @Override
                            public void accept(GetUserSettingRsp rsp) throws Exception {
                                if (null != getView()) {
                                    getView().onGetUserSetting(type, keys, rsp);
                                }
                            }
                        }, new Consumer<Throwable> () {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null != getView()) {
                                    // A failure is reported through the same callback with a null
                                    // response, so the view must check for null to detect errors.
                                    getView().onGetUserSetting(type, keys, null);
                                }
                            }
                        }
                ));
            }
        }
    }

    public void updateUserSetting(final int type, final String key, final String value) {
        // An empty key, or any value other than "1" or "0", is ignored without a callback.
        if (null != model && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && (value.equals(VALUE_ON) || value.equals(VALUE_OFF))) {
            // Each call sends exactly one key/value item.
            ArrayList<UserSettingItem> list = new ArrayList<> ();
            UserSettingItem item = new UserSettingItem ();
            item.sKey = key;
            item.sValue = value;
            list.add(item);
            Observable<SetUserSettingRsp> observable=model.setUserSettings (type, list);
            if (observable != null) {
                addDisposable (observable.subscribe (
                        new Consumer<SetUserSettingRsp> () {
                            @Override
                            public void accept(SetUserSettingRsp rsp) throws Exception {
                                if (null != getView()) {
                                    getView().onSetUserSetting(type, key, rsp);
                                }
                            }
                        }, new Consumer<Throwable> () {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null != getView()) {
                                    getView().onSetUserSetting(type, key, null);
                                }
                            }
                        }
                ));
            }
        }
    }


    /**
     * Returns the list unchanged, possibly null, when rsp is null. Otherwise it creates the list
     * if needed and appends to what it already holds. Any configType other than 12 appends
     * nothing.
     */
    public List<PrivacySubDataBean> buildPrivacySubItems(List<PrivacySubDataBean> list, int configType, GetUserSettingRsp rsp){
        if (null==rsp) {
            return list;
        }
        if (null==list) {
            list = new ArrayList<PrivacySubDataBean> ();
        }
        // Both switches default to checked, so a key missing from the response shows as on. For
        // example, vItems holding only FOLLOWING_DETAIL="0" gives follower checked and following
        // unchecked.
        boolean followerDisplayChecked = true;
        boolean followingDisplayChecked = true;

        switch(configType){
            // follow list privacy settings
            case 12:
                if (rsp.vItems != null) {
                    for(UserSettingItem item: rsp.vItems){
                        // Null entries in vItems are skipped rather than failing the loop.
                        if (item == null) {
                            continue;
                        }
                        if ("FOLLOWERS_DETAIL".equals(item.sKey)) {
                            followerDisplayChecked = VALUE_ON.equals(item.sValue);
                        }
                        if ("FOLLOWING_DETAIL".equals(item.sKey)) {
                            followingDisplayChecked = VALUE_ON.equals(item.sValue);
                        }
                    }
                }
               // Three rows are appended in this order: a tips row built with 1, then the follower
               // and following switch rows built with 2 and their parsed checked states.
               list.add(new PrivacySubDataBean(PrivacyDataBean.Type.FollowList.INSTANCE.getValue(), PrivacySubDataBean.SubType.DEFAULT.INSTANCE.getValue(), 1, ResourceUtils.getString5(R.string.me_settings_privacy_followlist_tips1)));
               list.add(new PrivacySubDataBean(PrivacyDataBean.Type.FollowList.INSTANCE.getValue(), PrivacySubDataBean.SubType.FollowerDisplaySwitch.INSTANCE.getValue(), 2, ResourceUtils.getString5(R.string.me_settings_privacy_followlist_followerswitch),ResourceUtils.getString5(R.string.me_settings_privacy_followlist_tips2), followerDisplayChecked));
               list.add(new PrivacySubDataBean(PrivacyDataBean.Type.FollowList.INSTANCE.getValue(), PrivacySubDataBean.SubType.FollowingDisplaySwitch.INSTANCE.getValue(), 2, ResourceUtils.getString5(R.string.me_settings_privacy_followlist_followingswitch),ResourceUtils.getString5(R.string.me_settings_privacy_followlist_tips3), followingDisplayChecked));
               break;
        }

        return list;
    }
}
