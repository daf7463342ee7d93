/*
 * Holds a mutable snapshot of twelve nullable Long values, grouped as six count and progress pairs
 * for assets, conditions, relationships, scalars, signals and user groups. Jackson maps each field
 * to a JSON key of the same name, and the Swagger annotations describe the class and its getters
 * in the published schema. Each field has a fluent method that sets it and returns the same
 * object, a getter, and a void setter. equals, hashCode and toString all read the same twelve
 * fields in the same order, so any new field must be added to all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Metadata sync progress and total items synced from an external datasource to Seeq
 **/
@Schema(description = "Metadata sync progress and total items synced from an external datasource to Seeq")
public class SyncProgress {

    /**
     * Every field starts as null and stays null until a fluent method or setter assigns it. The
     * JSON key comes from the annotation string, not the field name, so renaming a field alone
     * leaves the wire name unchanged.
     */
    @JsonProperty("assetCount")
    private Long assetCount = null;

    /**
     * No code here ties a progress value to its count. A progress above its count, a negative
     * number or a null in either half of a pair is stored exactly as given.
     */
    @JsonProperty("assetProgress")
    private Long assetProgress = null;

    @JsonProperty("conditionCount")
    private Long conditionCount = null;

    @JsonProperty("conditionProgress")
    private Long conditionProgress = null;

    @JsonProperty("relationshipCount")
    private Long relationshipCount = null;

    @JsonProperty("relationshipProgress")
    private Long relationshipProgress = null;

    @JsonProperty("scalarCount")
    private Long scalarCount = null;

    @JsonProperty("scalarProgress")
    private Long scalarProgress = null;

    @JsonProperty("signalCount")
    private Long signalCount = null;

    @JsonProperty("signalProgress")
    private Long signalProgress = null;

    @JsonProperty("userGroupCount")
    private Long userGroupCount = null;

    @JsonProperty("userGroupProgress")
    private Long userGroupProgress = null;


    /**
     * Stores the value and returns this same instance so calls can chain. For example, new
     * SyncProgress().assetCount(10L).assetProgress(4L) yields one object with both fields set.
     * Every other fluent method below follows this pattern.
     */
    public SyncProgress assetCount(Long assetCount) {
        this.assetCount = assetCount;
        return this;
    }

    /**
     * @return assetCount
     **/
    @Schema(description = "")
    public Long getAssetCount() {
        // Returns the stored reference unchanged, so callers must handle null when the value was
        // never set.
        return assetCount;
    }

    /**
     * Same effect as assetCount(Long) but returns nothing. Passing null clears the value, and
     * nothing is validated.
     */
    public void setAssetCount(Long assetCount) {
        this.assetCount = assetCount;
    }


    public SyncProgress assetProgress(Long assetProgress) {
        this.assetProgress = assetProgress;
        return this;
    }

    /**
     * @return assetProgress
     **/
    @Schema(description = "")
    public Long getAssetProgress() {
        return assetProgress;
    }

    public void setAssetProgress(Long assetProgress) {
        this.assetProgress = assetProgress;
    }


    /**
     * Chained like assetCount; the condition pair is independent of every other pair.
     */
    public SyncProgress conditionCount(Long conditionCount) {
        this.conditionCount = conditionCount;
        return this;
    }

    /**
     * @return conditionCount
     **/
    @Schema(description = "")
    public Long getConditionCount() {
        return conditionCount;
    }

    public void setConditionCount(Long conditionCount) {
        this.conditionCount = conditionCount;
    }


    public SyncProgress conditionProgress(Long conditionProgress) {
        this.conditionProgress = conditionProgress;
        return this;
    }

    /**
     * @return conditionProgress
     **/
    @Schema(description = "")
    public Long getConditionProgress() {
        return conditionProgress;
    }

    public void setConditionProgress(Long conditionProgress) {
        this.conditionProgress = conditionProgress;
    }


    public SyncProgress relationshipCount(Long relationshipCount) {
        this.relationshipCount = relationshipCount;
        return this;
    }

    /**
     * @return relationshipCount
     **/
    @Schema(description = "")
    public Long getRelationshipCount() {
        return relationshipCount;
    }

    public void setRelationshipCount(Long relationshipCount) {
        this.relationshipCount = relationshipCount;
    }


    public SyncProgress relationshipProgress(Long relationshipProgress) {
        this.relationshipProgress = relationshipProgress;
        return this;
    }

    /**
     * @return relationshipProgress
     **/
    @Schema(description = "")
    public Long getRelationshipProgress() {
        return relationshipProgress;
    }

    public void setRelationshipProgress(Long relationshipProgress) {
        this.relationshipProgress = relationshipProgress;
    }


    /**
     * Chained like the other fluent methods; because the fields are boxed Long, passing null is
     * allowed and is distinct from 0L.
     */
    public SyncProgress scalarCount(Long scalarCount) {
        this.scalarCount = scalarCount;
        return this;
    }

    /**
     * @return scalarCount
     **/
    @Schema(description = "")
    public Long getScalarCount() {
        return scalarCount;
    }

    public void setScalarCount(Long scalarCount) {
        this.scalarCount = scalarCount;
    }


    public SyncProgress scalarProgress(Long scalarProgress) {
        this.scalarProgress = scalarProgress;
        return this;
    }

