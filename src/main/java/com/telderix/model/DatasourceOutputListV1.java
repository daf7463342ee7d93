/*
 * Carries one page of datasource results together with the page size and offset that describe it,
 * under the JSON keys "datasources", "limit" and "offset". The list starts empty while limit and
 * offset start null, so an object built without paging values reports null rather than zero. Items
 * can be added one at a time or the whole list can be replaced. equals, hashCode and toString
 * combine all three fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of datasources.
 */
public class DatasourceOutputListV1 {

    @JsonProperty("datasources")
    private List<DatasourceOutputV1> datasources = new ArrayList<>();

    /**
     * A boxed Integer, so an unset page size stays null instead of becoming 0.
     */
    @JsonProperty("limit")
    private Integer limit = null;

    @JsonProperty("offset")
    private Integer offset = null;

    /**
     * Keeps the caller's list object rather than copying it, so edits to that list after this call
     * also change this page.
     */
    public DatasourceOutputListV1 datasources(List<DatasourceOutputV1> datasources) {
        this.datasources = datasources;
        return this;
    }

    public DatasourceOutputListV1 addDatasourcesItem(DatasourceOutputV1 datasourcesItem) {
        // Recreates the list when an earlier setter or a JSON null left it null, so an append
        // works however the object was built.
        if (this.datasources == null) {
            this.datasources = new ArrayList<>();
        }
        this.datasources.add(datasourcesItem);
        return this;
    }

    /**
     * The datasources
     *
     * @return datasources
     **/
    @Schema(description = "The datasources")
    public List<DatasourceOutputV1> getDatasources() {
        return datasources;
    }

    public void setDatasources(List<DatasourceOutputV1> datasources) {
        this.datasources = datasources;
    }

    public DatasourceOutputListV1 limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The page size
     *
     * @return limit
     **/
    @Schema(description = "The page size")
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public DatasourceOutputListV1 offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The offset of this page
     *
     * @return offset
     **/
    @Schema(description = "The offset of this page")
    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatasourceOutputListV1 datasourceOutputListV1 = (DatasourceOutputListV1) o;
        // List equality is order-sensitive, so two pages with the same datasources in a different
        // order are not equal; a null limit equals only another null limit.
        return Objects.equals(this.datasources, datasourceOutputListV1.datasources) &&
            Objects.equals(this.limit, datasourceOutputListV1.limit) &&
            Objects.equals(this.offset, datasourceOutputListV1.offset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(datasources, limit, offset);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DatasourceOutputListV1 {\n");
        sb.append("    datasources: ").append(toIndentedString(datasources)).append("\n");
        sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
        sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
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
        // For example, a nested value printing as "a\nb" becomes "a\n    b", which keeps its later
        // lines under the field name.
        return o.toString().replace("\n", "\n    ");
    }
}
