/*
 * Exercises FileManager under Robolectric against files spread over several areas. The areas are
 * .dat entries under assets/data in a zip added to the context's assets, a voices folder under the
 * app's files directory, and the external storage directory, plus expansion zips in one test.
 * setUp builds that layout and the shared manager before each test. Each test then checks lookup,
 * size, opening, renaming and deleting, equality or construction through the manager's public
 * methods, and the files or log entries they leave.
 */
package com.ixnotec.dragon.toolkit.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Context context;
    private File internal;
    private File external;
    private FileManager manager;

    /** Writes a zip of the given names and contents, stored uncompressed. */
    private File zip(String name, String... namesAndContents) throws IOException {
        // Takes names and contents in pairs, so an odd count fails with an index error at i + 1.
        // Entries are stored, which ZipOutputStream accepts only when size and CRC are set before
        // putNextEntry; FileZip opens only stored entries.
        File file = temp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                byte[] data = namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(namesAndContents[i]);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(data);
            }
        }
        return file;
    }

    private static void write(File file, String content) throws IOException {
        // Creates missing parent folders, such as voices under the files directory, before
        // writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // All asset names end in .dat except notes.txt, which the tests expect lookups to ignore.
        File assets = zip("assets.zip", "assets/data/alpha.dat", "aaaa", "assets/data/beta.dat", "bb",
                "assets/data/notes.txt", "n");
        context.getAssets().addAssetPath(assets.getPath());
        internal = new File(context.getFilesDir(), "voices");
        external = Environment.getExternalStorageDirectory();
        // beta exists in the assets (2 bytes) and in the internal folder (6), and gamma in the
        // internal (3) and external (5) folders, so each size shows which area a lookup picked.
        write(new File(internal, "beta"), "bbbbbb");
        write(new File(internal, "gamma"), "ggg");
        write(new File(external, "gamma"), "GGGGG");
        manager = new FileManager(context, ".dat", "data", "voices", "");
    }

    @Test
    public void findsFilesInEveryArea() {
        assertTrue(manager.exists("alpha"));
        assertTrue(manager.exists("beta"));
        assertTrue(manager.exists("gamma"));
        assertFalse(manager.exists("alpha.dat"));
        assertFalse(manager.exists("notes"));
        assertFalse(manager.exists("missing"));

        // A name found in several areas is returned once per area, so beta and gamma come back
        // twice. The result is sorted before comparing, and no match yields null rather than an
        // empty array.
        String[] found = manager.findFiles("a");
        Arrays.sort(found);
        assertArrayEquals(new String[] { "alpha", "beta", "beta", "gamma", "gamma" }, found);
        assertNull(manager.findFiles("zzz"));
    }

    @Test
    public void sizeIsTakenFromExternalThenInternalThenAssets() {
        // gamma answers 5, the external copy, over the internal 3; beta answers 6, the internal
        // copy, over the asset's 2; alpha is found only in the assets.
        assertEquals(5, manager.getSize("gamma"));
        assertEquals(6, manager.getSize("beta"));
        assertEquals(4, manager.getSize("alpha"));
        assertEquals(-1, manager.getSize("missing"));
    }

    @Test
    public void getFileJniReadsEveryAreaAndCreatesInTheInternalFolder() {
        assertEquals(5, manager.getFileJni("gamma", 0).getLength());
        assertEquals(6, manager.getFileJni("beta", 0).getLength());
        assertEquals(4, manager.getFileJni("alpha", 0).getLength());
        assertNull(manager.getFileJni("missing", 0));

        FileManager deep = new FileManager(context, null, null, "deep/voices");
        // Mode 1 creates the missing file and its nested folders in the internal folder, giving an
        // empty file of length 0.
        assertEquals(0, deep.getFileJni("fresh", 1).getLength());
        assertTrue(new File(context.getFilesDir(), "deep/voices/fresh").isFile());
        // Mode 1 writes to the internal folder only, even when another area holds the file.
        assertNull(new FileManager(context, ".dat", "data", null, "").getFileJni("alpha", 1));
    }

    @Test
    public void renameAndDeleteWorkInTheInternalFolderOnly() {
        assertTrue(manager.rename("gamma", "delta"));
        assertTrue(new File(internal, "delta").isFile());
        assertTrue(new File(external, "gamma").isFile());
        assertTrue(manager.delete("delta"));
        assertFalse(manager.exists("delta"));

        FileManager noInternal = new FileManager(context, ".dat", "data", null, "");
        assertFalse(noInternal.rename("gamma", "delta"));
        assertFalse(noInternal.delete("gamma"));
        assertTrue(new File(external, "gamma").isFile());
        // The rename failure is expected to be the first entry logged under the FileManager tag in
        // this test, as a warning.
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("FileManager").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Unable to rename file gamma to delta", warning.msg);
    }

    @Test
    public void expansionsAreSearchedNewestFirst() throws IOException {
        FileManager withExpansions = new FileManager(context, null, null, null, temp.getRoot().getPath());
        // Both zips hold main/shared.bin, and the later one added (9 bytes) wins over the first
        // (4). Entries outside the main prefix, such as other/two.bin, are not visible.
        withExpansions.addExpansionFile(zip("one.zip", "main/one.bin", "111", "main/shared.bin", "1111", "other/two.bin", "2").getPath(), "main");
        withExpansions.addExpansionFile(zip("two.zip", "main/shared.bin", "222222222").getPath(), "main");
        // An empty file is not a readable zip; adding it is expected to log an error rather than
        // throw, and the other expansions stay usable.
        withExpansions.addExpansionFile(temp.newFile("broken.zip").getPath(), "main");

        assertTrue(withExpansions.exists("main/one.bin"));
        assertFalse(withExpansions.exists("other/two.bin"));
        assertArrayEquals(new String[] { "main/shared.bin", "main/shared.bin" }, withExpansions.findFiles("shared"));
        assertEquals(3, withExpansions.getSize("main/one.bin"));
        assertEquals(9, withExpansions.getSize("main/shared.bin"));
        assertEquals(-1, withExpansions.getSize("other/two.bin"));
        // Reading through the descriptor returns the newest zip's bytes, which needs the entry
        // stored so that its data lies uncompressed in place.
        try (InputStream in = withExpansions.getAssetFile("main/shared.bin", null).createInputStream()) {
            assertEquals("222222222", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("FileManager").get(0).type);
    }

    @Test
    public void managersBuiltAlikeAreEqual() {
        FileManager same = new FileManager(context, ".dat", "data", "voices", "");
        assertEquals(manager, same);
        assertEquals(manager.hashCode(), same.hashCode());
        assertNotEquals(manager, new FileManager(context, ".dat", "data", "other", ""));
        assertNotEquals(manager, new FileManager(context, ".dat", null, "voices", ""));
    }

    @Test
    public void constructionListsAssetsOnceAndNeedsAContextAndAnArea() throws IOException {
        // The asset added after the shared manager was built is invisible to that manager but seen
        // by a new one, so assets are listed at construction only.
        context.getAssets().addAssetPath(zip("late.zip", "assets/data/late.dat", "l").getPath());
        assertFalse(manager.exists("late"));
        assertTrue(new FileManager(context, ".dat", "data", null).exists("late"));

        assertThrows(IllegalArgumentException.class, () -> new FileManager(null, ".dat", "data", "voices"));
        // With every argument after the context null there is no area to search, and the
        // constructor must reject it.
        assertThrows(IllegalArgumentException.class, () -> new FileManager(context, null, null, null, null));
    }
}