    /**
     * @return scalarProgress
     **/
    @Schema(description = "")
    public Long getScalarProgress() {
        return scalarProgress;
    }

    public void setScalarProgress(Long scalarProgress) {
        this.scalarProgress = scalarProgress;
    }


    public SyncProgress signalCount(Long signalCount) {
        this.signalCount = signalCount;
        return this;
    }

    /**
     * @return signalCount
     **/
    @Schema(description = "")
    public Long getSignalCount() {
        return signalCount;
    }

    public void setSignalCount(Long signalCount) {
        this.signalCount = signalCount;
    }


    public SyncProgress signalProgress(Long signalProgress) {
        this.signalProgress = signalProgress;
        return this;
    }

    /**
     * @return signalProgress
     **/
    @Schema(description = "")
    public Long getSignalProgress() {
        return signalProgress;
    }

    public void setSignalProgress(Long signalProgress) {
        this.signalProgress = signalProgress;
    }


    public SyncProgress userGroupCount(Long userGroupCount) {
        this.userGroupCount = userGroupCount;
        return this;
    }

    /**
     * @return userGroupCount
     **/
    @Schema(description = "")
    public Long getUserGroupCount() {
        return userGroupCount;
    }

    public void setUserGroupCount(Long userGroupCount) {
        this.userGroupCount = userGroupCount;
    }


    /**
     * Last of the six pairs; its field is also the last one compared, hashed and printed below.
     */
    public SyncProgress userGroupProgress(Long userGroupProgress) {
        this.userGroupProgress = userGroupProgress;
        return this;
    }

    /**
     * @return userGroupProgress
     **/
    @Schema(description = "")
    public Long getUserGroupProgress() {
        return userGroupProgress;
    }

    public void setUserGroupProgress(Long userGroupProgress) {
        this.userGroupProgress = userGroupProgress;
    }


    @Override
    public boolean equals(Object o) {
        // A quick check on the same reference; the field comparisons below would give the same
        // answer.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // SyncProgress, even with identical fields. A null argument returns false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SyncProgress syncProgress = (SyncProgress) o;
        // Objects.equals calls Long.equals, not ==, so two distinct Long objects holding 5000
        // compare equal. Two nulls count as equal, but null and 0L do not.
        return Objects.equals(this.assetCount, syncProgress.assetCount) &&
                Objects.equals(this.assetProgress, syncProgress.assetProgress) &&
                Objects.equals(this.conditionCount, syncProgress.conditionCount) &&
                Objects.equals(this.conditionProgress, syncProgress.conditionProgress) &&
                Objects.equals(this.relationshipCount, syncProgress.relationshipCount) &&
                Objects.equals(this.relationshipProgress, syncProgress.relationshipProgress) &&
                Objects.equals(this.scalarCount, syncProgress.scalarCount) &&
                Objects.equals(this.scalarProgress, syncProgress.scalarProgress) &&
                Objects.equals(this.signalCount, syncProgress.signalCount) &&
                Objects.equals(this.signalProgress, syncProgress.signalProgress) &&
                Objects.equals(this.userGroupCount, syncProgress.userGroupCount) &&
                Objects.equals(this.userGroupProgress, syncProgress.userGroupProgress);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, which keeps the rule that equal
        // objects share a hash. Null fields are allowed here and do not throw.
        return Objects.hash(assetCount, assetProgress, conditionCount, conditionProgress, relationshipCount, relationshipProgress, scalarCount, scalarProgress, signalCount, signalProgress, userGroupCount, userGroupProgress);
    }


    @Override
    public String toString() {
        // Builds one line per field under a class header. An object with only assetCount set to 3
        // prints "assetCount: 3" and "null" for the other eleven.
        StringBuilder sb = new StringBuilder();
        sb.append("class SyncProgress {\n");

        sb.append("    assetCount: ").append(toIndentedString(assetCount)).append("\n");
        sb.append("    assetProgress: ").append(toIndentedString(assetProgress)).append("\n");
        sb.append("    conditionCount: ").append(toIndentedString(conditionCount)).append("\n");
        sb.append("    conditionProgress: ").append(toIndentedString(conditionProgress)).append("\n");
        sb.append("    relationshipCount: ").append(toIndentedString(relationshipCount)).append("\n");
        sb.append("    relationshipProgress: ").append(toIndentedString(relationshipProgress)).append("\n");
        sb.append("    scalarCount: ").append(toIndentedString(scalarCount)).append("\n");
        sb.append("    scalarProgress: ").append(toIndentedString(scalarProgress)).append("\n");
        sb.append("    signalCount: ").append(toIndentedString(signalCount)).append("\n");
        sb.append("    signalProgress: ").append(toIndentedString(signalProgress)).append("\n");
        sb.append("    userGroupCount: ").append(toIndentedString(userGroupCount)).append("\n");
        sb.append("    userGroupProgress: ").append(toIndentedString(userGroupProgress)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints the literal text null instead of throwing when a field was never set.
        if (o == null) {
            return "null";
        }
        // A Long's text contains no line breaks, so this replace leaves it unchanged. For a
        // multi-line value, "a\nb" would become "a\n    b", so its continuation lines line up
        // under the field.
        return o.toString().replace("\n", "\n    ");
    }

}
