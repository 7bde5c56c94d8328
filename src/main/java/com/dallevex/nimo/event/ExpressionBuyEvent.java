/*
 * Describes an emoticon purchase: the EmoticonInfo bought, a quantity, a source string and whether
 * it was gifted, all given at construction.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.EmoticonInfo;

public class ExpressionBuyEvent {
    private EmoticonInfo emoticon;
    /**
     * The only constructor overwrites these initializers. A null source passed in therefore stays
     * null rather than falling back to the empty string.
     */
    private int quantity = 0;
    private String source = "";
    private boolean gifted = false;

    public ExpressionBuyEvent(EmoticonInfo emoticon, int quantity, String source, boolean gifted) {
        this.emoticon = emoticon;
        this.quantity = quantity;
        this.source = source;
        this.gifted = gifted;
    }

    public EmoticonInfo getEmoticon() {
        return emoticon;
    }

    public void setEmoticon(EmoticonInfo emoticon) {
        this.emoticon = emoticon;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean getGifted() {
        return gifted;
    }

    public void setGifted(boolean gifted) {
        this.gifted = gifted;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
