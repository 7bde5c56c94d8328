/*
 * Declares the profile actions a presenter bound to IPersonalInfoView must implement: loading the
 * own profile, another user's info and the relation between two users, and updating the birthday,
 * nickname, sex, avatar or account country. Each update except the avatar takes a ready-built
 * request object; the avatar update takes a path string.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;

public abstract class AbsPersonalInfoPresenter extends AbsBasePresenter<IPersonalInfoView> {

    public abstract void loadPersonalInfo();

    public abstract void loadUserInfo(long targetUid);

    public abstract void loadUserRelation(long targetUid, long operatorUid);

    public abstract void cancelAccountCountry(CancelAccountCountryRequest request);

    public abstract void updateBirthday(UpdateBirthdayRequest request);

    public abstract void updateNickname(UpdateNicknameRequest request);

    public abstract void updateSex(UpdateSexRequest request);

    public abstract void updateAvatar(String avatarPath);

}
