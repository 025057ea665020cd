/*
 * Checks that a SingleSinkSource subclass sends its chunk and close notifications only to the sink
 * connected most recently, and that notifying with no sink connected does not fail. The recorder
 * drives notifications through the base class's notify methods. Each sink logs every call as a
 * label followed by the source it received, so the comparisons check both the order of calls and
 * the source passed.
 */
package com.ixnotec.dragon.toolkit.audio.sources;

import static org.junit.Assert.assertEquals;

import com.ixnotec.dragon.toolkit.audio.AbstractAudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioSink;
import com.ixnotec.dragon.toolkit.audio.AudioSource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleSinkSourceTest {
    static class Chunk extends AbstractAudioChunk {
    }

    /** A source as a caller of the library writes one */
    static class Recorder extends SingleSinkSource<Chunk> {
        void record() {
            notifyChunksAvailable();
        }

        void stop() {
            notifySourceClosed();
        }
    }

    /** Notes each call with the source it was given */
    static class Sink implements AudioSink<Chunk> {
        final List<Object> calls = new ArrayList<Object>();

        @Override
        public void chunksAvailable(AudioSource<Chunk> source) {
            calls.add("chunks");
            calls.add(source);
        }

        @Override
        public void sourceClosed(AudioSource<Chunk> source) {
            calls.add("closed");
            calls.add(source);
        }
    }

    @Test
    public void theConnectedSinkAloneIsNotified() {
        // These notifications happen before any sink is connected, and the test expects them to
        // pass without an exception.
        Recorder recorder = new Recorder();
        recorder.record();
        recorder.stop();

        Sink first = new Sink();
        Sink second = new Sink();
        recorder.connectAudioSink(first);
        recorder.record();
        // Connecting the second sink replaces the first, so the later record and stop reach only
        // the second.
        recorder.connectAudioSink(second);
        recorder.record();
        recorder.stop();

        assertEquals(Arrays.asList("chunks", recorder), first.calls);
        assertEquals(Arrays.asList("chunks", recorder, "closed", recorder), second.calls);
    }
}
