/*
 * Event payload carrying a nullable desc string.
 */
package com.dallevex.nimo.mine.ui.personal.event

class AnchorDescChangeEvent(var desc:String?)
