/*
 * Runs JiraRequestCreator against a service desk server that the test starts, which the client
 * finds through the jira.url system property, over a data folder written by LogBundlerTest. One
 * test checks the fields of a created request, the customer it is raised for and its zipped log
 * attachment. The other checks that a service desk answering 404 reaches the caller as an
 * IOException. System properties are process-wide, so each one is cleared after use.
 */
package com.telderix.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.configuration.SettableConfiguration;
import com.telderix.utilities.process.LogBundlerTest;
import com.telderix.utilities.process.LogSubmission;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.jira.JiraServiceDeskStandIn;

class JiraRequestCreatorTest {
    @TempDir
    Path data;
    @TempDir
    Path global;
    JiraServiceDeskStandIn desk;

    @BeforeEach
    void startServiceDesk() throws IOException {
        LogBundlerTest.writeDataFolder(data, global);
        // a page size of 2 makes the client read the version options over two pages
        desk = new JiraServiceDeskStandIn(0, "1", 2);
        // Set here, before each test builds its client.
        System.setProperty("jira.url", desk.getUrl());
        desk.addOption("customfield_11339", "11950", "100", "Unknown");
        desk.addOption("customfield_11339", "11950", "101", "0.9.0");
        desk.addOption("customfield_11339", "11950", "102", "1.0.0");
        // One severity option per RequestSeverity, with the enum's id and name.
        for (RequestSeverity severity : RequestSeverity.values()) {
            desk.addOption("customfield_11302", "11907", severity.getId(), severity.name());
        }
    }

    @AfterEach
    void stopServiceDesk() {
        System.clearProperty("jira.url");
        desk.close();
    }

    @Test
    void createsARequestWithTheLogBundleAttached() throws Exception {
        SettableConfiguration configuration = new SettableConfiguration().initializeFromDisk();
        LogSubmission submission = LogSubmission.loadDefaultLogSubmission(configuration)
                .setAdditionalInformation("The trend does not load");
        JiraRequestCreator creator = new JiraRequestCreator(new JiraSupportRestApiClient());

        CreateRequestResponse response = creator.createWithLogs(submission, configuration);

        JsonNode request = desk.getRequests().get(response.getIssueId());
        JsonNode fields = request.get("requestFieldValues");
        assertEquals("New Customer Support Request", fields.get("summary").asText());
        assertTrue(fields.get("description").asText().startsWith("The trend does not load"));
        // With a page size of 2, the options 100 and 101 fill the first page and 102 is alone on
        // the second, so this holds only if the client reads past the first page.
        assertEquals("102", fields.at("/customfield_11339/id").asText());
        assertEquals(RequestSeverity.S4.getId(), fields.at("/customfield_11302/id").asText());
        assertEquals(configuration.get(Configuration.Network.Webserver.Url), fields.get("customfield_11344").asText());
        // The request is raised on behalf of the first customer the service desk recorded.
        assertEquals(desk.getCustomers().get(0).get("accountId"), request.get("raiseOnBehalfOf").asText());
        List<JiraServiceDeskStandIn.Attachment> attachments = desk.getAttachments(response.getIssueId());
        assertEquals(1, attachments.size());
        Map<String, byte[]> logs = LogBundlerTest.unzip(new ByteArrayInputStream(attachments.get(0).content));
        assertTrue(logs.containsKey("log/supervisor/supervisor.log"));

        // the second request is raised for the same customer
        creator.createWithLogs(submission, configuration);
        assertEquals(1, desk.getCustomers().size());
        assertEquals(2, desk.getRequests().size());
    }

    @Test
    void serviceDeskRefusalReachesTheCaller() {
        SettableConfiguration configuration = new SettableConfiguration().initializeFromDisk();
        LogSubmission submission = LogSubmission.loadDefaultLogSubmission(configuration).setAdditionalInformation("x");
        // This service desk id differs from the "1" the server was built with; the failure must
        // carry the 404 status in its message.
        System.setProperty("jira.serviceDeskId", "2");
        try {
            IOException e = assertThrows(IOException.class,
                    () -> new JiraRequestCreator(new JiraSupportRestApiClient()).createWithLogs(submission, configuration));
            assertTrue(e.getMessage().contains("404"), e.getMessage());
        } finally {
            // Cleared in finally so that a failed assertion does not leave it set for later tests.
            System.clearProperty("jira.serviceDeskId");
        }
    }
}
