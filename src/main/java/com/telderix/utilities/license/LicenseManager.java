/*
 * Works out the application's license by running an external checkout tool inside a "licenses"
 * folder and parsing its console output into a License with a level, user limits and features.
 * initialize() loads the license on a background thread and starts a folder watcher whose modify
 * and delete events reload it. getCurrentLicense() blocks on a reset event until a load finishes,
 * then reloads if the cached result is too old. readLicense and computeLicense are synchronized,
 * so the background thread, the watcher and callers load one at a time. The company name and
 * contract number come from a license file name, and limit values from the newest file's text.
 */
package com.telderix.utilities.license;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Suppliers;
import com.telderix.utilities.FileChangeListener;
import com.telderix.utilities.FileWatcher;
import com.telderix.utilities.ManualResetEvent;
import com.telderix.utilities.configuration.Configuration;
import com.telderix.utilities.exception.RuntimeIOException;
import com.telderix.utilities.process.OperatingSystem;
import com.telderix.utilities.process.ProcessSpawn;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Slf4j
public class LicenseManager implements FileChangeListener, Closeable {

    /**
     * A separate named logger receives checkout attempts, results and tool errors, so licensing
     * output can be routed apart from the class logger.
     */
    private static final Logger LICENSE_LOG = LoggerFactory.getLogger("appserver-licensing");

    /**
     * Null in all three package-private constructors; initialize then skips creating the folder
     * and the watcher, and getLicenseFiles returns an empty list.
     */
    private final Path licenseFolder;

    /**
     * Volatile because readLicense writes it under the lock while getCurrentLicense and the
     * feature toggles read it without the lock.
     */
    private volatile License currentLicense = null;
    private final RlmEzClient rlmEzClient;
    /**
     * Supplies the text that getLimit scans for user limits: the newest .lic file in production,
     * or text injected by tests.
     */
    private final Function<Path, String> getLicenseText;
    /**
     * Only initialize assigns this, and only when a folder exists, so close() must check it for
     * null.
     */
    private FileWatcher licenseFolderWatcher = null;

    /**
     * Set after every load attempt, whether it succeeded or failed, and compared against both
     * cache timeouts in getCurrentLicense.
     */
    private volatile long lastLoadedTimeMillis = 0L;

