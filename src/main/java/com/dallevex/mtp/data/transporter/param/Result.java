package com.dallevex.mtp.data.transporter.param;

/**
 * What a {@link com.dallevex.mtp.data.transporter.Transporter} hands back for its {@link Params}.
 */
public interface Result {
}
