/*
 * Empty abstract base that implements IChatViewDecorator with no members.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator;

public abstract class ChatViewDecorator implements IChatViewDecorator {
}
