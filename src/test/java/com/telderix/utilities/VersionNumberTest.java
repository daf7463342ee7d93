/*
 * Checks VersionNumber's upgrade gate against a version file in a temporary directory, then its
 * parsing, equality and ordering rules. The gate test rewrites one file with successive installed
 * versions and expects acceptance, a downgrade error or a listed upgrade path.
 */
package com.telderix.utilities;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.utilities.process.RuntimeVersion;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VersionNumberTest {
    /**
     * JUnit injects an empty directory, so version.txt does not exist until the test writes it.
     */
    @TempDir
    Path data;

    @Test
    void upgradeGateComparesTheBuildWithTheInstalledVersion() throws Exception {
        RuntimeVersion build = new RuntimeVersion(VersionNumberTest.class);
        assertEquals("1.0.0", build.getMarketingVersion());
        Path versionFile = data.resolve("version.txt");

        // The file is still absent here, and the gate is expected to pass.
        assertDoesNotThrow(() -> VersionNumber.assertUpgradeAllowed(build, versionFile));
        // An R prefix and a trailing newline must not change the comparison, since 1.0.0 equals
        // the build.
        Files.writeString(versionFile, "R1.0.0\n");
        assertDoesNotThrow(() -> VersionNumber.assertUpgradeAllowed(build, versionFile));

        Files.writeString(versionFile, "R2.0.0");
        IllegalStateException downgrade = assertThrows(IllegalStateException.class,
                () -> VersionNumber.assertUpgradeAllowed(build, versionFile));
        assertEquals("Downgrades are not supported (2.0.0 to 1.0.0).", downgrade.getMessage());

        Files.writeString(versionFile, "R0.35.2");
        IllegalStateException tooFar = assertThrows(IllegalStateException.class,
                () -> VersionNumber.assertUpgradeAllowed(build, versionFile));
        // Versions in the path are zero-padded to two digits, so 0.35.2 appears as 0.35.02.
        assertTrue(tooFar.getMessage().endsWith("0.35.02 (current) -> 0.36.XX\n        0.36.XX -> 0.39.XX"), tooFar.getMessage());
    }

    @Test
    void ordersPreReleaseBeforeReleaseAndStripsSnapshotDetails() {
        // A pre-release tag sorts before the plain release, and parts compare numerically, so 10
        // beats 9.
        assertTrue(new VersionNumber("1.2.3-v1").compareTo(new VersionNumber("1.2.3")) < 0);
        assertTrue(new VersionNumber("1.2.10").compareTo(new VersionNumber("1.2.9")) > 0);
        // A trailing commit count and hash are dropped before equality is judged.
        assertEquals(new VersionNumber("1.2.3-v4"), new VersionNumber("1.2.3-v4-19-g40810de"));
        assertEquals(new VersionNumber("1.2.3"), new VersionNumber("1.2.3-SNAPSHOT"));
        assertTrue(new VersionNumber("1.2.3-rc.1-b5").compareTo(new VersionNumber("1.2.3")) < 0);
        assertEquals(new VersionNumber("1.2.3-rc.1"), new VersionNumber("1.2.3-rc.1-19-g40810de"));
        // Two parts are not enough to parse.
        assertThrows(IllegalArgumentException.class, () -> new VersionNumber("1.2"));
    }
}
