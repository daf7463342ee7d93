package com.telderix.utilities.process;

import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.encryption.SimpleHybrid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;

@Slf4j
public final class LogBundler {

    private static final String LOG_EXPORT_KEY_FILE = "log-export-public-key.der";
    private static final String SEEQ_CONFIG_JSON = "seeq_config.json";
    private static final String GLOBAL_CONFIG_JSON = "global_config.json";

    private LogBundler() {}

    /**
     * If {@code [DATA]/keys/log-export-public-key.der} exists, simply returns the path.
     * Otherwise, copies the log-export-public-key.der included resource to that location, then returns the path.
     *
     * @param dataFolder Path to data folder.
     * @return Path to exported log key ({@code [DATA]/keys/log-export-public-key.der}).
     * @throws IOException Couldn't find resource, or general IO exceptions.
     */
    private static Path getLogExportKey(Path dataFolder) throws IOException {
        Path logExportKey = dataFolder.resolve("keys").resolve(LOG_EXPORT_KEY_FILE);
        // An existing key file in the data folder takes precedence over the bundled resource and
        // is never overwritten.
        if (!Files.exists(logExportKey)) {
            LOG.debug("Getting default log export public key from resources");
            // The system class loader is used, so the resource must be on the application
            // classpath.
            try (InputStream inputStream = ClassLoader.getSystemResourceAsStream(LOG_EXPORT_KEY_FILE)) {
                if (inputStream == null) {
                    throw new IOException(String.format("Missing resource %s", LOG_EXPORT_KEY_FILE));
                }
                Files.createDirectories(logExportKey.getParent());
                Files.copy(inputStream, logExportKey);
            }
        }
        return logExportKey;
    }

    /**
     * Zips/(encrypts if requested)s the log directory with the public key contained in the data directory.
     * The caller of this function should delete the log bundle, or defer deleting the file to exit.
     *
     * @param encrypted {@code true} if encryption should be used, {@code false} otherwise.
     * @return A zip file with the contents of the requested log folder.
     */
    public static File getLogBundle(Configuration configuration, boolean encrypted) throws
        IOException, InvalidKeyException, InvalidKeySpecException {
        LOG.debug("Zipping logs for export");
        Path dataPath = Paths.get(configuration.get(Configuration.Folders.Data));
        Path logFolder = dataPath.resolve("log");
        // The two config files are staged in a folder named "configuration" so that they appear
        // under configuration/ in the zip beside log/. This temporary directory is never deleted
        // here.
        Path temporaryConfigFolder = Files.createTempDirectory(null).resolve("configuration");
        Files.createDirectories(temporaryConfigFolder);
        // Both config files must exist; a missing one throws NoSuchFileException before any
        // zipping starts.
        Files.copy(dataPath.resolve("configuration").resolve(SEEQ_CONFIG_JSON), temporaryConfigFolder
            .resolve(SEEQ_CONFIG_JSON));
        Path globalFolderPath = Paths.get(configuration.get(Configuration.Folders.Global));
        Files.copy(globalFolderPath.resolve(GLOBAL_CONFIG_JSON), temporaryConfigFolder
            .resolve(GLOBAL_CONFIG_JSON));
        File zippedLogFolder = FileZipper.zipDirectory(logFolder, temporaryConfigFolder);
        // In the plain case the caller owns the returned zip and must delete it.
        if (!encrypted) {
            return zippedLogFolder;
        } else {
            try {
                LOG.debug("Encrypting logs for export");
                Path logExportKey = getLogExportKey(dataPath);
                // Encrypted output is written into its own "bundle" folder, which is zipped and
                // then removed, so the archive's top folder is bundle/.
                Path bundleDirectory = Files.createTempDirectory(null).resolve("bundle");
                Files.createDirectories(bundleDirectory);
                SimpleHybrid.encrypt(logExportKey.toFile(), zippedLogFolder, bundleDirectory.toFile());
                File zippedEncryptedDir = FileZipper.zipDirectory(bundleDirectory);
                FileUtils.deleteDirectory(bundleDirectory.toFile());
                return zippedEncryptedDir;
            } catch (InvalidKeyException e) {
                String message = "The log export public key is not valid. Please contact a Seeq administrator.";
                // Rethrown with a user-facing message, keeping the original as cause.
                throw new InvalidKeyException(message, e);
            } finally {
                // Runs on success and failure alike, so the unencrypted zip never outlives the
                // encrypted path.
                Files.delete(zippedLogFolder.toPath());
            }
        }
    }

}
