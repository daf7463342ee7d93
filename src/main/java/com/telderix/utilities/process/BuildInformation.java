package com.telderix.utilities.process;

import java.net.JarURLConnection;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class BuildInformation {

    /**
     * Gets the version information from a class nested in the jar, that is, the class the jar is starting.
     * Will return "Unknown" if unable to read this value.
     * @param classWithAssemblyManifest class loaded from the jar whose manifest is read
     * @return the Build-Version manifest value, or "Unknown"
     */
    public static String  getVersion(Class<?> classWithAssemblyManifest) {
        // Any failure to read the manifest ends up as null, so the fallback covers a missing jar,
        // a missing manifest and a missing attribute alike.
        String version = getManifestValue(classWithAssemblyManifest, "Build-Version");
        if (version == null) {
            version = "Unknown";
        }

        return version;
    }

    /**
     * Gets the build time from a class nested in the jar, that is, the class the jar is starting.
     * Will return "Unknown" if unable to read this value.
     * @param classWithAssemblyManifest class loaded from the jar whose manifest is read
     * @return the Build-Time manifest value, or "Unknown"
     */
    public static String  getBuildTime(Class<?> classWithAssemblyManifest) {
        // Same fallback rule as getVersion: a null from the manifest lookup becomes "Unknown".
        String time = getManifestValue(classWithAssemblyManifest, "Build-Time");
        if (time == null) {
            time = "Unknown";
        }

        return time;
    }

    /**
     * Gets the requested manifest value from a class nested in the jar, that is, the class the jar is starting.
     * Will return null if unable to read the requested value.
     * @param classWithAssemblyManifest class loaded from the jar whose manifest is read
     * @param name name of the main manifest attribute
     * @return the attribute value, or null
     */
    public static String getManifestValue(Class<?> classWithAssemblyManifest, String name) {
        String value = null;
        try {
            // Looks up this class's own .class file by simple name; for a nested class this name
            // does not resolve to its file, so the lookup fails and the result is null.
            URL resource = classWithAssemblyManifest.getResource(classWithAssemblyManifest.getSimpleName() + ".class");
            // The cast succeeds only when the class was loaded from a jar; for a class on a plain
            // directory classpath it throws ClassCastException, which the catch below turns into
            // null.
            JarURLConnection connection = (JarURLConnection)resource.openConnection();
            Manifest manifest = connection.getManifest();
            Attributes attributes = manifest.getMainAttributes();
            // Only main attributes are searched, not per-entry sections; a missing attribute
            // yields null here, not an exception.
            value = attributes.getValue(name);
        } catch(Exception e) {
            // Unable to determine...
        }
        return value;
    }
}
