// Stands in for Play services' ModuleInstallStatusUpdate (installState 2: downloading, 4: completed,
// as Play services numbers them).
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallStatusUpdate {
    public final int installState;
    public final ProgressInfo progressInfo;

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
