/*
 * Keeps an agent key credential in memory by reading a two-line file, username then password, and
 * refreshing it when the file changes. initialize must run first: it does the first read and
 * creates and starts a FileWatcher on the file's parent directory, filtered to this file name.
 * Modify callbacks reread the file and delete callbacks clear the credential, and both then
 * dispatch agentKeyModifiedEvent. All state-changing methods and the getter are synchronized on
 * this instance, so readers never see a half-finished update.
 */
package com.telderix.link.agent;

import com.google.common.base.Charsets;
import com.telderix.link.agent.interfaces.AgentKeyReader;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.utilities.FileWatcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

/**
 * Helper class that monitors the agent key file.
 */
@Slf4j
public class DefaultAgentKeyReader implements AgentKeyReader {
    @Getter
    private final Path agentKeyPath;

    @Getter
    public Event<String> agentKeyModifiedEvent = new Event<>();

    private AgentKeyCredential agentKeyCredential = null;

    private FileWatcher agentKeyWatcher;

    /**
     * Gets the current agent key credential.
     * @return an object containing the agent key credential or null
     */
    @Override
    public synchronized AgentKeyCredential getAgentKeyCredential() {
        // Null until a read succeeds, and again after a missing file, bad format, read error or
        // delete.
        return agentKeyCredential;
    }

    public DefaultAgentKeyReader(Path apiKeyPath) {
        this.agentKeyPath = apiKeyPath;
    }

    @Override
    public synchronized void initialize() throws IOException {
        readAgentKey();
        // The watcher is created at most once per initialize/destroy cycle; after destroy nulls
        // it, the next initialize builds a fresh one.
        if (agentKeyWatcher == null) {
            agentKeyWatcher = new FileWatcher(agentKeyPath.getParent(), agentKeyPath.getFileName().toString(), this,
                    Duration.ofSeconds(1));
        }

        agentKeyWatcher.start();
    }

    @Override
    public synchronized void destroy() {
        if (agentKeyWatcher != null) {
            agentKeyWatcher.stop();
            agentKeyWatcher = null;
        }
    }

    private synchronized void readAgentKey() {
        try {
            // Cleared first so that every early return or IOException leaves no credential rather
            // than a stale one.
            agentKeyCredential = null;

            if (!Files.exists(agentKeyPath)) {
                log.info("REST API key not found at '{}'. " +
                                "If this is a local agent, then Seeq Server has likely just not booted yet. " +
                                "If this is a remote agent, you need to copy the key to this machine from the " +
                                "Seeq Server machine.", agentKeyPath);
                return;
            }

            final List<String> credentials = Files.readAllLines(agentKeyPath, Charsets.UTF_8);
            // Exactly two lines are required: for example "user\npass\n" yields two lines because
            // a final line break adds no empty line, while a missing password line or an extra
            // third line is rejected.
            if (credentials.size() != 2) {
                log.error("Agent key file is not the correct format, number of lines: " + credentials.size());
                return;
            }

            agentKeyCredential = new AgentKeyCredential(credentials.get(0), credentials.get(1));
        } catch (final IOException e) {
            log.error(String.format("Error reading agent key file '%s'", agentKeyPath), e);
        }
    }

    public synchronized void onFileModify(Path filePath) {
        readAgentKey();
        // The event fires even when the reread failed, so listeners must check
        // getAgentKeyCredential for null.
        agentKeyModifiedEvent.dispatch(this, "modified");
    }

    public synchronized void onFileDelete(Path filePath) {
        agentKeyCredential = null;
        agentKeyModifiedEvent.dispatch(this, "deleted");
    }
}
