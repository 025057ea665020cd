package com.ixnotec.dragon.toolkit.audio;

/** Receives the notifications of an audio source */
public interface AudioSink<ChunkType extends AbstractAudioChunk> {
    /** Called when the source has new chunks */
    void chunksAvailable(AudioSource<ChunkType> source);

    /** Called when the source has been closed */
    void sourceClosed(AudioSource<ChunkType> source);
}
