/*
 * Reads namespaces, SDS types and streams from ADH, and fills in each stream's unit of measure and
 * interpolation mode from its type ID and a separate metadata call. getNamespaceStream and
 * getNamespaceStreams pass every fetched stream through completeStreamBuildup. That method fetches
 * the metadata and hands it to applyMetadataToStream, which must store it before deriving unit and
 * mode because both read it. The list variant drops streams whose build-up throws and reports how
 * many failed.
 */
package com.telderix.link.connectors.adh.apis;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.link.connectors.adh.config.AdhConnectionConfigV1;
import com.telderix.link.connectors.adh.interfaces.StreamsApi;
import com.telderix.link.connectors.adh.responses.AdhNamespace;
import com.telderix.link.connectors.adh.responses.SdsInterpolationMode;
import com.telderix.link.connectors.adh.responses.SdsStream;
import com.telderix.link.connectors.adh.responses.SdsStreams;
import com.telderix.link.connectors.adh.responses.SdsType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;

@Slf4j
public class AdhStreamsApi extends AdhApi {
    public static final String PI_DIGITAL_SDS_TYPE_ID = "pi-digital";
    public static final String PI_FLOAT32_SDS_TYPE_ID = "pi-float32";
    public static final String PI_FLOAT64_SDS_TYPE_ID = "pi-float64";
    public static final String PI_INT16_SDS_TYPE_ID = "pi-int16";
    public static final String PI_INT32_SDS_TYPE_ID = "pi-int32";
    public static final String PI_STRING_SDS_TYPE_ID = "pi-string";
    public static final String PI_TIMESTAMP_SDS_TYPE_ID = "pi-timestamp";

    /**
     * Type IDs are lowercased before lookup, so these lowercase IDs match any case; streams of
     * these types are always discrete.
     */
    private static final List<String> INHERENTLY_STEP_TYPE_IDS = Arrays.asList(PI_DIGITAL_SDS_TYPE_ID, PI_STRING_SDS_TYPE_ID, PI_TIMESTAMP_SDS_TYPE_ID);
    /**
     * Digital and string streams get the unit "string" whatever their metadata says.
     */
    private static final List<String> INHERENTLY_STRING_TYPE_IDS = Arrays.asList(PI_DIGITAL_SDS_TYPE_ID, PI_STRING_SDS_TYPE_ID);

    private final StreamsApi internalApi;

    public AdhStreamsApi(AdhConnectionConfigV1 connectionConfig, Converter.Factory jsonConverter, OkHttpClient httpClient) {
        super(connectionConfig);

        this.internalApi = buildApi(connectionConfig.getServerUrl(), httpClient, jsonConverter).create(StreamsApi.class);
    }

    @VisibleForTesting
    AdhStreamsApi(AdhConnectionConfigV1 connectionConfig, StreamsApi streamsApi) {
        super(connectionConfig);

        this.internalApi = Preconditions.checkNotNull(streamsApi, "StreamsApi may not be null");
    }

    @VisibleForTesting
    static boolean isInherentlyStepByType(SdsStream stream) {
        return INHERENTLY_STEP_TYPE_IDS.contains(getTypeIdFromStream(stream));
    }

    @VisibleForTesting
    static boolean isStepEnabledInMetadata(SdsStream stream) {
        // A missing "step" entry in the metadata counts as disabled. Only the value
        // "1", in any case, counts as enabled.
        return "1".equalsIgnoreCase(stream.getMetadata().get("step"));
    }

    /**
     * The type check comes first, so a pi-string stream is DISCRETE even with step "0". A
     * pi-float32 stream with step "1" becomes STEPWISE_CONTINUOUS_LEADING, and without it
     * CONTINUOUS. Metadata must already be set, since the second check reads it.
     */
    @VisibleForTesting
    static SdsInterpolationMode getInterpolationModeFromStream(SdsStream stream) {
        if (isInherentlyStepByType(stream))
            return SdsInterpolationMode.DISCRETE;

        if (isStepEnabledInMetadata(stream))
            return SdsInterpolationMode.STEPWISE_CONTINUOUS_LEADING;

        return SdsInterpolationMode.CONTINUOUS;
    }

