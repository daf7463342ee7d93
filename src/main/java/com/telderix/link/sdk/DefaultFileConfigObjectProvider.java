/*
 * Stores each named configuration as a UTF-8 JSON file in one folder, and remembers in
 * lastKnownJson the last text read or written for each name. initialize must run first: it creates
 * the folder and starts a FileWatcher that calls onFileModify. onFileModify lists the folder and,
 * through reportIfChanged, dispatches configChangedEvent for each remembered name whose file text
 * now differs. Saves go through a temporary file and an atomic move, and the remembered text is
 * updated before the move, so the provider's own save compares equal and is not reported as a
 * change.
 */
package com.telderix.link.sdk;

import com.telderix.link.sdk.interfaces.FileConfigObjectProvider;
import com.telderix.link.sdk.utilities.Event;
import com.telderix.utilities.FileChangeListener;
import com.telderix.utilities.FileWatcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps each configuration in "&lt;name&gt;.json" in the configuration folder, and watches the folder so
 * that a file edited by hand is reported as a changed configuration.
 */
public class DefaultFileConfigObjectProvider implements FileConfigObjectProvider, FileChangeListener {
    private static final Logger LOG = LoggerFactory.getLogger(DefaultFileConfigObjectProvider.class);
    private static final String EXTENSION = ".json";

    private final Event<String> configChangedEvent = new Event<>();
    /**
     * Keyed by configuration name, it holds the exact text last read or saved here, which is the
     * baseline for change detection; a name absent from it is never reported.
     */
    private final Map<String, String> lastKnownJson = new ConcurrentHashMap<>();
    private Path configFolder;
    private FileWatcher watcher;

    @Override
    public void initialize(Path configFolder) {
        this.configFolder = configFolder;
        try {
            Files.createDirectories(configFolder);
            // The provider itself is the listener, so folder changes arrive at onFileModify.
            watcher = new FileWatcher(configFolder, null, this, Duration.ofSeconds(1));
            watcher.start();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not watch the configuration folder " + configFolder, e);
        }
    }

    private Path pathOf(String name) {
        // For example, the name "opc" maps to "opc.json" inside the configuration folder.
        return configFolder.resolve(name + EXTENSION);
    }

    @Override
    public String loadConfig(String name) {
        Path path = pathOf(name);
        // A missing file, or a directory of that name, gives null rather than an exception.
        if (!Files.isRegularFile(path)) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            // Reading also refreshes the baseline, so the next watcher pass compares against this
            // text.
            lastKnownJson.put(name, json);
            return json;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + path, e);
        }
    }

    @Override
    public void saveConfig(String name, String json) {
        Path path = pathOf(name);
        try {
            // written beside and moved in place, so the watcher never sees half a file
            Path temporary = configFolder.resolve("." + name + EXTENSION + ".tmp");
            Files.write(temporary, json.getBytes(StandardCharsets.UTF_8));
            // The baseline is set before the move, so the event the move triggers finds equal text
            // and dispatches nothing.
            lastKnownJson.put(name, json);
            Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + path, e);
        }
    }

    @Override
    public Event<String> getConfigChangedEvent() {
        return configChangedEvent;
    }

    @Override
    public void onFileModify(Path filePath) {
        // the watcher reports the folder; each configuration file is compared with what was last read or written
        try (var files = Files.list(configFolder)) {
            // For example, "opc.json" yields the name "opc"; names starting with "." are ignored.
            files.map(f -> f.getFileName().toString())
                    .filter(f -> f.endsWith(EXTENSION) && !f.startsWith("."))
                    .map(f -> f.substring(0, f.length() - EXTENSION.length()))
                    .forEach(this::reportIfChanged);
        } catch (IOException e) {
            // A listing failure is only logged, so no change is reported for that pass.
            LOG.error("Could not list the configuration folder {}", configFolder, e);
        }
    }

    private void reportIfChanged(String name) {
        // only configurations that were read or written here have someone to tell
        String known = lastKnownJson.get(name);
        if (known == null) {
            return;
        }
        // loadConfig stores the text it reads as the new baseline, so one edit is reported once. A
        // deleted file gives null and no event, and the old baseline stays.
        String current = loadConfig(name);
        if (current != null && !Objects.equals(known, current)) {
            LOG.info("Configuration file of '{}' changed", name);
            configChangedEvent.dispatch(this, name);
        }
    }
}
