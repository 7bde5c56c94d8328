/*
 * Event payload holding a nullable album id as a string.
 */
package com.dallevex.nimo.mine.ui.personal.event

class PersonalAlbumTopEvent(var albumId:String?)
