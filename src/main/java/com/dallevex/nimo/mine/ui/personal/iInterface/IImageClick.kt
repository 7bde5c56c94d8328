package com.dallevex.nimo.mine.ui.personal.iInterface

/**
 * Told when a picture of the image album is tapped (the album dialog closes on it).
 */
interface IImageClick {
    fun onImageClick()
}
