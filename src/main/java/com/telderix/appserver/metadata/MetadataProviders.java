/*
 * Static helpers for MetadataProvider: a checked cast into an Optional, and a field-by-field
 * comparison of two providers limited to a list of required fields.
 */
package com.telderix.appserver.metadata;

import com.google.common.base.Objects;
import com.telderix.appserver.interfaces.MetadataProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.measure.unit.Unit;

/**
 * Factored-out static methods for manipulation of {@link MetadataProvider} instances.
 */
public final class MetadataProviders {

    private MetadataProviders() {
    }

    /**
     * Scalar metadata with the dimensionless unit ONE.
     */
    public static final ScalarMetadata BOOLEAN_PROVIDER = ScalarMetadata.of(Unit.ONE);

    public static Optional<MetadataProvider> castToMetadataProvider(Object o) {
        // A null argument fails instanceof and yields an empty Optional.
        if (o instanceof MetadataProvider) {
            return Optional.of((MetadataProvider) o);
        }
        return Optional.empty();
    }

    public static Collection<MetadataDifference> differencesBetween(Collection<String> requiredElements,
                                                                    MetadataProvider a,
                                                                    MetadataProvider b) {
        List<MetadataDifference> differences = new ArrayList<>();
        Map<String, Object> aValues = a.asMap();
        Map<String, Object> bValues = b.asMap();

        // Each required field is read from both maps, with absent keys reading as null, and the
        // null-safe Objects.equal decides; with a as {x:1, y:2} and b as {x:1}, required [x, y]
        // yields one difference (y, 2, null). Results follow the collection's iteration order.
        for (String field : requiredElements) {
            Object aValue = aValues.get(field);
            Object bValue = bValues.get(field);
            if (Objects.equal(aValue, bValue)) {
                continue;
            }
            differences.add(new MetadataDifference(field, aValue, bValue));
        }
        return differences;
    }
}
