/*
 * Checks the configuration classes against temporary folders registered through
 * initializeConfigDirs before each test. The global file sets the hostname and web server port
 * 9000; the data folder's seeq_config.json sets port 9100. The tests show which value wins: an
 * environment value beats the data file, which beats the global file. They also show that a batch
 * of writes with one bad option changes neither the file nor the object in memory.
 */
package com.telderix.utilities.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.utilities.ExpectTo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest {
    @TempDir
    Path data;
    @TempDir
    Path global;
    Path seeqConfig;

    @BeforeEach
    void writeConfigurationFiles() throws Exception {
        ConfigurationSyncKt.initializeConfigDirs(new String[] {"-d", data.toString(), "-g", global.toString(), "-q", "start"});
        Files.writeString(global.resolve("global_config.json"), "{\"Network/Hostname\": \"box\", \"Network/Webserver/Port\": 9000}");
        seeqConfig = data.resolve("configuration").resolve("seeq_config.json");
        Files.createDirectories(seeqConfig.getParent());
        Files.writeString(seeqConfig, "{\"Network/Webserver/Port\": 9100}");
    }

    @Test
    void readsBothFilesAndFollowsAChange() throws Exception {
        try (AutoUpdatingConfiguration configuration = new AutoUpdatingConfiguration().initialize()) {
            assertEquals(data.toString(), configuration.get(Configuration.Folders.Data));
            assertEquals("box", configuration.get(Configuration.Network.Hostname));
            // 9100 from the data folder's file wins over the 9000 in the global file.
            assertEquals(9100, configuration.get(Configuration.Network.Webserver.Port));
            // Set in neither file, yet it reads as false.
            assertEquals(false, configuration.get(Configuration.Installation.RunAsService));

            Files.writeString(seeqConfig, "{\"Network/Webserver/Port\": 9200}");
            // The file is rewritten after initialize, so the new value is polled for rather than
            // read once.
            assertTrue(ExpectTo.eventually(() -> configuration.get(Configuration.Network.Webserver.Port).intValue() == 9200));
        }
    }

    @Test
    void environmentValueWinsOverTheFiles() {
        // The lookup gives a value only for SQ_NETWORK_WEBSERVER_PORT and null for every other
        // name.
        EnvironmentConfiguration configuration = new EnvironmentConfiguration(
                name -> name.equals("SQ_NETWORK_WEBSERVER_PORT") ? "9300" : null);
        configuration.initializeFromDisk();
        // 9300 beats both files, while the hostname still comes from the global file.
        assertEquals(9300, configuration.get(Configuration.Network.Webserver.Port));
        assertEquals("box", configuration.get(Configuration.Network.Hostname));
    }

    @Test
    void writesOptionsBackAndRefusesUnknownOnes() throws Exception {
        SettableConfiguration configuration = new SettableConfiguration().initializeFromDisk();
        DefaultConfigurationWriter writer = new DefaultConfigurationWriter(configuration);

        assertTrue(writer.write(List.of(new ConfigurationWriter.OptionWrite<>(
                Configuration.Installation.AdminContact.Email, "admin@example.com", ""))).isSuccess());
        assertEquals("admin@example.com", configuration.get(Configuration.Installation.AdminContact.Email));
        // A fresh configuration reads the file, so this shows the write reached the disk; the port
        // read next shows that other options were kept.
        assertEquals("admin@example.com",
                new SettableConfiguration().initializeFromDisk().get(Configuration.Installation.AdminContact.Email));
        assertEquals(9100, new SettableConfiguration().initializeFromDisk().get(Configuration.Network.Webserver.Port));

        String email = Configuration.Installation.AdminContact.Email.getPath();
        assertTrue(writer.write(options(new ConfigurationOptionWrite(email, "dry@example.com", "")), true).isSuccess());
        assertFalse(writer.write(options(new ConfigurationOptionWrite("No/Such/Option", 1, "")), false).isSuccess());
        // RunAsService is given a string here; the whole batch is refused, including its valid
        // email change.
        assertFalse(writer.write(options(
                new ConfigurationOptionWrite(email, "other@example.com", ""),
                new ConfigurationOptionWrite(Configuration.Installation.RunAsService.getPath(), "yes", "")), false).isSuccess());
        // After the three writes, both the file and the object in memory still hold the first
        // email. The write with true succeeded without storing its value, and the refused batches
        // stored no part of theirs.
        assertEquals("admin@example.com",
                new SettableConfiguration().initializeFromDisk().get(Configuration.Installation.AdminContact.Email));
        assertEquals("admin@example.com", configuration.get(Configuration.Installation.AdminContact.Email));
    }

    private static ConfigurationOptionsWrite options(ConfigurationOptionWrite... writes) {
        return new ConfigurationOptionsWrite(List.of(writes));
    }
}
