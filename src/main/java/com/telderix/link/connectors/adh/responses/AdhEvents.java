/*
 * Holds one page of events that Jackson reads from the JSON keys Results and ContinuationToken;
 * both fields stay null when their key is absent, and the setters return this so calls can be
 * chained.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class AdhEvents {

    @JsonProperty("Results")
    @Getter
    @Setter
    private List<AdhEvent> results;

    @JsonProperty("ContinuationToken")
    @Getter
    @Setter
    private String continuationToken;

}
