package com.telderix.supervisor.ui;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The system tray icon of the control window: clicking it brings the window back. Where the desktop
 * has no system tray, nothing is shown and messages are only logged.
 */
class TrayIconControl
{
    private static final Logger LOG = LoggerFactory.getLogger(TrayIconControl.class);

    private TrayIcon trayIcon;

    void createAndShowTray()
    {
        if (!SystemTray.isSupported()) {
            LOG.info("System tray is not supported");
            return;
        }

        Image image = ImageLoader.loadImage("favicon.png", "Tray Icon");
        if (image == null) {
            LOG.warn("Tray icon image not found");
            return;
        }

        TrayIcon icon = new TrayIcon(image, GUIState.getInstance().getMainControlWindow().getTitle());
        icon.setImageAutoSize(true);
        // Looks the window up on each click, so it reaches whichever window is current at that
        // moment.
        icon.addActionListener(e -> GUIState.getInstance().getMainControlWindow().makeVisible());
        try {
            SystemTray.getSystemTray().add(icon);
            // Set only after the add succeeds, so trayIcon stays null whenever no icon is shown.
            trayIcon = icon;
        } catch (AWTException e) {
            LOG.warn("Unable to add the tray icon", e);
        }
    }

    void displayMessageInTray(String caption, String text, TrayIcon.MessageType messageType)
    {
        // With no icon shown (no tray, no image, or a failed add), the message goes to the log
        // instead.
        if (trayIcon == null) {
            LOG.info("{}: {}", caption, text);
            return;
        }
        trayIcon.displayMessage(caption, text, messageType);
    }
}
