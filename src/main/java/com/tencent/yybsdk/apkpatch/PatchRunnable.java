/*
 * Wraps one patch task as a Runnable that passes the stored patcher and task to the static
 * ApkPatcher.applyPatch.
 */
package com.tencent.yybsdk.apkpatch;

class PatchRunnable implements Runnable {
    final ApkPatcher patcher;
    private PatchTask task;

    PatchRunnable(ApkPatcher patcher, PatchTask patchTask) {
        this.patcher = patcher;
        this.task = patchTask;
    }

    @Override
    public void run() {
        try {
            ApkPatcher.applyPatch(this.patcher, this.task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
