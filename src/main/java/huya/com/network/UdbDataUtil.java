/*
 * Decodes a byte response into a UniPacket and reads a typed result from it, using the
 * constructor's data object as the template and as the empty value.
 */
package huya.com.network;

import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T> {

    private UniPacket packet = null;
    private int mRspStatus;
    private T mData;

    public UdbDataUtil(T data) {
        this.mData = data;
    }

    public void setData(byte[] response) {
        // Responses of 4 bytes or fewer, or ones that throw while decoding, leave packet null, so
        // getData returns null.
        if (null != response && response.length > 4) {
            packet = new UniPacket();
            try {
                packet.p();
                packet.c(response);
            } catch (Exception e) {
                packet = null;
            }
        }
    }

    public T getData(byte[] sResponse) {
        // The first decoded packet is kept; later calls ignore their argument.
        if (null == packet) {
            setData(sResponse);
        }
        T retData = null;
        if (null != packet) {
            retData = (T) packet.d("_wup_data", mData);
            // When "_wup_data" gives null, "tRsp" is tried and mRspStatus is read from the packet;
            // otherwise the status stays 0.
            if (null == retData) {
                retData = packet.d("tRsp", mData);
                mRspStatus = (Integer) packet.c("", 1);
            }
        }
        return retData;
    }

    public int getRspStatus() {
        return mRspStatus;
    }

    public T getEmptyData() {
        return mData;
    }
}
