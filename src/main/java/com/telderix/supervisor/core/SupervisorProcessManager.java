package com.telderix.supervisor.core;

import com.telderix.supervisor.core.SupervisorComponentConfig.FileConfig;
import com.telderix.supervisor.core.util.ReplacementUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Supervisor subprocess controller.
 */
public class SupervisorProcessManager extends ProcessManager<SupervisorComponentConfig> {

    private static final Logger LOG = LoggerFactory.getLogger(SupervisorProcessManager.class);

    public SupervisorProcessManager(SupervisorComponentConfig configuration) {
        super(configuration);
    }

    /**
     * Performs replacements based on {@link FileConfig} definitions.
     *
     * @throws IOException if unable to read or write the configuration file
     */
    public void configure() throws IOException {
        // Both a missing configuration element and a missing file list mean nothing to do.
        if (getConfig().getConfiguration() != null) {
            List<FileConfig> fileConfigs = getConfig().getConfiguration().getFileConfigs();

            if (fileConfigs != null) {
                for (FileConfig fileConfig : fileConfigs) {
                    File file = copyFile(fileConfig);
                    // Replacements run on the destination even when it was kept rather than
                    // copied, so an existing file gets edited in place.
                    ReplacementUtils.replaceInFile(file, fileConfig.getReplacements());
                }
            }
        }
    }

    /**
     * Copy a file to the specified destination using the given config.
     *
     * @param fileConfig Configuration for the source and destination files.
     * @return the file to which the source file was copied (or the destination file that already existed).
     * @throws IOException if there is an error copying the file from source to destination.
     */
    protected static File copyFile(FileConfig fileConfig) throws IOException {
        // A null source throws IllegalArgumentException, not IOException, before any file is
        // touched.
        if (fileConfig.getSourceFile() == null) {
            LOG.error("File configuration for '{}' contains no source file", fileConfig.getDestinationFile());
            throw new IllegalArgumentException("File configuration contains no source file.");
        }

        File destinationFile = new File(fileConfig.getDestinationFile());
        File sourceFile = new File(fileConfig.getSourceFile());

        // An existing destination is kept only when overwriteIfExists is false.
        if (!destinationFile.exists() || fileConfig.isOverwriteIfExists()) {
            try {
                FileUtils.copyFile(sourceFile, destinationFile);
            } catch (IOException e) {
                LOG.error("Error copying '{}' to '{}", sourceFile.getPath(), destinationFile.getPath(), e);
                throw e;
            }
        }

        try {
            // Runs even when the copy was skipped, so an existing destination always takes the
            // source's executable bit; the setExecutable result is ignored.
            destinationFile.setExecutable(sourceFile.canExecute());
        } catch (SecurityException e) {
            LOG.error("Error setting permissions on '{}'", destinationFile.getPath(), e);
            throw e;
        }

        return destinationFile;
    }
}
