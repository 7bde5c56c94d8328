package com.dallevex.nimo.imessage.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

/**
 * 消息中心
 */
public interface IMessageCenterView extends IBaseActivityView {

}
