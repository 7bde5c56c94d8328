/*
 * String constants that the session WUP interface's annotations name as servant and functions,
 * alongside two port numbers.
 */
package com.dallevex.link.common.session.wup;

public interface LinkServiceSessionWupConstants {

    interface ServiceName {
        String SERVICE_NAME = "nimoui";
    }

    interface FuncName {
        String SESSION_ACTION = "linkMicSessionAction";

        String UPDATE_CLIENT_DATA = "updateLinkMicClientData";

        String INVITE_USER_BATCH = "linkMicInviteUserBatch";
    }

    int PORT_PRIMARY = 2200;

    int PORT_SECONDARY = 2202;
}
