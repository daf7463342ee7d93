/*
 * Uploads a log submission in the background by creating a support ticket with the logs attached,
 * and shows the progress and result in Swing dialogs. Callers build it with the configuration,
 * parent component and submission, then call upload, which starts the worker; a SwingWorker
 * instance runs its background task only once. doInBackground sends the request and shows the
 * success dialog, and done reports any failure from it.
 */
package com.telderix.supervisor.ui.util;

import com.telderix.utilities.JiraRequestCreator;
import com.telderix.utilities.JiraSupportRestApiClient;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.process.LogSubmission;

import java.awt.Component;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JiraTicketWorker extends SwingWorker<Void, Integer> {

    private static final Logger LOG = LoggerFactory.getLogger(JiraTicketWorker.class);
    private final Configuration configuration;
    private final Component parentComponent;
    private final LogSubmission submitted;

    public void upload() {
        execute();
    }

    public JiraTicketWorker(final Configuration configuration, final Component parentComponent, final LogSubmission submitted) {
        this.configuration = configuration;
        this.parentComponent = parentComponent;
        this.submitted = submitted;
    }

    @Override
    protected Void doInBackground() throws GeneralSecurityException, IOException {
        // The monitor spans 0 to 1 and pops up immediately. It stays open while the single request
        // runs and closes when progress reaches its maximum.
        final ProgressMonitor progressMonitor = new ProgressMonitor(
                this.parentComponent, "Log upload", "", 0, 1);
        progressMonitor.setMillisToPopup(0);
        progressMonitor.setMillisToDecideToPopup(0);
        progressMonitor.setProgress(0);
        progressMonitor.setNote("Sending Logs");

        final JiraRequestCreator jiraRequestCreator = new JiraRequestCreator(new JiraSupportRestApiClient());
        jiraRequestCreator.createWithLogs(submitted, configuration);
        progressMonitor.setProgress(1);

        JOptionPane.showMessageDialog(parentComponent, "Logs uploaded successfully.", "Success", JOptionPane.INFORMATION_MESSAGE);

        return null;
    }

    @Override
    protected void done() {
        try {
            super.get();
        } catch (Exception e) {
            LOG.debug("Error uploading logs", e);
            // An ExecutionException wraps what doInBackground threw, so its cause's message is
            // shown; other exceptions, such as an interruption, use their own message.
            final String message = e instanceof ExecutionException ? e.getCause().getMessage() : e.getMessage();
            JOptionPane.showMessageDialog(parentComponent, message, "Unable to upload logs", JOptionPane.ERROR_MESSAGE);
        }
    }
}
