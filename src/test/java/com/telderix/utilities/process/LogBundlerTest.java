/*
 * Builds log bundles from a data folder holding one supervisor log and both configuration files.
 * With a public key in data/keys, the bundle is a zip whose bundle/key.enc and bundle/data.enc
 * decrypt, with the private half of the key, to a zip of exactly three files. Without a key,
 * getLogBundle throws. writeDataFolder and unzip are public and static so that other tests, the
 * one for JiraRequestCreator among them, can reuse them.
 */
package com.telderix.utilities.process;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telderix.utilities.configuration.ConfigurationSyncKt;
import com.telderix.utilities.configuration.SettableConfiguration;
import com.telderix.utilities.encryption.SimpleHybrid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LogBundlerTest {
    @TempDir
    Path data;
    @TempDir
    Path global;
    @TempDir
    Path work;

    @BeforeEach
    void writeDataFolder() throws IOException {
        writeDataFolder(data, global);
    }

    /**
     * A data folder with a log file and both configuration files, as the program finds it.
     */
    public static void writeDataFolder(Path data, Path global) throws IOException {
        // Registers the folders first, so configuration objects created afterwards read the files
        // written below.
        ConfigurationSyncKt.initializeConfigDirs(new String[] {"-d", data.toString(), "-g", global.toString()});
        Files.createDirectories(data.resolve("log/supervisor"));
        Files.writeString(data.resolve("log/supervisor/supervisor.log"), "started");
        Files.createDirectories(data.resolve("configuration"));
        Files.writeString(data.resolve("configuration/seeq_config.json"),
                "{\"Installation/AdminContact/Name\": \"Ada\", \"Installation/AdminContact/Email\": \"ada@example.com\"}");
        // An empty object: the global file exists but sets nothing.
        Files.writeString(global.resolve("global_config.json"), "{}");
    }

    /**
     * Reads every entry into memory by name. readAllBytes stops at the end of the current entry,
     * and a repeated name keeps its last contents.
     */
    public static Map<String, byte[]> unzip(InputStream zip) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zipStream = new ZipInputStream(zip)) {
            for (ZipEntry entry; (entry = zipStream.getNextEntry()) != null; ) {
                entries.put(entry.getName(), zipStream.readAllBytes());
            }
        }
        return entries;
    }

    @Test
    void encryptedBundleDecryptsWithThePrivateKey() throws Exception {
        // A new 2048-bit RSA pair per run. getEncoded gives the public key in X.509 form and the
        // private key in PKCS#8 form, both DER, and only the public one goes into the data folder.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        Files.createDirectories(data.resolve("keys"));
        Files.write(data.resolve("keys/log-export-public-key.der"), keyPair.getPublic().getEncoded());
        Path privateKey = Files.write(work.resolve("private.der"), keyPair.getPrivate().getEncoded());

        File bundle = LogBundler.getLogBundle(new SettableConfiguration().initializeFromDisk(), true);
        Map<String, byte[]> encrypted = unzip(Files.newInputStream(bundle.toPath()));
        Files.createDirectories(work.resolve("bundle"));
        // The two entries are copied into a folder of their own, since decrypt is given a folder.
        for (String name : new String[] {"key.enc", "data.enc"}) {
            Files.write(work.resolve("bundle").resolve(name), encrypted.get("bundle/" + name));
        }
        File decrypted = work.resolve("logs.zip").toFile();
        SimpleHybrid.decrypt(privateKey.toFile(), work.resolve("bundle").toFile(), decrypted);

        Map<String, byte[]> logs = unzip(Files.newInputStream(decrypted.toPath()));
        assertArrayEquals("started".getBytes(StandardCharsets.UTF_8), logs.get("log/supervisor/supervisor.log"));
        assertArrayEquals(Files.readAllBytes(data.resolve("configuration/seeq_config.json")),
                logs.get("configuration/seeq_config.json"));
        assertEquals(3, logs.size());
    }

    @Test
    void noKeyShipsWithTheCode() {
        // With no key file in data/keys, the bundle is refused with this message.
        IOException e = assertThrows(IOException.class,
                () -> LogBundler.getLogBundle(new SettableConfiguration().initializeFromDisk(), true));
        assertEquals("Missing resource log-export-public-key.der", e.getMessage());
    }
}
