/*
 * Defines a fixed two-value type for upload resources, PICTURE with code 1 and VIDEO with code 2.
 * Values are looked up by code or by label through a shared ENTRIES array, which each constructor
 * fills at its own index.
 */
package com.calnorel.wup.nimo_buss;

public final class UploadResourceEnum {
	public static final int PICTURE_CODE = 1;

	public static final int VIDEO_CODE = 2;

	private String label = new String();

	private int code;

	private UploadResourceEnum(int index, int code, String label) {
		ENTRIES[index] = this;
		this.label = label;
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public static UploadResourceEnum fromCode(int code) {
		for (int index = 0; index < ENTRIES.length; ++index) {
			if (ENTRIES[index].getCode() == code) {
				return ENTRIES[index];
			}
		}
		assert assertionsOff;
		return null;
	}

	@Override
	public String toString() {
		return this.label;
	}

	/**
	 * This must stay declared before PICTURE and VIDEO, because static fields initialize in order
	 * and their constructors write into it.
	 */
	private static UploadResourceEnum[] ENTRIES = new UploadResourceEnum[2];

	private static final boolean assertionsOff = true;

	public static final UploadResourceEnum PICTURE = new UploadResourceEnum(0,
			PICTURE_CODE, "PICTURE");

	public static final UploadResourceEnum VIDEO = new UploadResourceEnum(1,
			VIDEO_CODE, "VIDEO");

	/**
	 * Matching is exact and case-sensitive, so fromLabel("picture") returns null.
	 */
	public static UploadResourceEnum fromLabel(String label) {
		for (int i = 0; i < ENTRIES.length; ++i) {
			if (ENTRIES[i].toString().equals(label)) {
				return ENTRIES[i];
			}
		}
		assert true;
		return null;
	}
}
