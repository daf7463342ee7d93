package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The permissions a user holds on an item.
 */
public class PermissionsV1 {

    @JsonProperty("read")
    private Boolean read = null;

    @JsonProperty("write")
    private Boolean write = null;

    @JsonProperty("manage")
    private Boolean manage = null;

    public PermissionsV1 read(Boolean read) {
        this.read = read;
        return this;
    }

    /**
     * Whether the item may be read
     *
     * @return read
     **/
    @Schema(description = "Whether the item may be read")
    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public PermissionsV1 write(Boolean write) {
        this.write = write;
        return this;
    }

    /**
     * Whether the item may be written
     *
     * @return write
     **/
    @Schema(description = "Whether the item may be written")
    public Boolean getWrite() {
        return write;
    }

    public void setWrite(Boolean write) {
        this.write = write;
    }

    public PermissionsV1 manage(Boolean manage) {
        this.manage = manage;
        return this;
    }

    /**
     * Whether the item's permissions may be managed
     *
     * @return manage
     **/
    @Schema(description = "Whether the item's permissions may be managed")
    public Boolean getManage() {
        return manage;
    }

    public void setManage(Boolean manage) {
        this.manage = manage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PermissionsV1 permissionsV1 = (PermissionsV1) o;
        return Objects.equals(this.read, permissionsV1.read) &&
            Objects.equals(this.write, permissionsV1.write) &&
            Objects.equals(this.manage, permissionsV1.manage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(read, write, manage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PermissionsV1 {\n");
        sb.append("    read: ").append(toIndentedString(read)).append("\n");
        sb.append("    write: ").append(toIndentedString(write)).append("\n");
        sb.append("    manage: ").append(toIndentedString(manage)).append("\n");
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
