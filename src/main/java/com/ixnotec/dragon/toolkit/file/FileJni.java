package com.ixnotec.dragon.toolkit.file;

import android.content.res.AssetFileDescriptor;

import com.ixnotec.dragon.toolkit.util.Logger;

import java.io.File;
import java.io.IOException;

/** A file handed to native code: a plain file, or a descriptor over part of an asset or expansion file. */
public class FileJni {
    private final File file;
    private final AssetFileDescriptor afd;

    public FileJni(File file) {
        this.file = file;
        this.afd = null;
    }

    public FileJni(AssetFileDescriptor afd) {
        this.file = null;
        this.afd = afd;
    }

    /** @return the length of the file, or of the descriptor's part. */
    public int getLength() {
        return (int) (this.afd != null ? this.afd.getLength() : this.file.length());
    }

    /** Close the descriptor, if any. */
    public void close() {
        if (this.afd != null) {
            try {
                this.afd.close();
            } catch (IOException e) {
                Logger.error(this, "Error closing file descriptor.", e);
            }
        }
    }
}
