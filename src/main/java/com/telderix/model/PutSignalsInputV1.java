/*
 * Wraps a batch of SignalWithIdInputV1 entries in one signals list, the JSON body for creating or
 * updating several signals at once. The list can be replaced whole through signals or setSignals,
 * or grown one entry at a time through addSignalsItem, and equals, hashCode and toString all
 * derive from that one list.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A batch of signals to create or update.
 */
public class PutSignalsInputV1 {

    /**
     * Starts empty, not null, so addSignalsItem works on a new object; the schema marks it
     * required, but an empty or null list is not rejected here.
     */
    @JsonProperty("signals")
    private List<SignalWithIdInputV1> signals = new ArrayList<>();

    public PutSignalsInputV1 signals(List<SignalWithIdInputV1> signals) {
        this.signals = signals;
        return this;
    }

    /**
     * Appends after replacing a null list with a new ArrayList; entries keep the order of the
     * calls, and duplicates are allowed.
     */
    public PutSignalsInputV1 addSignalsItem(SignalWithIdInputV1 signalsItem) {
        if (this.signals == null) {
            this.signals = new ArrayList<>();
        }
        this.signals.add(signalsItem);
        return this;
    }

    /**
     * The signals to create or update
     *
     * @return signals
     **/
    @Schema(required = true, description = "The signals to create or update")
    public List<SignalWithIdInputV1> getSignals() {
        return signals;
    }

    public void setSignals(List<SignalWithIdInputV1> signals) {
        this.signals = signals;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PutSignalsInputV1 putSignalsInputV1 = (PutSignalsInputV1) o;
        return Objects.equals(this.signals, putSignalsInputV1.signals);
    }

    @Override
    public int hashCode() {
        return Objects.hash(signals);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PutSignalsInputV1 {\n");
        sb.append("    signals: ").append(toIndentedString(signals)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
