/*
 * Carries a snapshot of metadata sync progress as a plain data object that Jackson maps to and
 * from JSON, with each field bound to a same-named JSON property through @JsonProperty. For six
 * item kinds (asset, condition, relationship, scalar, signal and user group) it holds a current
 * count, a progress value and a previous count, plus one indexing progress timestamp kept as a
 * String. Every field starts as null, so an unset value stays distinct from zero. Callers fill
 * fields either through fluent methods that return this for chaining or through JavaBean setters,
 * and both write the same fields. equals, hashCode and toString each walk the same nineteen
 * fields, so adding a field means updating all three.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The Swagger annotation only feeds the description into the generated OpenAPI schema; it adds no
 * checks when instances are built or read.
 */
@Schema(description = "Metadata sync progress and total items synced from an external datasource to Seeq")
public class SyncProgressOutputV1 {
	@JsonProperty("assetCount")
	private Long assetCount = null;

	@JsonProperty("assetProgress")
	private Long assetProgress = null;

	@JsonProperty("conditionCount")
	private Long conditionCount = null;

	@JsonProperty("conditionProgress")
	private Long conditionProgress = null;

	/**
	 * Kept as a String rather than a time type, so Jackson passes the text through without parsing
	 * and no format is enforced here.
	 */
	@JsonProperty("indexingProgressTimestamp")
	private String indexingProgressTimestamp = null;

	/**
	 * Boxed Long with a null default means a property absent from the JSON stays null after
	 * deserialization instead of becoming 0.
	 */
	@JsonProperty("previousAssetCount")
	private Long previousAssetCount = null;

	@JsonProperty("previousConditionCount")
	private Long previousConditionCount = null;

	@JsonProperty("previousRelationshipCount")
	private Long previousRelationshipCount = null;

	@JsonProperty("previousScalarCount")
	private Long previousScalarCount = null;

	@JsonProperty("previousSignalCount")
	private Long previousSignalCount = null;

	@JsonProperty("previousUserGroupCount")
	private Long previousUserGroupCount = null;

	@JsonProperty("relationshipCount")
	private Long relationshipCount = null;

	@JsonProperty("relationshipProgress")
	private Long relationshipProgress = null;

	@JsonProperty("scalarCount")
	private Long scalarCount = null;

	@JsonProperty("scalarProgress")
	private Long scalarProgress = null;

	/**
	 * Count and progress are independent fields; nothing here relates them, so a progress above
	 * its count, or a negative value, is stored as given.
	 */
	@JsonProperty("signalCount")
	private Long signalCount = null;

	@JsonProperty("signalProgress")
	private Long signalProgress = null;

	@JsonProperty("userGroupCount")
	private Long userGroupCount = null;

	@JsonProperty("userGroupProgress")
	private Long userGroupProgress = null;


	/**
	 * Returns this so calls chain; for example, new
	 * SyncProgressOutputV1().assetCount(10L).assetProgress(4L) yields one object with both fields
	 * set. No validation is done and null is accepted.
	 */
	public SyncProgressOutputV1 assetCount(Long assetCount) {
		this.assetCount = assetCount;
		return this;
	}

	/**
	 * Get assetCount
	 * @return assetCount
	 */

	@Schema(description = "")
	public Long getAssetCount() {
		// May return null when the value was never set, so unboxing the result into a primitive
		// long at the call site throws NullPointerException.
		return assetCount;
	}

	/**
	 * Writes the same field as the fluent assetCount method, so whichever of the two runs last
	 * decides the stored value.
	 */
	public void setAssetCount(Long assetCount) {
		this.assetCount = assetCount;
	}

	public SyncProgressOutputV1 assetProgress(Long assetProgress) {
		this.assetProgress = assetProgress;
		return this;
	}

	/**
	 * Get assetProgress
	 * @return assetProgress
	 */

	@Schema(description = "")
	public Long getAssetProgress() {
		return assetProgress;
	}

	public void setAssetProgress(Long assetProgress) {
		this.assetProgress = assetProgress;
	}

	/**
	 * Fluent methods and setters can be mixed freely on one instance, because each simply
	 * overwrites its own field and touches no other.
	 */
	public SyncProgressOutputV1 conditionCount(Long conditionCount) {
		this.conditionCount = conditionCount;
		return this;
	}

	/**
	 * Get conditionCount
	 * @return conditionCount
	 */

	@Schema(description = "")
	public Long getConditionCount() {
		return conditionCount;
	}

	public void setConditionCount(Long conditionCount) {
		this.conditionCount = conditionCount;
	}

	public SyncProgressOutputV1 conditionProgress(Long conditionProgress) {
		this.conditionProgress = conditionProgress;
		return this;
	}

