package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSTransporter;

/**
 * Carries api methods whose argument is a whole UniPacket (servant, function and values already
 * set by the caller) and whose answer is the UniPacket the server returns.
 */
public class UnipacketProtocol implements NSProtocol {

    public interface UrlGetter {
        String getUrl(String module, String function);
    }

    private final WupProtocol wup = new WupProtocol();

    public void setUrlGetter(final UrlGetter urlGetter) {
        wup.setUrlGetter(urlGetter == null ? null : urlGetter::getUrl);
    }

    public void setTransporter(NSTransporter transporter) {
        wup.setTransporter(transporter);
    }

    @Override
    public <T> T create(Class<T> api) {
        return wup.create(api);
    }
}
