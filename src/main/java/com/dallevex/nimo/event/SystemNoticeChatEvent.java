/*
 * Effect event holding styled notice content and its timestamp.
 */
package com.dallevex.nimo.event;

import android.text.SpannableStringBuilder;

/**
 * 系统通知的消息体
 */
public class SystemNoticeChatEvent extends EffectEvent {
	public SpannableStringBuilder content;
	public long timestamp;
}
