package com.telderix.supervisor.ui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import com.telderix.utilities.process.OperatingSystem;

/**
 * Opens pages in the user's default browser.
 */
class DesktopApi
{
    /**
     * Uses the desktop's browse action where Java supports it, otherwise xdg-open on Unix desktops.
     *
     * @return true if a browser was asked to open the page
     */
    static boolean browse(URI uri) throws IOException
    {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(uri);
            return true;
        }
        if (OperatingSystem.isUnix()) {
            // Started without waiting, so true means xdg-open was launched, not that a page
            // opened. A missing xdg-open throws IOException.
            new ProcessBuilder("xdg-open", uri.toString()).inheritIO().start();
            return true;
        }
        return false;
    }
}
