package com.telderix.supervisor.core.util;

import com.google.common.base.Charsets;
import com.telderix.supervisor.core.SupervisorComponentConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Utilities for replacing text in files
 */
public class ReplacementUtils {
    // Private Constructor for hiding the public constructor
    private ReplacementUtils() {}

    /**
     * Replace a single text fragment in a single file
     * @param file - the file to replace text within
     * @param replacement - the replacement object which specifies the before and after text
     * @throws IOException if the file can't be read or written
     */
    public static void replaceInFile(File file, SupervisorComponentConfig.Replacement replacement) throws IOException {
        // Wraps the single replacement in a list so both overloads share one code path.
        List<SupervisorComponentConfig.Replacement> replacements = new ArrayList<>();
        replacements.add(replacement);
        replaceInFile(file, replacements);
    }

    /**
     * Replace 1 or more text fragments in a single file. The before/after text is specified by the replacement objects
     * in the replacements list
     * @param file - the file to replace text within
     * @param replacements - list of one or more replacement objects which specify the before and after text
     * @throws IOException if the file can't be read or written
     */
    public static void replaceInFile(File file,  List<SupervisorComponentConfig.Replacement> replacements) throws IOException {
        // The whole file is read into memory and rewritten in place, always as UTF-8.
        String fileText = FileUtils.readFileToString(file, Charsets.UTF_8);
        for(SupervisorComponentConfig.Replacement replacement: replacements) {
            // Before is a regular expression and After may use $ group references, so literal text
            // containing regex metacharacters, $ or backslashes must be escaped. Replacements run
            // in list order, each on the previous result.
            fileText = fileText.replaceAll(replacement.getBefore(), replacement.getAfter());
        }
        FileUtils.writeStringToFile(file, fileText, Charsets.UTF_8);
    }
}