	/**
	 * Get conditionProgress
	 * @return conditionProgress
	 */

	@Schema(description = "")
	public Long getConditionProgress() {
		return conditionProgress;
	}

	public void setConditionProgress(Long conditionProgress) {
		this.conditionProgress = conditionProgress;
	}

	/**
	 * Any string is accepted here, including an empty one, since the timestamp is stored as plain
	 * text without a parse step.
	 */
	public SyncProgressOutputV1 indexingProgressTimestamp(String indexingProgressTimestamp) {
		this.indexingProgressTimestamp = indexingProgressTimestamp;
		return this;
	}

	/**
	 * Get indexingProgressTimestamp
	 * @return indexingProgressTimestamp
	 */

	@Schema(description = "")
	public String getIndexingProgressTimestamp() {
		return indexingProgressTimestamp;
	}

	public void setIndexingProgressTimestamp(String indexingProgressTimestamp) {
		this.indexingProgressTimestamp = indexingProgressTimestamp;
	}

	/**
	 * The previous-count fields have no link to the current counts in this class; comparing
	 * previousAssetCount with assetCount is left to callers.
	 */
	public SyncProgressOutputV1 previousAssetCount(Long previousAssetCount) {
		this.previousAssetCount = previousAssetCount;
		return this;
	}

	/**
	 * Get previousAssetCount
	 * @return previousAssetCount
	 */

	@Schema(description = "")
	public Long getPreviousAssetCount() {
		return previousAssetCount;
	}

	public void setPreviousAssetCount(Long previousAssetCount) {
		this.previousAssetCount = previousAssetCount;
	}

	public SyncProgressOutputV1 previousConditionCount(Long previousConditionCount) {
		this.previousConditionCount = previousConditionCount;
		return this;
	}

	/**
	 * Get previousConditionCount
	 * @return previousConditionCount
	 */

	@Schema(description = "")
	public Long getPreviousConditionCount() {
		return previousConditionCount;
	}

	public void setPreviousConditionCount(Long previousConditionCount) {
		this.previousConditionCount = previousConditionCount;
	}

	public SyncProgressOutputV1 previousRelationshipCount(Long previousRelationshipCount) {
		this.previousRelationshipCount = previousRelationshipCount;
		return this;
	}

	/**
	 * Get previousRelationshipCount
	 * @return previousRelationshipCount
	 */

	@Schema(description = "")
	public Long getPreviousRelationshipCount() {
		return previousRelationshipCount;
	}

	public void setPreviousRelationshipCount(Long previousRelationshipCount) {
		this.previousRelationshipCount = previousRelationshipCount;
	}

	public SyncProgressOutputV1 previousScalarCount(Long previousScalarCount) {
		this.previousScalarCount = previousScalarCount;
		return this;
	}

	/**
	 * Get previousScalarCount
	 * @return previousScalarCount
	 */

	@Schema(description = "")
	public Long getPreviousScalarCount() {
		return previousScalarCount;
	}

	public void setPreviousScalarCount(Long previousScalarCount) {
		this.previousScalarCount = previousScalarCount;
	}

	/**
	 * Like every fluent method here, this mutates the receiver in place and returns the same
	 * instance, not a modified copy.
	 */
	public SyncProgressOutputV1 previousSignalCount(Long previousSignalCount) {
		this.previousSignalCount = previousSignalCount;
		return this;
	}

	/**
	 * Get previousSignalCount
	 * @return previousSignalCount
	 */

	@Schema(description = "")
	public Long getPreviousSignalCount() {
		return previousSignalCount;
	}

	public void setPreviousSignalCount(Long previousSignalCount) {
		this.previousSignalCount = previousSignalCount;
	}

	public SyncProgressOutputV1 previousUserGroupCount(Long previousUserGroupCount) {
		this.previousUserGroupCount = previousUserGroupCount;
		return this;
	}

	/**
	 * Get previousUserGroupCount
	 * @return previousUserGroupCount
	 */

	@Schema(description = "")
	public Long getPreviousUserGroupCount() {
		return previousUserGroupCount;
	}

	public void setPreviousUserGroupCount(Long previousUserGroupCount) {
		this.previousUserGroupCount = previousUserGroupCount;
	}

	public SyncProgressOutputV1 relationshipCount(Long relationshipCount) {
		this.relationshipCount = relationshipCount;
		return this;
	}

	/**
	 * Get relationshipCount
	 * @return relationshipCount
	 */

	@Schema(description = "")
	public Long getRelationshipCount() {
		return relationshipCount;
	}

	public void setRelationshipCount(Long relationshipCount) {
		this.relationshipCount = relationshipCount;
	}

