package com.duowan.kiwi.alphavideo.vap.mix

/**
 * Style of a fetched text: colour and size, null for the slot's own.
 */
class SrcExt(var textColor: Int? = null, var textSize: Float? = null)
