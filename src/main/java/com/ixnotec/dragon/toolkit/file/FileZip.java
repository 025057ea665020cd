package com.ixnotec.dragon.toolkit.file;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.ixnotec.dragon.toolkit.util.Logger;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/** A zip file whose entries are read in place; only entries stored uncompressed can be opened. */
public class FileZip {
    /** The zip file */
    private final File zipFile;
    /** Entries by their full names, in the zip's order */
    private final LinkedHashMap<String, ZipEntryRO> entries = new LinkedHashMap<String, ZipEntryRO>();

    /**
     * Open a zip file and read its entries.
     * 
     * @param zipFileName
     *            the path of the zip file.
     * @throws IOException
     *             if the file can't be read as a zip.
     */
    public FileZip(String zipFileName) throws IOException {
        this.zipFile = new File(zipFileName);
        try (ZipFile zip = ZipFile.builder().setFile(this.zipFile).get()) {
            for (ZipArchiveEntry entry : Collections.list(zip.getEntries())) {
                this.entries.put(entry.getName(), new ZipEntryRO(entry));
            }
        }
    }

    /**
     * @return the entries whose names start with prefix, an empty array if none.
     */
    public ZipEntryRO[] getEntriesUnder(String prefix) {
        ArrayList<ZipEntryRO> result = new ArrayList<ZipEntryRO>();
        for (ZipEntryRO entry : this.entries.values()) {
            if (entry.mFileName.startsWith(prefix)) {
                result.add(entry);
            }
        }
        return result.toArray(new ZipEntryRO[result.size()]);
    }

    /**
     * @return a descriptor over the zip file at the data of the named entry, or <code>null</code> if there is no
     *         such entry, it is compressed or the zip can't be opened.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String name) {
        ZipEntryRO entry = this.entries.get(name);
        if (entry == null || entry.compressed) {
            return null;
        }
        try {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(this.zipFile, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(pfd, entry.offset, entry.length);
        } catch (IOException e) {
            Logger.error(this, "Error opening " + this.zipFile, e);
            return null;
        }
    }

    /** An entry of the zip */
    public static final class ZipEntryRO {
        /** Full name of the entry in the zip */
        public final String mFileName;
        private final long offset;
        private final long length;
        private final boolean compressed;

        ZipEntryRO(ZipArchiveEntry entry) {
            this.mFileName = entry.getName();
            this.offset = entry.getDataOffset();
            this.length = entry.getCompressedSize();
            this.compressed = entry.getMethod() != ZipArchiveEntry.STORED;
        }
    }
}
