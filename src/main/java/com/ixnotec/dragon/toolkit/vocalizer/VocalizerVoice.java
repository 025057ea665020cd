package com.ixnotec.dragon.toolkit.vocalizer;

/** A speech synthesis voice. */
public final class VocalizerVoice {
    /** The voice's name, as its constant in VocalizerVoices spells it */
    public final String name;

    VocalizerVoice(String name) {
        this.name = name;
    }
}
