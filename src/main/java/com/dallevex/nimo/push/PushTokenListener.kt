/*
 * Joins the bind and register callbacks into one listener type for implementers.
 */
package com.dallevex.nimo.push

interface PushTokenListener : PushTokenBinderListener, PushTokenRegisterListener {

}
