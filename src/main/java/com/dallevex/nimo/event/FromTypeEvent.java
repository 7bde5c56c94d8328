package com.dallevex.nimo.event;

/**
 * Says which feature a request came from: fromType is the business it belongs to and source the
 * place in the app, e.g. (2, "living_show_pk_ridicule") for a PK ridicule that ran out of money.
 */
public class FromTypeEvent {
    public final int fromType;
    public final String source;

    public FromTypeEvent(int fromType, String source) {
        this.fromType = fromType;
        this.source = source;
    }
}