    /**
     * For example, "PI-Digital" gives "string" and "pi-timestamp" gives "ns". Any other type takes
     * the "engunits" metadata entry, which is null when that entry is absent.
     */
    @VisibleForTesting
    static String getValueUomFromStream(SdsStream stream) {
        String typeId = getTypeIdFromStream(stream);

        if (INHERENTLY_STRING_TYPE_IDS.contains(typeId))
            return "string";

        if (PI_TIMESTAMP_SDS_TYPE_ID.equalsIgnoreCase(typeId))
            return "ns";

        return stream.getMetadata().get("engunits");
    }

    @VisibleForTesting
    static String getTypeIdFromStream(SdsStream stream) {
        // Lowercasing makes the list lookups case-insensitive, and a missing type ID stays null
        // instead of throwing.
        return Optional.ofNullable(stream.getTypeId()).map(String::toLowerCase).orElse(null);
    }

    /**
     * Mutates and returns the same stream instance. A null metadata map fails with
     * NullPointerException before the stream is touched.
     */
    public static SdsStream applyMetadataToStream(SdsStream stream, Map<String, String> metadata) throws NullPointerException {
        Preconditions.checkNotNull(metadata, "Stream metadata may not be null");

        // Must run before the two derivations below, which both read the stored metadata.
        stream.setMetadata(metadata);
        stream.setUom(getValueUomFromStream(stream));
        stream.setInterpolationMode(getInterpolationModeFromStream(stream));

        return stream;
    }

    public AdhNamespace getNamespace(String namespaceId) throws IOException {
        // One call for the namespace. The parsed response is returned as is.
        final Call<AdhNamespace> apiCall = internalApi.getNamespaceCall(getConnectionConfig().getTenantIdentity(), namespaceId);

        return getAdhResponse(apiCall);
    }

    public List<SdsType> getNamespaceSdsTypes(String namespaceId) throws IOException {
        final Call<List<SdsType>> apiCall = internalApi.getSdsTypesCall(getConnectionConfig().getTenantIdentity(), namespaceId);

        return getAdhResponse(apiCall);
    }

    public SdsStream getNamespaceStream(String namespaceId, String streamId) throws IOException, NullPointerException {
        final Call<SdsStream> apiCall = internalApi.getStreamCall(getConnectionConfig().getTenantIdentity(), namespaceId, streamId);

        // A null response here surfaces as a NullPointerException when the build-up reads the
        // stream ID.
        SdsStream stream = getAdhResponse(apiCall);

        return completeStreamBuildup(stream, namespaceId);
    }

    /**
     * count and offset are passed straight to ADH for paging. Each returned stream then costs one
     * more metadata call, so a page of N streams makes 1 + N calls.
     */
    public SdsStreams getNamespaceStreams(String namespaceId, Integer count, Integer offset) throws IOException {
        final Call<List<SdsStream>> apiCall = internalApi.getStreamsCall(getConnectionConfig().getTenantIdentity(), namespaceId, count, offset);

        // A local int cannot be changed inside the lambda, so failures are counted in an
        // AtomicInteger.
        AtomicInteger errorStreamCount = new AtomicInteger(0);
        // A null list response is treated as empty, giving an SdsStreams with no streams and zero
        // errors.
        List<SdsStream> streams = Optional.ofNullable(getAdhResponse(apiCall)).orElse(Collections.emptyList())
                .stream()
                .map(stream -> {
                    // Any exception, such as an IOException from the metadata call or a
                    // NullPointerException from null metadata, is caught per stream. It is logged,
                    // and the stream becomes null so the filter drops it while the rest are kept.
                    try {
                        return completeStreamBuildup(stream, namespaceId);
                    } catch (Exception e) {
                        errorStreamCount.incrementAndGet();
                        log.error(String.format("Error during stream build-up. Stream '%s\\%s' will not be indexed", namespaceId, stream.getId()), e);
                        return null;
                    }
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // The result carries both the streams that were built and the count that failed.
        return new SdsStreams(streams, errorStreamCount.get());
    }

    public SdsStream completeStreamBuildup(SdsStream stream, String namespaceId) throws IOException, NullPointerException {
        // Two steps: one metadata request, then the local derivation of unit and interpolation
        // mode.
        return applyMetadataToStream(stream, getStreamMetadata(namespaceId, stream.getId()));
    }

    private Map<String, String> getStreamMetadata(String namespaceId, String streamId) throws IOException {
        // Issues the request and returns the parsed map unchanged.
        final Call<Map<String, String>> metadataCall = internalApi.getStreamMetadataCall(getConnectionConfig().getTenantIdentity(), namespaceId, streamId);

        return getAdhResponse(metadataCall);
    }
}
