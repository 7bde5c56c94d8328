package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.MemoryResult;
import com.duowan.ark.http.v2.RspCache;

/**
 * The response kept in memory as it is: encode takes it out of the cached entry (null when
 * there is none), decode puts it in an entry that does not expire.
 */
public class MemoryParser<Rsp> extends Parser<MemoryResult, Rsp> {

    @Override
    @SuppressWarnings("unchecked")
    public Rsp encode(MemoryResult content) throws ParseException {
        if (content == null || content.data == null) {
            return null;
        }
        try {
            return (Rsp) content.data.data;
        } catch (ClassCastException e) {
            throw new ParseException(e);
        }
    }

    @Override
    public MemoryResult decode(Rsp content) throws ParseException {
        return new MemoryResult(new RspCache<>(content, Long.MAX_VALUE, Long.MAX_VALUE));
    }
}
