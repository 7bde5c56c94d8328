/*
 * Adds nothing to AccountBaseRequest; everything it carries comes from that base class.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class ReJoinRequest extends AccountBaseRequest {
}
