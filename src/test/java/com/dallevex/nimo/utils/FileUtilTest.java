/*
 * Checks FileUtil's rules for reading a name or URL as an archive or a picture, and its extraction
 * of zip archives. Every archive is built by the zip helper inside the per-test temporary folder,
 * and results are read back from that same root.
 */
package com.dallevex.nimo.utils;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The file rules the gift effect and web cache downloads rest on: which names are archives or
 * pictures, and where an archive is extracted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    /**
     * JUnit gives each test a new root and deletes it afterwards, so an extracted folder from one
     * test never exists in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry's content is its own name in UTF-8. The entry name is used unchanged as its path,
     * which lets a test give an entry a "../" prefix.
     */
    private File zip(String name, String... entries) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // Closing the stream writes the archive's central directory, so the file must be closed
        // before any unzip call reads it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void namesAreJudgedByTheirExtensionWithoutTheQuery() {
        // The "?v=3" query is dropped and the case is kept, yet isZipFile accepts ".ZIP". For
        // "v1.2/effect" the dot sits in a folder name, so the last segment has no extension and
        // the result is "".
        assertEquals(".ZIP", FileUtil.getExtension("https://cdn.example/effects/a1.ZIP?v=3"));
        assertTrue(FileUtil.isZipFile("https://cdn.example/effects/a1.ZIP?v=3"));
        assertEquals("", FileUtil.getExtension("https://cdn.example/v1.2/effect"));
        assertTrue(FileUtil.isZipFile("gift_effect_default.zip"));
        assertTrue(FileUtil.isPicture("https://cdn.example/icon.webp?x=1"));
        assertFalse(FileUtil.isPicture("effect.zip"));
    }

    @Test
    public void anArchiveIsExtractedIntoTheFolderNamedAfterIt() throws Exception {
        File archive = zip("effect.zip", "frames/1.png", "config.json");

        assertTrue(FileUtil.unzip(archive.getPath()));

        // The archive is extracted next to itself, into its name without ".zip": effect.zip
        // becomes effect/.
        File folder = new File(tmp.getRoot(), "effect");
        assertTrue(new File(folder, "frames/1.png").isFile());
        assertTrue(FileUtil.isResourceAvailable(new File(folder, "frames").getPath()));
        assertTrue(FileUtil.deleteFileByPath(archive.getPath()));
        assertFalse(archive.exists());
    }

    @Test
    public void anEntryLeavingTheFolderStopsTheExtraction() throws Exception {
        File archive = zip("evil.zip", "../outside.txt");

        // The entry would resolve from tmp/evil/ to tmp/outside.txt. unZipFile reports failure,
        // and nothing is written there.
        assertFalse(FileUtil.unZipFile(archive.getPath()));
        assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
    }
}
