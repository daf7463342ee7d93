/*
 * A Jackson-mapped node for a documentation link with a title, href and short description, holding
 * child nodes of the same type so links form a tree. Fluent methods set a field and return this
 * for chaining, and the getters and setters give plain bean access to the same fields. Equality,
 * hashing and the text form all cover the four fields and reach down through the children.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SeeAlsoDocOutputV1  {
  
  /**
   * Starts as an empty list, but children(null) or setChildren(null) can leave it null.
   */
  @JsonProperty("children")
  private List<SeeAlsoDocOutputV1> children = new ArrayList<SeeAlsoDocOutputV1>();

  @JsonProperty("documentationHref")
  private String documentationHref = null;

  @JsonProperty("shortDescription")
  private String shortDescription = null;

  @JsonProperty("title")
  private String title = null;

  public SeeAlsoDocOutputV1 children(List<SeeAlsoDocOutputV1> children) {
    // Keeps the caller's list itself, so later changes to that list show here, and addChildrenItem
    // appends into it.
    this.children = children;
    return this;
  }

  public SeeAlsoDocOutputV1 addChildrenItem(SeeAlsoDocOutputV1 childrenItem) {
    // Recreates the list when a null one was set, so adding after children(null) still works.
    if (this.children == null) {
      this.children = new ArrayList<SeeAlsoDocOutputV1>();
    }
    this.children.add(childrenItem);
    return this;
  }

   /**
   * Children links of this document
   * @return children
  **/
  @ApiModelProperty(value = "Children links of this document")
  public List<SeeAlsoDocOutputV1> getChildren() {
    // Returns the live list, so callers that modify it change this node.
    return children;
  }

  public void setChildren(List<SeeAlsoDocOutputV1> children) {
    this.children = children;
  }

  public SeeAlsoDocOutputV1 documentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
    return this;
  }

   /**
   * The href of the link
   * @return documentationHref
  **/
  @ApiModelProperty(value = "The href of the link")
  public String getDocumentationHref() {
    return documentationHref;
  }

  public void setDocumentationHref(String documentationHref) {
    this.documentationHref = documentationHref;
  }

  public SeeAlsoDocOutputV1 shortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
    return this;
  }

   /**
   * A short description of the linked content
   * @return shortDescription
  **/
  @ApiModelProperty(value = "A short description of the linked content")
  public String getShortDescription() {
    return shortDescription;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  public SeeAlsoDocOutputV1 title(String title) {
    this.title = title;
    return this;
  }

   /**
   * The title of the link
   * @return title
  **/
  @ApiModelProperty(value = "The title of the link")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeeAlsoDocOutputV1 seeAlsoDocOutputV1 = (SeeAlsoDocOutputV1) o;
    // List equality compares elements in order using their equals, so two nodes match only if
    // their whole child trees match.
    return Objects.equals(this.children, seeAlsoDocOutputV1.children) &&
        Objects.equals(this.documentationHref, seeAlsoDocOutputV1.documentationHref) &&
        Objects.equals(this.shortDescription, seeAlsoDocOutputV1.shortDescription) &&
        Objects.equals(this.title, seeAlsoDocOutputV1.title);
  }

  @Override
  public int hashCode() {
    // The list's hash is built from each child's hashCode, which keeps it consistent with equals
    // across the tree.
    return Objects.hash(children, documentationHref, shortDescription, title);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SeeAlsoDocOutputV1 {\n");
    
    // Each nested line gets four more spaces, so a child's "    title: x" line prints as "
    // title: x" here.
    sb.append("    children: ").append(toIndentedString(children)).append("\n");
    sb.append("    documentationHref: ").append(toIndentedString(documentationHref)).append("\n");
    sb.append("    shortDescription: ").append(toIndentedString(shortDescription)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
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
    // Only text after a newline is indented, which leaves the first line directly after its label.
    return o.toString().replace("\n", "\n    ");
  }
}
