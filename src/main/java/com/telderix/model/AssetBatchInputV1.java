/*
 * Wraps a list of assets to create or update, plus the ID of their hosting datasource, for Jackson
 * to serialize under the names "assets" and "hostId". The list starts empty and can be grown item
 * by item or replaced whole. Equals, hashCode and toString cover both fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A batch of assets to create or update.
 */
public class AssetBatchInputV1 {

    /**
     * Starts empty rather than null, so addAssetsItem needs no setup.
     */
    @JsonProperty("assets")
    private List<PutAssetInputV1> assets = new ArrayList<>();

    @JsonProperty("hostId")
    private String hostId = null;

    /**
     * Stores the caller's list itself, not a copy. Null is accepted here, and a later
     * addAssetsItem replaces it with a new list.
     */
    public AssetBatchInputV1 assets(List<PutAssetInputV1> assets) {
        this.assets = assets;
        return this;
    }

    public AssetBatchInputV1 addAssetsItem(PutAssetInputV1 assetsItem) {
        if (this.assets == null) {
            this.assets = new ArrayList<>();
        }
        this.assets.add(assetsItem);
        return this;
    }

    /**
     * The assets to create or update
     *
     * @return assets
     **/
    @Schema(required = true, description = "The assets to create or update")
    public List<PutAssetInputV1> getAssets() {
        return assets;
    }

    public void setAssets(List<PutAssetInputV1> assets) {
        this.assets = assets;
    }

    public AssetBatchInputV1 hostId(String hostId) {
        this.hostId = hostId;
        return this;
    }

    /**
     * The ID of the datasource hosting the assets
     *
     * @return hostId
     **/
    @Schema(description = "The ID of the datasource hosting the assets")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetBatchInputV1 assetBatchInputV1 = (AssetBatchInputV1) o;
        // Asset lists are equal only when they hold equal items in the same order.
        return Objects.equals(this.assets, assetBatchInputV1.assets) &&
            Objects.equals(this.hostId, assetBatchInputV1.hostId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(assets, hostId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AssetBatchInputV1 {\n");
        sb.append("    assets: ").append(toIndentedString(assets)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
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
        // Multi-line text, such as a printed asset list, gets four spaces after each line break.
        return o.toString().replace("\n", "\n    ");
    }
}
