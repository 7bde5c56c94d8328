/*
 * Inflates a four-button music control row and routes each tap to the IMusicFunction given through
 * setMusicFunction; while none is set, taps do nothing. The play/pause button toggles on the
 * public paused flag. Only showPausedIcon and showPlayingIcon change that flag, and each updates
 * the icon and the flag together.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.living_room.R;

public class MusicFunctionDetailView extends LinearLayout {

    /**
     * Public so owners can read it. It is false at construction, true after showPausedIcon and
     * false after showPlayingIcon.
     */
    public boolean paused;
    private ImageView toBeginButton;
    private ImageView nextButton;
    private ImageView sourceButton;
    private ImageView closeButton;
    private IMusicFunction musicFunction;

    public MusicFunctionDetailView(Context context) {
        this(context, null);
    }

    public MusicFunctionDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    private void initViews() {

        // Attaching the inflated layout to this view makes the buttons its children, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.music_function_detail_view, this, true);
        toBeginButton = findViewById(R.id.ic_music_to_begin);
        nextButton = findViewById(R.id.ic_music_next);
        sourceButton = findViewById(R.id.ic_music_source);
        closeButton = findViewById(R.id.ic_music_close);
        bindListeners();
    }

    public void setMusicFunction(IMusicFunction musicFunction) {
        this.musicFunction = musicFunction;
    }

    private void bindListeners() {

        toBeginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicFunction != null) {
                    // For example, starting with paused false, a first tap calls play() and sets
                    // paused to true; a second tap calls pause() and sets it back to false.
                    if (paused) {
                        musicFunction.pause();
                        showPlayingIcon();
                    } else {
                        musicFunction.play();
                        showPausedIcon();
                    }
                }
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicFunction != null) {
                    // The boolean that skipToNext returns is ignored.
                    musicFunction.skipToNext();
                }
            }
        });

        sourceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicFunction != null) {
                    musicFunction.chooseSource();
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicFunction != null) {
                    musicFunction.close();
                }
            }
        });
    }

    /**
     * If the button was not found, neither the icon nor the flag changes.
     */
    public void showPausedIcon() {
        if (toBeginButton != null) {
            toBeginButton.setImageDrawable(getResources().getDrawable(R.drawable.music_to_begin));
            paused = true;
        }
    }


    public void showPlayingIcon() {
        if (toBeginButton != null) {
            toBeginButton.setImageDrawable(getResources().getDrawable(R.drawable.music_to_pause));
            paused = false;
        }
    }
}
