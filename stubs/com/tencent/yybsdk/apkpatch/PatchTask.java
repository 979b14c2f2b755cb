// Stand-in for the channel SDK's patch task: old file, bsdiff patch, new file.
package com.tencent.yybsdk.apkpatch;

import java.io.File;

public class PatchTask {
    final File oldFile;
    final File patchFile;
    final File newFile;

    public PatchTask ( File oldFile, File patchFile, File newFile ) {
        this.oldFile = oldFile;
        this.patchFile = patchFile;
        this.newFile = newFile;
    }
}