	public SyncProgressOutputV1 relationshipProgress(Long relationshipProgress) {
		this.relationshipProgress = relationshipProgress;
		return this;
	}

	/**
	 * Get relationshipProgress
	 * @return relationshipProgress
	 */

	@Schema(description = "")
	public Long getRelationshipProgress() {
		return relationshipProgress;
	}

	public void setRelationshipProgress(Long relationshipProgress) {
		this.relationshipProgress = relationshipProgress;
	}

	public SyncProgressOutputV1 scalarCount(Long scalarCount) {
		this.scalarCount = scalarCount;
		return this;
	}

	/**
	 * Get scalarCount
	 * @return scalarCount
	 */

	@Schema(description = "")
	public Long getScalarCount() {
		return scalarCount;
	}

	public void setScalarCount(Long scalarCount) {
		this.scalarCount = scalarCount;
	}

	public SyncProgressOutputV1 scalarProgress(Long scalarProgress) {
		this.scalarProgress = scalarProgress;
		return this;
	}

	/**
	 * Get scalarProgress
	 * @return scalarProgress
	 */

	@Schema(description = "")
	public Long getScalarProgress() {
		return scalarProgress;
	}

	public void setScalarProgress(Long scalarProgress) {
		this.scalarProgress = scalarProgress;
	}

	/**
	 * Passing null clears the signal count back to its unset state, which equals and toString then
	 * treat as null.
	 */
	public SyncProgressOutputV1 signalCount(Long signalCount) {
		this.signalCount = signalCount;
		return this;
	}

	/**
	 * Get signalCount
	 * @return signalCount
	 */

	@Schema(description = "")
	public Long getSignalCount() {
		return signalCount;
	}

	public void setSignalCount(Long signalCount) {
		this.signalCount = signalCount;
	}

	public SyncProgressOutputV1 signalProgress(Long signalProgress) {
		this.signalProgress = signalProgress;
		return this;
	}

	/**
	 * Get signalProgress
	 * @return signalProgress
	 */

	@Schema(description = "")
	public Long getSignalProgress() {
		return signalProgress;
	}

	public void setSignalProgress(Long signalProgress) {
		this.signalProgress = signalProgress;
	}

	public SyncProgressOutputV1 userGroupCount(Long userGroupCount) {
		this.userGroupCount = userGroupCount;
		return this;
	}

	/**
	 * Get userGroupCount
	 * @return userGroupCount
	 */

	@Schema(description = "")
	public Long getUserGroupCount() {
		return userGroupCount;
	}

	public void setUserGroupCount(Long userGroupCount) {
		this.userGroupCount = userGroupCount;
	}

	/**
	 * Last of the fluent methods; a field added to the class needs its own fluent method, getter
	 * and setter in this same pattern.
	 */
	public SyncProgressOutputV1 userGroupProgress(Long userGroupProgress) {
		this.userGroupProgress = userGroupProgress;
		return this;
	}

	/**
	 * Get userGroupProgress
	 * @return userGroupProgress
	 */

	@Schema(description = "")
	public Long getUserGroupProgress() {
		return userGroupProgress;
	}

	public void setUserGroupProgress(Long userGroupProgress) {
		this.userGroupProgress = userGroupProgress;
	}


