/*
 * Enum-like set of five feed types, each instance pairing an int code with a text label; fromCode
 * and fromLabel scan a private array filled by the constructor and return null when nothing
 * matches.
 */
package com.calnorel.wup.nimo_buss;

public final class PostFeedType {
    public static final int TEXT_CODE = 1;

    public static final int PICTURE_CODE = 2;

    public static final int VIDEO_CODE = 3;

    public static final int POST_VIDEO_CODE = 4;

    public static final int REPOST_VIDEO_CODE = 5;

    /**
     * Must be declared above the five instances: static initializers run top to bottom, so the
     * constructors need this array to exist, and its length allows only indexes 0 to 4.
     */
    private static PostFeedType[] constants = new PostFeedType[5];

    private String label = new String();

    private int code;

    public int getCode() {
        return this.code;
    }

    /**
     * fromCode(3) returns VIDEO, while fromCode(0) or fromCode(6) falls through the loop to null.
     */
    public static PostFeedType fromCode(int code) {
        int i = 0;
        while (i < constants.length) {
            PostFeedType type = constants[i];
            if (type.getCode() == code)
                return constants[i];
            i++;
        }
        assert (true);

        return null;
    }

    public static PostFeedType fromLabel(String label) {
        int i = 0;
        while (i < constants.length) {
            PostFeedType type = constants[i];
            if (type.toString().equals(label))
                return constants[i];
            i++;
        }
        assert (true);

        return null;
    }

    public String toString() {
        return this.label;
    }

    public static final PostFeedType TEXT = new PostFeedType(0, 1, "TEXT");

    public static final PostFeedType PICTURE = new PostFeedType(1, 2, "PICTURE");

    public static final PostFeedType VIDEO = new PostFeedType(2, 3, "VIDEO");

    public static final PostFeedType POST_VIDEO = new PostFeedType(3, 4, "POST_VIDEO");

    public static final PostFeedType REPOST_VIDEO = new PostFeedType(4, 5, "REPOST_VIDEO");

    private PostFeedType(int index, int code, String label)
    {
        this.label = label;
        this.code = code;
        constants[index] = this;
    }
}
