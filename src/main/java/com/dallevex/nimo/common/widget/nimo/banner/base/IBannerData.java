package com.dallevex.nimo.common.widget.nimo.banner.base;

/**
 * An item that a banner (NormalBannerContainer, BaseBannerAdapter) shows; each banner's adapter
 * knows its own item types.
 */
public interface IBannerData {
}
