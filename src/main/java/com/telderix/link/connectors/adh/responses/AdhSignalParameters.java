/*
 * Groups a namespace id, a stream id and a namespace-validity flag into a mutable object with
 * chained setters and field-by-field equality.
 */
package com.telderix.link.connectors.adh.responses;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true)
public class AdhSignalParameters {
    private String namespaceId;
    private String streamId;
    /**
     * Because of the is prefix, Lombok generates isValidNamespace() and setValidNamespace() here,
     * not isIsValidNamespace().
     */
    private boolean isValidNamespace;

    public AdhSignalParameters(String namespaceId, String streamId, boolean isValidNamespace) {
        this.namespaceId = namespaceId;
        this.streamId = streamId;
        this.isValidNamespace = isValidNamespace;
    }
}
