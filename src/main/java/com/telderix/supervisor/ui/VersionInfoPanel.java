/*
 * Shows the running version as a centred label in a Swing panel, with a right-click menu whose one
 * item copies that label's text to the system clipboard. The constructor builds an inner panel,
 * attaches the popup listener to it, wires the menu item to the copy method, and puts the label at
 * the inner panel's bottom edge. setRunningVersion fills the label, and the copy reads the label
 * back, so the copied text includes the Version prefix.
 */
package com.telderix.supervisor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionInfoPanel extends JPanel {

    private static final Logger LOG = LoggerFactory.getLogger(VersionInfoPanel.class);
    JLabel versionLabel;
    JMenuItem doCopyVersionToClipboard;
    JPopupMenu popupMenu;

    /**
     * Create the panel.
     */
    public VersionInfoPanel() {
        setBorder(new LineBorder(new Color(0, 0, 0), 0));
        setLayout(new BorderLayout(0, 0));

        JPanel panel = new JPanel();
        add(panel, BorderLayout.CENTER);
        panel.setLayout(new BorderLayout(0, 0));

        popupMenu = new JPopupMenu();
        addPopup(panel, popupMenu);

        doCopyVersionToClipboard = new JMenuItem("Copy running version to clipboard");
        doCopyVersionToClipboard.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        doCopyVersionToClipboard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copyRuntimeVersionToClipboard();
            }
        });
        popupMenu.add(doCopyVersionToClipboard);

        versionLabel = new JLabel();
        versionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        versionLabel.setVerticalAlignment(SwingConstants.CENTER);
        // SOUTH places the label along the bottom edge of the inner panel, leaving the space above
        // it empty.
        panel.add(versionLabel, BorderLayout.SOUTH);
    }

    public void setRunningVersion(String runningVersion) {
        // For example, passing 1.2.3 makes the label read Version 1.2.3, and that whole text is
        // what a later copy puts on the clipboard.
        versionLabel.setText(String.format("Version %s", runningVersion));
    }

    /**
     * Both press and release are checked because isPopupTrigger is true on press on some platforms
     * and on release on others. The menu opens at the click position within the clicked component.
     */
    private static void addPopup(Component component, final JPopupMenu popup) {
        component.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showMenu(e);
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showMenu(e);
                }
            }

            private void showMenu(MouseEvent e) {
                popup.show(e.getComponent(), e.getX(), e.getY());
            }
        });
    }

    /**
     * Copies the label's current text, not the raw string given to setRunningVersion. The
     * selection is passed as both the contents and the clipboard owner.
     */
    protected void copyRuntimeVersionToClipboard() {
        if (versionLabel == null) {
            LOG.warn("VersionLabel has not been instantiated. Aborting.");
            return;
        }
        String versionString = versionLabel.getText();
        StringSelection content = new StringSelection(versionString);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Clipboard clipboard = tk.getSystemClipboard();
        clipboard.setContents(content, content);
    }
}
