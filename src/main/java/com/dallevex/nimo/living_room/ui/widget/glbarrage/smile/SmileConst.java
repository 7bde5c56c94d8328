package com.dallevex.nimo.living_room.ui.widget.glbarrage.smile;

/**
 * Marks the classes that read the smile table (codes of the form "/{xx" mapped to the PNGs under
 * assets image/smile/).
 */
interface SmileConst {
}
