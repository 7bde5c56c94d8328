package com.dallevex.oak.miniapp.delegate;

import com.duowan.MidExtComm.UserId;

/**
 * Supplies the signed-in user's id (uid, token, UA) that every mini-app request carries.
 */
public interface IUserIdDelegate {

    UserId getUserId();
}
