/*
 * Runs SeeqNamesGenerator in a child JVM from a copy of the compiled SeeqNames classes and checks
 * the JSON it writes. The copy sits at build/classes/main under a temporary root, so three folders
 * up is that root and the output lands there. The child's class path holds only that copy and the
 * json-simple jar.
 */
package com.telderix.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SeeqNamesGeneratorTest {
    @TempDir
    Path root;

    /**
     * The program writes SeeqNames.json three folders above its classes, so it runs here from a copy of
     * them three folders below a temporary folder.
     */
    @Test
    void mainWritesTheNamesAsJson() throws Exception {
        // This location is taken to be a folder of class files, since resolve is used on it below.
        Path classes = Paths.get(SeeqNames.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path copy = root.resolve("build/classes/main");
        Path packageFolder = copy.resolve("com/telderix/utilities");
        Files.createDirectories(packageFolder);
        try (Stream<Path> files = Files.list(classes.resolve("com/telderix/utilities"))) {
            // The prefix picks every class file whose name starts with SeeqNames, nested classes
            // and SeeqNamesGenerator included.
            for (Path file : (Iterable<Path>) files.filter(f -> f.getFileName().toString().startsWith("SeeqNames"))::iterator) {
                Files.copy(file, packageFolder.resolve(file.getFileName()));
            }
        }
        String jsonSimple = Paths.get(JSONArray.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        // The child runs on the java of the current runtime; inheritIO shows its output in the
        // test's own.
        Process process = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", copy + java.io.File.pathSeparator + jsonSimple,
                "com.telderix.utilities.SeeqNamesGenerator")
                .inheritIO()
                .start();
        assertEquals(0, process.waitFor());

        JSONArray groups = (JSONArray) new JSONParser().parse(Files.readString(root.resolve("SeeqNames.json")));
        JSONObject api = find(groups, "interfaceName", "API");
        JSONObject headers = find((JSONArray) api.get("subInterfaces"), "interfaceName", "Headers");
        assertEquals("x-sq-auth", find((JSONArray) headers.get("fields"), "key", "Auth").get("value"));
        assertTrue(groups.size() > 10);
    }

    /**
     * Returns the first object whose key equals value, and fails the test with an AssertionError
     * if none does.
     */
    private static JSONObject find(JSONArray array, String key, String value) {
        for (Object element : array) {
            if (value.equals(((JSONObject) element).get(key))) {
                return (JSONObject) element;
            }
        }
        throw new AssertionError(value + " not found");
    }
}
