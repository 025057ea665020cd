package com.ixnotec.dragon.toolkit.audio;

/** Base class of the sources of audio chunks */
public abstract class AudioSource<ChunkType extends AbstractAudioChunk> {
}
