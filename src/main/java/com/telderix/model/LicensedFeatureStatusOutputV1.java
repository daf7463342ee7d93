/*
 * Reports the license state of one separately licensed feature as a name string and a validity
 * value drawn from a fixed set of eight. The nested enum pairs each constant with the exact string
 * used in JSON: Jackson writes a constant through getValue and reads one back through fromValue.
 * Both fields start null, and equals, hashCode and toString each read both of them.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The license status of one additionally licensed feature.
 */
public class LicensedFeatureStatusOutputV1 {

    @JsonProperty("name")
    private String name = null;

    /**
     * Each constant keeps its wire string in value; for example, NOLICENSE serializes as
     * "NoLicense" rather than as its Java name.
     */
    public enum ValidityEnum {
        UNKNOWNERROR("UnknownError"),

        VALID("Valid"),

        NOLICENSE("NoLicense"),

        EXPIRED("Expired"),

        WRONGHOST("WrongHost"),

        BADSIGNATURE("BadSignature"),

        CLOCKTAMPERING("ClockTampering"),

        OVERLIMIT("OverLimit");

        private String value;

        ValidityEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Gives the wire string, so the outer class's toString prints validity: Expired, not
            // EXPIRED.
            return String.valueOf(value);
        }

        @JsonCreator
        public static ValidityEnum fromValue(String text) {
            // Searches all eight constants in turn with a case-sensitive match:
            // fromValue("Expired") returns EXPIRED, while "expired", "EXPIRED" or null match
            // nothing.
            for (ValidityEnum b : ValidityEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Unrecognized text yields null instead of an exception, so a validity read from JSON
            // can be null even when the key was present.
            return null;
        }
    }

    @JsonProperty("validity")
    private ValidityEnum validity = null;

    public LicensedFeatureStatusOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the feature
     *
     * @return name
     **/
    @Schema(description = "The name of the feature")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the value and returns this same object for chaining; passing null clears the
     * validity.
     */
    public LicensedFeatureStatusOutputV1 validity(ValidityEnum validity) {
        this.validity = validity;
        return this;
    }

    /**
     * The validity of the feature's license
     *
     * @return validity
     **/
    @Schema(description = "The validity of the feature's license")
    public ValidityEnum getValidity() {
        return validity;
    }

    public void setValidity(ValidityEnum validity) {
        this.validity = validity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LicensedFeatureStatusOutputV1 licensedFeatureStatusOutputV1 = (LicensedFeatureStatusOutputV1) o;
        // Enum constants are singletons, so Objects.equals on validity amounts to an identity
        // check, and two null validities count as equal.
        return Objects.equals(this.name, licensedFeatureStatusOutputV1.name) &&
            Objects.equals(this.validity, licensedFeatureStatusOutputV1.validity);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects share a hash code.
        return Objects.hash(name, validity);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LicensedFeatureStatusOutputV1 {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    validity: ").append(toIndentedString(validity)).append("\n");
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
