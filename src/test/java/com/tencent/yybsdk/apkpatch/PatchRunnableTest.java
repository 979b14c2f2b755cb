/*
 * Checks that ApkPatcher rebuilds a file from an old file and a bsdiff patch, and that a run with
 * the patch file missing writes nothing and throws nothing. task builds those inputs in a folder,
 * and YYBExample reuses it for its patch step.
 */
package com.tencent.yybsdk.apkpatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatchRunnableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A task in dir: old.apk and the bsdiff patch from it to updated, to be written to new.apk. */
    public static PatchTask task ( File dir, byte[] old, byte[] updated ) throws Exception {
        // The patch is built in memory from the two byte arrays. Only old.apk and update.patch are
        // written; new.apk is only named, for the patcher to create.
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(old, updated, patch);
        Files.write(new File(dir, "old.apk").toPath(), old);
        Files.write(new File(dir, "update.patch").toPath(), patch.toByteArray());
        return new PatchTask(new File(dir, "old.apk"), new File(dir, "update.patch"), new File(dir, "new.apk"));
    }

    @Test
    public void patchTaskWritesNewFileFromOldFileAndPatch () throws Exception {
        byte[] updated = "classes.dex version 2, more resources".getBytes("UTF-8");
        // join waits for the patch run, so new.apk is complete before the bytes are compared.
        new ApkPatcher().start(task(folder.getRoot(), "classes.dex version 1, resources".getBytes("UTF-8"), updated)).join();

        assertArrayEquals(updated, Files.readAllBytes(new File(folder.getRoot(), "new.apk").toPath()));
    }

    @Test
    public void missingPatchLeavesNoNewFileAndDoesNotThrow () throws Exception {
        PatchTask task = task(folder.getRoot(), new byte[] {1, 2}, new byte[] {1, 3});
        // Deleting the written patch before running; run() is called directly on this thread, so
        // the checks happen after it returns.
        task.patchFile.delete();

        new PatchRunnable(new ApkPatcher(), task).run();

        assertFalse(task.newFile.exists());
    }
}
