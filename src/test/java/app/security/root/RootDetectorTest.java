/*
 * Runs RootDetector against the processes this JVM starts. With the normal PATH it must report
 * clean. With an executable su placed first on PATH, it must find su runnable and report unclean.
 */
package app.security.root;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.jna.Library;
import com.sun.jna.Native;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

    /** setenv of the C library: the processes this JVM starts find commands on its PATH. */
    public interface CLib extends Library {
        int setenv(String name, String value, int overwrite);
    }

    @Test
    public void emulatedDeviceIsClean() {
        assertTrue(RootDetector.isClean());
    }

    @Test
    public void suThatAnswersMakesTheDeviceUnclean() throws Exception {
        File dir = Files.createTempDirectory("su").toFile();
        // a shell, as su gives one: it reads the "exit" that canRunSuCommand writes
        File su = new File(dir, "su");
        Files.write(su.toPath(), "#!/bin/sh\nexec /bin/sh\n".getBytes());
        assertTrue(su.setExecutable(true));
        CLib libc = Native.load("c", CLib.class);
        String path = System.getenv("PATH");
        // The temp directory goes in front, so its su is found before any other su on the path.
        libc.setenv("PATH", dir.getPath() + File.pathSeparator + path, 1);
        try {
            assertTrue(RootDetector.canRunSuCommand());
            assertFalse(RootDetector.isClean());
        } finally {
            // PATH is restored in finally, so a failed assertion does not leave the temp su on
            // PATH for later tests.
            libc.setenv("PATH", path, 1);
            su.delete();
            dir.delete();
        }
    }
}
