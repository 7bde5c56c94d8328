/*
 * Stand-in replacement of the outside JCE codec, written for this project (see README).
 * It implements only the members the project's sources call.
 */
package com.duowan.taf.jce;

import java.io.Serializable;

/**
 * Base of every generated JCE struct. A struct writes its fields by tag in writeTo, reads them
 * back by tag in readFrom, and prints them in display.
 */
public abstract class JceStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Wire types of the head byte (low four bits). */
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO_TAG = 12;
    static final int SIMPLE_LIST = 13;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /**
     * Appends the fields as readable text, indented by level. Structs override this; the base
     * version prints nothing.
     */
    public void display(StringBuilder sb, int level) {
    }

    /** Encodes this struct's fields (without a surrounding struct head) to bytes. */
    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.b();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
