/*
 * Models six post sources as singleton objects, each pairing an int code from 1 to 6 with a label.
 * Each constructor call registers its object in a static array at the given index, and fromCode
 * and fromName scan that array in index order.
 */
package com.calnorel.wup.nimo_buss;

public final class PostSourceEnum {
	// 用户自主编辑：1
	public static final int USER_EDIT_CODE = 1;
	// 转发自己的视频： 2
	public static final int REPOST_OWN_VIDEO_CODE = 2;
	// 转发别人的视频：3
	public static final int REPOST_SOMEONE_ELSE_VIDEO_CODE = 3;
	// 同步上传视频：4
	public static final int SYNC_UPLOAD_VIDEO_CODE = 4;
	// 同步剪辑视频：5
	public static final int SYNC_CLIP_VIDEO_CODE = 5;
	// 同步抓取视频：6
	public static final int SYNC_CRAWLER_VIDEO_CODE = 6;
	// 须在下列实例创建之前初始化
	private static PostSourceEnum[] instances = new PostSourceEnum[6];
	/**
	 * Static fields initialize in text order, so the array is already allocated when these
	 * constructors store into it, and indexes 0 to 5 exactly fill its six slots.
	 */
	public static final PostSourceEnum userEdit = new PostSourceEnum(0, USER_EDIT_CODE, "USER_EDIT");
	public static final PostSourceEnum repostOwnVideo = new PostSourceEnum(1, REPOST_OWN_VIDEO_CODE, "REPOST_OWN_VIDEO");
	public static final PostSourceEnum repostSomeoneElseVideo = new PostSourceEnum(2, REPOST_SOMEONE_ELSE_VIDEO_CODE, "REPOST_SOMEONE_ELSE_VIDEO");
	public static final PostSourceEnum syncUploadVideo = new PostSourceEnum(3, SYNC_UPLOAD_VIDEO_CODE, "SYNC_UPLOAD_VIDEO");
	public static final PostSourceEnum syncClipVideo = new PostSourceEnum(4, SYNC_CLIP_VIDEO_CODE, "SYNC_CLIP_VIDEO");
	public static final PostSourceEnum syncCrawlerVideo = new PostSourceEnum(5, SYNC_CRAWLER_VIDEO_CODE, "SYNC_CRAWLER_VIDEO");

	private PostSourceEnum(int eventIndex, int value, String name) {
		this.label = name;
		this.code = value;
		PostSourceEnum.instances[eventIndex] = this;
	}

	/**
	 * Matches the code, not the index: fromCode(1) returns userEdit from slot 0. Because
	 * assertionsOff is true, the throw is skipped and an unknown code such as 7 returns null.
	 */
	public static PostSourceEnum fromCode(int value) {
		for (int i = 0; i < PostSourceEnum.instances.length; ++i) {
			if (PostSourceEnum.instances[i].getCode() == value) {
				return PostSourceEnum.instances[i];
			}
		}
		if (!assertionsOff) {
			throw new AssertionError();
		}
		return null;
	}

	/**
	 * Compares labels exactly and case-sensitively, so "USER_EDIT" gives userEdit, while
	 * "user_edit" or null gives null.
	 */
	public static PostSourceEnum fromName(String name) {
		for (int i = 0; i < PostSourceEnum.instances.length; ++i) {
			if (PostSourceEnum.instances[i].toString().equals(name)) {
				return PostSourceEnum.instances[i];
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
		// Runs before each constructor body, so the name argument then replaces this label.
		this.label = new String();
	}
}
