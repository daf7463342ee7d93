/*
 * Extends LicenseEntry with a level stored as the entry's product name, company and contract
 * details, optional user limits, and per-feature licenses. Features sit in two concurrent maps
 * keyed by feature name. disableFeature and enableFeature move an entry between these maps, so a
 * disabled feature stops counting for hasValidFeature but can be restored unchanged. A feature
 * counts only when both the license and that feature are valid on their own.
 */
package com.telderix.utilities.license;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes licenses
 */
public class License extends LicenseEntry {

    private static final Logger LICENSE_LOG = LoggerFactory.getLogger("appserver-licensing");

    static final String PREMIUM = "Premium";

    private String companyName = "";
    private String contractNumber = "";
    private Long userLimitWarn = null;
    private Long userLimitRestrict = null;

    public License(final String level, final Validity validity,
                   final int daysToExpiration) {
        // A level equal to Premium in any case becomes Standard before Level.valueOf. Any other
        // string must match a Level constant exactly, or valueOf throws IllegalArgumentException.
        // For example, "premium" gives a Standard license plus an ODATA_Realtime_Export feature
        // with the same validity and day count. The check is repeated below because the this(...)
        // call has to come first.
        this(Level.valueOf(PREMIUM.equalsIgnoreCase(level) ? Level.Standard.toString() : level), validity, daysToExpiration);
        if (PREMIUM.equalsIgnoreCase(level)) {
            LICENSE_LOG.warn("Premium license will be transformed into a Standard license plus additional ODATA export feature. " +
                    "Contact Northwind support to obtain an updated license.");
            addFeature(new LicensedFeature(LicensedFeature.Feature.ODATA_Realtime_Export, validity, daysToExpiration));
        }
    }

    public License(final Level level, final Validity validity,
                   final int daysToExpiration) {
        super(level.toString(), validity, daysToExpiration);
    }

    public enum Level {
        Standard,
        Trial
    }

    public enum Limit {
        User_Limit_Warn,
        User_Limit_Restrict
    }

    private final Map<String, LicensedFeature> licensedFeatures = new ConcurrentHashMap<>();
    private final Map<String, LicensedFeature> disabledFeatures = new ConcurrentHashMap<>();

    /**
     * These licenses have zero days and a validity other than Valid, so validThrough stays null
     * and isValid returns false.
     */
    static License getInvalidLicense() {
        return new License(Level.Standard, Validity.NoLicense, 0);
    }

    static License getOverLimitLicense() {
        return new License(Level.Standard, Validity.OverLimit, 0);
    }

    /**
     * Keyed by the feature's product, so a later feature with the same product replaces the
     * earlier one.
     */
    public void addFeature(LicensedFeature feature) {
        licensedFeatures.put(feature.getProduct(), feature);
    }

    /**
     * Lookup uses feature.toString(), which must equal the product key used by addFeature. A
     * feature that is absent or already disabled is left alone.
     */
    public void disableFeature(LicensedFeature.Feature feature) {
        LicensedFeature licensedFeature = licensedFeatures.getOrDefault(feature.toString(), null);
        if (licensedFeature != null) {
            disabledFeatures.put(feature.toString(), licensedFeature);
            licensedFeatures.remove(feature.toString());
        }
    }

    public void enableFeature(LicensedFeature.Feature feature) {
        LicensedFeature licensedFeature = disabledFeatures.getOrDefault(feature.toString(), null);
        if (licensedFeature != null) {
            licensedFeatures.put(feature.toString(), licensedFeature);
            disabledFeatures.remove(feature.toString());
        }
    }

    /**
     * The level matches when the stored product equals the enum constant's name.
     */
    public boolean hasValidLevel(Level level) {
        return this.isValid() && this.getProduct().equals(level.toString());
    }

    /**
     * Both checks are needed: a valid license does not make an expired or invalid feature count.
     */
    public boolean hasValidFeature(LicensedFeature.Feature feature) {
        return this.isValid()
                && licensedFeatures.containsKey(feature.toString())
                && licensedFeatures.get(feature.toString()).isValid();
    }

    public String getLevel() {
        return this.getProduct();
    }

    /**
     * Returns the live values view of the map, so later enable or disable calls show through it.
     */
    public Collection<LicensedFeature> getFeatures() {
        return this.licensedFeatures.values();
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getContractNumber() {
        return this.contractNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Long getUserLimitWarn() {
        return userLimitWarn;
    }

    public Long getUserLimitRestrict() {
        return userLimitRestrict;
    }

    public void setUserLimit(Limit field, Long limit) {
        // 0 means no limit, like null
        limit = limit == null || limit == 0 ? null : limit;
        // Example: 0L for User_Limit_Restrict is stored as null, so getUserLimitRestrict reports
        // no limit, while 50L is stored as 50.
        switch (field) {
            case User_Limit_Warn:
                userLimitWarn = limit;
                break;
            case User_Limit_Restrict:
                userLimitRestrict = limit;
                break;
            default:
                throw new IllegalArgumentException("Unexpected value: " + field);
        }
    }
}
