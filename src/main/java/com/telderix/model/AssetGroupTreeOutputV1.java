/*
 * Describes one node of an asset tree returned as JSON, and because its children are nodes of the
 * same type, a tree of any depth nests inside a single object. Each node holds a datasource id, a
 * description, an item preview and a list of formula parameters. Fluent methods set a field and
 * return this for chaining, and the add methods append to a list and create it first if it is
 * null. The equals, hashCode and toString methods descend through every child, so the children
 * must form a tree with no node reachable from itself.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents the output of a asset group tree node for the asset group editor
 */
public class AssetGroupTreeOutputV1   {
  /**
   * Nodes of this same type, which is what makes the structure recursive; an empty list marks a
   * leaf.
   */
  @JsonProperty("children")
  private List<AssetGroupTreeOutputV1> children = new ArrayList<>();

  @JsonProperty("datasourceId")
  private String datasourceId = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("item")
  private ItemPreviewWithAssetsV1 item = null;

  @JsonProperty("parameters")
  private List<FormulaParameterOutputV1> parameters = new ArrayList<>();

  /**
   * Stores the given list object itself rather than a copy, so the caller and this node share it.
   */
  public AssetGroupTreeOutputV1 children(List<AssetGroupTreeOutputV1> children) {
    this.children = children;
    return this;
  }

  public AssetGroupTreeOutputV1 addChildrenItem(AssetGroupTreeOutputV1 childrenItem) {
    // Recreates the list when it was set to null, so adding a child after setChildren(null) still
    // works.
    if (this.children == null) {
      this.children = new ArrayList<AssetGroupTreeOutputV1>();
    }
    this.children.add(childrenItem);
    return this;
  }

   /**
   * The list of the tree node&#39;s children
   * @return children
  **/
  @ApiModelProperty(value = "The list of the tree node's children")
  public List<AssetGroupTreeOutputV1> getChildren() {
    return children;
  }

  public void setChildren(List<AssetGroupTreeOutputV1> children) {
    this.children = children;
  }

  public AssetGroupTreeOutputV1 datasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
    return this;
  }

   /**
   * The datasource id of the tree node
   * @return datasourceId
  **/
  @ApiModelProperty(value = "The datasource id of the tree node")
  public String getDatasourceId() {
    return datasourceId;
  }

  public void setDatasourceId(String datasourceId) {
    this.datasourceId = datasourceId;
  }

  public AssetGroupTreeOutputV1 description(String description) {
    this.description = description;
    return this;
  }

   /**
   * A description of the tree node
   * @return description
  **/
  @ApiModelProperty(value = "A description of the tree node")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public AssetGroupTreeOutputV1 item(ItemPreviewWithAssetsV1 item) {
    this.item = item;
    return this;
  }

   /**
   * Information about the tree node
   * @return item
  **/
  @ApiModelProperty(value = "Information about the tree node")
  public ItemPreviewWithAssetsV1 getItem() {
    return item;
  }

  public void setItem(ItemPreviewWithAssetsV1 item) {
    this.item = item;
  }

  /**
   * Replaces the whole parameter list, whereas addParametersItem appends a single entry.
   */
  public AssetGroupTreeOutputV1 parameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
    return this;
  }

  public AssetGroupTreeOutputV1 addParametersItem(FormulaParameterOutputV1 parametersItem) {
    if (this.parameters == null) {
      this.parameters = new ArrayList<FormulaParameterOutputV1>();
    }
    this.parameters.add(parametersItem);
    return this;
  }

   /**
   * Formula Parameters used to create the formula
   * @return parameters
  **/
  @ApiModelProperty(value = "Formula Parameters used to create the formula")
  public List<FormulaParameterOutputV1> getParameters() {
    return parameters;
  }

  public void setParameters(List<FormulaParameterOutputV1> parameters) {
    this.parameters = parameters;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssetGroupTreeOutputV1 assetGroupTreeOutputV1 = (AssetGroupTreeOutputV1) o;
    // Compares the children lists in order and recursively, so two trees are equal only if every
    // node at every depth matches.
    return Objects.equals(this.children, assetGroupTreeOutputV1.children) &&
        Objects.equals(this.datasourceId, assetGroupTreeOutputV1.datasourceId) &&
        Objects.equals(this.description, assetGroupTreeOutputV1.description) &&
        Objects.equals(this.item, assetGroupTreeOutputV1.item) &&
        Objects.equals(this.parameters, assetGroupTreeOutputV1.parameters);
  }

  @Override
  public int hashCode() {
    // Hashes the full subtree through children, so the cost grows with the number of nodes below
    // this one.
    return Objects.hash(children, datasourceId, description, item, parameters);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssetGroupTreeOutputV1 {\n");
    
    // Each child prints through its own toString, so deeper levels nest inside this node's text.
    sb.append("    children: ").append(toIndentedString(children)).append("\n");
    sb.append("    datasourceId: ").append(toIndentedString(datasourceId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a child printed as "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }" and sits one level deeper than its parent.
    return o.toString().replace("\n", "\n    ");
  }

}
