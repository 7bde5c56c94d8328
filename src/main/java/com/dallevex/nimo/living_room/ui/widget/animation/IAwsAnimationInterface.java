/*
 * Setters for resource paths, frame range and repeat count, each returning the view so calls can
 * be chained, plus play, pause, stop and release controls.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

public interface IAwsAnimationInterface {

    NiMoAwsView setFilePaths(String videoPath, String alphaVideoPath, String alphaConfigPath);

    NiMoAwsView setFrameResourcePaths(String frameJsonPath, String frameImagePath);

    NiMoAwsView setAlphaPaths(String videoPath, String alphaConfigPath);

    NiMoAwsView setStaticImagePath(String imagePath);

    NiMoAwsView setVideoPath(String videoPath);

    NiMoAwsView setFrameRange(int startFrame, int endFrame);

    NiMoAwsView setRepeatCount(int count);

    void playAnimation();

    void pauseAnimation();

    void stopAnimation();

    void releaseAnimation();
}
