/*
 * Serializable push payload parsed by Gson.
 */
package com.dallevex.nimo.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys messagetype and servicetype map to camel-case fields. Numeric-looking values stay
 * strings until PushContentConverter parses them. isPassThrough defaults to true.
 */
data class PushContent (
    val pushId:String?,
    val content:String?,
    val contentId:String?,
    val body:String?,
    @SerializedName("messagetype")
    val messageType:String?,
    @SerializedName("servicetype")
    val serviceType:String?,
    val icon:String?,
    val title:String?,
    val action:String?,
    val actionJson:String?,
    val isShowPush:String?,
    val notifyId:Int,
    val extend: String?,
    val kind: String?,
    val panel_web: String?,
    var isPassThrough: Boolean = true
) : Serializable
