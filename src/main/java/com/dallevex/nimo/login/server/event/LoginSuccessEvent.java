package com.dallevex.nimo.login.server.event;

/**
 * Posted by the login screens once a login they started has finished, so that the screen the
 * user came from can go on (claim a reward, open the gift panel, ...).
 */
public class LoginSuccessEvent {
}
