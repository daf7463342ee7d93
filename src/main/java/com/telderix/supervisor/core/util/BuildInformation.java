/*
 * Reads build metadata from the main attributes of the manifest of the jar that holds Main. When
 * an attribute is absent or cannot be read, the getters fall back to "Unknown".
 */
package com.telderix.supervisor.core.util;

import com.telderix.supervisor.core.Main;

import java.net.JarURLConnection;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class BuildInformation {
    public static String getVersion() {
        String version = getManifestValue("Build-Version");
        if (version == null)
            version = "Unknown";
        return version;
    }

    public static String getBuildTime() {
        String version = getManifestValue("Build-Time");
        if (version == null)
            version = "Unknown";
        return version;
    }

    public static String getManifestValue(String value) {
        String result = null;
        try {
            // Main's own class file resolves to a jar: URL whose connection exposes the jar's
            // manifest. Outside a jar, the cast fails, the exception is swallowed, and null is
            // returned.
            URL resource = Main.class.getResource(Main.class.getSimpleName() + ".class");
            JarURLConnection connection = (JarURLConnection)resource.openConnection();
            Manifest manifest = connection.getManifest();
            Attributes attr = manifest.getMainAttributes();
            result = attr.getValue(value);
        }
        catch (Exception e) {
        }
        return result;
    }
}
