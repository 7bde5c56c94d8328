package com.dallevex.nimo.imessage.ui.presenter.impl;

import com.dallevex.nimo.imessage.ui.presenter.AbsMessageCenterPresenter;

/**
 * @Description 消息中心
 */
public class MessageCenterPresenterImpl extends AbsMessageCenterPresenter {

}
