/*
 * Holds a set of context results split into three typed lists, for comment, label and opaque
 * entries, plus a separate total count, mapped to and from JSON by Jackson. The fluent methods and
 * setters replace whole list references, while the add methods append to whichever list is
 * currently held. equals, hashCode and toString all read the same four fields, so a new field must
 * be added to all three to keep them consistent.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContextOutputListV1 {
  /**
   * Each list starts empty rather than null, so an add method works on a fresh instance without
   * any prior set call.
   */
  @JsonProperty("comments")
  private List<ContextCommentOutputV1> comments = new ArrayList<>();

  @JsonProperty("labels")
  private List<ContextLabelOutputV1> labels = new ArrayList<>();

  @JsonProperty("opaque")
  private List<ContextOpaqueOutputV1> opaque = new ArrayList<>();

  /**
   * totalResults is set on its own and stays null until then; nothing here derives it from the
   * list sizes.
   */
  @JsonProperty("totalResults")
  private Integer totalResults = null;

  /**
   * Stores the caller's list without copying it, so later addCommentsItem calls append into that
   * same list object; after passing null, the next add throws NullPointerException.
   */
  public ContextOutputListV1 comments(List<ContextCommentOutputV1> comments) {
    this.comments = comments;
    return this;
  }

  public ContextOutputListV1 addCommentsItem(ContextCommentOutputV1 commentsItem) {
    this.comments.add(commentsItem);
    return this;
  }

   /**
   * A list of comments
   * @return comments
  **/
  @Schema(required = true, description = "A list of comments")
  public List<ContextCommentOutputV1> getComments() {
    // Returns the live list, so changes made through it alter this object and its equals and
    // hashCode results.
    return comments;
  }

  public void setComments(List<ContextCommentOutputV1> comments) {
    this.comments = comments;
  }

  public ContextOutputListV1 labels(List<ContextLabelOutputV1> labels) {
    this.labels = labels;
    return this;
  }

  public ContextOutputListV1 addLabelsItem(ContextLabelOutputV1 labelsItem) {
    this.labels.add(labelsItem);
    return this;
  }

   /**
   * A list of labels
   * @return labels
  **/
  @Schema(required = true, description = "A list of labels")
  public List<ContextLabelOutputV1> getLabels() {
    return labels;
  }

  public void setLabels(List<ContextLabelOutputV1> labels) {
    this.labels = labels;
  }

  /**
   * Shares the same aliasing rule as comments(): addOpaqueItem writes into the list given here.
   */
  public ContextOutputListV1 opaque(List<ContextOpaqueOutputV1> opaque) {
    this.opaque = opaque;
    return this;
  }

  public ContextOutputListV1 addOpaqueItem(ContextOpaqueOutputV1 opaqueItem) {
    this.opaque.add(opaqueItem);
    return this;
  }

   /**
   * A list of opaque context
   * @return opaque
  **/
  @Schema(required = true, description = "A list of opaque context")
  public List<ContextOpaqueOutputV1> getOpaque() {
    return opaque;
  }

  public void setOpaque(List<ContextOpaqueOutputV1> opaque) {
    this.opaque = opaque;
  }

  public ContextOutputListV1 totalResults(Integer totalResults) {
    this.totalResults = totalResults;
    return this;
  }

   /**
   * The total number of context
   * @return totalResults
  **/
  @Schema(required = true, description = "The total number of context")
  public Integer getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(Integer totalResults) {
    this.totalResults = totalResults;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContextOutputListV1 contextOutputListV1 = (ContextOutputListV1) o;
    // Lists compare element by element in order, so the same entries in a different order make the
    // objects unequal.
    return Objects.equals(this.comments, contextOutputListV1.comments) &&
        Objects.equals(this.labels, contextOutputListV1.labels) &&
        Objects.equals(this.opaque, contextOutputListV1.opaque) &&
        Objects.equals(this.totalResults, contextOutputListV1.totalResults);
  }

  @Override
  public int hashCode() {
    return Objects.hash(comments, labels, opaque, totalResults);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContextOutputListV1 {\n");
    
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    sb.append("    labels: ").append(toIndentedString(labels)).append("\n");
    sb.append("    opaque: ").append(toIndentedString(opaque)).append("\n");
    sb.append("    totalResults: ").append(toIndentedString(totalResults)).append("\n");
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
    // Indents every line after the first by four spaces, so nested multi-line output from list
    // elements lines up; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
