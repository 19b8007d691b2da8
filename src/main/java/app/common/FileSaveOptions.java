/*
 * Holds the target path for a save, fixed at construction.
 */
package app.common;

/** Where IONFILEController.saveFile writes. */
public final class FileSaveOptions {
    public final String path;

    public FileSaveOptions(String path) {
        this.path = path;
    }
}
