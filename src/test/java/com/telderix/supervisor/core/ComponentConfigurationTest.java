/*
 * Builds configuration.xml text from a component template and reads it with JAXBParser. It then
 * checks how getComponentConfigListAsMap resolves ${...} tokens from a SettableConfiguration. It
 * also checks how SupervisorProcessManager splits a multi-line command into arguments. Unknown
 * tokens and repeated component names are refused.
 */
package com.telderix.supervisor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.supervisor.core.xml.JAXBParser;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.SettableConfiguration;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * configuration.xml as the supervisor reads it: JAXB, token replacement, command lines.
 */
class ComponentConfigurationTest {

    /**
     * The four %s slots take the name, enabled, an optional extra element and the command. %1$s
     * reuses the name in the folder path, so each component gets its own log folder.
     */
    private static final String COMPONENT = "<component><name>%s</name><enabled>%s</enabled>%s<command>%s</command>"
            + "<foldersToCreate><folder>${Folders/Data}/log/%1$s</folder></foldersToCreate></component>";

    /**
     * Values for the ${...} tokens used in the templates.
     */
    private final SettableConfiguration configuration = new SettableConfiguration()
            .set(Configuration.Folders.Data, "/srv/data")
            .set(Configuration.Network.Ports.Appserver, 9123)
            .set(Configuration.Features.AgentNameSuffix, "east");

    /**
     * Wraps the component elements in a components root, parses them with JAXB, and maps them by
     * name with tokens resolved from the given configuration.
     */
    private static Map<String, SupervisorComponentConfig> read(Configuration configuration, String... components) throws Exception {
        String xml = "<?xml version=\"1.0\"?><components>" + String.join("", components) + "</components>";
        return JAXBParser.readConfig(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getComponentConfigListAsMap(configuration);
    }

    @Test
    void commandsGetTheirTokensAndSplitIntoArguments() throws Exception {
        // The agent command trace: each line is split into arguments, and $JAVA_EXTENSION adds
        // nothing to java. The quoted "a b" stays one argument, and the line starting with # is
        // dropped. The suffix east is inserted as " (east)", and the port token becomes 9123. The
        // enabled value "TRUE" in capitals is accepted.
        Map<String, SupervisorComponentConfig> components = read(configuration,
                String.format(COMPONENT, "agent", "TRUE", "", "\n  java$JAVA_EXTENSION -cp \"a b\"\n  # --debug\n"
                        + "  --name \"Agent${Features/AgentNameSuffix}\"\n  --url http://127.0.0.1:${Network/Ports/Appserver}\n"),
                String.format(COMPONENT, "service", "true", "<platform>windows</platform>", "run$SCRIPT_EXTENSION"));

        SupervisorComponentConfig agent = components.get("agent");
        // ${Folders/Data} in the folder path is replaced by /srv/data.
        assertEquals("/srv/data/log/agent", agent.getFoldersToCreate().getFolders().get(0));
        assertEquals(List.of("java", "-cp", "a b", "--name", "Agent (east)", "--url", "http://127.0.0.1:9123"),
                new SupervisorProcessManager(agent).getCommandList());
        assertTrue(agent.isRunnable());
        // The service is enabled but has a windows platform element, and the test expects it not
        // to be runnable.
        assertFalse(components.get("service").isRunnable());
    }

    @Test
    void unknownOptionsAndDuplicateNamesAreRefused() {
        // A token naming no known option makes reading throw IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> read(configuration, String.format(COMPONENT, "a", "true", "", "run ${No/Such/Option}")));
        // Two components with the same name "a" are refused, even though their commands differ.
        assertThrows(IllegalStateException.class, () -> read(configuration,
                String.format(COMPONENT, "a", "true", "", "run"), String.format(COMPONENT, "a", "true", "", "walk")));
    }
}
