package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A table returned by a formula.
 */
public class GenericTableOutputV1 {

    @JsonProperty("headers")
    private List<String> headers = new ArrayList<>();

    @JsonProperty("data")
    private List<List<Object>> data = new ArrayList<>();

    public GenericTableOutputV1 headers(List<String> headers) {
        this.headers = headers;
        return this;
    }

    public GenericTableOutputV1 addHeadersItem(String headersItem) {
        if (this.headers == null) {
            this.headers = new ArrayList<>();
        }
        this.headers.add(headersItem);
        return this;
    }

    /**
     * The column headers
     *
     * @return headers
     **/
    @Schema(description = "The column headers")
    public List<String> getHeaders() {
        return headers;
    }

    public void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public GenericTableOutputV1 data(List<List<Object>> data) {
        this.data = data;
        return this;
    }

    public GenericTableOutputV1 addDataItem(List<Object> dataItem) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(dataItem);
        return this;
    }

    /**
     * The rows
     *
     * @return data
     **/
    @Schema(description = "The rows")
    public List<List<Object>> getData() {
        return data;
    }

    public void setData(List<List<Object>> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GenericTableOutputV1 genericTableOutputV1 = (GenericTableOutputV1) o;
        return Objects.equals(this.headers, genericTableOutputV1.headers) &&
            Objects.equals(this.data, genericTableOutputV1.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(headers, data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GenericTableOutputV1 {\n");
        sb.append("    headers: ").append(toIndentedString(headers)).append("\n");
        sb.append("    data: ").append(toIndentedString(data)).append("\n");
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
