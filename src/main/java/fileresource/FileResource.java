/*
 * ResourceHandle around a File that must not be null. It returns the file itself, reports a fixed
 * size of 1, and releases nothing when recycled.
 */
package fileresource;

import java.io.File;

import screen.ScreenController;

import handle.ResourceHandle;

public final class FileResource implements ResourceHandle {
    public final File file;

    public FileResource(File file) {
        // Rejects a null file at construction, so get and getResourceClass never deal with null.
        ScreenController.checkNotNull("Argument must not be null", file);
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // The size is a constant 1 unit, whatever the file's length on disk.
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
