package com.telderix.utilities.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.experimental.UtilityClass;

import org.apache.commons.io.FilenameUtils;

@UtilityClass
public final class FileZipper {

    /**
     * Creates a zip archive of the {@code inputDirectories} and returns a temporary file pointing to that archive.
     * It should be deleted right after use.
     *
     * @param inputDirectories Non-empty array of directories.
     * @return Temporary file.
     */
    public static File zipDirectory(Path... inputDirectories) throws IOException {
        // Validation
        for (Path directory : inputDirectories) {
            // All directories are checked before the temp file is created, so a bad argument
            // leaves no stray zip behind.
            if (!directory.toFile().isDirectory()) {
                throw new IOException(String.format("inputDirectory \"%s\" is not a directory", directory));
            }
        }

        // The caller owns this file and must delete it; it is left on disk even if zipping later
        // throws.
        File tmpZipFile = File.createTempFile("logs_", ".zip");
        try (FileOutputStream fileOutputStream = new FileOutputStream(tmpZipFile);
             ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {

            for (Path directory : inputDirectories) {
                // Entries are named relative to the parent, so each directory's own name is kept
                // as the top folder in the archive, e.g. /data/log/a.txt becomes log/a.txt. A root
                // path has no parent and would fail here.
                Path inputDirectoryParent = directory.getParent();
                try (Stream<Path> files = Files.walk(directory)) {
                    // Only files get entries; empty directories do not appear in the archive.
                    files.filter(filePath -> !filePath.toFile().isDirectory())
                            .forEach(filePath -> addFileToArchive(zipOutputStream, inputDirectoryParent, filePath));
                }
            }
        } catch (UncheckedIOException ex) {
            // Unwraps the IOException that addFileToArchive had to wrap to get through the forEach
            // lambda, so callers see the declared checked type.
            throw ex.getCause();
        }

        return tmpZipFile;
    }

    /**
     * Wraps {@link ZipOutputStream#putNextEntry(ZipEntry)} to throw {@link UncheckedIOException} upstream
     * (for use in lambdas).<br>
     * Entry name is the relativized {@code file} against {@code parent}.
     */
    private static void addFileToArchive(ZipOutputStream outputStream, Path parentDirectory, Path filePath) {
        try (FileInputStream fileInputStream = new FileInputStream(filePath.toFile())) {
            Path relativePath = parentDirectory.relativize(filePath);
            // Zip entry names use forward slashes, so Windows backslashes are converted.
            String entryName = FilenameUtils.separatorsToUnix(relativePath.toString());
            outputStream.putNextEntry(
                new ZipEntry(entryName)
            );

            byte[] inputBuffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream; a read of 0 would also stop the loop, which cannot
            // happen with a non-empty buffer on a blocking stream.
            while ((bytesRead = fileInputStream.read(inputBuffer)) > 0) {
                outputStream.write(inputBuffer, 0, bytesRead);
            }
            outputStream.closeEntry();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

}
