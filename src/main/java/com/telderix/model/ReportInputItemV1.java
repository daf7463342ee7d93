package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * One worksheet entry in a report request. Only worksheetId is marked required in the schema, and
 * nothing here enforces that.
 */
@Schema(description = "A list of Worksheets to include in the report")
public class ReportInputItemV1 {
  /**
   * Null by default. The schema calls an empty value a request for no link, so null and "" may
   * both be sent and are not told apart here.
   */
  @JsonProperty("linkURL")
  private String linkURL = null;

  /**
   * Null by default. As with linkURL, an empty value means no screenshot, and this class does no
   * checking of its own.
   */
  @JsonProperty("screenshotURL")
  private String screenshotURL = null;

  @JsonProperty("worksheetId")
  private String worksheetId = null;

  public ReportInputItemV1 linkURL(String linkURL) {
    this.linkURL = linkURL;
    return this;
  }

  /**
   * Link URL to use for this Worksheet. If empty, no link will be included
   * @return linkURL
  **/
  @Schema(description = "Link URL to use for this Worksheet. If empty, no link will be included")
  public String getLinkURL() {
    return linkURL;
  }

  public void setLinkURL(String linkURL) {
    this.linkURL = linkURL;
  }

  public ReportInputItemV1 screenshotURL(String screenshotURL) {
    this.screenshotURL = screenshotURL;
    return this;
  }

  /**
   * URL from which to generate a screenshot for this Worksheet. If empty, no screenshot will be included
   * @return screenshotURL
  **/
  @Schema(description = "URL from which to generate a screenshot for this Worksheet. If empty, no screenshot will be included")
  public String getScreenshotURL() {
    return screenshotURL;
  }

  public void setScreenshotURL(String screenshotURL) {
    this.screenshotURL = screenshotURL;
  }

  public ReportInputItemV1 worksheetId(String worksheetId) {
    this.worksheetId = worksheetId;
    return this;
  }

  /**
   * Worksheet ID to include in the report
   * @return worksheetId
  **/
  @Schema(required = true, description = "Worksheet ID to include in the report")
  public String getWorksheetId() {
    return worksheetId;
  }

  public void setWorksheetId(String worksheetId) {
    this.worksheetId = worksheetId;
  }

  /**
   * Two items are equal only when all three strings match, so the same worksheet with a different
   * link is a different item.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportInputItemV1 reportInputItemV1 = (ReportInputItemV1) o;
    return Objects.equals(this.linkURL, reportInputItemV1.linkURL) &&
        Objects.equals(this.screenshotURL, reportInputItemV1.screenshotURL) &&
        Objects.equals(this.worksheetId, reportInputItemV1.worksheetId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(linkURL, screenshotURL, worksheetId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportInputItemV1 {\n");
    
    sb.append("    linkURL: ").append(toIndentedString(linkURL)).append("\n");
    sb.append("    screenshotURL: ").append(toIndentedString(screenshotURL)).append("\n");
    sb.append("    worksheetId: ").append(toIndentedString(worksheetId)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
