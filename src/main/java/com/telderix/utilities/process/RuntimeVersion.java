/*
 * Reads build details for a given class: version, marketing version and commit from the
 * build.properties resource, and build time from the Build-Time attribute of the manifest of the
 * jar holding that class. Each getter loads its value on first use and caches it. A failure is
 * logged as a warning; version, marketing version and build time then stay null and are tried
 * again on the next call, while the commit becomes an empty string and is not looked up again.
 */
package com.telderix.utilities.process;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

@Slf4j
public class RuntimeVersion {

    /**
     * This class's loader and location decide which build.properties and which jar manifest are
     * read.
     */
    private final Class<?> callingClass;
    private Manifest manifest;
    private String version;
    private String versionMarketing;
    private String buildTime;
    private String commit;

    public RuntimeVersion(Class<?> callingClass) {
        this.callingClass = callingClass;
    }

    public String getVersion() {
        if(version == null) {
            try {
                version = getVersionFromProperties(false);
            } catch (ConfigurationException e1) {
                LOG.warn("Unable to retrieve build information from the Properties File.");
            }
        }

        return version;
    }

    public String getMarketingVersion() {
        if(versionMarketing == null) {
            try {
                versionMarketing = getVersionFromProperties(true);
            } catch (ConfigurationException e1) {
                LOG.warn("Unable to retrieve build information from the Properties File.");
            }
        }

        return versionMarketing;
    }


    public String getBuildTime() {
        if(buildTime == null) {
            try {
                buildTime = getVersionBuildTimeFromManifest();
            } catch (IOException e) {
                LOG.warn("Unable to retrieve build information from the manifest.");
            }
        }

        return buildTime;
    }

    public String getCommit() {
        if (commit == null) {
            // Set to empty first, so a failed lookup leaves an empty string cached and is not
            // retried.
            commit = "";
            try {
                commit = getCommitFromProperties();
            } catch (ConfigurationException e) {
                LOG.warn("Unable to retrieve commit information from properties file.", e);
            }
        }
        return commit;
    }

    private String getVersionBuildTimeFromManifest() throws IOException {
        Attributes attributes = getManifest().getMainAttributes();
        return attributes.getValue("Build-Time");
    }

    /**
     * Reads build.version.marketing when the flag is true, else build.version; I/O errors are
     * wrapped in ConfigurationException so callers handle a single type.
     */
    private String getVersionFromProperties(boolean getMarketingVersion) throws ConfigurationException {
        final PropertiesConfiguration config = new PropertiesConfiguration();
        // If the resource is missing, a ConfigurationException is thrown instead of calling load().
        try (InputStream inputStream = callingClass.getResourceAsStream("/build.properties")) {
            if (inputStream == null) {
                throw new ConfigurationException("build.properties not found on the classpath.");
            }
            config.load(inputStream);
            return getMarketingVersion ? config.getString("build.version.marketing") : config.getString("build.version");
        } catch (IOException e) {
            throw new ConfigurationException(e);
        }
    }

    private String getCommitFromProperties() throws ConfigurationException {
        final PropertiesConfiguration config = new PropertiesConfiguration();
        try (InputStream inputStream = callingClass.getResourceAsStream("/build.properties")) {
            if (inputStream == null) {
                throw new ConfigurationException("build.properties not found on the classpath.");
            }
            config.load(inputStream);
            return config.getString("build.commit");
        } catch (IOException e) {
            throw new ConfigurationException(e);
        }
    }

    public Manifest getManifest() throws IOException {
        if(manifest == null) {
            JarURLConnection connection;
            // Looks up this class's own .class file; only when it sits in a jar does the URL open
            // as a JarURLConnection, which exposes that jar's manifest, while a class-directory
            // location raises ClassCastException, turned into IOException.
            URL resource = callingClass.getResource(callingClass.getSimpleName() + ".class");

            try {
                connection = (JarURLConnection) resource.openConnection();
            } catch (ClassCastException e) {
                LOG.debug("Manifest build information unavailable. Likely running in the debugger or from within an IDE.");
                throw new IOException("Manifest build not available. Unable to read.", e);
            }

            // Cached only once it has been read, so a failed lookup is retried on the next call.
            manifest = connection.getManifest();
        }

        return manifest;

    }
}
