/*
 * Collects the extra groups that other datasources ask an auth datasource to sync. It pages
 * through every datasource on the server and keeps those whose additional properties name the
 * given class and ID. It then splits their comma-separated group lists into one sorted set without
 * duplicates.
 */
package com.telderix.link.sdk.utilities;

import com.telderix.api.DatasourcesApi;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.model.DatasourceOutputListV1;
import com.telderix.model.DatasourceOutputV1;
import com.telderix.model.ScalarPropertyV1;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * What auth connections share.
 */
public final class AuthConnectionHelper {
    static final String REFERENCED_DATASOURCE_CLASS = "Referenced Datasource Class";
    static final String REFERENCED_DATASOURCE_ID = "Referenced Datasource ID";
    static final String ADDITIONAL_GROUPS_TO_SYNC = "Additional Groups To Sync";
    /**
     * Paging stops at the first page shorter than this, so 250 datasources take three requests,
     * and exactly 200 take three, the last one empty.
     */
    private static final int PAGE_SIZE = 100;

    private AuthConnectionHelper() {
    }

    /**
     * Other datasources may ask an auth datasource for more groups: their "Referenced Datasource Class" and
     * "Referenced Datasource ID" properties name it, and their "Additional Groups To Sync" property lists the
     * groups (separated by commas).
     *
     * @return the groups the other datasources on the server ask this one for
     */
    public static Set<String> getGroupsToSyncForDatasource(String datasourceClass, String datasourceId,
                                                           DatasourceConnectionServiceV2 connectionService) {
        DatasourcesApi datasourcesApi = connectionService.getAgentService().getApiProvider().createDatasourcesApi();
        Set<String> groups = new TreeSet<>();
        int offset = 0;
        List<DatasourceOutputV1> page;
        do {
            DatasourceOutputListV1 list = datasourcesApi.getDatasources(null, null, offset, PAGE_SIZE, false);
            page = list.getDatasources();
            for (DatasourceOutputV1 datasource : page) {
                List<ScalarPropertyV1> properties = datasource.getAdditionalProperties();
                // Both the class and the ID must match; datasourceClass and datasourceId must not
                // be null, since equals is called on them.
                if (properties != null
                        && datasourceClass.equals(propertyValue(properties, REFERENCED_DATASOURCE_CLASS))
                        && datasourceId.equals(propertyValue(properties, REFERENCED_DATASOURCE_ID))) {
                    String groupsToSync = propertyValue(properties, ADDITIONAL_GROUPS_TO_SYNC);
                    if (groupsToSync != null) {
                        // Each entry is trimmed and blank entries are dropped, so " A, B,,A " adds
                        // A and B; the TreeSet keeps them sorted and merges repeats across
                        // datasources.
                        Arrays.stream(groupsToSync.split(",")).map(String::trim).filter(g -> !g.isEmpty()).forEach(groups::add);
                    }
                }
            }
            offset += PAGE_SIZE;
        } while (page.size() == PAGE_SIZE);
        return groups;
    }

    private static String propertyValue(List<ScalarPropertyV1> properties, String name) {
        // Takes the first property with that name and a non-null value, compared by its string
        // form; the result is null when none exists.
        return properties.stream()
                .filter(p -> name.equals(p.getName()) && p.getValue() != null)
                .map(p -> Objects.toString(p.getValue()))
                .findFirst().orElse(null);
    }
}
