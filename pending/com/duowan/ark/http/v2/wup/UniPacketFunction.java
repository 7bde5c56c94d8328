/*
 * Base class for one request sent as a single UniPacket over HTTP: subclasses give the servant and
 * function names, build the packet from the stored request in buildPacket and turn the reply
 * packet into Rsp in parseResponse. getBody and getUniPacket both go through buildPacket, the
 * first to send the request alone and the second so MergeUniPacketFunction can batch it with
 * others. decodeResponse accepts either raw bytes or a ServiceResponse that already carries a
 * decoded packet.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.data.transporter.param.ServiceParams;
import com.duowan.ark.data.transporter.param.ServiceResponse;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.http.Request;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.jce.wup.UniPacket;

import java.util.HashMap;
import java.util.Map;

public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> implements ServiceParams {

    private static final String CONTENT_TYPE = "application/multipart-formdata";

    private Req request;

    public UniPacketFunction(Req request) {
        this.request = request;
    }

    public Req getRequest() {
        return request;
    }

    @Override
    public Rsp decodeResponse(NetworkResult result) throws DataException {
        // loading states reported before, during and after parsing
        setLoadingState(106);
        UniPacket packet;
        NetworkResponse response = result.networkResponse;
        // A ServiceResponse, as built by MergeUniPacketFunction.parseResponses, already holds a
        // decoded packet, so its bytes are not decoded a second time.
        if (response instanceof ServiceResponse) {
            packet = ((ServiceResponse)response).uniPacket;
        } else {
            packet = new UniPacket();
            packet.decode(result.networkResponse.data);
        }

        setLoadingState(107);
        Rsp rst = parseResponse(packet);
        setLoadingState(108);

        return rst;
    }

    @Override
    public String getName() {
        return getFuncName();
    }

    @Override
    public byte[] getBody() {
        // buildPacket runs on every call; no packet is kept between calls here.
        return buildPacket(this.getRequest()).encode();
    }

    @Override
    public UniPacket getUniPacket() {
        // MergeUniPacketFunction sets a request id on the packet returned here before encoding it.
        return buildPacket(getRequest());
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("url = ").append(getUrl()).append(", servantName = ")
                .append(getServantName()).append(", funcName = ").append(getFuncName());

        Req request = getRequest();
        if (request != null) {
            // The request part is left out when no request was given; formatRequest defaults to
            // String.valueOf.
            builder.append("\nrequest --- ").append(formatRequest(request));
        }

        builder.append("\n[addr:").append(super.toString()).append("]");
        return builder.toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so changes a caller makes to it are not seen by later
        // calls.
        return new HashMap<String, String>() {
            {
                put("Accept-Encoding", "gzip");
                put("Content-Encoding", "gzip");
            }
        };
    }

    public abstract String getFuncName();

    public abstract String getServantName();

    protected abstract Rsp parseResponse(UniPacket packet) throws DataException;

    protected abstract UniPacket buildPacket(Req request);

    protected String formatRequest(Req request) {
        return String.valueOf(request);
    }

    @Override
    public final Map<String, String> getParams() {
        return super.getParams();
    }
}