    // Call hostname.get() to really get the hostname - memoize this so we only do it once
    private final Supplier<String> hostname = Suppliers.memoize(() -> {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // The memoized supplier also keeps this placeholder, so a failed lookup is never
            // retried.
            return "ERROR: Unknown Machine Name";
        }
    });

    public LicenseManager(Configuration configuration) {
        this.licenseFolder = Paths.get(configuration.get(Configuration.Folders.Global)).resolve("licenses");
        this.rlmEzClient = new RlmEzClient();
        // Bound to this instance; getLimit calls it with the folder passed to it.
        this.getLicenseText = this::defaultLicenseTextGetter;
    }

    // this constructor is for testing only
    @VisibleForTesting
    LicenseManager(RlmEzClient rlmEzClient) {
        this.licenseFolder = null;
        this.rlmEzClient = rlmEzClient;
        // With empty text getLimit matches no line and returns null for every limit.
        this.getLicenseText = licenseFolder -> "";
    }

    // this constructor is for testing only
    @VisibleForTesting
    LicenseManager(RlmEzClient rlmEzClient, Function<Path, String> getLicenseText) {
        this.licenseFolder = null;
        this.rlmEzClient = rlmEzClient;
        this.getLicenseText = getLicenseText;
    }

    /**
     * Lets tests shorten both cache timeouts; unlike the other test constructors it keeps the
     * file-based getter, which returns null text because the folder is null.
     */
    LicenseManager(RlmEzClient rlmEzClient, Duration ValidCacheTimeout, Duration InvalidCacheTimeout) {
        this.licenseFolder = null;
        this.rlmEzClient = rlmEzClient;
        this.getLicenseText = this::defaultLicenseTextGetter;
        this.LICENSE_CACHE_TIMEOUT = ValidCacheTimeout;
        this.INVALID_LICENSE_CACHE_TIMEOUT = InvalidCacheTimeout;
    }

    public Path getLicenseFolder() {
        return this.licenseFolder;
    }

    public String getHostName() {
        return hostname.get();
    }

    /**
     * A readLicense call must finish before licenseLoaded is set; until then each wait in
     * getCurrentLicense can block for up to 30 seconds.
     */
    public LicenseManager initialize() {
        if (this.licenseFolder != null) {
            // exists() is checked first so that mkdirs() returning false for a folder that is
            // already there is not treated as a failure.
            if (!this.licenseFolder.toFile().exists() && !this.licenseFolder.toFile().mkdirs()) {
                LOG.error("Failed to create license folder: {}", this.licenseFolder);
                throw new IllegalStateException("Could not create license folder.");
            }
        }

        // Read the license and look up the hostname in the background
        Thread licenseThread = new Thread(() -> {
            // Runs off the caller's thread because a checkout spawns one external process per
            // level, limit and feature; the hostname lookup afterwards fills the memoized value.
            readLicense();

            // Retrieve the hostname so that it is cached for later calls
            hostname.get();
        });
        licenseThread.setName("licensing");
        licenseThread.start();

        if (this.licenseFolder == null) {
            return this;
        }

        // The manager is its own listener, so a modify or delete event triggers a full
        // readLicense.
        this.licenseFolderWatcher = new FileWatcher(this.licenseFolder, null, this, Duration.ofSeconds(2));
        try {
            this.licenseFolderWatcher.start();  // so we know when new licenses are copied to it
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
        return this;
    }

    @Override
    public void close() {
        if (this.licenseFolderWatcher != null) {
            this.licenseFolderWatcher.stop();
        }
    }

    /**
     * With the default timeouts, a valid license loaded 13 hours ago is reloaded (over 12 hours),
     * and so is an invalid one loaded 6 minutes ago (over 5 minutes), while a valid one loaded 6
     * minutes ago is returned as it is. A timed-out wait or an interrupt gives the invalid
     * license.
     */
    public License getCurrentLicense() {
        try {
            if (this.licenseLoaded.waitOne(LICENSE_LOAD_TIMEOUT)) {
                boolean validLicenseCacheReload = System.currentTimeMillis() - lastLoadedTimeMillis > LICENSE_CACHE_TIMEOUT.toMillis();
                boolean invalidLicenseCacheReload = !currentLicense.isValid() && System.currentTimeMillis() - lastLoadedTimeMillis > INVALID_LICENSE_CACHE_TIMEOUT.toMillis();
                if (validLicenseCacheReload || invalidLicenseCacheReload) {
                    // Reset before reloading so that concurrent callers block on the second wait
                    // until this reload finishes.
                    this.licenseLoaded.reset();
                    readLicense();
                }
            }
            // This second wait covers both a reload just done and a first wait that timed out.
            if (this.licenseLoaded.waitOne(LICENSE_LOAD_TIMEOUT)) {
                return this.currentLicense;
            }
        } catch (InterruptedException e) {
            LOG.warn("getCurrentLicense() interrupted while waiting for license to be read");
        }
        return License.getInvalidLicense();
    }

    @Override
    public void onFileModify(Path filePath) {
        // Reloads everything, whichever file the event names.
        readLicense();
    }

    @Override
    public void onFileDelete(Path filePath) {
        readLicense();
    }

    /**
     * Caps each single wait on licenseLoaded.
     */
    private static final Duration LICENSE_LOAD_TIMEOUT = Duration.ofSeconds(30);
    private  static final Duration DEFAULT_LICENSE_CACHE_TIMEOUT = Duration.ofHours(12);
    /**
     * An instance field rather than a constant, so a test constructor can replace it; it is the
     * maximum age of any cached license.
     */
    private Duration LICENSE_CACHE_TIMEOUT = LicenseManager.DEFAULT_LICENSE_CACHE_TIMEOUT;
    private static final Duration DEFAULT_INVALID_LICENSE_CACHE_TIMEOUT = Duration.ofMinutes(5);
    /**
     * A shorter maximum age that applies only while the cached license is invalid, so a corrected
     * license is picked up sooner.
     */
    private Duration INVALID_LICENSE_CACHE_TIMEOUT = LicenseManager.DEFAULT_INVALID_LICENSE_CACHE_TIMEOUT;
    /**
     * Starts unset; every readLicense sets it at the end, and getCurrentLicense resets it before a
     * stale reload.
     */
    private final ManualResetEvent licenseLoaded = new ManualResetEvent(false);
    
    /**
     * currentActiveUsers may be null, which skips the over-limit check; readLicense always passes
     * null.
     */
    public synchronized License computeLicense(Path licenseFolder, Long currentActiveUsers) {
        LICENSE_LOG.debug("Attempting license checkout in " + licenseFolder + "...");

        // Levels are tried in enum declaration order, with "Premium" tried last.
        List<String> levels = Stream.of(License.Level.values()).map(Enum::name).collect(Collectors.toList());
        // Also try the "Premium" level
        levels.add("Premium");

        // start off with an invalid license
        License newLicense = License.getInvalidLicense();

        for (String level : levels) {
            // A null result means the tool could not run or printed neither recognized line.
            License candidateLicense = (License) tryCheckout(licenseFolder, level, License::new);
            if (candidateLicense == null) {
                candidateLicense = License.getInvalidLicense();
            }

            // If we find a license with anything other than "no license" then update our license to that new one
            if (candidateLicense.computeValidity() != LicenseEntry.Validity.NoLicense) {
                newLicense = candidateLicense;
            }

            // If we find a valid license, stop searching
            if (candidateLicense.isValid()) {
                // The first valid level wins and later levels are never checked out.
                break;
            }
        }

        // At this point, we have selected a candidate license
        if (newLicense.isValid()) {
            LICENSE_LOG.debug("Valid license found: {}", newLicense);
        } else {
            LICENSE_LOG.error("No valid license found. Best we could find: {}", newLicense);
        }

        // Now look for user limits
        for (License.Limit userLimit : License.Limit.values()) {
            // A null result leaves this limit unset on the license.
            LicenseEntry limit = tryCheckout(licenseFolder, userLimit.toString(), LicenseEntry::new);
            if (limit != null) {
                // If we find a limit, then...
                if (!limit.isValid()) {
                    LicenseEntry.Validity validity = limit.computeValidity();
                    // A limit in an error state, such as Expired, throws away the chosen level and
                    // features and returns a Standard license with that validity and zero days.
                    if (validity != LicenseEntry.Validity.NoLicense) {
                        // if the limit is invalid and it's not no license,
                        // return a license object with the corresponding error, reset other values.
                        return new License(License.Level.Standard, validity, 0);
                    }
                }
                // otherwise
                // modify the existing license object with the new limit information
                newLicense.setUserLimit(userLimit, this.getLimit(licenseFolder, userLimit));
            }
        }

        // At this point, we have modified our new license with all limits information from the file
        // Throw one more check - if we have a limitRestrict limit that we are above, return license.getOverLimitLicense, otherwise return this license
        Long userLimitRestrict = newLicense.getUserLimitRestrict();
        // Example: a restrict limit of 50 with 51 active users returns the over-limit license,
        // while 50 users or a null count continue.
        if (currentActiveUsers != null && userLimitRestrict != null && userLimitRestrict < currentActiveUsers) {
            return License.getOverLimitLicense();
        }


        // Now look for features
        Stream.of(LicensedFeature.Feature.values()).parallel()
                .map(feature -> (LicensedFeature) tryCheckout(licenseFolder, feature.toString(), LicensedFeature::new))
                .filter(candidateFeature -> candidateFeature != null && candidateFeature.isValid())
                .forEach(newLicense::addFeature);

        // The parallel feature pass above adds only valid features, and it may call addFeature
        // from several threads at once.
        return newLicense;
    }

    /**
     * Read in the current license
     */
    public synchronized void readLicense() {
        // An exception falls back to the invalid license; the finally block records the time and
        // signals waiters on both paths, so no caller waits out the full timeout after a failed
        // load.
        try {
            this.currentLicense = computeLicense(this.licenseFolder, null);
            // Runs after the assignment, so the name fields land on the license that was just
            // stored.
            retrieveContractNumberAndCompanyName();
        } catch (Exception e) {
            LICENSE_LOG.error("Error checking out license:", e);
            this.currentLicense = License.getInvalidLicense();
            retrieveContractNumberAndCompanyName();
        } finally {
            this.lastLoadedTimeMillis = System.currentTimeMillis();
            this.licenseLoaded.set();
        }
    }

    public void disableFeature(LicensedFeature.Feature feature) {
        // Changes only the current License object; the next readLicense builds a new one and this
        // toggle is lost.
        this.currentLicense.disableFeature(feature);
    }

    public void enableFeature(LicensedFeature.Feature feature) {
        this.currentLicense.enableFeature(feature);
    }

    @FunctionalInterface
    private interface TriFunction<T, U, V, R> {
        /**
         * Matches the (name, validity, days) constructors of License, LicenseEntry and
         * LicensedFeature that tryCheckout uses.
         */
        R apply(T licenseName, U validity, V daysToExpiration);
    }

    /**
     * The tool's success line, where group 2 holds the days to expiration.
     */
    private static final Pattern successRegex = Pattern.compile("Checkout of (\\w+) OK, days to expiration: (\\d+)");
    /**
     * The failure line (lowercase "checkout"), where group 2 is a status code that may be
     * negative.
     */
    private static final Pattern failureRegex = Pattern.compile("checkout of (\\w+) failed, status: ([-\\d]+)");

    /**
     * The success pattern is tested first, so output that contains both lines counts as valid.
     */
    private LicenseEntry tryCheckout(Path licenseFolder, String licenseLevel, TriFunction<String, LicenseEntry.Validity, Integer, LicenseEntry> licenseCreator) {
        String output;
        try {
            output = this.rlmEzClient.spawn(licenseFolder, licenseLevel);
        } catch (IOException e) {
            throw new RuntimeIOException(e);
        }
        if (output == null) {
            return null;
        }

        Matcher matcher = successRegex.matcher(output);
        if (matcher.find()) {
            String daysToExpirationString = matcher.group(2);
            int daysToExpiration = Integer.parseInt(daysToExpirationString);
            return licenseCreator.apply(licenseLevel, LicenseEntry.Validity.Valid, daysToExpiration);
        }

        matcher = failureRegex.matcher(output);
        if (matcher.find()) {
            String statusCodeString = matcher.group(2);
            int statusCode = Integer.parseInt(statusCodeString);
            LicenseEntry.Validity validity;
            // Only these four codes get a specific validity; any other status, such as -1, becomes
            // NoLicense.
            switch (statusCode) {
                case -4:
                    validity = LicenseEntry.Validity.WrongHost;
                    break;

                case -40:
                    validity = LicenseEntry.Validity.ClockTampering;
                    break;

                case -3:
                    validity = LicenseEntry.Validity.Expired;
                    break;

                case -5:
                    validity = LicenseEntry.Validity.BadSignature;
                    break;

                default:
                    validity = LicenseEntry.Validity.NoLicense;
            }
            // A failed checkout always carries zero days to expiration.
            return licenseCreator.apply(licenseLevel, validity, 0);
        }

        return null;
    }

    /**
     * Tests pass their own instance through the package-private constructors to supply canned
     * output.
     */
    static class RlmEzClient {
        /**
         * Runs ezclient (ezclient.exe on Windows) with the level name as its only argument, using
         * the license folder as the working directory.
         */
        String spawn(Path licenseFolder, String licenseLevel) throws IOException {
            String toolName = "ezclient";
            if (OperatingSystem.isWindows()) {
                toolName += ".exe";
            }
            final ProcessSpawn processSpawn = new ProcessSpawn(toolName, licenseLevel);
            processSpawn.directory(licenseFolder.toFile());
            processSpawn.setCaptureTextEnabled(true);
            processSpawn.setSimpleMode(true);
            try {
                processSpawn.start();
                processSpawn.getInputStream().close(); // we don't need any interactive input
                processSpawn.waitFor();
            } catch (Exception e) {
                LICENSE_LOG.error("Error running license utility '{}' in '{}':", toolName, licenseFolder, e);
                // Null tells tryCheckout that the tool did not run.
                return null;
            }
            // Logs a trimmed copy at debug level; the untrimmed output is what tryCheckout parses.
            LICENSE_LOG.debug(processSpawn.getOutputString().replaceAll("\\r?\\n.*$", ""));
            return processSpawn.getOutputString();
        }
    }

    // We store the contract number and the company name in our license
    // The contract number and company name are contained in the license file name, which will look like
    // `contractPrefix.companyNameWithUnderscores.contractNumber.dateExpiring.product.type.lic`
    private void retrieveContractNumberAndCompanyName() {
        if (this.currentLicense == null) {
            return;
        }

        // Accepts any name that has a dot-delimited part of eight digits, such as the date field.
        String fileNamePattern = ".+\\.[0-9]{8}\\..+";

        // Uses the first match, in the unspecified order that Files.list returns.
        this.getLicenseFiles(this.licenseFolder).stream()
                .filter(file -> file.getFileName().toString().matches(fileNamePattern))
                .findFirst()
                .ifPresent(path -> {
                    // In between each part is a '.' acting as a delimiter; underscores in the company name represent whitespace
                    String[] parsedFileName = path.getFileName().toString().split("\\.");

                    // Counting from the end tolerates extra dots earlier in the name:
                    // a.Example_Co.123.12345678.prod.type.lic splits into 7 parts, so index 1
                    // gives "Example Co" and index 2 gives contract "123".
                    this.currentLicense.setCompanyName(parsedFileName[parsedFileName.length - 6].replace("_", " "));
                    this.currentLicense.setContractNumber(parsedFileName[parsedFileName.length - 5]);
                });
    }

    @VisibleForTesting
    Long getLimit(Path licenseFolder, License.Limit userLimit) {
        String licenseText = getLicenseText.apply(licenseFolder);
        if (licenseText == null) {
            // Null when there is no license file.
            return null;
        }

        // Match the limit line by line and take the first non-zero value
        Pattern limitRegex = Pattern.compile("(?i)" + userLimit + " 1\\.(\\d+)");

        return Arrays.stream(licenseText.split("\r?\n"))
                .map(line -> {
                    Matcher matcher = limitRegex.matcher(line);
                    return matcher.find()
                            ? matcher.group(1)
                            : null;
                })
                .filter(Objects::nonNull)
                .filter(match -> !match.equals("0"))
                .map(Long::parseLong)
                .findFirst()
                .orElse(null);
    }

    /**
     * @return the license files in the given folder
     */
    private List<Path> getLicenseFiles(Path licenseFolder) {
        if (licenseFolder == null) {
            return Collections.emptyList();
        }

        try (Stream<Path> directoryEntryPaths = Files.list(licenseFolder)) {
            return directoryEntryPaths
                    .filter(file -> {
                        String filename = file.getFileName().toString();
                        return filename.endsWith(".lic") && !filename.startsWith("temp-");
                    })
                    .collect(Collectors.toList());
        } catch (IOException e) {
            LICENSE_LOG.info("There is no license folder.", e);
        }
        return Collections.emptyList();
    }

    private String defaultLicenseTextGetter(Path licenseFolder) {
        // Reads the most recently modified .lic file as one string joined by "\n", or null if
        // there is none. A read error is rethrown as an unchecked exception carrying only its
        // message, and it reaches readLicense's catch through getLimit.
        return getLicenseFiles(licenseFolder).stream()
                .max(Comparator.comparing(path -> new File(path.toAbsolutePath().toString()).lastModified()))
                .map(path -> {
                    try (BufferedReader reader = Files.newBufferedReader(path)) {
                        return reader.lines().collect(Collectors.joining("\n"));
                    } catch (IOException e) {
                        throw new RuntimeException(e.getMessage());
                    }
                })
                .orElse(null);
    }

}
