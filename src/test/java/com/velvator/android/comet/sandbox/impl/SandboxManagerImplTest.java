/*
 * Runs one sequence of calls on a sandbox folder: query, then update, then the test writes the
 * file, then a second SandboxManagerImpl on the same folder runs query and findFilePath, then
 * queries and updates a second version. A file's path is the sandbox folder plus the version, an
 * underscore and the name. The second instance sees only what the first recorded in the journal,
 * so the later checks depend on this order.
 */
package com.velvator.android.comet.sandbox.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.sandbox.QueryResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sandbox keeps its journal across instances: an updated key is found in its version, another
 * version of the same name points at the older file, and updating to a new version removes the
 * old version's file.
 */
public class SandboxManagerImplTest {

    /**
     * TemporaryFolder gives the test a fresh root and deletes it afterwards, so no journal carries
     * over from another run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void journalFindsVersionsAndReplacesOldFiles() throws IOException {
        String dir = new File(folder.getRoot(), "sandbox").getAbsolutePath();
        SandboxManagerImpl sandbox = new SandboxManagerImpl(new GlobalKey(dir));
        CacheKey v1 = new CacheKey("bundle.zip", "https://cdn.example/bundle-1.zip", "1", "{}");

        // Before any update the key is not found. Query still returns the path the file would
        // take: version 1 and the name give 1_bundle.zip.
        QueryResult before = sandbox.query(v1);
        assertFalse(before.found);
        assertNull(before.exception);
        assertEquals(new File(dir, "1_bundle.zip").getAbsolutePath(), before.filePath);

        assertTrue(sandbox.update(v1));
        File oldFile = new File(dir, "1_bundle.zip");
        // The test creates the version 1 file itself, with one byte, so that update(v2) has a file
        // to delete.
        try (FileOutputStream out = new FileOutputStream(oldFile)) {
            out.write(1);
        }

        // a new instance reads the same journal
        SandboxManagerImpl again = new SandboxManagerImpl(new GlobalKey(dir));
        QueryResult found = again.query(v1);
        assertTrue(found.found);
        assertEquals("https://cdn.example/bundle-1.zip", found.cacheFile.url);
        // A URL with an added query string still maps to the version 1 file.
        assertEquals(oldFile.getAbsolutePath(), again.findFilePath("https://cdn.example/bundle-1.zip?sign=x"));

        CacheKey v2 = new CacheKey("bundle.zip", "https://cdn.example/bundle-2.zip", "2", "{}");
        // v2 has the same name but a different version. It is not found, yet the result carries
        // the recorded version 1 entry and that file's path as oldFilePath.
        QueryResult other = again.query(v2);
        assertFalse(other.found);
        assertEquals("1", other.cacheFile.version);
        assertEquals(oldFile.getAbsolutePath(), other.oldFilePath);

        // Updating to v2 deletes the version 1 file and replaces its journal entry, so v1 is no
        // longer found.
        assertTrue(again.update(v2));
        assertFalse(oldFile.exists());
        assertTrue(again.query(v2).found);
        assertFalse(again.query(v1).found);
    }
}
