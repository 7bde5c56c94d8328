/*
 * Models ten push switch types as singleton objects, each pairing a code from 1001 to 1010 with a
 * label. Constructors register themselves into a static array by index, and fromCode and fromName
 * scan that array in index order to map a code or a label back to its object.
 */
package com.calnorel.wup.nimo_buss;

public final class PushSwitchType {
	// 推荐消息：1001
	public static final int RECOMMEND_PUSH_CODE = 1001;
	// 互动消息：1002
	public static final int INTERACTIVE_PUSH_CODE = 1002;
	// 特定人上线提醒：1003
	public static final int LIVE_ON_PUSH_CODE = 1003;
	// 关注主播的直播开始关播结束推送：1004
	public static final int ANCHOR_PUSH_CODE = 1004;
	// 推荐视频推送：1005
	public static final int RECOMMEND_VIDEO_PUSH_CODE = 1005;
	// 点赞消息：1006
	public static final int VIDEO_LIKE_PUSH_CODE = 1006;
	// 评论消息：1007
	public static final int VIDEO_COMMENT_PUSH_CODE = 1007;
	// 私聊消息：1008
	public static final int CHAT_PUSH_CODE = 1008;
	// 关注：1009
	public static final int FOLLOW_PUSH_CODE = 1009;
	// at
	public static final int AT_MESSAGE_CODE = 1010;

	// 须在下列实例创建之前初始化
	private static PushSwitchType[] instances = new PushSwitchType[10];
	/**
	 * Here each index equals the code minus 1001, but lookups scan the array and never compute
	 * this; adding an entry needs a longer array, or the constructor's store throws during class
	 * initialization.
	 */
	public static final PushSwitchType recommendPush = new PushSwitchType(0, RECOMMEND_PUSH_CODE, "RECOMMEND_PUSH");
	public static final PushSwitchType interactivePush = new PushSwitchType(1, INTERACTIVE_PUSH_CODE, "INTERACTIVE_PUSH");
	public static final PushSwitchType liveOnPush = new PushSwitchType(2, LIVE_ON_PUSH_CODE, "LIVE_ON_PUSH");
	public static final PushSwitchType anchorPush = new PushSwitchType(3, ANCHOR_PUSH_CODE, "ANCHOR_PUSH");
	public static final PushSwitchType recommendVideoPush = new PushSwitchType(4, RECOMMEND_VIDEO_PUSH_CODE, "RECOMMEND_VIDEO_PUSH");
	public static final PushSwitchType videoLikePush = new PushSwitchType(5, VIDEO_LIKE_PUSH_CODE, "VIDEO_LIKE_PUSH");
	public static final PushSwitchType videoCommentPush = new PushSwitchType(6, VIDEO_COMMENT_PUSH_CODE, "VIDEO_COMMENT_PUSH");
	public static final PushSwitchType chatPush = new PushSwitchType(7, CHAT_PUSH_CODE, "CHAT_PUSH");
	public static final PushSwitchType followPush = new PushSwitchType(8, FOLLOW_PUSH_CODE, "FOLLOW_PUSH");
	public static final PushSwitchType atMessage = new PushSwitchType(9, AT_MESSAGE_CODE, "AT_MESSAGE");

	private PushSwitchType(int eventIndex, int value, String name) {
		this.label = name;
		this.code = value;
		// Registration happens only here; a slot left unset stays null and would make fromCode or
		// fromName throw NullPointerException when the scan reaches it.
		PushSwitchType.instances[eventIndex] = this;
	}

	/**
	 * fromCode(1005) walks slots 0 to 4 and returns recommendVideoPush; a code outside 1001 to
	 * 1010 returns null because assertionsOff is true.
	 */
	public static PushSwitchType fromCode(int value) {
		for (int i = 0; i < PushSwitchType.instances.length; ++i) {
			if (PushSwitchType.instances[i].getCode() == value) {
				return PushSwitchType.instances[i];
			}
		}
		if (!assertionsOff) {
			throw new AssertionError();
		}
		return null;
	}

	/**
	 * Matches the exact label, so "CHAT_PUSH" gives chatPush and an unmatched or null name gives
	 * null.
	 */
	public static PushSwitchType fromName(String name) {
		for (int i = 0; i < PushSwitchType.instances.length; ++i) {
			if (PushSwitchType.instances[i].toString().equals(name)) {
				return PushSwitchType.instances[i];
			}
		}
		if (!assertionsOff) {
			throw new AssertionError();
		}
		return null;
	}

	public int getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return this.label;
	}

	private static final boolean assertionsOff = true;
	private String label;
	private int code;
{
		// Runs before the constructor body, which then overwrites label with the name argument.
		this.label = new String();
	}
}
