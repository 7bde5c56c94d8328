/*
 * Commands that MusicFunctionDetailView's buttons send and MusicFunctionLayout implements.
 */
package com.dallevex.nimo.living_room.ui.music;

public interface IMusicFunction extends IMusicBaseFunction {

    void play();

    void pause();

    boolean skipToNext();

    void chooseSource();

    void close();
}
