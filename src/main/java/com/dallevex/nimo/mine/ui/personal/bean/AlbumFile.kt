/*
 * Pairs an optional File with a selection flag that starts false.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import java.io.File

class AlbumFile {

    var file: File? = null
    var selected: Boolean = false
}
