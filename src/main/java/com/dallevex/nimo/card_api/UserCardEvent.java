package com.dallevex.nimo.card_api;

/**
 * Event interface of UserCard panel
 */
public interface UserCardEvent {

    /**
     * The only operation. Each event carries its own action and takes no arguments.
     */
    void handle();

}
