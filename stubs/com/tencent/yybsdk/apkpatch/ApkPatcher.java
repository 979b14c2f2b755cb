// Stand-in for the channel SDK's APK patcher: runs a patch task on a thread, applying the bsdiff
// patch through jbsdiff.
package com.tencent.yybsdk.apkpatch;

import io.sigpipe.jbsdiff.Patch;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

public class ApkPatcher {

    public Thread start ( PatchTask task ) {
        Thread thread = new Thread(new PatchRunnable(this, task));
        thread.start();
        return thread;
    }

    static void applyPatch ( ApkPatcher patcher, PatchTask task ) throws Exception {
        byte[] old = Files.readAllBytes(task.oldFile.toPath());
        byte[] patch = Files.readAllBytes(task.patchFile.toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Patch.patch(old, patch, out);
        Files.write(task.newFile.toPath(), out.toByteArray());
    }
}
