package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * A parameter of a formula.
 */
public class FormulaParameterOutputV1 {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("formula")
    private String formula = null;

    @JsonProperty("item")
    private ItemPreviewV1 item = null;

    @JsonProperty("unbound")
    private Boolean unbound = null;

    public FormulaParameterOutputV1 id(String id) {
        this.id = id;
        return this;
    }

    /**
     * The ID of the parameter
     *
     * @return id
     **/
    @Schema(description = "The ID of the parameter")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FormulaParameterOutputV1 name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The name of the parameter
     *
     * @return name
     **/
    @Schema(description = "The name of the parameter")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FormulaParameterOutputV1 formula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * The formula bound to the parameter
     *
     * @return formula
     **/
    @Schema(description = "The formula bound to the parameter")
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public FormulaParameterOutputV1 item(ItemPreviewV1 item) {
        this.item = item;
        return this;
    }

    /**
     * The item bound to the parameter
     *
     * @return item
     **/
    @Schema(description = "The item bound to the parameter")
    public ItemPreviewV1 getItem() {
        return item;
    }

    public void setItem(ItemPreviewV1 item) {
        this.item = item;
    }

    public FormulaParameterOutputV1 unbound(Boolean unbound) {
        this.unbound = unbound;
        return this;
    }

    /**
     * Whether the parameter is unbound
     *
     * @return unbound
     **/
    @Schema(description = "Whether the parameter is unbound")
    public Boolean getUnbound() {
        return unbound;
    }

    public void setUnbound(Boolean unbound) {
        this.unbound = unbound;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FormulaParameterOutputV1 formulaParameterOutputV1 = (FormulaParameterOutputV1) o;
        return Objects.equals(this.id, formulaParameterOutputV1.id) &&
            Objects.equals(this.name, formulaParameterOutputV1.name) &&
            Objects.equals(this.formula, formulaParameterOutputV1.formula) &&
            Objects.equals(this.item, formulaParameterOutputV1.item) &&
            Objects.equals(this.unbound, formulaParameterOutputV1.unbound);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, formula, item, unbound);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FormulaParameterOutputV1 {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    formula: ").append(toIndentedString(formula)).append("\n");
        sb.append("    item: ").append(toIndentedString(item)).append("\n");
        sb.append("    unbound: ").append(toIndentedString(unbound)).append("\n");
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
