/*
 * Writes simulated points into an InfluxDB 2 server, building on the shared InfluxDbSimulator base
 * class. initialize opens an admin client with no default organization or bucket and hands a
 * 30-second limit to the base class's startup wait. simulate visits each organization and then
 * each of its buckets, finds or creates each one on the server, and records its id on the
 * simulated object. It then passes each measurement to the base class's simulateMeasurement with
 * commitBatch as the write callback. commitBatch writes through a client cached per
 * organization/bucket pair, and destroy closes the admin client and every cached client.
 */
package com.telderix.link.connectors.influxdb2;

import com.influxdb.client.BucketsApi;
import com.influxdb.client.InfluxDBClient;
import com.influxdb.client.InfluxDBClientFactory;
import com.influxdb.client.InfluxDBClientOptions;
import com.influxdb.client.OrganizationsApi;
import com.influxdb.client.OrganizationsQuery;
import com.influxdb.client.WriteApiBlocking;
import com.influxdb.client.domain.Bucket;
import com.influxdb.client.domain.Organization;
import com.influxdb.client.domain.WritePrecision;
import com.influxdb.client.write.Point;
import com.influxdb.exceptions.NotFoundException;
import com.telderix.link.connectors.influxdb.InfluxDbSimulator;
import com.telderix.link.sdk.utilities.BatchSizeHelper;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.Singular;
import lombok.experimental.Accessors;
import lombok.extern.slf4j.Slf4j;

import okhttp3.OkHttpClient;

@Slf4j
public class InfluxDb2Simulator extends InfluxDbSimulator {
    /**
     * This defines the organizations, buckets and measurements to simulate.
     */
    @Getter @Setter @Accessors(chain = true)
    private List<SimulatedOrganization> simulatedOrganizations = null;

    @Data
    @Builder
    public static class SimulatedOrganization {
        @Getter
        private final String name;

        /**
         * Filled from the server by simulateOrganization, and used afterwards to create buckets
         * and to key cached clients.
         */
        @Getter @Setter @Accessors(chain = true)
        private String id;

        @Singular
        @Getter
        private final List<SimulatedBucket> buckets;
    }

    @Data
    @Builder
    public static class SimulatedBucket {
        @Getter
        private final String name;

        /**
         * Set by simulateBucket after the bucket is found or created, and read by commitBatch for
         * the client key.
         */
        @Getter @Setter @Accessors(chain = true)
        private String id;

        @Singular
        @Getter
        private final List<Measurement> measurements;
    }

    @Getter
    private InfluxDBClient influxDB2;

    /**
     * Lookups rely on ClientDef's equals and hashCode. Entries are added lazily by commitBatch and
     * closed by destroy.
     */
    private Map<InfluxDb2Connection.ClientDef, InfluxDBClient> bucketedClients;

    @Getter @Setter @Accessors(chain = true)
    protected String token = "<INFLUXDB_ADMIN_TOKEN>";

    public InfluxDb2Simulator(String url) {
        super(url);
    }

    @Override
    public void initialize() {
        // The cache is created before any write can happen, so it exists by the time simulate
        // calls commitBatch.
        bucketedClients = new HashMap<>();

        influxDB2 = createClient(null, null);

        waitForStartup(Duration.ofSeconds(30));
    }

    @Override
    public void destroy() {
        influxDB2.close();
        influxDB2 = null;

        bucketedClients.values().forEach(InfluxDBClient::close);
        bucketedClients.clear();
    }

