// Stand-in for the user provider of the monitoring SDK (com.duowan.monitor): the user that
// reports are made for.
package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

public interface UserInfoProvider {

    UserId getUserId();
}