	/**
	 * Uses getClass instead of instanceof, so an instance of a subclass never equals a base-class
	 * instance, which keeps equals symmetric.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// A null argument or one of another runtime class is rejected before the cast below, so
		// the cast cannot throw ClassCastException.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SyncProgressOutputV1 syncProgressOutputV1 = (SyncProgressOutputV1) o;
		// Objects.equals treats two nulls as equal, so two fresh instances with all nineteen
		// fields null compare equal. Long values compare by value, so separately boxed 5L values
		// match.
		return Objects.equals(this.assetCount, syncProgressOutputV1.assetCount) &&
		Objects.equals(this.assetProgress, syncProgressOutputV1.assetProgress) &&
		Objects.equals(this.conditionCount, syncProgressOutputV1.conditionCount) &&
		Objects.equals(this.conditionProgress, syncProgressOutputV1.conditionProgress) &&
		Objects.equals(this.indexingProgressTimestamp, syncProgressOutputV1.indexingProgressTimestamp) &&
		Objects.equals(this.previousAssetCount, syncProgressOutputV1.previousAssetCount) &&
		Objects.equals(this.previousConditionCount, syncProgressOutputV1.previousConditionCount) &&
		Objects.equals(this.previousRelationshipCount, syncProgressOutputV1.previousRelationshipCount) &&
		Objects.equals(this.previousScalarCount, syncProgressOutputV1.previousScalarCount) &&
		Objects.equals(this.previousSignalCount, syncProgressOutputV1.previousSignalCount) &&
		Objects.equals(this.previousUserGroupCount, syncProgressOutputV1.previousUserGroupCount) &&
		Objects.equals(this.relationshipCount, syncProgressOutputV1.relationshipCount) &&
		Objects.equals(this.relationshipProgress, syncProgressOutputV1.relationshipProgress) &&
		Objects.equals(this.scalarCount, syncProgressOutputV1.scalarCount) &&
		Objects.equals(this.scalarProgress, syncProgressOutputV1.scalarProgress) &&
		Objects.equals(this.signalCount, syncProgressOutputV1.signalCount) &&
		Objects.equals(this.signalProgress, syncProgressOutputV1.signalProgress) &&
		Objects.equals(this.userGroupCount, syncProgressOutputV1.userGroupCount) &&
		Objects.equals(this.userGroupProgress, syncProgressOutputV1.userGroupProgress);
	}

	/**
	 * Hashes exactly the fields that equals compares, so equal objects always get the same hash
	 * code; a field added to equals but not here would still keep hashes consistent, while the
	 * reverse would not.
	 */
	@Override
	public int hashCode() {
		// Objects.hash is order-sensitive, so swapping the same values between two fields, such as
		// scalarCount 3 and signalCount 7 against 7 and 3, usually gives a different hash.
		return Objects.hash(assetCount, assetProgress, conditionCount, conditionProgress, indexingProgressTimestamp, previousAssetCount, previousConditionCount,
				previousRelationshipCount, previousScalarCount, previousSignalCount, previousUserGroupCount, relationshipCount, relationshipProgress, scalarCount,
				scalarProgress, signalCount, signalProgress, userGroupCount, userGroupProgress);
	}


	/**
	 * Builds a multi-line dump with one field per line, each indented four spaces; an object with
	 * only assetCount set to 3 prints the header line, then assetCount: 3, then assetProgress:
	 * null and so on through userGroupProgress.
	 */
	@Override
	public String toString() {

		// A single StringBuilder avoids creating an intermediate String for each of the nineteen
		// appended lines.
		StringBuilder sb = new StringBuilder();
		sb.append("class SyncProgressOutputV1 {\n");

		sb.append("    assetCount: ").append(toIndentedString(assetCount)).append("\n");
		sb.append("    assetProgress: ").append(toIndentedString(assetProgress)).append("\n");
		sb.append("    conditionCount: ").append(toIndentedString(conditionCount)).append("\n");
		sb.append("    conditionProgress: ").append(toIndentedString(conditionProgress)).append("\n");
		sb.append("    indexingProgressTimestamp: ").append(toIndentedString(indexingProgressTimestamp)).append("\n");
		sb.append("    previousAssetCount: ").append(toIndentedString(previousAssetCount)).append("\n");
		sb.append("    previousConditionCount: ").append(toIndentedString(previousConditionCount)).append("\n");
		sb.append("    previousRelationshipCount: ").append(toIndentedString(previousRelationshipCount)).append("\n");
		sb.append("    previousScalarCount: ").append(toIndentedString(previousScalarCount)).append("\n");
		sb.append("    previousSignalCount: ").append(toIndentedString(previousSignalCount)).append("\n");
		sb.append("    previousUserGroupCount: ").append(toIndentedString(previousUserGroupCount)).append("\n");
		sb.append("    relationshipCount: ").append(toIndentedString(relationshipCount)).append("\n");
		sb.append("    relationshipProgress: ").append(toIndentedString(relationshipProgress)).append("\n");
		sb.append("    scalarCount: ").append(toIndentedString(scalarCount)).append("\n");
		sb.append("    scalarProgress: ").append(toIndentedString(scalarProgress)).append("\n");
		sb.append("    signalCount: ").append(toIndentedString(signalCount)).append("\n");
		sb.append("    signalProgress: ").append(toIndentedString(signalProgress)).append("\n");
		sb.append("    userGroupCount: ").append(toIndentedString(userGroupCount)).append("\n");
		sb.append("    userGroupProgress: ").append(toIndentedString(userGroupProgress)).append("\n");
		// The closing brace has no trailing newline, so when this text is nested in another dump,
		// the outer indentation step adds no stray blank indented line.
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// A null field prints as the literal text null instead of throwing on the toString call
		// below.
		if (o == null) {
			return "null";
		}
		// Replacing each newline with a newline plus four spaces pushes every line after the first
		// of a nested multi-line value one level deeper, so it lines up under its label; a Long or
		// a single-line String has no newline and passes through unchanged.
		return o.toString().replace("\n", "\n    ");
	}

}
