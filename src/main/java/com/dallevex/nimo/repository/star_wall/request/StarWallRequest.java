/*
 * Adds no fields, so it sends only what its account base request carries.
 */
package com.dallevex.nimo.repository.star_wall.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class StarWallRequest extends AccountBaseRequest {
}
