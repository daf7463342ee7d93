package com.telderix.link.connectors.adh.utilities;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhNamespaceConfigV1;
import com.telderix.link.connectors.adh.responses.AdhSignalParameters;
import com.telderix.link.connectors.adh.responses.SdsInterpolationMode;
import com.telderix.link.connectors.adh.responses.SdsStream;
import com.telderix.link.sdk.interfaces.GetSamplesParameters;
import com.telderix.model.ScalarPropertyV1;
import com.telderix.model.SignalWithIdInputV1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;

@Slf4j
public class AdhStreamSignalBuilder {
    public static final String DATA_ID_PARAMETER_SEPARATOR = "/";
    @VisibleForTesting
    private static final int DATA_ID_EXPECTED_PARAMETER_COUNT = 2;
    @VisibleForTesting
    private static final int DATA_ID_PARAMETER_NAMESPACE_INDEX = 0;
    @VisibleForTesting
    private static final int DATA_ID_PARAMETER_STREAM_INDEX = 1;
    @VisibleForTesting
    private static final String LINEAR_SIGNAL_METHOD = "pilinear";
    @VisibleForTesting
    private static final String STEP_SIGNAL_METHOD = "step";

    /**
     * Create a Seeq Signal object based on a stream's properties
     *
     * @param namespaceId  namespace ID for the Stream
     * @param stream stream definition
     * @return Seeq Signal object
     */
    static public SignalWithIdInputV1 buildSignalFromStream(String namespaceId, SdsStream stream) {
        // The dataId has the form namespaceId/streamId, the same form that getDataIdParameters
        // splits apart later.
        final SignalWithIdInputV1 signal = new SignalWithIdInputV1().dataId(getDataId(namespaceId, stream.getId()))
                .name(stream.getName())
                .description(stream.getDescription())
                .valueUnitOfMeasure(stream.getUom())
                .interpolationMethod(getSignalInterpolationMethod(stream));

        // @TODO: What name/format should the properties have?
        for (ScalarPropertyV1 p: getAdditionalProperties(stream)) {
            // createAdditionalPropertyValue returns null for missing or blank metadata, so those
            // entries are skipped here.
            if (p != null) {
                signal.addAdditionalPropertiesItem(p);
            }
        }

        return signal;
    }

    /**
     * Return Seeq's Interpolation Method for the signal
     *
     * @param stream stream definition
     * @return signal interpolation method identifier
     */
    static public String getSignalInterpolationMethod(SdsStream stream) {
        // A stream with no interpolation mode is treated as continuous and gets the linear method;
        // every other mode maps to step.
        return Optional.ofNullable(stream.getInterpolationMode()).orElse(SdsInterpolationMode.CONTINUOUS) == SdsInterpolationMode.CONTINUOUS ? LINEAR_SIGNAL_METHOD : STEP_SIGNAL_METHOD;
    }

    /**
     * Validate the samples parameters and return the results in a structured format
     *
     * @param configuredNamespaces  configured supported namespaces
     * @param parameters getSamples parameters
     * @return signal parameters object
     * @throws IllegalArgumentException thrown when the dataId parameters are invalid or unsupported
     */
    static public AdhSignalParameters getSignalQueryParameters(List<AdhNamespaceConfigV1> configuredNamespaces, GetSamplesParameters parameters) throws IllegalArgumentException {
        // must have a dataId
        String dataId = Preconditions.checkNotNull(parameters.getDataId(), "Signal dataId cannot be null");

        // dataId should be [`namespaceId`, `streamId`]
        final String[] dataIdParameters = getDataIdParameters(dataId);

        // Get namespace & stream id from the dataID parameters
        String namespaceId = dataIdParameters[DATA_ID_PARAMETER_NAMESPACE_INDEX];
        // This index is safe because getDataIdParameters only returns arrays with exactly two
        // elements.
        String streamId = dataIdParameters[DATA_ID_PARAMETER_STREAM_INDEX];

        // Build the signal params from the samples parameters
        return new AdhSignalParameters(namespaceId, streamId, isValidNamespace(namespaceId, configuredNamespaces));
    }

