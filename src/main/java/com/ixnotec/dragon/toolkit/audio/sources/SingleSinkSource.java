package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AbstractAudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioSink;
import com.ixnotec.dragon.toolkit.audio.AudioSource;

/** Base implementation for a single-sink audio source */
public abstract class SingleSinkSource<ChunkType extends AbstractAudioChunk> extends AudioSource<ChunkType> {
    /**
     * At most one sink is held; while it is null, both notify methods do nothing.
     */
    private AudioSink<ChunkType> sink;

    /** Connects the sink to notify, replacing the one held, if any */
    public void connectAudioSink(AudioSink<ChunkType> sink) {
        this.sink = sink;
    }

    /** Notifies the sink, if any, that data is available */
    protected void notifyChunksAvailable() {
        if (this.sink != null) {
            this.sink.chunksAvailable(this);
        }
    }

    /** Notifies the sink, if any, that the source has been closed */
    protected void notifySourceClosed() {
        if (this.sink != null) {
            this.sink.sourceClosed(this);
        }
    }
}
