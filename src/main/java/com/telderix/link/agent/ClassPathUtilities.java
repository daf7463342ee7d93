package com.telderix.link.agent;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Class path helpers for the plug-in folders.
 */
public final class ClassPathUtilities {
    private ClassPathUtilities() {
    }

    /**
     * @return the URLs of the .jar files directly in the folder, sorted by name; none when the folder does
     * not exist
     */
    public static List<URL> getJarsInFolder(File folder) throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        // listFiles returns null when the folder is missing or is not a directory. The suffix
        // check ignores case, so ".JAR" also counts.
        File[] jars = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".jar"));
        if (jars == null) {
            return urls;
        }
        // Sorting makes the search order, and so which of two jars holding the same class wins,
        // independent of the file system's listing order.
        Arrays.sort(jars, Comparator.comparing(File::getName));
        for (File jar : jars) {
            urls.add(jar.toURI().toURL());
        }
        return urls;
    }

    /**
     * Adds the URL to the loader's search path. URLClassLoader.addURL is protected, so it is called through
     * reflection; java.base opens java.net to unnamed modules for that only with
     * --add-opens java.base/java.net=ALL-UNNAMED.
     */
    public static void addToClassPath(URLClassLoader classLoader, URL url) throws ReflectiveOperationException {
        // A URL already on the search path is not added a second time.
        if (Arrays.asList(classLoader.getURLs()).contains(url)) {
            return;
        }
        Method addUrl = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
        addUrl.setAccessible(true);
        addUrl.invoke(classLoader, url);
    }
}
