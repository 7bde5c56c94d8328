/*
 * Volume panel made of a seek bar and a back button. Moving the bar reports the new percentage to
 * an ISoundListener, and the back button notifies the listener and then has MusicManager save the
 * volume. The bar's starting position comes from getVolume. That method prefers MusicManager's
 * stored value and otherwise converts the system music stream volume to the 0 to 100 scale.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;
import com.dallevex.nimo.provider.AppProvider;

public class MusicSoundLayout extends LinearLayout implements IMusicSoundFunction {

    private MusicSoundSeekBar seekBar;
    private ImageView backButton;
    private ISoundListener soundListener;
    private SeekBar.OnSeekBarChangeListener seekListener;

    public MusicSoundLayout(Context context) {
        this(context, null);
    }

    public MusicSoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicSoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.music_seek_bar, this, true);
        seekBar = findViewById(R.id.br_music_seek);
        // The progress is set before the change listener is bound, so this starting value does not
        // call setVolume. getVolume also writes the value into MusicManager.
        seekBar.setProgress(getVolume());
        backButton = findViewById(R.id.ic_music_go_back);

        bindListeners();
    }

    public void setSoundListener(ISoundListener iSoundListener) {
        soundListener = iSoundListener;
    }

    private void bindListeners() {
        seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes alike, because fromUser is not
                // checked.
                setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // DO NOTHING
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // DO NOTHING
            }
        };
        seekBar.setOnSeekBarChangeListener(seekListener);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundListener != null) {
                    soundListener.onBackClick();
                }
                // Runs on every back tap, after the listener has been told.
                MusicManager.getInstance().saveMusicVolume();
            }
        });
    }

    @Override
    public int getMinVolume() {
        return 0;
    }

    @Override
    public int getMaxVolume() {
        return 100;
    }

    @Override
    public int getVolume() {
        // -1 means MusicManager holds no volume, so the stream volume is used instead. Either way
        // the result is written back to MusicManager, which makes this getter also seed the
        // manager.
        int musicVolume = MusicManager.getInstance().getMusicVolume();

        if (musicVolume == -1) {
            musicVolume = getStreamMusicVolume();
        }

        MusicManager.getInstance().setVolume(musicVolume);
        return musicVolume;
    }

    @Override
    public void setVolume(int percentage) {
        // Only notifies the listener; the volume itself is not changed here.
        if (soundListener != null) {
            soundListener.onVolumeChanged(percentage);
        }
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }


    public interface ISoundListener {

        void onBackClick();

        void onVolumeChanged(int volume);
    }

    /**
     * Scales the stream index to a percentage with integer division. For example, current 7 of max
     * 15 gives 7 * 100 / 15 = 46.
     */
    private int getStreamMusicVolume() {
        AudioManager audioManager = (AudioManager) AppProvider.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        KLog.debug("MusicManager ->", "currentVolume=" + currentVolume);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return currentVolume * getMaxVolume() / maxVolume;
    }

}
