/*
 * Carries albumId (default 0), updateType (default 1) and an optional PhotoInfo list.
 */
package com.dallevex.nimo.mine.ui.personal.event

import com.calnorel.wup.nimo_buss.PhotoInfo

class PersonalAlbumUpdateEvent(var albumId: Long? = 0L, var updateType:Int = 1, var photos:List<PhotoInfo>?)
