/*
 * Holds the current login state number and passes each change to the registered observers in the
 * order they were added.
 */
package com.dallevex.nimo.login.manager;

import com.dallevex.nimo.login.LoginStateObserver;

import java.util.LinkedList;
import java.util.List;

class LoginStateObservable {

    private int state = 0;
    private List<LoginStateObserver> observers = new LinkedList<>();

    private LoginStateObservable() {
    }

    static LoginStateObservable create() {
        return new LoginStateObservable();
    }

    /**
     * A requested non-zero state becomes 0 while the current udb id is 0, then an unchanged state
     * is dropped: e.g. 2 with udb id 0 becomes 0, and if the state is already 0 no observer is
     * called.
     */
    void setLoginState(int state) {
        //如果是本地登录状态，但是id一直是0，则应该为未登录状态
        if (state != 0 && UserMgr.getInstance().getCurrentUdbUserId() == 0) {
            state = 0;
        }
        if (state == this.state) {
            return;
        }

        this.state = state;
        for (LoginStateObserver observer : observers) {
            observer.onLoginStateChanged(this.state);
        }
    }

    void addObserver(LoginStateObserver observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (state != 0) {
            observer.onLoginStateChanged(state);
        }
    }

    void removeObserver(LoginStateObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    int getState() {
        return state;
    }
}
