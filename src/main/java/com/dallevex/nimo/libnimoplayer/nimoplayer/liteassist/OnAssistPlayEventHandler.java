package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Carries out the requests that consumers send to the player (pause, resume, seek, retry, play
 * another source ...). The request code is in the bundle under {@link KeyEvent#INT_EVENT_CODE};
 * a subclass may override {@link #onAssistPlayEvent} to decide when the default handling runs.
 */
public class OnAssistPlayEventHandler {

    public void onAssistPlayEvent(LiteAssistPlay assistPlay, Bundle bundle) {
        if (assistPlay == null || bundle == null) {
            return;
        }
        switch (bundle.getInt(KeyEvent.INT_EVENT_CODE)) {
            case InterEvent.CODE_REQUEST_PAUSE:
                assistPlay.pause();
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                assistPlay.resume();
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                assistPlay.seekTo(bundle.getInt(KeyEvent.INT_DATA));
                break;
            case InterEvent.CODE_REQUEST_STOP:
                assistPlay.stop();
                break;
            case InterEvent.CODE_REQUEST_RESET:
                assistPlay.reset();
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                // Retries from where playback failed.
                assistPlay.rePlay(bundle.getInt(KeyEvent.INT_DATA));
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                assistPlay.rePlay(0);
                break;
            case InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE:
                DataSource dataSource = (DataSource) bundle.getSerializable(KeyEvent.SERIALIZABLE_DATA);
                if (dataSource != null) {
                    assistPlay.stop();
                    assistPlay.setDataSource(dataSource);
                    assistPlay.play();
                }
                break;
            default:
                break;
        }
    }
}
