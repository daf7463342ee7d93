package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSystemGlobTest {

    @Test
    void wildcardsMatchPerSegmentAndRelativePatternsStartFromTheRoot(@TempDir Path dir) throws Exception {
        Path root = Files.createDirectories(dir.resolve("agent/bin"));
        for (String file : List.of("connectors/a/target/link-connector-a-1.0.jar", "connectors/b/target/link-connector-b-1.0.jar",
                "connectors/b/target/other.jar", "plugins/c/link-connector-c.jar")) {
            Files.createDirectories(dir.resolve(file).getParent());
            Files.createFile(dir.resolve(file));
        }

        assertEquals(List.of("connectors/a/target/link-connector-a-1.0.jar", "connectors/b/target/link-connector-b-1.0.jar"),
                relative(dir, FileSystemGlob.find("../../connectors/*/target/link-connector*-1.0.jar", root)));
        assertEquals(List.of("plugins/c/link-connector-c.jar"),
                relative(dir, FileSystemGlob.find(dir + "/plugins/*/*link-connector*.jar", root)));
        assertEquals(List.of(), FileSystemGlob.find("../../nothing/*/x.jar", root));
    }

    private static List<String> relative(Path dir, List<Path> paths) {
        return paths.stream().map(p -> dir.relativize(p).toString().replace('\\', '/')).sorted().collect(Collectors.toList());
    }
}
