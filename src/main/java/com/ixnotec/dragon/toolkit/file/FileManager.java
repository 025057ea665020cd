package com.ixnotec.dragon.toolkit.file;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;

import com.ixnotec.dragon.toolkit.util.Logger;
import com.ixnotec.dragon.toolkit.util.internal.ArgChecker;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * <p>
 * This class manages a set of files found in several storage areas: expansion files, assets, an internal folder and
 * an external folder. A single instance searches across all those areas.
 * </p>
 * <p>
 * Files can only be written, renamed or deleted in the internal folder.
 * </p>
 */
public class FileManager {
    /** Extension of data files in the assets */
    private final String assetExt;
    /** Names of asset files ending with the asset extension, listed at construction time */
    private final TreeSet<String> assetFiles;
    /** Path of assets relative to the asset root */
    private final String assetPath;
    /** Android application context */
    private final Context context;
    /** External folder searched for files */
    private final String externalFilePath;
    /** Folder under the application files directory */
    private final String internalFilePath;
    /** Registered expansion files */
    private final LinkedHashMap<String, ExpansionFile> expansions;

    /**
     * Public constructor without an external folder.
     * 
     * @param context
     *            the application context.
     * @param assetExt
     *            the extension of data files in assets. If null, an empty extension is used.
     * @param assetPath
     *            the path of assets relative to the asset root, or null if assets are not needed.
     * @param newPath
     *            the path, relative to the application files directory, of the internal folder. If empty, the files
     *            directory itself is used; if null, no internal folder is used.
     */
    public FileManager(Context context, String assetExt, String assetPath, String newPath) {
        this(context, assetExt, assetPath, newPath, null);
    }

    /**
     * <p>
     * Public constructor allowing to specify all the paths we need to search.
     * </p>
     * <p>
     * The names of asset files ending with the asset extension are listed at construction time.
     * </p>
     * 
     * @param context
     *            the application context. A warning is logged if it has no application context.
     * @param assetExt
     *            the extension of data files in assets. If null, an empty extension is used.
     * @param assetPath
     *            the path of assets relative to the asset root, or null if assets are not needed.
     * @param newPath
     *            the path, relative to the application files directory, of the internal folder. If empty, the files
     *            directory itself is used; if null, no internal folder is used.
     * @param oldPath
     *            the full path of the external folder. If empty, the external storage root is used; if null, no
     *            external folder is used.
     */
    public FileManager(Context context, String assetExt, String assetPath, String newPath, String oldPath) {
        // Sanity checks
        ArgChecker.checkArg("context", context);
        ArgChecker.checkArgs("assetExt, assetPath, internalFilePath and externalFilePath", new Object[] { assetExt, assetPath, newPath,
                oldPath });

        if (context.getApplicationContext() == null) {
            Logger.warn(this, "Passed context is not an application context.");
        }

        if (newPath == null) {
            this.internalFilePath = null;
        } else if (newPath.length() == 0) {
            // An empty name means the files directory itself; otherwise the name is resolved under
            // it.
            this.internalFilePath = context.getFilesDir().toString();
        } else {
            this.internalFilePath = context.getFilesDir() + File.separator + newPath;
        }

        if (oldPath == null) {
            this.externalFilePath = null;
        } else if (oldPath.length() == 0) {
            this.externalFilePath = Environment.getExternalStorageDirectory().toString();
        } else {
            // A non-empty external path is used as given, not relative to external storage.
            this.externalFilePath = oldPath;
        }

        // Internalize important input data
        this.context = context;
        // An empty extension makes every asset match and leaves names unstripped.
        this.assetExt = assetExt == null ? "" : assetExt;
        this.assetPath = assetPath;
        this.assetFiles = new TreeSet<String>();
        // Save the list of files at construction time
        if (assetPath != null) {
            try {
                // Assets are listed once here. On an IOException the set stays empty and assets
                // are never found.
                for (String name : context.getAssets().list(assetPath)) {
                    if (name.endsWith(this.assetExt)) {
                        assetFiles.add(name);
                    }
                }
            } catch (IOException e) {
                Logger.error(this, "Error listing assets in " + assetPath, e);
            }
        }
        // Expansion list
        this.expansions = new LinkedHashMap<String, ExpansionFile>();
    }

