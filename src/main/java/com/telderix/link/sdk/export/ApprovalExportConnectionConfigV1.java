package com.telderix.link.sdk.export;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An export configuration that lists the export items that are new or changed (awaiting approval).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ApprovalExportConnectionConfigV1 extends ExportConnectionConfigV1 {
    private List<String> newOrChanged = new ArrayList<>();

    /**
     * Drops the listed items that no export directive names any more.
     */
    public void removeNewOrChangedFromConfigIfNotPresent(Set<String> itemNames) {
        // Keeps the order of the items that remain. An empty set empties the list.
        newOrChanged.removeIf(name -> !itemNames.contains(name));
    }
}
