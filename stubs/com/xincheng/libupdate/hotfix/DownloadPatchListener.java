/* Stand-in for the com.xincheng.libupdate update library (not served by any registry): told when a download is done. */
package com.xincheng.libupdate.hotfix;

import java.io.File;

public interface DownloadPatchListener {
    /** Called on the main thread with the downloaded file. */
    void downloadPatchFinish(File file);
}
