/*
 * Represents one list row: its view type, optional data and grid span, which defaults to 1.
 */
package com.dallevex.nimo.commons.list.flexible

class FlexibleBean @JvmOverloads constructor(var viewType: Int, var data: Any? = null, var spanSize: Int = 1)
