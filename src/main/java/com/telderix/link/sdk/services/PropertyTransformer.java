package com.telderix.link.sdk.services;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import com.telderix.link.sdk.utilities.Capsule;
import com.telderix.model.ConditionUpdateInputV1;
import com.telderix.model.PutAssetInputV1;
import com.telderix.model.PutScalarInputV1;
import com.telderix.model.SignalWithIdInputV1;
import com.telderix.model.UserGroupWithIdInputV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies a connection's property transforms to the items it indexes and the capsules it returns. A
 * transform (Spec) applies when every one of its inputs matches: the named property is present and its text
 * matches the input's regular expression as a whole. Its outputs then set properties; "${group}" in an
 * output value is replaced with what the named group of an input matched, and a null value removes the
 * property.
 */
public final class PropertyTransformer {
    private static final Logger LOG = LoggerFactory.getLogger(PropertyTransformer.class);
    /**
     * The property findTransformsWithInputType looks for among a transform's inputs.
     */
    private static final String TYPE = "Type";

    private PropertyTransformer() {
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Input {
        private String property;
        /** A regular expression, which may name groups, e.g. "(?&lt;area&gt;\\w+)_.*" */
        private String value;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Output {
        private String property;
        private Object value;
    }

    @Data
    public static class Spec {
        private List<Input> inputs = new ArrayList<>();
        private List<Output> outputs = new ArrayList<>();
        private boolean enabled = true;
        /** Logs each item the transform changes. */
        private boolean log = false;
    }

    public static SignalWithIdInputV1 transform(SignalWithIdInputV1 input, List<Spec> specs) {
        return transform(new TransformableSignal(input), specs);
    }

    public static ConditionUpdateInputV1 transform(ConditionUpdateInputV1 input, List<Spec> specs) {
        return transform(new TransformableCondition(input), specs);
    }

    public static PutScalarInputV1 transform(PutScalarInputV1 input, List<Spec> specs) {
        return transform(new TransformableScalar(input), specs);
    }

    public static PutAssetInputV1 transform(PutAssetInputV1 input, List<Spec> specs) {
        return transform(new TransformableAsset(input), specs);
    }

    public static UserGroupWithIdInputV1 transform(UserGroupWithIdInputV1 input, List<Spec> specs) {
        return transform(new TransformableUserGroup(input), specs);
    }

    public static Capsule transform(Capsule input, String conditionDataId, List<Spec> specs) {
        return transform(new TransformableCapsule(input, conditionDataId), specs);
    }

    /**
     * The transforms are applied in order to a copy of the item, each seeing the changes of the ones
     * before.
     */
    static <T> T transform(Transformable<T> item, List<Spec> specs) {
        Transformable<T> output = item.copy();
        // With null transforms the copy comes back unchanged.
        if (specs != null) {
            for (Spec spec : specs) {
                if (spec.isEnabled()) {
                    apply(spec, output);
                }
            }
        }
        return output.getInputObject();
    }

    private static <T> void apply(Spec spec, Transformable<T> item) {
        // The groups of all inputs share one map; a name used in two inputs keeps the later
        // input's match.
        Map<String, String> groups = new HashMap<>();
        for (Input input : spec.getInputs()) {
            String text = toStr(item.getProperty(input.getProperty()));
            // A missing property fails the whole transform: none of its outputs is applied.
            if (text == null) {
                return;
            }
            // Compiled each time the transform is tried.
            Pattern pattern = Pattern.compile(input.getValue());
            Matcher matcher = pattern.matcher(text);
            // matches() needs the whole text to match, e.g. "A.*" matches "Area1" but not
            // "xArea1".
            if (!matcher.matches()) {
                return;
            }
            for (String group : pattern.groupNames()) {
                // A group that took no part in the match is stored as null, which becomes an empty
                // string below.
                groups.put(group, matcher.group(group));
            }
        }
        for (Output output : spec.getOutputs()) {
            Object value = output.getValue();
            // A null output value removes the property instead of setting it.
            if (value == null) {
                item.removeProperty(output.getProperty());
                continue;
            }
            // Only text values get group replacement; other objects are set as they are.
            if (value instanceof String) {
                String text = (String) value;
                for (Map.Entry<String, String> group : groups.entrySet()) {
                    // e.g. groups {area=North}: "${area} Pump" becomes "North Pump"; a ${x} naming
                    // no group stays as it is.
                    text = text.replace("${" + group.getKey() + "}", group.getValue() == null ? "" : group.getValue());
                }
                value = text;
            }
            // Outputs run in order, so a later output for the same property wins.
            item.setProperty(output.getProperty(), value);
        }
        if (spec.isLog()) {
            // Reached only when every input matched; a transform that did not apply logs nothing.
            LOG.info("Transformed {}", item);
        }
    }

    /**
     * @return the transforms having a "Type" input that matches the given type, or null when there are none
     */
    public static List<Spec> findTransformsWithInputType(String type, List<Spec> specs) {
        // Null transforms give null, the same as when none match.
        if (specs == null) {
            return null;
        }
        List<Spec> found = specs.stream()
                .filter(spec -> spec.getInputs().stream()
                        .anyMatch(input -> TYPE.equals(input.getProperty()) && Pattern.compile(input.getValue()).matcher(type).matches()))
                .collect(Collectors.toList());
        return found.isEmpty() ? null : found;
    }

    public static String toStr(Object value) {
        // Null stays null, so apply can tell a missing property from an empty one.
        return value == null ? null : value.toString();
    }
}
