/*
 * Event holding a single read-only originalUrl string that is fixed at construction.
 */
package com.dallevex.nimo.event

class HtmlCacheUpdateEvent(val originalUrl: String)
