/*
 * Builds three specs through the spec helper and runs signals through them. One spec matches
 * signals by type and by a name pattern with named groups, one is for conditions, and one is
 * disabled but would match any name. The test checks the returned copy, the untouched input and
 * the lookup of specs by their Type input.
 */
package com.telderix.link.sdk.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telderix.model.SignalWithIdInputV1;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A transform applies when all its inputs match; its outputs may use the inputs' named groups, and a null
 * output removes the property. Disabled transforms and those for other types change nothing.
 */
class PropertyTransformerTest {
    /**
     * Sets only inputs and outputs and leaves enabled at its default. The first spec being applied
     * shows that the default lets a spec run.
     */
    private static PropertyTransformer.Spec spec(List<PropertyTransformer.Input> inputs, List<PropertyTransformer.Output> outputs) {
        PropertyTransformer.Spec spec = new PropertyTransformer.Spec();
        spec.setInputs(inputs);
        spec.setOutputs(outputs);
        return spec;
    }

    @Test
    void transformsTheMatchingSignalsOnly() {
        // Worked case: "NORTH_Flow" matches with area=NORTH and tag=Flow. Name becomes "Flow", a
        // new Area property gets "NORTH", and the null output removes Description.
        PropertyTransformer.Spec renameByArea = spec(
                List.of(new PropertyTransformer.Input("Type", "Signal"),
                        new PropertyTransformer.Input("Name", "(?<area>[A-Z]+)_(?<tag>.*)")),
                List.of(new PropertyTransformer.Output("Name", "${tag}"),
                        new PropertyTransformer.Output("Area", "${area}"),
                        new PropertyTransformer.Output("Description", null)));
        PropertyTransformer.Spec forConditions = spec(
                List.of(new PropertyTransformer.Input("Type", "Condition")),
                List.of(new PropertyTransformer.Output("Name", "condition")));
        PropertyTransformer.Spec disabled = spec(
                List.of(new PropertyTransformer.Input("Name", ".*")),
                List.of(new PropertyTransformer.Output("Name", "disabled")));
        // Its ".*" input would match every name, so a "disabled" name in any result would mean the
        // flag was not honoured.
        disabled.setEnabled(false);
        List<PropertyTransformer.Spec> specs = List.of(renameByArea, forConditions, disabled);

        SignalWithIdInputV1 signal = new SignalWithIdInputV1();
        signal.setName("NORTH_Flow");
        signal.setDataId("1");
        signal.setDescription("raw");
        SignalWithIdInputV1 transformed = PropertyTransformer.transform(signal, specs);
        assertEquals("Flow", transformed.getName());
        assertNull(transformed.getDescription());
        // The signal had no additional properties before, so the Area output is the first entry.
        assertEquals("NORTH", transformed.getAdditionalProperties().get(0).getValue());
        assertEquals("NORTH_Flow", signal.getName(), "the input is left as it was");

        // The name "flow" has no upper-case prefix and underscore, so the name pattern fails and
        // no output of that spec applies.
        SignalWithIdInputV1 other = new SignalWithIdInputV1();
        other.setName("flow");
        other.setDataId("2");
        assertEquals("flow", PropertyTransformer.transform(other, specs).getName());

        // Only the spec whose Type input is "Condition" is returned. A type that no spec names
        // gives null, not an empty list.
        assertEquals(List.of(forConditions), PropertyTransformer.findTransformsWithInputType("Condition", specs));
        assertNull(PropertyTransformer.findTransformsWithInputType("Capsule", specs));
    }
}
