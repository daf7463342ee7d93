/*
 * Gives LicenseManager a global folder with one license file under licenses, and checks that the
 * license it reports is not valid. Its validity is NoLicense, and neither the Standard level nor
 * the first feature is granted, even though the file's text names Standard.
 */
package com.telderix.utilities.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.SettableConfiguration;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseManagerTest {
    @TempDir
    Path global;

    @Test
    void refusesALicenseFileWithoutTheCheckoutTool() throws Exception {
        Files.createDirectories(global.resolve("licenses"));
        Files.writeString(global.resolve("licenses/x.Acme_Corp.1234.20991231.prod.type.lic"),
                "Standard 1.0\nUser_Limit_Restrict 1.25\n");
        // Only Folders.Global is set on this configuration.
        SettableConfiguration configuration = new SettableConfiguration().set(Configuration.Folders.Global, global.toString());

        try (LicenseManager licenseManager = new LicenseManager(configuration).initialize()) {
            License license = licenseManager.getCurrentLicense();
            assertFalse(license.isValid());
            assertEquals(LicenseEntry.Validity.NoLicense, license.computeValidity());
            assertFalse(license.hasValidLevel(License.Level.Standard));
            assertFalse(license.hasValidFeature(LicensedFeature.Feature.values()[0]));
        }
    }
}
