/*
 * Declares no fields or methods and carries nothing by itself.
 */
package com.dallevex.nimo.repository.follow.request;

public class RecommendAnchorRequest {
}
