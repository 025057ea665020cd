package com.ixnotec.dragon.toolkit.audio;

/** Base class of the chunks of audio that sources hand to sinks */
public abstract class AbstractAudioChunk {
}
