package com.dallevex.mtp.data.transporter.param;

/**
 * What a {@link com.dallevex.mtp.data.transporter.Transporter} is asked to carry. Transporters
 * find a request again (to cancel it) by its params' equals and hashCode.
 */
public interface Params {
}
