package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SecretsHelperTest {

    @Test
    void referencesAreReadFromFilesUnderTheDataFolderAndOtherValuesPassThrough(@TempDir Path data) throws Exception {
        Files.createDirectories(data.resolve("keys"));
        Files.writeString(data.resolve("keys/db.txt"), "s3cret pass\r\n");
        Path absolute = Files.writeString(data.resolve("other.txt"), "abs");
        SecretsHelper.setBasePath(data);

        assertEquals("s3cret pass", SecretsHelper.resolveSecret("SECRETS_FILE:keys/db.txt"));
        assertEquals("abs", SecretsHelper.resolveSecret("SECRETS_FILE:" + absolute));
        assertEquals("plain", SecretsHelper.resolveSecret("plain"));
        assertNull(SecretsHelper.resolveSecret(null));
        assertThrows(IllegalArgumentException.class, () -> SecretsHelper.resolveSecret("SECRETS_FILE:missing.txt"));
    }
}
