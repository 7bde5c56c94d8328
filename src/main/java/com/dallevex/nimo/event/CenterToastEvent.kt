/*
 * Event that passes an integer code and an optional ToastInfo to EventCenter.
 */
package com.dallevex.nimo.event

import com.dallevex.nimo.entity.common.ToastInfo

class CenterToastEvent(code: Int, data: ToastInfo?) :EventCenter<ToastInfo>(code, data)