    /**
     * Passing null for both ids gives a client with no default organization or bucket. Every
     * client gets a 60-second connect timeout and a 120-second read timeout.
     */
    private InfluxDBClient createClient(String organizationId, String bucketId) {
        InfluxDBClientOptions.Builder optionsBuilder = InfluxDBClientOptions.builder();

        if (token == null) {
            optionsBuilder.authenticate(getUsername(), getPassword().toCharArray());
        }
        else {
            optionsBuilder.authenticateToken(getToken().toCharArray());
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(120, TimeUnit.SECONDS);

        InfluxDBClientOptions options = optionsBuilder
                .url(url)
                .org(organizationId)
                .bucket(bucketId)
                .okHttpClient(clientBuilder)
                .build();

        return InfluxDBClientFactory.create(options);
    }

    @Override
    protected boolean pingSuccessful() {
        return influxDB2.ping();
    }

    @Override
    protected void generateDefaultSimulationIfNecessary() {
        // A simulation supplied by the caller is kept as it is. The default is built from
        // immutable singleton lists around the base class's generated measurements.
        if (simulatedOrganizations != null) {
            return;
        }

        simulatedOrganizations = Collections.singletonList(SimulatedOrganization.builder()
                .name("Intertrode")
                .buckets(Collections.singletonList(SimulatedBucket.builder()
                                .name("Houston")
                                .measurements(generateDefaultMeasurements())
                                .build()))
                .build());
    }

    @Override
    protected void simulate(BatchSizeHelper batchSizeHelper, ZonedDateTime wall) {
        // Organizations are processed one after another on the calling thread, in list order.
        simulatedOrganizations.forEach(org ->
                simulateOrganization(batchSizeHelper, wall, org));
    }

    protected void simulateOrganization(BatchSizeHelper batchSizeHelper, ZonedDateTime wall, SimulatedOrganization simulatedOrganization) {
        OrganizationsApi organizationsApi = influxDB2.getOrganizationsApi();

        OrganizationsQuery query = new OrganizationsQuery();
        query.setOrg(simulatedOrganization.getName());

        Organization organization;
        // Only a NotFoundException leads to creating the organization. Otherwise the first match
        // is used.
        try {
            organization = organizationsApi.findOrganizations(query).get(0);
        }
        catch (NotFoundException e) {
            organization = organizationsApi.createOrganization(simulatedOrganization.getName());
        }

        if (organization == null) {
            throw new RuntimeException("Error simulating data, could not create or get organization");
        }

        // Stores the server id so that bucket creation and the client cache key can use it.
        simulatedOrganization.setId(organization.getId());

        simulatedOrganization.getBuckets().forEach(bucket ->
                simulateBucket(batchSizeHelper, wall, simulatedOrganization, bucket));
    }

    protected void simulateBucket(BatchSizeHelper batchSizeHelper, ZonedDateTime wall, SimulatedOrganization simulatedOrganization, SimulatedBucket simulatedBucket) {
        BucketsApi bucketsApi = influxDB2.getBucketsApi();
        Bucket bucket = null;

        // The lookup passes only the bucket name. A NotFoundException and a null result both lead
        // to creating the bucket under the organization id recorded above.
        try {
            bucket = bucketsApi.findBucketByName(simulatedBucket.getName());
        }
        catch (NotFoundException ignored) {
        }

        if (bucket == null) {
            bucket = bucketsApi.createBucket(simulatedBucket.getName(), simulatedOrganization.getId());
        }

        simulatedBucket.setId(bucket.getId());

        // The lambda binds this organization and bucket, so the base class can commit batches
        // without knowing where they go.
        simulatedBucket.getMeasurements().forEach(measurement ->
                simulateMeasurement(
                        batchSizeHelper,
                        wall,
                        (bsh, w) -> commitBatch(bsh, simulatedOrganization, simulatedBucket, w),
                        measurement));
    }

    /**
     * An empty batch returns false without contacting the server. Otherwise all builders become
     * Points and are sent in one blocking writePoints call, so 500 builders become one request
     * carrying 500 points, and the method returns true.
     */
    protected boolean commitBatch(BatchSizeHelper batchSizeHelper, SimulatedOrganization simulatedOrganization, SimulatedBucket simulatedBucket, Collection<AbstractPointBuilder> pointBuilders) {
        if (pointBuilders.size() == 0) {
            return false;
        }

        InfluxDb2Connection.ClientDef clientDef =
                new InfluxDb2Connection.ClientDef(simulatedOrganization.getId(), simulatedBucket.getId());

        // A client for this organization/bucket pair is created only on its first non-empty batch
        // and reused for later ones.
        if (!bucketedClients.containsKey(clientDef)) {
            bucketedClients.put(clientDef, createClient(simulatedOrganization.getId(), simulatedBucket.getId()));
        }

        InfluxDBClient bucketedClient = bucketedClients.get(clientDef);
        WriteApiBlocking writeApi = bucketedClient.getWriteApiBlocking();
        List<Point> batchPoints = new ArrayList<>();

        for (AbstractPointBuilder pointBuilder : pointBuilders) {
            Point v2PointBuilder = Point.measurement(pointBuilder.getMeasurement());
            // Each builder's time is written with millisecond precision.
            v2PointBuilder.time(pointBuilder.getTime(), WritePrecision.MS);

            for (Map.Entry<String, String> entry : pointBuilder.getTags().entrySet()) {
                v2PointBuilder.addTag(entry.getKey(), entry.getValue());
            }

            for (Map.Entry<String, Object> entry : pointBuilder.getFields().entrySet()) {
                // Double values stay numeric. Every other value must be a String, or the cast
                // throws ClassCastException.
                if (entry.getValue() instanceof Double) {
                    v2PointBuilder.addField(entry.getKey(), (double) (Double)entry.getValue());
                }
                else {
                    v2PointBuilder.addField(entry.getKey(), (String)entry.getValue());
                }
            }

            batchPoints.add(v2PointBuilder);
        }

        // The timing covers only the write and its retries, not the conversion above, so the rate
        // feeding the next batch size reflects server write time.
        batchSizeHelper.start();
        InfluxDb2Connection.retryIfNecessary(() -> {
                    writeApi.writePoints(batchPoints);
                },
                InfluxDb2Connection.MAX_WRITE_RETRY_PERIOD,
                "limited_write");
        batchSizeHelper.stop(batchPoints.size());
        // The inherited counter is updated atomically with the number of points actually sent.
        pointsWrittenThisRound.addAndGet(batchPoints.size());

        // Produces text such as "1.25 seconds at 800.0 per second - next batch size: 1000".
        String batchStats = String.format("%.2f seconds at %.1f per second - next batch size: %d",
                batchSizeHelper.getLastDuration().toMillis() / 1000.0,
                batchSizeHelper.getLastItemsPerSecond(),
                batchSizeHelper.getBatchSize());
        log.debug(batchStats);

        return true;
    }
}
