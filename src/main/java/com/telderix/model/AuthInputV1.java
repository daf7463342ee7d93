/*
 * Holds the fields of one sign-in request as a mutable Jackson bean: a username and password, an
 * OAuth2 authorization code and state, and the class and ID of an auth provider. Each field can be
 * set by a chaining method that returns this or by a plain setter. All six start as null, so the
 * class accepts any mix of them and leaves the code that reads the request to decide which
 * combination applies. equals, hashCode and toString cover all six fields.
 */
package com.telderix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class AuthInputV1   {
  /**
   * Paired with authProviderId below. Both default to null, and nothing here checks that they are
   * set together or left out together.
   */
  @JsonProperty("authProviderClass")
  private String authProviderClass = null;

  @JsonProperty("authProviderId")
  private String authProviderId = null;

  /**
   * code and state are the two values of an OAuth2 authorization-code response. This class stores
   * them as plain strings without checking one against the other.
   */
  @JsonProperty("code")
  private String code = null;

  /**
   * Kept as a plain String like the other fields and included in equals and hashCode, so two
   * requests that differ only in password are not equal.
   */
  @JsonProperty("password")
  private String password = null;

  @JsonProperty("state")
  private String state = null;

  @JsonProperty("username")
  private String username = null;

  /**
   * Chaining setters like this one return the same object, so a request can be built in one
   * expression, such as new AuthInputV1().username(u).password(p). They do no validation and
   * accept null.
   */
  public AuthInputV1 authProviderClass(String authProviderClass) {
    this.authProviderClass = authProviderClass;
    return this;
  }

   /**
   * The class of the auth provider for this user. Leave blank to use the Seeq directory.
   * @return authProviderClass
  **/
  @Schema(description = "The class of the auth provider for this user. Leave blank to use the Seeq directory.")
  public String getAuthProviderClass() {
    return authProviderClass;
  }

  public void setAuthProviderClass(String authProviderClass) {
    this.authProviderClass = authProviderClass;
  }

  public AuthInputV1 authProviderId(String authProviderId) {
    this.authProviderId = authProviderId;
    return this;
  }

   /**
   * The id of the auth provider for this user. Leave blank to use the Seeq directory.
   * @return authProviderId
  **/
  @Schema(description = "The id of the auth provider for this user. Leave blank to use the Seeq directory.")
  public String getAuthProviderId() {
    return authProviderId;
  }

  public void setAuthProviderId(String authProviderId) {
    this.authProviderId = authProviderId;
  }

  public AuthInputV1 code(String code) {
    this.code = code;
    return this;
  }

   /**
   * The authorization code for OAuth2 authentication.
   * @return code
  **/
  @Schema(description = "The authorization code for OAuth2 authentication.")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public AuthInputV1 password(String password) {
    this.password = password;
    return this;
  }

   /**
   * The password of the user
   * @return password
  **/
  @Schema(description = "The password of the user")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public AuthInputV1 state(String state) {
    this.state = state;
    return this;
  }

   /**
   * The state for OAuth2 authentication
   * @return state
  **/
  @Schema(description = "The state for OAuth2 authentication")
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public AuthInputV1 username(String username) {
    this.username = username;
    return this;
  }

   /**
   * The username of the user
   * @return username
  **/
  @Schema(description = "The username of the user")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so a subclass instance never equals an AuthInputV1, even
    // with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthInputV1 authInputV1 = (AuthInputV1) o;
    // All six fields are compared with Objects.equals, so two null fields match, but a null never
    // matches an empty string.
    return Objects.equals(this.authProviderClass, authInputV1.authProviderClass) &&
        Objects.equals(this.authProviderId, authInputV1.authProviderId) &&
        Objects.equals(this.code, authInputV1.code) &&
        Objects.equals(this.password, authInputV1.password) &&
        Objects.equals(this.state, authInputV1.state) &&
        Objects.equals(this.username, authInputV1.username);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal objects get equal hash codes. Changing a field
    // after the object is stored in a hash-based collection changes its hash.
    return Objects.hash(authProviderClass, authProviderId, code, password, state, username);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthInputV1 {\n");
    
    // Each field is written on its own line as its name and value, and a null field prints as the
    // word null through toIndentedString.
    sb.append("    authProviderClass: ").append(toIndentedString(authProviderClass)).append("\n");
    sb.append("    authProviderId: ").append(toIndentedString(authProviderId)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returning the text null here avoids calling toString on a null field.
    if (o == null) {
      return "null";
    }
    // For these String fields the replace only matters when a value holds a newline. A username of
    // a\nb prints as a, then b on the next line after four extra spaces, so the second line starts
    // at the same indent as the field names.
    return o.toString().replace("\n", "\n    ");
  }

}
