package com.telderix.utilities.process;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@UtilityClass
public class SQCommand {
    /**
     * Create process spawn with sq working directory.
     * @param command Array of strings similar to Process spawn.
     * @param callingClass Class whose location is used to find the sq file.
     * @return Process spawn.
     */
    public static ProcessSpawn createProcessSpawn(String[] command, Class<?> callingClass) {
        File sqFile = findSqFile(callingClass);
        return createProcessSpawn(command, sqFile);
    }

    /**
     * Create process spawn with sq working directory.
     * @param command Array of strings similar to Process spawn.
     * @param sqFile File location of executable sq file.
     * @return Process spawn.
     */
    public static ProcessSpawn createProcessSpawn(String[] command, File sqFile) {
        List<String> commandList = new ArrayList<>();
        if (OperatingSystem.isWindows()) {
            commandList.add(".\\sq.bat");
        } else {
            commandList.add("./sq");
        }
        commandList.addAll(Arrays.asList(command));
        ProcessSpawn sqProcess = new ProcessSpawn(commandList);
        sqProcess.directory(sqFile.getParentFile());
        // Windows runs the .bat through cmd.exe. The relative "./sq" form depends on the working
        // directory set just above.
        sqProcess.setUseCmdShell(true);
        return sqProcess;
    }

    /**
     * Finds the sq file by starting at owning class location and looking up the hierarchy based on potential file
     * locations. If not found, fall back directory to be the current working dir of the search.
     * @param callingClass calling class.
     * @return SQ file on potential paths.
     */
    public static File findSqFile(Class<?> callingClass) {
        String fileName = "sq";
        // Starts the search from the directory that contains the class's jar or classes root.
        File fileOfCurrentClass = new File(URI.create(callingClass.getProtectionDomain().getCodeSource().getLocation().toString()).getSchemeSpecificPart());
        File folderOfCurrentClass = new File(fileOfCurrentClass.getParent());
        File sqFile = findRoot(folderOfCurrentClass, fileName);
        if (sqFile == null) {
            LOG.debug("no {} found in {} Trying {} instead.", fileName, fileOfCurrentClass, System.getProperty("user.dir"));
            // If the search from the code location finds nothing, it repeats from user.dir. The
            // result can still be null, and createProcessSpawn would then throw on
            // getParentFile().
            folderOfCurrentClass = new File(System.getProperty("user.dir"));
            sqFile = findRoot(folderOfCurrentClass, fileName);
        }
        return sqFile;
    }

    private static File findRoot(File folder, String fileName) {
        // Checks the folder, then each ancestor up to the filesystem root, and returns the nearest
        // regular file named fileName.
        File fileEntry = new File(folder, fileName);
        //if we found the file we're done
        if (fileEntry.isFile()) {
            return fileEntry;
        }

        if (folder.getParentFile() != null) {
            return findRoot(folder.getParentFile(), fileName);
        }

        return null;
    }
}
