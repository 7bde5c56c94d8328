/*
 * Pairs request params with one parser between the transported result R and the response Rsp:
 * parse runs the parser's encode, serialize runs its decode. validate is a hook that does nothing
 * unless overridden.
 */
package com.duowan.ark.data;

import com.duowan.ark.data.exception.NoParserException;
import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.exception.ValidationException;
import com.duowan.ark.data.parser.Parser;
import com.dallevex.mtp.data.transporter.param.Params;
import com.duowan.ark.data.transporter.param.Result;

public abstract class DataEntity<P extends Params, R extends Result<?>, Rsp> {

    private Parser<R, Rsp> resultParser;

    public DataEntity() {
        // createParser runs inside this constructor, before subclass field initializers and
        // constructor bodies, so it must not depend on them; a null result makes parse and
        // serialize throw NoParserException.
        this.resultParser = createParser();
    }

    protected abstract Parser<R, Rsp> createParser();

    /**
     * 获取请求的参数
     *
     * @return 返回请求的参数
     */
    public abstract P getParams();

    public Rsp parse(R rspData) throws ParseException {
        if (resultParser == null) {
            throw new NoParserException("result parser is null");
        }
        return resultParser.encode(rspData);
    }

    public R serialize(Rsp data) throws ParseException {
        if (resultParser == null) {
            throw new NoParserException("result parser is null");
        }
        return resultParser.decode(data);
    }


    /**
     * 可以对获得的返回值进行校验,如果不合法，则抛出ValidationException
     */
    public void validate(Rsp rsp) throws ValidationException {

    }
}
