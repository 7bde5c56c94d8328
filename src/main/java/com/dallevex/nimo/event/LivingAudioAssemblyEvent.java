package com.dallevex.nimo.event;

/**
 * Posted when the assembly call (召集令) entry in the voice room chat is tapped, to open the
 * assembly panel.
 */
public class LivingAudioAssemblyEvent {
}
