/*
 * Carries the result of a treemap request as a plain data object that Jackson reads from and
 * writes to JSON through the @JsonProperty names, while the Swagger @Schema annotations only
 * describe properties for the published API schema. Each property can be set through a fluent
 * method that assigns the field and returns this for chaining, or through a bean setter; the add
 * and put methods append to a collection, creating it first if it was set to null. equals,
 * hashCode and toString all read the same nine fields, so a new field must be added to all three
 * to keep them consistent.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TreemapOutputV1 {
  /**
   * The collection fields start as empty containers rather than null, so a freshly built instance
   * can be iterated or appended to without a null check; the other fields start as null, meaning
   * not set.
   */
  @JsonProperty("errors")
  private List<FormulaCompilerErrorOutputV1> errors = new ArrayList<>();

  @JsonProperty("metadata")
  private Map<String, String> metadata = new HashMap<>();

  @JsonProperty("parentAsset")
  private AssetOutputV1 parentAsset = null;

  @JsonProperty("returnType")
  private String returnType = null;

  @JsonProperty("statusMessage")
  private String statusMessage = null;

  @JsonProperty("tree")
  private List<TreemapItemOutputV1> tree = new ArrayList<>();

  @JsonProperty("upgradeDetails")
  private FormulaUpgradeOutputV1 upgradeDetails = null;

  /**
   * Stored independently of warningLogs: nothing here keeps it equal to warningLogs.size(), so the
   * two match only if the caller sets both.
   */
  @JsonProperty("warningCount")
  private Integer warningCount = null;

  @JsonProperty("warningLogs")
  private List<FormulaLogV1> warningLogs = new ArrayList<>();

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show here and
   * addErrorsItem appends into it; null is accepted and stays until an add call replaces it.
   */
  public TreemapOutputV1 errors(List<FormulaCompilerErrorOutputV1> errors) {
    this.errors = errors;
    return this;
  }

  /**
   * Creates an ArrayList only when the list is null, then appends; duplicates and null items are
   * kept, and if the stored list is unmodifiable, such as one made with List.of, the add throws
   * UnsupportedOperationException.
   */
  public TreemapOutputV1 addErrorsItem(FormulaCompilerErrorOutputV1 errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<>();
    }
    this.errors.add(errorsItem);
    return this;
  }

   /**
   * Errors (if any) from the formula
   * @return errors
  **/
  @Schema(description = "Errors (if any) from the formula")
  public List<FormulaCompilerErrorOutputV1> getErrors() {
    // Returns the live list, so changes made through it alter this object's equals, hashCode and
    // toString.
    return errors;
  }

  public void setErrors(List<FormulaCompilerErrorOutputV1> errors) {
    this.errors = errors;
  }

  public TreemapOutputV1 metadata(Map<String, String> metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * Puts one entry, creating a HashMap if the map is null; an existing key is overwritten, so
   * putting k=a and then k=b leaves the single entry k=b.
   */
  public TreemapOutputV1 putMetadataItem(String key, String metadataItem) {
    if (this.metadata == null) {
      this.metadata = new HashMap<>();
    }
    this.metadata.put(key, metadataItem);
    return this;
  }

   /**
   * Metadata describing the compiled formula&#39;s result
   * @return metadata
  **/
  @Schema(description = "Metadata describing the compiled formula's result")
  public Map<String, String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String, String> metadata) {
    this.metadata = metadata;
  }

  public TreemapOutputV1 parentAsset(AssetOutputV1 parentAsset) {
    this.parentAsset = parentAsset;
    return this;
  }

   /**
   * Get parentAsset
   * @return parentAsset
  **/
  @Schema(description = "")
  public AssetOutputV1 getParentAsset() {
    return parentAsset;
  }

  public void setParentAsset(AssetOutputV1 parentAsset) {
    this.parentAsset = parentAsset;
  }

  public TreemapOutputV1 returnType(String returnType) {
    this.returnType = returnType;
    return this;
  }

   /**
   * The data type of the compiled formula&#39;s result
   * @return returnType
  **/
  @Schema(description = "The data type of the compiled formula's result")
  public String getReturnType() {
    return returnType;
  }

  public void setReturnType(String returnType) {
    this.returnType = returnType;
  }

  public TreemapOutputV1 statusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
    return this;
  }

   /**
   * A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.
   * @return statusMessage
  **/
  @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation. Null if the status message has not been set.")
  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public TreemapOutputV1 tree(List<TreemapItemOutputV1> tree) {
    this.tree = tree;
    return this;
  }

  /**
   * Same lazy creation as addErrorsItem: a null tree becomes an empty ArrayList before the item is
   * appended at the end, keeping insertion order.
   */
  public TreemapOutputV1 addTreeItem(TreemapItemOutputV1 treeItem) {
    if (this.tree == null) {
      this.tree = new ArrayList<>();
    }
    this.tree.add(treeItem);
    return this;
  }

   /**
   * The size and priority of child leaf assets or aggregations of child asset trees.
   * @return tree
  **/
  @Schema(description = "The size and priority of child leaf assets or aggregations of child asset trees.")
  public List<TreemapItemOutputV1> getTree() {
    return tree;
  }

  public void setTree(List<TreemapItemOutputV1> tree) {
    this.tree = tree;
  }

  public TreemapOutputV1 upgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
    return this;
  }

   /**
   * Get upgradeDetails
   * @return upgradeDetails
  **/
  @Schema(description = "")
  public FormulaUpgradeOutputV1 getUpgradeDetails() {
    return upgradeDetails;
  }

  public void setUpgradeDetails(FormulaUpgradeOutputV1 upgradeDetails) {
    this.upgradeDetails = upgradeDetails;
  }

  public TreemapOutputV1 warningCount(Integer warningCount) {
    this.warningCount = warningCount;
    return this;
  }

   /**
   * The total number of warnings that have occurred
   * @return warningCount
  **/
  @Schema(description = "The total number of warnings that have occurred")
  public Integer getWarningCount() {
    return warningCount;
  }

  public void setWarningCount(Integer warningCount) {
    this.warningCount = warningCount;
  }

  public TreemapOutputV1 warningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
    return this;
  }

  /**
   * Appends one warning log, creating the list first if it was set to null; warningCount is not
   * touched.
   */
  public TreemapOutputV1 addWarningLogsItem(FormulaLogV1 warningLogsItem) {
    if (this.warningLogs == null) {
      this.warningLogs = new ArrayList<>();
    }
    this.warningLogs.add(warningLogsItem);
    return this;
  }

   /**
   * The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details
   * @return warningLogs
  **/
  @Schema(description = "The Formula warning logs, which includes the text, line number, and column number where the warning occurred in addition to the warning details")
  public List<FormulaLogV1> getWarningLogs() {
    return warningLogs;
  }

  public void setWarningLogs(List<FormulaLogV1> warningLogs) {
    this.warningLogs = warningLogs;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so a subclass instance never
    // equals a TreemapOutputV1 even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TreemapOutputV1 treemapOutputV1 = (TreemapOutputV1) o;
    // Objects.equals counts two nulls as equal, and lists compare element by element in order, so
    // a null errors list differs from an empty one and [a, b] differs from [b, a].
    return Objects.equals(this.errors, treemapOutputV1.errors) &&
        Objects.equals(this.metadata, treemapOutputV1.metadata) &&
        Objects.equals(this.parentAsset, treemapOutputV1.parentAsset) &&
        Objects.equals(this.returnType, treemapOutputV1.returnType) &&
        Objects.equals(this.statusMessage, treemapOutputV1.statusMessage) &&
        Objects.equals(this.tree, treemapOutputV1.tree) &&
        Objects.equals(this.upgradeDetails, treemapOutputV1.upgradeDetails) &&
        Objects.equals(this.warningCount, treemapOutputV1.warningCount) &&
        Objects.equals(this.warningLogs, treemapOutputV1.warningLogs);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal objects share a hash code; since the
    // collections are mutable, changing one after storing the object in a HashSet or as a HashMap
    // key leaves it under the old hash.
    return Objects.hash(errors, metadata, parentAsset, returnType, statusMessage, tree, upgradeDetails, warningCount, warningLogs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TreemapOutputV1 {\n");
    
    // Each value passes through toIndentedString so a nested object's multi-line output stays
    // indented under its label.
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    parentAsset: ").append(toIndentedString(parentAsset)).append("\n");
    sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
    sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
    sb.append("    tree: ").append(toIndentedString(tree)).append("\n");
    sb.append("    upgradeDetails: ").append(toIndentedString(upgradeDetails)).append("\n");
    sb.append("    warningCount: ").append(toIndentedString(warningCount)).append("\n");
    sb.append("    warningLogs: ").append(toIndentedString(warningLogs)).append("\n");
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
    // Adds four spaces after every line break but not before the first line: "a\nb" becomes "a\n
    // b", matching the four spaces that precede each label.
    return o.toString().replace("\n", "\n    ");
  }

}
