package com.telderix.link.sdk.utilities;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the files a path pattern names, e.g. "../../connectors/*&#47;target/*.jar": each segment may hold the
 * wildcards * ? [..] {..}, "." and ".." are allowed, and a relative pattern starts from a root folder.
 */
public final class FileSystemGlob {
    private FileSystemGlob() {
    }

    /**
     * @return the existing files and folders that match, in no particular order
     */
    public static List<Path> find(String glob, Path root) {
        // Backslashes count as separators, so Windows patterns split the same way.
        String pattern = glob.trim().replace('\\', '/');
        Path start = root;
        if (Paths.get(pattern).isAbsolute()) {
            start = Paths.get(pattern).getRoot();
            pattern = pattern.substring(start.toString().replace('\\', '/').length());
        }
        List<Path> matches = new ArrayList<>();
        matches.add(start);
        for (String segment : pattern.split("/")) {
            // Empty segments from doubled or leading slashes, and ".", leave the matches as they
            // are.
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            List<Path> nextMatches = new ArrayList<>();
            for (Path folder : matches) {
                if (!hasWildcard(segment)) {
                    // A plain segment, including "..", is resolved without listing the folder and
                    // kept only if the result exists.
                    Path next = folder.resolve(segment).normalize();
                    if (Files.exists(next)) {
                        nextMatches.add(next);
                    }
                    continue;
                }
                // Wildcards match only among a folder's children, so a file matched earlier in the
                // path ends there.
                if (!Files.isDirectory(folder)) {
                    continue;
                }
                // The matcher sees only the child's name, so a wildcard never spans a separator.
                PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + segment);
                try (DirectoryStream<Path> children = Files.newDirectoryStream(folder)) {
                    for (Path child : children) {
                        if (matcher.matches(child.getFileName())) {
                            nextMatches.add(child.normalize());
                        }
                    }
                } catch (IOException e) {
                    // a folder that can't be listed holds no match
                }
            }
            matches = nextMatches;
        }
        return matches;
    }

    private static boolean hasWildcard(String segment) {
        return segment.chars().anyMatch(c -> c == '*' || c == '?' || c == '[' || c == '{');
    }
}
