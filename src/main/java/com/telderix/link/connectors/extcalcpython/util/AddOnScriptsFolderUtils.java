package com.telderix.link.connectors.extcalcpython.util;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;
import com.telderix.link.sdk.utilities.Markdown;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;

@Slf4j
@UtilityClass
public class AddOnScriptsFolderUtils {
    /**
     * Initializes the mydata folder in the Add-on scripts: creates it if needed, removes the extcalc and example
     * folders and copies the scripts folder template into it.
     *
     * @throws IOException if failed to clean up the scripts folder
     */
    public static void prepareMyDataFolder(Path scriptsFolderTemplate, Path mydataScriptsFolder) throws IOException {
        log.debug("Preparing mydata folder: {}", mydataScriptsFolder);
        // The target must exist before deepCopyFolder resolves paths against it; createDirectories
        // does nothing if it already exists.
        Files.createDirectories(mydataScriptsFolder);

        // Removing these folders before the copy drops any files the template no longer ships; the
        // copy below only adds or replaces, so stale files would otherwise stay.
        FileUtils.deleteDirectory(mydataScriptsFolder.resolve("extcalc").toFile());
        FileUtils.deleteDirectory(mydataScriptsFolder.resolve("example").toFile());

        log.debug("Copy {} to {} ", scriptsFolderTemplate, mydataScriptsFolder);
        deepCopyFolder(scriptsFolderTemplate, mydataScriptsFolder);
    }

    /**
     * This method reads a markdown file from the jar resources, compiles it to styled HTML and writes it to the
     * add-on scripts folder.
     *
     * @param mydataScriptsFolder   Add-on Scripts folder
     * @param mdFileName            Markdown filename in the jar's resources
     * @param htmlFileName          Filename where to save the HTML content on the scripts folder
     * @throws IOException if failed to read data from the jar's resources or if failed to write into the destination file
     */
    public static void addMarkdownAsHtml(Path mydataScriptsFolder, String mdFileName, String htmlFileName)
            throws IOException {
        // The leading slash makes the resource name absolute on the classpath, not relative to
        // this class's package. A missing resource fails here, before anything is written.
        final String markdown = Resources
                .toString(Resources.getResource(AddOnScriptsFolderUtils.class, "/" + mdFileName), Charsets.UTF_8);
        final String html = Markdown.compileMarkdownToStyledHtml(markdown);

        final File destinationFile = mydataScriptsFolder.resolve(htmlFileName).toFile();
        // Overwrites any existing file of that name and creates missing parent folders.
        FileUtils.writeStringToFile(destinationFile, html, Charsets.UTF_8);
    }

    private static void deepCopyFolder(Path src, Path dest) throws IOException {
        try (Stream<Path> stream = Files.walk(src)) {
            stream.forEach(sourcePath -> {
                try {
                    Path relativePath = src.relativize(sourcePath);
                    // The walk yields src itself first; its relative path is empty and it is
                    // skipped, since dest already exists.
                    if (relativePath.toString().isEmpty())
                        return;

                    Path destinationPath = dest.resolve(relativePath);
                    // Files.walk visits a directory before its contents, so each parent folder
                    // exists in dest before its files are copied into it.
                    Files.copy(
                            sourcePath,
                            destinationPath,
                            StandardCopyOption.REPLACE_EXISTING);
                } catch (DirectoryNotEmptyException d) {
                    // The destination directory already exists with content; the walk also visits the files
                    // under it and copies them individually.
                } catch (Exception e) {
                    // forEach cannot throw a checked exception, so failures are wrapped and stop
                    // the whole copy; files already copied stay in place.
                    throw new RuntimeException("Cannot copy " + sourcePath + " to " + dest, e);
                }
            });
        }
    }
}
