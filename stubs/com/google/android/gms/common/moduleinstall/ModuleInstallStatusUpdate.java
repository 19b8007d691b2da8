// Stands in for Play services' ModuleInstallStatusUpdate (installState 2: downloading, 3: canceled,
// 4: completed, 5: failed, as Play services numbers them).
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallStatusUpdate {
    /**
     * Public fields here; Play services exposes these through getInstallState() and
     * getProgressInfo() instead.
     */
    public final int installState;
    public final ProgressInfo progressInfo;

    /** The end states, numbered as Play services numbers them. */
    public @interface InstallState {
        int STATE_CANCELED = 3, STATE_COMPLETED = 4, STATE_FAILED = 5;
    }

    ModuleInstallStatusUpdate(int installState, long bytesDownloaded, long totalBytesToDownload) {
        this.installState = installState;
        this.progressInfo = new ProgressInfo(bytesDownloaded, totalBytesToDownload);
    }

    public static class ProgressInfo {
        public final long bytesDownloaded, totalBytesToDownload;

        ProgressInfo(long bytesDownloaded, long totalBytesToDownload) {
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytesToDownload = totalBytesToDownload;
        }
    }
}
