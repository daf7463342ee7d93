/*
 * Converts configuration objects to and from JSON text held by two providers, a local file and a
 * remote store, keyed by configuration name. A load first copies a differing remote text over the
 * file and then reads the file; when the file is empty, the newest version given is saved as the
 * defaults. initialize must run before any load or save, because it sets both providers and
 * subscribes to their change events. Every public method and change handler synchronizes on this
 * instance, so these read-compare-write sequences do not interleave.
 */
package com.telderix.link.sdk;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.telderix.link.sdk.interfaces.ConfigService;
import com.telderix.link.sdk.interfaces.FileConfigObjectProvider;
import com.telderix.link.sdk.interfaces.RemoteConfigObjectProvider;
import com.telderix.link.sdk.utilities.Event;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configurations are stored as JSON with PascalCase keys, plus a "Version" key naming the configuration
 * class they were saved from. The server's copy, when it has one, is written over the file; a file edited by
 * hand is sent to the server before the change is reported; a save goes to both.
 */
public class DefaultConfigService implements ConfigService {
    private static final Logger LOG = LoggerFactory.getLogger(DefaultConfigService.class);
    static final String VERSION_KEY = "Version";

    /**
     * The lenient mapper ignores unknown keys and does the final reads and all writes. The strict
     * one fails on unknown keys and is used only to test which version fits JSON that has no
     * version.
     */
    private final ObjectMapper mapper = createMapper(false);
    private final ObjectMapper strictMapper = createMapper(true);
    private final Event<String> configChangedEvent = new Event<>();
    private FileConfigObjectProvider fileProvider;
    private RemoteConfigObjectProvider remoteProvider;

    private static ObjectMapper createMapper(boolean strict) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.findAndRegisterModules();
        // Maps a field such as maxRetries to the key MaxRetries, in both directions.
        mapper.setPropertyNamingStrategy(PropertyNamingStrategies.UPPER_CAMEL_CASE);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, strict);
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        mapper.enable(SerializationFeature.INDENT_OUTPUT);
        return mapper;
    }

    @Override
    public void initialize(FileConfigObjectProvider fileConfigObjectProvider, RemoteConfigObjectProvider remoteConfigObjectProvider) {
        this.fileProvider = fileConfigObjectProvider;
        this.remoteProvider = remoteConfigObjectProvider;
        fileProvider.getConfigChangedEvent().add((sender, name) -> onFileConfigChanged(name));
        remoteProvider.getConfigChangedEvent().add((sender, name) -> onRemoteConfigChanged(name));
    }

    @Override
    public Event<String> getConfigChangedEvent() {
        return configChangedEvent;
    }

    @Override
    public synchronized ConfigObject loadConfig(String name, ConfigObject... versions) {
        if (versions.length == 0) {
            throw new IllegalArgumentException("No configuration version given for " + name);
        }
        String remoteJson = remoteProvider.loadConfig(name);
        // A null remote text leaves the file as it is; otherwise the file is written only when its
        // content differs.
        if (remoteJson != null && !remoteJson.equals(fileProvider.loadConfig(name))) {
            fileProvider.saveConfig(name, remoteJson);
        }
        String json = fileProvider.loadConfig(name);
        if (json == null) {
            // The last version is taken as the newest and used as the defaults. Saving it means
            // the next load finds JSON carrying its Version key.
            ConfigObject defaults = versions[versions.length - 1];
            LOG.info("No configuration stored for '{}', storing the defaults", name);
            saveConfig(name, defaults);
            return defaults;
        }
        try {
            return parse(json, versions);
        } catch (JsonProcessingException e) {
            // A syntax or mapping error becomes an unchecked exception that names the
            // configuration.
            throw new IllegalStateException("The configuration of '" + name + "' could not be read: " + e.getOriginalMessage(), e);
        }
    }

    @Override
    public synchronized void saveConfig(String name, ConfigObject config) {
        String json = toJson(config);
        // The file is written only when its content differs, but the remote provider receives
        // every save.
        if (!json.equals(fileProvider.loadConfig(name))) {
            fileProvider.saveConfig(name, json);
        }
        remoteProvider.saveConfig(name, json);
    }

    private synchronized void onFileConfigChanged(String name) {
        // The edit is pushed to the remote first. Otherwise a listener that reloads through
        // loadConfig would find the old, differing remote text and write it back over the hand
        // edit.
        remoteProvider.saveConfig(name, fileProvider.loadConfig(name));
        configChangedEvent.dispatch(this, name);
    }

    private synchronized void onRemoteConfigChanged(String name) {
        String remoteJson = remoteProvider.loadConfig(name);
        // Listeners hear of a remote change only when it actually changes the file, so remote text
        // that already matches the file dispatches nothing.
        if (remoteJson != null && !Objects.equals(remoteJson, fileProvider.loadConfig(name))) {
            fileProvider.saveConfig(name, remoteJson);
            configChangedEvent.dispatch(this, name);
        }
    }

    /**
     * Reads the JSON as the version it names; JSON without a known version is read as the newest
     * version that takes all of its keys, else as the newest one.
     */
    ConfigObject parse(String json, ConfigObject... versions) throws JsonProcessingException {
        JsonNode node = mapper.readTree(json);
        if (!(node instanceof ObjectNode)) {
            throw new IllegalArgumentException("A configuration must be a JSON object");
        }
        ObjectNode tree = (ObjectNode) node;
        // Removing Version keeps it out of the field mapping, so the strict mapper does not reject
        // it as an unknown key.
        JsonNode version = tree.remove(VERSION_KEY);
        if (version != null) {
            for (ConfigObject candidate : versions) {
                // Matches by simple class name: "Version": "SettingsV2" picks the candidate of
                // class SettingsV2. A name with no match falls through to the tests below.
                if (candidate.getClass().getSimpleName().equals(version.asText())) {
                    return mapper.treeToValue(tree, candidate.getClass());
                }
            }
        }
        // Tries the versions from last to first. With versions [A, B], JSON whose keys fit both is
        // read as B; JSON that fits neither is read leniently as B by the return below.
        for (int i = versions.length - 1; i >= 0; i--) {
            try {
                return strictMapper.treeToValue(tree, versions[i].getClass());
            } catch (JsonProcessingException e) {
                LOG.debug("Configuration is not a {}: {}", versions[i].getClass().getSimpleName(), e.getOriginalMessage());
            }
        }
        return mapper.treeToValue(tree, versions[versions.length - 1].getClass());
    }

    String toJson(ConfigObject config) {
        ObjectNode tree = mapper.createObjectNode();
        // Version is put first, so it leads the written object, and setAll appends the mapped
        // fields after it.
        tree.put(VERSION_KEY, config.getClass().getSimpleName());
        tree.setAll((ObjectNode) mapper.valueToTree(config));
        try {
            return mapper.writeValueAsString(tree);
        } catch (JsonProcessingException e) {
            // An object that cannot be serialized is raised as an unchecked exception, so
            // saveConfig callers never see a checked one.
            throw new IllegalStateException(e);
        }
    }
}