    /**
     * Register an expansion file. Expansion files are searched before the other areas, the newest registered first.
     * 
     * @param zipFileName
     *            the path of the zip file. If it can't be opened, the error is logged and the file is skipped.
     * @param path
     *            the path inside the zip under which the files lie, without a trailing separator.
     */
    public void addExpansionFile(String zipFileName, String path) {
        ExpansionFile expansion = new ExpansionFile();
        expansion.path = path;
        try {
            expansion.zip = new FileZip(zipFileName);
        } catch (IOException e) {
            Logger.error(this, "Error opening expansion file " + zipFileName, e);
        }
        this.expansions.put(zipFileName, expansion);
    }

    /**
     * Make sure a directory exists by creating it, if not already existing.
     * 
     * @param directory
     *            directory to create if not existing
     * @return true if directory already existed, or has been successfully created, false otherwise.
     */
    private boolean ensureDirectory(File directory) {
        boolean result = true;
        if (directory != null) {
            if (!directory.isDirectory()) {
                final File parent = directory.getParentFile();
                // Missing parents are created first, deepest last; a directory with no parent
                // cannot be created.
                result = parent != null && (parent.isDirectory() || ensureDirectory(parent));
                if (result) {
                    // If a regular file already has this name, mkdir fails and false is returned.
                    result = directory.mkdir();
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * List file names from all locations filtering them using passed {@link FilenameFilter}. This call is blocking as
     * it reads directory contents, and might take time depending on directory size.
     * 
     * @param filter
     *            the {@link FilenameFilter} used to filter file names.
     * @return an array with searched files or <code>null</code> if errors occur, or no file matches.
     */
    private String[] listMatching(FilenameFilter filter) {
        String[] result = null;
        // Use a filter
        try {
            ArrayList<String> matchingFiles = new ArrayList<String>();
            // Look into expansion list
            ArrayList<ExpansionFile> list = new ArrayList<ExpansionFile>();
            for (String exp : this.expansions.keySet()) {
                list.add(this.expansions.get(exp));
            }
            // Newest registered expansion is scanned first. Nothing is deduplicated, so a name
            // present in several areas is returned once per area.
            for (int i = (list.size() - 1); i >= 0; i--) {
                if (list.get(i).zip != null) {
                    FileZip.ZipEntryRO[] files = list.get(i).zip.getEntriesUnder(list.get(i).path + File.separator);
                    if (files != null) {
                        for (FileZip.ZipEntryRO zf : files) {
                            if (filter.accept(null, zf.mFileName)) {
                                matchingFiles.add(zf.mFileName);
                            }
                        }
                    }
                }
            }
            // Check assets
            if (this.assetPath != null) {
                for (String name : this.assetFiles) {
                    // Use file name without proper extension
                    final String assetName = name.substring(0,
                            name.endsWith(this.assetExt) ? name.length() - this.assetExt.length() : name.length());
                    if (filter.accept(null, assetName)) {
                        matchingFiles.add(assetName);
                    }
                }
            }
            // Scan new folder.
            if (this.internalFilePath != null) {
                String[] candidates = new File(this.internalFilePath).list(filter);
                if (candidates != null) {
                    for (String candidate : candidates) {
                        matchingFiles.add(candidate);
                    }
                }
            }
            // Scan old folder
            if (this.externalFilePath != null) {
                String[] candidates = new File(this.externalFilePath).list(filter);
                if (candidates != null) {
                    for (String candidate : candidates) {
                        matchingFiles.add(candidate);
                    }
                }
            }
            // No match gives null rather than an empty array, so callers must null-check.
            if (matchingFiles.size() > 0) {
                result = new String[matchingFiles.size()];
                matchingFiles.toArray(result);
            }
        } catch (Exception e) {
            // Any exception, including a null pattern from findFiles, discards partial matches and
            // yields null.
            Logger.error(this, "Error while searching for files with a pattern.", e);
        }
        return result;
    }

    /**
     * Delete file from the internal folder.
     * 
     * @param fileName
     *            the file name to delete.
     * @return <code>true</code> if all went well.
     */
    public boolean delete(String fileName) {
        boolean result = false;
        if (this.internalFilePath != null) {
            // Only the internal folder can be modified; without it the call returns false.
            result = new File(this.internalFilePath, fileName).delete();
        } else {
            Logger.warn(this, "Unable to delete file " + fileName);
        }
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj == null) {
                result = false;
            } else if (this.getClass() != obj.getClass()) {
                result = false;
            } else {
                FileManager other = (FileManager) obj;
                if (this.assetExt == null) {
                    if (other.assetExt != null) {
                        return false;
                    }
                } else if (!this.assetExt.equals(other.assetExt)) {
                    return false;
                }
                if (this.assetPath == null) {
                    if (other.assetPath != null) {
                        return false;
                    }
                } else if (!this.assetPath.equals(other.assetPath)) {
                    return false;
                }
                // assetFiles holds the construction-time listing, so two managers with the same
                // paths can differ if assets changed between constructions.
                if (this.assetFiles == null) {
                    if (other.assetFiles != null) {
                        return false;
                    }
                } else if (!this.assetFiles.equals(other.assetFiles)) {
                    return false;
                }
                if (this.expansions == null) {
                    if (other.expansions != null) {
                        return false;
                    }
                } else if (!this.expansions.equals(other.expansions)) {
                    return false;
                }
                if (this.externalFilePath == null) {
                    if (other.externalFilePath != null) {
                        return false;
                    }
                } else if (!this.externalFilePath.equals(other.externalFilePath)) {
                    return false;
                }
                if (this.internalFilePath == null) {
                    if (other.internalFilePath != null) {
                        result = false;
                    }
                } else if (!this.internalFilePath.equals(other.internalFilePath)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Return if a file is found in any location (expansions, assets, internal or external folder)
     * 
     * @param filename
     *            name of the searched file
     * @return True if file is found, in any location (expansions, assets, internal or external folder), false
     *         otherwise.
     */
    public boolean exists(String filename) {
        boolean result = true;
        // Check expansions
        ArrayList<ExpansionFile> list = new ArrayList<ExpansionFile>();
        for (String exp : this.expansions.keySet()) {
            list.add(this.expansions.get(exp));
        }
        // Lookup order is newest expansion, assets, internal folder, then external folder; the
        // first hit returns true.
        for (int i = (list.size() - 1); i >= 0; i--) {
            if (list.get(i).zip != null) {
                FileZip.ZipEntryRO[] files = list.get(i).zip.getEntriesUnder(list.get(i).path + File.separator);
                for (FileZip.ZipEntryRO zf : files) {
                    if (zf.mFileName.equals(filename)) {
                        return result;
                    }
                }
            }
        }
        // Check Assets
        if (this.assetPath != null && this.assetFiles.contains(filename + this.assetExt)) {
            return result;
        }
        // Check internal folder
        if (this.internalFilePath != null && new File(this.internalFilePath, filename).exists()) {
            return result;
        }
        // Check outside space
        if (this.externalFilePath != null && new File(this.externalFilePath, filename).exists()) {
            return result;
        }
        return !result;
    }

    /**
     * Find a list of file names in any location filtering on a passed pattern.
     * 
     * @param pattern
     *            the text that matching file names must contain.
     * @return an array with all the file names found, or <code>null</code> if none.
     */
    public String[] findFiles(final String pattern) {
        return listMatching(new FilenameFilter() {
            // Delegate file filtering to passed pattern
            @Override
            public final boolean accept(File dir, String filename) {
                // Matching is a case-sensitive substring test; dir is null for expansion and asset
                // entries.
                return filename.contains(pattern);
            }
        });
    }

    /**
     * Get an asset file.
     * 
     * @param filename
     *            the original file name
     * @param extension
     *            the proper extension for passed file.
     * 
     * @return an AssetFileDescriptor.
     */
    protected AssetFileDescriptor getAssetFile(String filename, String extension) {
        // assetExt can be different from extension of passed file.
        // Check expansion
        AssetFileDescriptor afd = null;
        ArrayList<ExpansionFile> list = new ArrayList<ExpansionFile>();
        for (String exp : this.expansions.keySet()) {
            list.add(this.expansions.get(exp));
        }
        // The newest expansion wins, and expansions take precedence over plain assets.
        for (int i = (list.size() - 1); i >= 0; i--) {
            if (list.get(i).zip != null) {
                // Remove path
                String file = filename.replace(list.get(i).path + File.separator, "");
                afd = list.get(i).zip.getAssetFileDescriptor(list.get(i).path + File.separator + file);
                if (afd != null) {
                    break;
                }
            }
        }
        if (afd == null) {
            // Add extension to ask for asset
            if (this.assetPath != null) {
                final String assetFile = filename + extension;
                // Only names listed at construction are found; assets added later are not seen.
                if (this.assetFiles.contains(assetFile)) {
                    // If path is empty, file name does it
                    String fileAndPath = this.assetPath.length() == 0 ? assetFile : this.assetPath + File.separator
                            + assetFile;
                    try {
                        afd = this.context.getAssets().openFd(fileAndPath);
                        if (afd == null) {
                            Logger.error(this, "Unexpected error opening asset file " + assetFile);
                        }
                    } catch (IOException ex) {
                        Logger.error(this, "Exception opening asset file " + assetFile, ex);
                    }
                }
            }
        }
        return afd;
    }

    /**
     * Get a FileJni descriptor from any available location.
     * 
     * @param fileName
     *            the name of the file.
     * @param mode
     *            0 to open for reading, 1 to open for writing (the internal file is created if missing).
     * @return an opened {@link FileJni} descriptor, if successful, <code>null</code> otherwise.
     */
    FileJni getFileJni(String fileName, int mode) {
        FileJni fileJniObj = null;
        // Check outside first
        if (mode == 0) {
            File file = getRealFile(this.externalFilePath, fileName, 0);
            if (file != null) {
                return new FileJni(file);
            }
        }
        // Read file and cache
        File file = getRealFile(this.internalFilePath, fileName, mode);
        // Open it
        if (file != null) {
            fileJniObj = new FileJni(file);
        } else {
            AssetFileDescriptor afd = null;
            // Assets are read only
            if (mode == 0) {
                // Assets and others have stripped extension.
                afd = getAssetFile(fileName, this.assetExt);
            }
            if (afd != null) {
                fileJniObj = new FileJni(afd);
            }
        }
        return fileJniObj;
    }

    /**
     * Search for file in a specific area, according to passed parameters.
     * 
     * @param path
     *            where to read or create file.
     * @param fileName
     *            name of the file to create, if it does not exist and if allowed.
     * @param mode
     *            1 to create the file if it does not exist, any other value to only look it up.
     * @return a {@link File} object if found or created, <code>null</code> otherwise.
     * */
    protected File getRealFile(String path, String fileName, int mode) {
        File file = null;
        if (path != null) {
            File outFile = new File(path, fileName);
            file = outFile.exists() ? outFile : null;
            // Only mode 1 creates; any other mode just looks up the file.
            if (file == null && mode == 1) {
                // Create
                try {
                    // The whole directory chain is created before the empty file.
                    if (!ensureDirectory(new File(path))) {
                        Logger.warn(this, "Target folder: " + path + " is not a directory.  Cannot create " + fileName);
                    } else {
                        outFile.createNewFile();
                        file = outFile;
                    }
                } catch (IOException ex) {
                    Logger.error(this, "File " + path + File.separator + fileName + " could not be created: " + ex);
                }
            }
        }
        return file;
    }

    /**
     * Return the size of a file found in the external folder, the internal folder or the assets. Otherwise it returns
     * -1
     * 
     * @param filename
     *            name of the searched file
     * @return file size or -1 if file is not found
     */
    public int getSize(String filename) {
        int size = -1;
        // Check Old
        if (this.externalFilePath != null) {
            File file = new File(this.externalFilePath, filename);
            if (file.exists()) {
                // The length is narrowed to int, so only sizes below 2^31 bytes are exact.
                return (int) file.length();
            }
        }
        // Check New
        if (this.internalFilePath != null) {
            File file = new File(this.internalFilePath, filename);
            if (file.exists()) {
                return (int) file.length();
            }
        }
        // Check Asset
        AssetFileDescriptor afd = getAssetFile(filename, this.assetExt);
        if (afd != null) {
            FileJni fjni = new FileJni(afd);
            size = fjni.getLength();
            // The descriptor is closed here because it is opened only to read its length.
            fjni.close();
        }
        return size;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal managers hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + (this.assetExt == null ? 0 : this.assetExt.hashCode());
        result = prime * result + (this.assetPath == null ? 0 : this.assetPath.hashCode());
        result = prime * result + (this.assetFiles == null ? 0 : this.assetFiles.hashCode());
        result = prime * result + (this.expansions == null ? 0 : this.expansions.hashCode());
        result = prime * result + (this.externalFilePath == null ? 0 : this.externalFilePath.hashCode());
        result = prime * result + (this.internalFilePath == null ? 0 : this.internalFilePath.hashCode());
        return result;
    }

    /**
     * Rename an existing file of the internal folder into a new name
     * 
     * @param oldName
     *            is the original file name
     * @param newName
     *            is the new file name
     * @return <code>true</code> if file was successfully renamed
     */
    public boolean rename(String oldName, String newName) {
        boolean result = false;
        if (this.internalFilePath != null) {
            // Both names resolve inside the internal folder, so nothing is moved across areas.
            result = new File(this.internalFilePath, oldName).renameTo(new File(this.internalFilePath, newName));
        } else {
            Logger.warn(this, "Unable to rename file " + oldName + " to " + newName);
        }
        return result;
    }

    /**
     * A zip may be null and is then skipped; path has no trailing separator, which callers add.
     */
    private final class ExpansionFile {
        FileZip zip;
        String path;
    }
}
