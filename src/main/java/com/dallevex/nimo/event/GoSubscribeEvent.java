package com.dallevex.nimo.event;

/**
 * Posted by the lottery panel in landscape when a lottery needs the viewer to follow the anchor
 * first: asks the landscape room screen to lead the viewer to its follow button.
 */
public class GoSubscribeEvent {
}