    /**
     * Validate the dataId
     *
     * @param dataId the signal dataId
     * @return the signal dataId parameters, namespaceId first and streamId second
     */
    static public String[] getDataIdParameters(String dataId) throws IllegalArgumentException {
        // Split the dataId using the parameter separator
        final String[] dataIdParameters = dataId.split(DATA_ID_PARAMETER_SEPARATOR);

        // An empty message marks success; any non-blank message causes the throw below.
        final String errorMessage;

        // Check if validation should fail and generate the appropriate error message
        if (dataIdParameters.length != DATA_ID_EXPECTED_PARAMETER_COUNT) {
            // unexpected parameter count in the dataId
            errorMessage = String.format("Streams require %d parameters and only %d were provided for '%s'.", DATA_ID_EXPECTED_PARAMETER_COUNT, dataIdParameters.length, dataId);
        } else if (StringUtils.isBlank(dataIdParameters[DATA_ID_PARAMETER_NAMESPACE_INDEX])) {
            // blank namespaceId in the dataId
            errorMessage = String.format("namespaceId cannot be blank for streamId '%s' in dataId '%s'", dataIdParameters[DATA_ID_PARAMETER_STREAM_INDEX], dataId);
        } else {
            // The stream id is not checked for blankness, so a dataId such as "ns/ " passes
            // validation.
            errorMessage = "";
        }

        // Validation failed! Throw an exception!
        if (StringUtils.isNotBlank(errorMessage)) {
            // A dataId with a trailing separator, such as "ns/", splits into a single element
            // because String.split drops trailing empty strings, so it fails here on the count.
            throw new IllegalArgumentException(errorMessage);
        }

        // Validation success. Return the valid parameters.
        return dataIdParameters;
    }

    /* ----------------------- Validation Helper Methods ------------------------------- */

    /**
     * Return the signal's data ID
     * @param namespaceId  namespace ID for the Stream
     * @param streamId stream ID
     * @return signal dataId
     */
    static public String getDataId(String namespaceId, String streamId) {
        // This does not escape the separator, so a stream id that contains "/" gives a dataId with
        // three parts, which getDataIdParameters then rejects.
        return namespaceId + DATA_ID_PARAMETER_SEPARATOR + streamId;
    }

    /**
     * Determine if the target namespace is in our list of configured namespaces
     *
     * @param desiredNamespaceId target namespace id
     * @param configuredNamespaces list of namespaces configured for the connector
     * @return true if found, false otherwise
     */
    static public boolean isValidNamespace(String desiredNamespaceId, List<AdhNamespaceConfigV1> configuredNamespaces) {
        // A null namespace list is treated as empty, so no namespace is valid; the id match
        // ignores case, and the namespace must also be enabled.
        return Optional.ofNullable(configuredNamespaces).orElseGet(ArrayList::new).stream()
                .anyMatch(ns -> ns.getId().equalsIgnoreCase(desiredNamespaceId) && ns.isEnabled());
    }

    /* ----------------------- Additional Properties ------------------------------- */

    /**
     * Get a list of additional properties that are set and available in the stream object
     *
     * @param stream stream definition
     * @return list of scalar properties
     */
    static public List<ScalarPropertyV1> getAdditionalProperties(SdsStream stream) {
        // The fixed-size list may contain null entries, one for each metadata field that is
        // absent.
        return Arrays.asList(
                createAdditionalPropertyValue(stream, "Extended Descriptor", "exdesc"),
                createAdditionalPropertyValue(stream, "Point Source", "pointsource")
        );
    }

    /**
     * Get a single property object from a stream's metadata field
     *
     * @param stream stream definition
     * @param propertyName name of the desired property
     * @param fieldName name of the metadata field on the stream
     * @return scalar property object or null if the metadata field is missing or blank
     */
    static public ScalarPropertyV1 createAdditionalPropertyValue(SdsStream stream, String propertyName, String fieldName) {
        // Calls getMetadata() without a null check, so a stream with no metadata map throws here.
        if (stream.getMetadata().get(fieldName) != null && !stream.getMetadata().get(fieldName).isBlank()) {
            return new ScalarPropertyV1().name(propertyName).value(stream.getMetadata().get(fieldName));
        }

        return null;
    }
}
