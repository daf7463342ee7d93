package com.telderix.supervisor.core.xml;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.telderix.supervisor.core.SupervisorComponentConfig;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.process.OperatingSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

@XmlRootElement(name = "components")
public class SupervisorComponentConfigList {
    private Configuration configuration;

    // Configuration options that require some manipulation before being inserted into startup command templates
    private static final Map<Configuration.Option<?>, Function<String, String>> optionTransformations = ImmutableMap.of(
            Configuration.Features.AgentNameSuffix, suffix -> StringUtils.isEmpty(suffix) ? "" : String.format(" (%s)", suffix));

    @XmlElement(name = "component")
    List<SupervisorComponentConfig> componentConfigList;

    @Override
    public String toString() {
        return "ComponentConfigList: " + componentConfigList;
    }

    /**
     * Return a List (unsorted) of all the components from the Supervisor Component configuration file
     */
    public List<SupervisorComponentConfig> getComponentConfigList() {
        return this.componentConfigList;
    }

    /**
     * Replace tokens in a string such as $SCRIPT_EXTENSION with the actual values for the running environment
     * @param str - a string that may contain tokens which need to be replaced with environment specific values
     * @return the string with the inserted values
     */
    private String replaceTokens(String str) {
        // Replace $SCRIPT_EXTENSION with either '.bat' or '' depending on the os
        str = str.replace("$SCRIPT_EXTENSION", OperatingSystem.isWindows() ? ".bat" : "");
        // On Windows "java$JAVA_EXTENSION" becomes "javaw"; elsewhere the token is simply removed.
        str = str.replace("$JAVA_EXTENSION", OperatingSystem.isWindows() ? "w" : "");

        // Find any config values embedded in the string
        List<String> referencedConfigurationOptions = Pattern.compile("\\$\\{(.+?)}")
                .matcher(str)
                .results()
                .map(r -> r.group(1))
                .distinct()
                .collect(Collectors.toList());

        for (String optionPath : referencedConfigurationOptions) {
            Optional<Configuration.Option<?>> maybeOption = Configuration.getAllOptions()
                    .values()
                    .stream()
                    .filter(o -> o.getPath().equals(optionPath))
                    .findFirst();

            // An unknown option path fails fast with IllegalStateException instead of leaving the
            // ${...} text in the command.
            Preconditions.checkState(maybeOption.isPresent(), "Unknown option '%s' referenced in configuration.xml", optionPath);
            Configuration.Option<?> option = maybeOption.get();
            // Every referenced option must have a non-null value, since toString is called on it
            // directly.
            String value = configuration.get(option).toString();
            String transformedValue = optionTransformations.containsKey(option)
                    ? optionTransformations.get(option).apply(value)
                    : value;
            // Literal replace, not regex, so every occurrence of the same ${path} is substituted.
            str = str.replace(String.format("${%s}", optionPath), transformedValue);
        }

        return str;
    }

    /**
     * Format a command string for execution. Comments and new lines are removed. Token replacement is done and may
     * include configuration options.
     * @param command - the command to replace
     * @return command with newlines and comments removed and with token replacements performed
     */
    private String formatCommand(String command) {
        // Comments and line breaks are removed first, so tokens inside commented lines are never
        // resolved and cannot fail the option lookup.
        command = removeNewlinesAndComments(command);
        command = replaceTokens(command);
        return command;
    }

    /**
     * Removes newlines, comment lines and trims all lines within the command
     * @param command - the possibly multi-line command text
     * @return the non-blank, non-comment lines trimmed and joined with single spaces
     */
    static String removeNewlinesAndComments(String command) {
        // For example "a\n  # note\n\n  b " becomes "a b". Only lines starting with # after
        // trimming are dropped, so a # in the middle of a line is kept. Input with no content
        // yields an empty string.
        return command
                .lines()
                .map(String::trim) // Strip whitespace from the beginning and end of each line in the command string
                .filter(Predicate.not(String::isBlank)) // Skip blank lines

                // Skip commented out lines
                .filter(l -> !l.startsWith("#"))

                // Join the command with a space between each line
                .collect(Collectors.joining(" ")); // Join the individual lines with a space separating them
    }

    /**
     * Return a map containing all the component configuration information where the key is the component name.
     * The components final command and stop command are generated in this method, along with other tokens that
     * are embedded in the component configuration.
     * @param configuration - the runtime configuration from configuration.xml
     * @return a Map of the components keyed by their names
     */
    public Map<String, SupervisorComponentConfig> getComponentConfigListAsMap(Configuration configuration) {
        Map<String, SupervisorComponentConfig> map = new HashMap<>();
        // replaceTokens reads this field, so it must be set before any command is formatted.
        this.configuration = configuration;

        // Configs are changed in place; calling this twice formats already-formatted text again.
        for (SupervisorComponentConfig componentConfig: componentConfigList) {
            // Set up the commands for execution
            componentConfig.setEnabled(formatCommand(componentConfig.getEnabled()));
            componentConfig.setCommand(formatCommand(componentConfig.getCommand()));
            if(componentConfig.getStopCommand() != null) {
                componentConfig.setStopCommand(formatCommand(componentConfig.getStopCommand()));
            }
            // Folder paths get token replacement only; they are never checked for comments or
            // joined across lines.
            componentConfig.getFoldersToCreate().setFolders(
                    componentConfig.getFoldersToCreate().getFolders().stream()
                            .map(this::replaceTokens).collect(Collectors.toList()));

            // Handle file movement and replacements specified in any component configuration fragment
            if(componentConfig.getConfiguration() != null) {
                List<SupervisorComponentConfig.FileConfig> fileConfigs = componentConfig.getConfiguration().getFileConfigs();
                if(fileConfigs != null) {
                    for(SupervisorComponentConfig.FileConfig fileConfig: fileConfigs) {
                        if(fileConfig.getDestinationFile() != null) {
                            fileConfig.setDestinationFile(formatCommand(fileConfig.getDestinationFile()));
                        }

                        if(fileConfig.getSourceFile() != null) {
                            fileConfig.setSourceFile(formatCommand(fileConfig.getSourceFile()));
                        }

                        List<SupervisorComponentConfig.Replacement> replacements = fileConfig.getReplacements();
                        if(replacements != null) {
                            for(SupervisorComponentConfig.Replacement replacementConfig: replacements) {
                                if(replacementConfig.getBefore() != null) {
                                    // Regex patterns pass through formatCommand too, so their
                                    // lines are joined with spaces and lines starting with # are
                                    // dropped.
                                    replacementConfig.setBefore(formatCommand(replacementConfig.getBefore()));
                                }
                                if(replacementConfig.getAfter() != null) {
                                    replacementConfig.setAfter(formatCommand(replacementConfig.getAfter()));
                                }
                            }
                        }
                    }
                }
            }

            // Names must be unique; a duplicate stops loading with IllegalStateException, after
            // the duplicate's own fields have already been formatted.
            SupervisorComponentConfig existingItem = map.putIfAbsent(componentConfig.getName(), componentConfig);
            if (existingItem != null) {
                throw new IllegalStateException("Fatal Error: There are duplicate components with the name '"
                        + componentConfig.getName() + "' defined in components.xml");
            }
        }

        return map;
    }
}
