package com.ixnotec.dragon.toolkit.vocon;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JVM lets one class loader alone load a native library, so NativeVoconImpl is loaded under Robolectric only. */
@RunWith(RobolectricTestRunner.class)
public class NativeVoconImplTest {
    @Test
    public void loadingTheClassLoadsTheEngineLibrary() {
        assertTrue(NativeVoconImpl.libraryLoaded);
    }
}
