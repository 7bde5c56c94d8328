package com.dallevex.wrapper.cloudmix;

/**
 * Part of a cloud-mix input stream description (see InputStreamListBean); no field of it is set by
 * the app yet.
 */
public class PropertyBean {
}
