package com.telderix.link.sdk.utilities;

import com.telderix.api.SystemApi;
import com.telderix.model.UnitsOfMeasureBatchInputV1;
import com.telderix.model.UnitsOfMeasureItemV1;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads units of measure as the server does: the server is asked once for each unit text, and answers with the
 * unit in its own spelling, or that it doesn't know it. "string" (any case) is the unit of text values.
 */
public class UnitParser {
    private static final String STRING_UNIT = "string";

    private final SystemApi systemApi;
    /**
     * Unknown units are cached too, as an empty Optional, so each unit text is sent to the server
     * once.
     */
    private final Map<String, Optional<String>> knownUnits = new ConcurrentHashMap<>();

    public UnitParser(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    /**
     * @return the unit as the server spells it
     * @throws IllegalArgumentException when the server doesn't know the unit
     */
    public String smartParseUnit(String unitText) {
        return parse(unitText).orElseThrow(() -> new IllegalArgumentException("Invalid unit '" + unitText + "'"));
    }

    /**
     * @return the unit as the server spells it, or "" (no unit) when the server doesn't know it
     */
    public String smartParseUnitOrUnitless(String unitText) {
        return parse(unitText).orElse("");
    }

    private Optional<String> parse(String unitText) {
        // Blank text means no unit and never reaches the server.
        String trimmed = unitText.trim();
        if (trimmed.isEmpty()) {
            return Optional.of("");
        }
        if (STRING_UNIT.equalsIgnoreCase(trimmed)) {
            // Any case of "string" gives the lower-case spelling.
            return Optional.of(STRING_UNIT);
        }
        // ConcurrentHashMap runs the server call once per text; other threads asking for the same
        // text wait for it. When the call throws, nothing is cached.
        return knownUnits.computeIfAbsent(trimmed, this::askServer);
    }

    private Optional<String> askServer(String unitText) {
        UnitsOfMeasureBatchInputV1 input = new UnitsOfMeasureBatchInputV1();
        input.setUnitsOfMeasure(Collections.singletonList(unitText));
        // Only the first answer counts; no answer or an isRecognized that isn't true gives empty.
        return systemApi.uOMs(input).getUnitsOfMeasure().stream()
                .findFirst()
                .filter(item -> Boolean.TRUE.equals(item.getIsRecognized()))
                .map(UnitsOfMeasureItemV1::getUnitOfMeasure);
    }
}
