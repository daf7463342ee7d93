package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The server's configuration options.
 */
public class ConfigurationOutputV1 {

    @JsonProperty("configurationOptions")
    private List<ConfigurationOptionOutputV1> configurationOptions = new ArrayList<>();

    @JsonProperty("statusMessage")
    private String statusMessage = null;

    public ConfigurationOutputV1 configurationOptions(List<ConfigurationOptionOutputV1> configurationOptions) {
        this.configurationOptions = configurationOptions;
        return this;
    }

    public ConfigurationOutputV1 addConfigurationOptionsItem(ConfigurationOptionOutputV1 configurationOptionsItem) {
        if (this.configurationOptions == null) {
            this.configurationOptions = new ArrayList<>();
        }
        this.configurationOptions.add(configurationOptionsItem);
        return this;
    }

    /**
     * The configuration options
     *
     * @return configurationOptions
     **/
    @Schema(description = "The configuration options")
    public List<ConfigurationOptionOutputV1> getConfigurationOptions() {
        return configurationOptions;
    }

    public void setConfigurationOptions(List<ConfigurationOptionOutputV1> configurationOptions) {
        this.configurationOptions = configurationOptions;
    }

    public ConfigurationOutputV1 statusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        return this;
    }

    /**
     * A plain language status message with information about any issues that may have been encountered during an operation
     *
     * @return statusMessage
     **/
    @Schema(description = "A plain language status message with information about any issues that may have been encountered during an operation")
    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationOutputV1 configurationOutputV1 = (ConfigurationOutputV1) o;
        return Objects.equals(this.configurationOptions, configurationOutputV1.configurationOptions) &&
            Objects.equals(this.statusMessage, configurationOutputV1.statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(configurationOptions, statusMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigurationOutputV1 {\n");
        sb.append("    configurationOptions: ").append(toIndentedString(configurationOptions)).append("\n");
        sb.append("    statusMessage: ").append(toIndentedString(statusMessage)).append("\n");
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
