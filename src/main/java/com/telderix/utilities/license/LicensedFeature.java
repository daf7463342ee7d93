/*
 * Holds the checkout result for one optional feature; LicenseManager creates these and adds the
 * valid ones to a License.
 */
package com.telderix.utilities.license;

public class LicensedFeature extends LicenseEntry {

    /**
     * LicenseManager passes each constant's name unchanged to the checkout tool.
     */
    public enum Feature {
        ODATA_Realtime_Export,
        Seeq_Connector_Plus_PI_EF,
        Data_Lab,
        WITSML_Connector,
        AF_Data_Reference,
        Audit_Trail,
        Asset_Group,
        Write_To_PI,
        Marketplace_6001,
        Marketplace_6002,
        Marketplace_6003,
        Marketplace_6004,
        Marketplace_6005,
        Marketplace_6006,
        Marketplace_6007,
        Marketplace_6008,
        Marketplace_6009,
        Marketplace_6010,
        Seeq_Preview,
    }

    // Instances will be created in the LicenseManager and stored in the License object
    public LicensedFeature(Feature feature, LicenseEntry.Validity validity, int daysToExpiration) {
        super(feature.toString(), validity, daysToExpiration);
    }

    LicensedFeature(String featureName, LicenseEntry.Validity validity, int daysToExpiration) {
       // Used as the creator in LicenseManager's feature checkout; the names come from
       // Feature.values(), so valueOf always finds them.
       this(Feature.valueOf(featureName), validity, daysToExpiration);
    }

    public String getName() {
        // The feature name is stored as the base entry's product.
        return getProduct();
    }

}
