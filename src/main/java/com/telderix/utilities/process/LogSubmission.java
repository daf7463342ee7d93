/*
 * Holds the details of one log submission, with chained setters, getters and a builder.
 * loadDefaultLogSubmission pre-fills the submitter from configuration, validate checks the fields
 * needed before sending, and saveDefaults writes the submitter name and email back to
 * configuration.
 */
package com.telderix.utilities.process;

import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.ConfigurationOptionWrite;
import com.telderix.utilities.configuration.ConfigurationOptionsWrite;
import com.telderix.utilities.configuration.DefaultConfigurationWriter;

import java.util.Arrays;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.apache.commons.lang.StringUtils;

@Setter
@Getter
@Accessors(chain = true)
@EqualsAndHashCode
@Builder
@ToString
public class LogSubmission {
    public String submitterName;
    public String submitterEmail;
    public String additionalInformation;
    public String version;
    public String computerName;
    private String osName;
    private int processors;
    private long memoryBytes;
    public boolean encrypted;
    private String dataPath;

    /**
     * Only name and email are set, so every other field keeps its default (null strings, zero
     * counts, encrypted false). validate fails on such an object until dataPath and
     * additionalInformation are filled in.
     */
    public static LogSubmission loadDefaultLogSubmission(Configuration configuration) {
        String submitterName = configuration.get(Configuration.Installation.AdminContact.Name);
        String submitterEmail = configuration.get(Configuration.Installation.AdminContact.Email);
        return LogSubmission.builder()
                .submitterName(submitterName)
                .submitterEmail(submitterEmail)
                .build();
    }

    /**
     * Checks run in order and the first failure throws. StringUtils.isEmpty treats null and ""
     * alike, but dataPath is only checked for null, so an empty dataPath passes.
     */
    public void  validate() {
        if (dataPath == null) {
            throw new IllegalStateException("Data folder is required");
        }
        if (StringUtils.isEmpty(submitterEmail)) {
            throw new IllegalStateException("Please specify your email address");
        }
        if (StringUtils.isEmpty(additionalInformation)) {
            throw new IllegalStateException("Please provide information on the logs you wish to send.");
        }
    }

    /**
     * Persists just the two values that loadDefaultLogSubmission reads, so they pre-fill the next
     * submission.
     */
    public void saveDefaults(Configuration configuration) {
        ConfigurationOptionsWrite defaultsToWrite = new ConfigurationOptionsWrite(Arrays.asList(
                new ConfigurationOptionWrite(Configuration.Installation.AdminContact.Name.getPath(), submitterName, ""),
                new ConfigurationOptionWrite(Configuration.Installation.AdminContact.Email.getPath(), submitterEmail, "")
        ));
        new DefaultConfigurationWriter(configuration).write(defaultsToWrite, false);
    }
}
