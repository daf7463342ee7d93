/*
 * Loads images from the classpath by trying the thread context class loader, then
 * TrayIconControl's loader, then the system loader. It returns null when none of them finds the
 * path.
 */
package com.telderix.supervisor.ui;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

class ImageLoader
{
    public static Image loadImage(final String path, String description)
    {
        URL imageURL = getImage(path);

        // A missing resource yields null rather than an exception or an empty image.
        if (imageURL == null) {
            return null;
        }

        return new ImageIcon(imageURL, description).getImage();
    }

    private static URL getImage(String imagePath)
    {
        ClassLoader classLoader;

        classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader != null) {
            URL url = classLoader.getResource(imagePath);
            if (url != null) {
                return url;
            }
        }

        classLoader = TrayIconControl.class.getClassLoader();
        if (classLoader != null) {
            URL url = classLoader.getResource(imagePath);
            if (url != null) {
                return url;
            }
        }

        return ClassLoader.getSystemResource(imagePath);
    }
}
