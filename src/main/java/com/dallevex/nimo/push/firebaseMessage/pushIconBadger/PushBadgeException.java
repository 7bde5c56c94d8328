/*
 * Checked exception for badge-update failures, carrying a reason and optionally the exception that
 * caused it.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

/**
 * 角标异常类
 */
public class PushBadgeException extends  Exception{

    public PushBadgeException(String reason) {
        super(reason);
    }

    public PushBadgeException(String reason, Exception cause) {
        super(reason, cause);
    }
}
