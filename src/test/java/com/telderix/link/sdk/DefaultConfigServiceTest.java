package com.telderix.link.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.sdk.interfaces.RemoteConfigObjectProvider;
import com.telderix.link.sdk.interfaces.SeeqApiProvider;
import com.telderix.link.sdk.utilities.Event;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Configurations are read as the version they were saved in, the defaults are stored when there is none,
 * the server's copy wins over the file while a missing one leaves the file in force, and a file edited by hand
 * is what the server is sent and what the listeners load.
 */
class DefaultConfigServiceTest {
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class SampleConfigV1 extends ConfigObject {
        private String host = "localhost";
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class SampleConfigV2 extends ConfigObject {
        private String host = "localhost";
        private int port = 80;
    }

    /**
     * In-memory server side: loadConfig returns null for a name never saved, and onConfigChanged
     * dispatches the name to subscribers the way a server notice would.
     */
    static class ServerCopies implements RemoteConfigObjectProvider {
        final Map<String, String> json = new HashMap<>();
        final Event<String> changed = new Event<>();
        @Override public void initialize(SeeqApiProvider apiProvider, String agentName) { }
        @Override public String loadConfig(String name) { return json.get(name); }
        @Override public void saveConfig(String name, String text) { json.put(name, text); }
        @Override public Event<String> getConfigChangedEvent() { return changed; }
        @Override public void onConfigChanged(String name) { changed.dispatch(this, name); }
    }

    @Test
    void loadsTheSavedVersionOrStoresTheDefaults(@TempDir Path folder) throws Exception {
        DefaultFileConfigObjectProvider files = new DefaultFileConfigObjectProvider();
        files.initialize(folder);
        ServerCopies server = new ServerCopies();
        DefaultConfigService service = new DefaultConfigService();
        service.initialize(files, server);

        // none stored: the last version given is stored and returned
        ConfigObject loaded = service.loadConfig("Connector A", new SampleConfigV1(), new SampleConfigV2());
        assertInstanceOf(SampleConfigV2.class, loaded);
        String stored = new String(Files.readAllBytes(folder.resolve("Connector A.json")));
        // The stored JSON uses capitalised keys ("Port" for the port field). "Version" holds the
        // class's simple name. Keys and values are joined by " : ".
        assertTrue(stored.contains("\"Version\" : \"SampleConfigV2\"") && stored.contains("\"Port\" : 80"), stored);
        // When nothing is stored, the defaults are also saved to the server, with exactly the text
        // written to the file.
        assertEquals(stored, server.json.get("Connector A"));

        // saved as V1: read as V1 although V2 is newer
        Files.write(folder.resolve("Connector B.json"), "{\"Version\":\"SampleConfigV1\",\"Host\":\"b\"}".getBytes());
        loaded = service.loadConfig("Connector B", new SampleConfigV1(), new SampleConfigV2());
        assertEquals("b", ((SampleConfigV1) loaded).getHost());

        // no version: the newest version that takes all the keys
        Files.write(folder.resolve("Connector C.json"), "{\"Host\":\"c\",\"Port\":8080}".getBytes());
        loaded = service.loadConfig("Connector C", new SampleConfigV1(), new SampleConfigV2());
        assertEquals(8080, ((SampleConfigV2) loaded).getPort());
        Files.write(folder.resolve("Connector D.json"), "{\"Host\":\"d\"}".getBytes());
        // Connector D has only Host, which both classes take, so the argument order decides: the
        // last class listed wins, whichever class it is.
        assertInstanceOf(SampleConfigV2.class, service.loadConfig("Connector D", new SampleConfigV1(), new SampleConfigV2()));
        assertInstanceOf(SampleConfigV1.class, service.loadConfig("Connector D", new SampleConfigV2(), new SampleConfigV1()));

        // the server's copy wins and is written to the file
        server.json.put("Connector B", "{\"Version\":\"SampleConfigV2\",\"Host\":\"server\",\"Port\":1}");
        // The file says V1 with host "b", yet the server's V2 copy is what is returned, and it is
        // what the file then holds.
        loaded = service.loadConfig("Connector B", new SampleConfigV1(), new SampleConfigV2());
        assertEquals("server", ((SampleConfigV2) loaded).getHost());
        assertTrue(new String(Files.readAllBytes(folder.resolve("Connector B.json"))).contains("server"));

        // a change announced by the server reaches the listeners once the new copy is in the file
        Map<String, Integer> changes = new ConcurrentHashMap<>();
        service.getConfigChangedEvent().add((sender, name) -> changes.merge(name, 1, Integer::sum));
        server.onConfigChanged("Connector B");
        // The server announced a change, but its copy matches the file, so no listener is called.
        assertNull(changes.get("Connector B"), "unchanged copy");
        server.json.put("Connector B", "{\"Version\":\"SampleConfigV2\",\"Host\":\"moved\",\"Port\":2}");
        server.onConfigChanged("Connector B");
        assertEquals(1, changes.get("Connector B"));
        assertEquals("moved", ((SampleConfigV2) service.loadConfig("Connector B", new SampleConfigV2())).getHost());

        // a file edited by hand is sent to the server before the listeners hear of it, so it is what they load
        Files.write(folder.resolve("Connector B.json"), "{\"Version\":\"SampleConfigV2\",\"Host\":\"edited\",\"Port\":3}".getBytes());
        // The file edit is noticed asynchronously. This polls up to 100 × 100 ms, about 10 s, for
        // the second change. changes.get is already 1 here, so unboxing cannot fail.
        for (int i = 0; i < 100 && changes.get("Connector B") < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, changes.get("Connector B"));
        // The hand edit was pushed to the server before the listeners were told.
        assertTrue(server.json.get("Connector B").contains("edited"));
        assertEquals("edited", ((SampleConfigV2) service.loadConfig("Connector B", new SampleConfigV2())).getHost());
    }
}
