package com.telderix.utilities;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.telderix.utilities.process.RuntimeVersion;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Wither;

import org.apache.commons.lang.StringUtils;

/**
 * A semantic version number with optional pre-release and build identifiers.
 */

@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class VersionNumber implements Comparable<VersionNumber> {

    @Getter @Wither
    private final int major;
    @Getter @Wither
    private final int minor;
    private final int patch;
    @Getter @Wither
    private final String[] preRelease;
    private final String[] build;

    /**
     * Groups 4 and 5 both start with '-', so "1.2.3-rc.1-b5" yields pre-release rc.1 and build b5;
     * a '+' build separator is rejected.
     */
    private static final String VERSION_REGEXP = "(\\d+)\\.(\\d+)\\.(\\d+)(-[.\\w]+)?(\\-[.\\w]+)?";
    private static final Pattern pattern = Pattern.compile(VERSION_REGEXP);
    /**
     * Drops the snapshot details after the core and an optional pre-release, e.g. "1.2.3-v4-19-g40810de"
     * becomes "1.2.3-v4" and "1.2.3-SNAPSHOT" becomes "1.2.3"; a pre-release such as "-rc.1" is kept.
     */
    private static final Pattern versionRegexForSnapshot = Pattern.compile("(\\d+\\.\\d+\\.\\d+(-[.\\w]+)?)(-(\\d+-g\\p{XDigit}+|SNAPSHOT).*?)$");

    public VersionNumber(String version) {
        Matcher matcher = versionRegexForSnapshot.matcher(version);
        if (matcher.find()) {
            // It is snapshot deployment, strip off extra snapshot details like -19-g40810de -SNAPSHOT
            version = matcher.group(1);
        }
        matcher = pattern.matcher(version);

        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid version value: " + version + " (see http://semver.org/ for details)");
        }
        try {
            major = Integer.parseInt(matcher.group(1));
            minor = Integer.parseInt(matcher.group(2));
            patch = Integer.parseInt(matcher.group(3));
            String pr = matcher.group(4);
            String bld = matcher.group(5);
            preRelease = (pr == null || pr.isEmpty()) ? null : parseIdentifiers(version, pr);
            build = (bld == null || bld.isEmpty()) ? null : parseIdentifiers(version, bld);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid version value: " + version + " (see http://semver.org/ for details)");
        }
    }

    public static String removeMarketingPrefix(String versionString) {
        Matcher matcher = Pattern.compile("^R(\\d+\\.)?((\\d+)\\.(\\d+)\\.(\\d+)(-[.\\w]+)?(\\-[.\\w]+)?)").matcher(versionString);
        if (matcher.matches()) {
            return matcher.group(2);
        }
        return versionString;
    }

    /**
     * Check if we are crossing from below an upgrade version to above the upgrade version in the version sequence.
     *
     * @param upgradeAtVersion Upgrade from any version less than upgradeAtVersion to one >= upgradeAtVersion
     * @param fromVersion      Current version
     * @param toVersion        New version being deployed
     *
     * @return true if the versions cross the boundary
     */
    public static boolean shouldUpgrade(VersionNumber upgradeAtVersion, VersionNumber fromVersion, VersionNumber toVersion) {
        // The fromVersion < threshold and toVersion >= threshold imply the upgrade
        return fromVersion.compareTo(upgradeAtVersion) < 0 && toVersion.compareTo(upgradeAtVersion) >= 0;
    }

    private static String[] parseIdentifiers(String version, String identifiers) {
        identifiers = identifiers.substring(1);
        String[] parts = identifiers.split("\\.");

        for (String part : parts) {
            if (!part.matches("\\w+")) {
                throw new IllegalArgumentException("Invalid version value: " + version + " (see http://semver.org/ for details)");
            }
        }
        return parts;
    }

    @Override
    public int compareTo(VersionNumber other) {
        // With these defaults a version without pre-release ranks above the same version with one
        // (1.0.0 > 1.0.0-rc), and without a build ranks below it.
        return compareTo(other, 1, -1);
    }

    /**
     * Compares major, minor and patch, then the pre-release and build identifiers.
     *
     * @param other a version to compare
     * @param defaultResultPreRelease result when only other has pre-release identifiers
     * @param defaultResultBuild result when only other has build identifiers
     * @return negative, zero or positive as this version is lower than, equal to or higher than other
     */
    private int compareTo(VersionNumber other, int defaultResultPreRelease, int defaultResultBuild) {
        if (this.major < other.major) {
            return -1;
        } else if (this.major > other.major) {
            return 1;
        } else if (this.minor < other.minor) {
            return -1;
        } else if (this.minor > other.minor) {
            return 1;
        } else if (this.patch < other.patch) {
            return -1;
        } else if (this.patch > other.patch) {
            return 1;
        } else {
            // Core versions are identical: compare pre-release identifiers, then build identifiers
            int c = compareIdentifiers(this.preRelease, other.preRelease, defaultResultPreRelease);
            return c != 0 ? c : compareIdentifiers(this.build, other.build, defaultResultBuild);
        }
    }

    /**
     * defaultPred is returned when only ids2 has identifiers. Numeric identifiers compare
     * numerically and rank below alphanumeric ones; with all earlier parts equal the longer list
     * wins, e.g. rc.1 < rc.1.2.
     */
    private static int compareIdentifiers(String[] ids1, String[] ids2, int defaultPred) {
        if (ids1 == null) {
            return ids2 == null ? 0 : defaultPred;
        } else if (ids2 == null) {
            return -defaultPred;
        } else {
            int min = Math.min(ids1.length, ids2.length);

            for (int i = 0; i < min; ++i) {
                Integer num1 = tryParseInt(ids1[i]);
                Integer num2 = tryParseInt(ids2[i]);
                if (num1 != null) {
                    // A numeric part ranks below a non-numeric part.
                    if (num2 == null || num1 < num2) {
                        return -1;
                    }

                    if (num1 > num2) {
                        return 1;
                    }
                } else {
                    if (num2 != null) {
                        return 1;
                    }

                    int c = ids1[i].compareTo(ids2[i]);
                    if (c != 0) {
                        return c;
                    }
                }
            }

            return Integer.compare(ids1.length, ids2.length);
        }
    }

    private static Integer tryParseInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String toString(boolean withGenericPatch) {
        // 0.x versions pad minor and patch to two digits, e.g. 0.5.3 prints as "0.05.03"; build
        // uses '+' although parsing expects '-'.
        String paddingFormatter = major == 0 ? "%02d" : "%d";
        StringBuilder sb = new StringBuilder()
                .append(major)
                .append('.')
                .append(String.format(paddingFormatter, minor))
                .append('.')
                .append(withGenericPatch ? "XX" : String.format(paddingFormatter, patch));
        if (this.preRelease != null) {
            sb.append('-').append(StringUtils.join(this.preRelease, "."));
        }

        if (this.build != null) {
            sb.append('+').append(StringUtils.join(this.build, "."));
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return toString(false);
    }

    /**
     * Reads the version from the first line of a file and returns a VersionNumber or empty if the file has no lines.
     *
     * @param path path to the file.
     * @return VersionNumber if it can be found.
     */
    public static Optional<VersionNumber> readVersionNumberFromFile(final Path path) throws IOException {
        return Files.readAllLines(path, StandardCharsets.UTF_8)
                .stream()
                .findFirst()
                .map(String::trim)
                .map(VersionNumber::removeMarketingPrefix)
                .map(VersionNumber::new);
    }

    /**
     * @param buildVersion The version being deployed
     * @param versionPath The file holding the current version; checked with assertUpgradeAllowed(Optional, VersionNumber) if it exists
     */
    public static void assertUpgradeAllowed(RuntimeVersion buildVersion, Path versionPath) throws IOException {
        VersionNumber buildVersionNumber = new VersionNumber(removeMarketingPrefix(buildVersion.getVersion()));
        if (versionPath.toFile().exists()) {
            readVersionNumberFromFile(versionPath).ifPresent((version) -> assertUpgradeAllowed(Optional.of(version), buildVersionNumber));
        }
    }

    public static void assertUpgradeAllowed(Optional<VersionNumber> maybeFrom, VersionNumber to) {
        // A missing current version counts as 0.0.0, so the full upgrade path from the oldest stop
        // is required.
        final VersionNumber from = maybeFrom.orElse(new VersionNumber("0.0.0"));

        // A pre-release present on only one side does not count as a downgrade
        if (from.compareTo(to, 0, -1) > 0) {
            throw new IllegalStateException(String.format("Downgrades are not supported (%s to %s).",
                                                          maybeFrom.map(VersionNumber::toString).orElse("your current version"),
                                                          to));
        }

        List<VersionNumber> upgradePath = deriveUpgradePath(from, to);

        // Any intermediate stop means the jump is too far; the message lists each hop.
        if (upgradePath.size() > 0) {
            String upgradeSnippet = upgradePathToSnippet(maybeFrom, upgradePath);
            throw new IllegalStateException(String.format("Upgrades from %s to %s are not allowed. Please run the following upgrades, in order "
                                                          + "(where XX signifies the latest patch version):\n%s",
                                                          maybeFrom.map(VersionNumber::toString).orElse("your current version"),
                                                          to,
                                                          upgradeSnippet));
        }
    }

    private static String upgradePathToSnippet(Optional<VersionNumber> from, List<VersionNumber> upgradePath) {
        List<String> fullUpgradePath = ImmutableList.<String>builder()
                .add(from.map(VersionNumber::toString).map(current -> current + " (current)").orElse("current"))
                .addAll(upgradePath.stream().map(v -> v.toString(true)).iterator())
                .build();

        // Pairs consecutive entries, e.g. [current, 0.36.XX, 50.3.XX] gives two hop lines.
        return IntStream.range(0, fullUpgradePath.size() - 1)
                .mapToObj(i -> String.format("        %s -> %s", fullUpgradePath.get(i), fullUpgradePath.get(i + 1)))
                .collect(Collectors.joining("\n"));

    }

    private static List<VersionNumber> deriveUpgradePath(VersionNumber from, VersionNumber to) {
        // ignore pre-release versions
        VersionNumber genericTo = to.withPreRelease(null);
        Optional<VersionNumber> maybeLastRequiredUpgrade = Optional.empty();
        List<VersionNumber> upgradePath = new LinkedList<>();
        Optional<VersionNumber> maybeNextVersion = Optional.of(from);
        // Walks from stop to stop, keeping those below the target; the loop ends once no stop
        // exists or the stop reaches the target.
        do {
            maybeNextVersion = getFurthestCompatibleUpgradeStopVersion(maybeNextVersion.get());
            // Stops compare against the target without pre-release, so 58.0.0 is still a stop for
            // a 58.0.0-rc target.
            if (maybeNextVersion.isPresent() && maybeNextVersion.get().compareTo(genericTo) < 0) {
                upgradePath.add(maybeNextVersion.get());
                maybeLastRequiredUpgrade = maybeNextVersion;
            } else if (maybeLastRequiredUpgrade.isPresent()) {
                // Add the target itself only when it is in a later release line (major, or minor for 0.x versions)
                // than the last required upgrade stop.
                int lastVersion = maybeLastRequiredUpgrade.get().getMajor() == 0
                                ? maybeLastRequiredUpgrade.get().getMinor()
                                : maybeLastRequiredUpgrade.get().getMajor();
                int toVersion = (genericTo.getMajor() == 0
                                 ? genericTo.getMinor()
                                 : genericTo.getMajor());
                // E.g. from 0.37.0 to 58.1.0 the path is 50.3.0, 58.0.0; 58.1.0 is not added since
                // both are major 58.
                if (lastVersion < toVersion) {
                    upgradePath.add(genericTo);
                }
            }
        }
        while (maybeNextVersion.isPresent() && maybeNextVersion.get().compareTo(to) < 0);

        return upgradePath;
    }

    /**
     * @return the furthest upgrade stop that can be reached directly from the given version,
     *         or empty if there is no further upgrade stop
     */
    @VisibleForTesting
    static Optional<VersionNumber> getFurthestCompatibleUpgradeStopVersion(VersionNumber from) {
        // Every version below 58 has a next stop, so the walk always reaches 58.0.0 or the target.
        if (from.getMajor() == 0) {
            if (from.getMinor() < 36) {
                return Optional.of(new VersionNumber("0.36.0"));
            } else if (from.getMinor() < 38) {
                // Minor 36 and 37 jump straight to 0.39.0; minor 38 and above go to 50.3.0.
                return Optional.of(new VersionNumber("0.39.0"));
            }
            return Optional.of(new VersionNumber("50.3.0"));
        } else if (from.getMajor() == 50) {
            if (from.getMinor() < 3) {
                return Optional.of(new VersionNumber("50.3.0"));
            }
            return Optional.of(new VersionNumber("58.0.0"));
        } else if (from.getMajor() < 58) {
            return Optional.of(new VersionNumber("58.0.0"));
        } else {
            // No upgrade stops beyond 58.0.0
            return Optional.empty();
        }
    }
}
