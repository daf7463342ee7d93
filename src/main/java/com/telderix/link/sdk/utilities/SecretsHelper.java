package com.telderix.link.sdk.utilities;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Configuration values may name a file that holds the secret instead of holding it: "SECRETS_FILE:path", where a
 * relative path is taken from the agent's data folder. Other values are the secret itself.
 */
public final class SecretsHelper {
    public static final String SECRETS_FILE_PREFIX = "SECRETS_FILE:";

    /**
     * Until setBasePath is called, the empty path resolves against the process's working folder;
     * volatile makes a later setting visible to all threads.
     */
    private static volatile Path basePath = Paths.get("");

    private SecretsHelper() {
    }

    /**
     * @param path the folder relative secrets file paths start from (the agent's data folder)
     */
    public static void setBasePath(Path path) {
        basePath = path;
    }

    /**
     * @return the value, or the content of the file it names (less the line break at its end)
     * @throws IllegalArgumentException when the named file can't be read
     */
    public static String resolveSecret(String value) {
        // Spaces before the prefix are allowed, but the prefix itself is case sensitive.
        if (value == null || !value.trim().startsWith(SECRETS_FILE_PREFIX)) {
            return value;
        }
        // An absolute path ignores basePath, because Path.resolve returns it unchanged.
        Path file = basePath.resolve(value.trim().substring(SECRETS_FILE_PREFIX.length()).trim());
        try {
            // Only trailing \r and \n are removed, e.g. "abc\r\n" gives "abc"; trailing spaces
            // stay.
            return Files.readString(file, StandardCharsets.UTF_8).replaceAll("[\\r\\n]+$", "");
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the secrets file '" + file + "': " + ExceptionHelper.toExceptionMessage(e), e);
        }
    }
}
