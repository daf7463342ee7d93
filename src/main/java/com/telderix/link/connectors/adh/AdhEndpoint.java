/*
 * Holds relative URL path templates built by concatenation, each nested under its parent, with
 * braced placeholders such as {tenantId} left in the text.
 */
package com.telderix.link.connectors.adh;

public class AdhEndpoint {
    // Authentication Endpoints
    public static final String Authentication = "/identity/connect/token";

    // ADH Api Endpoints
    public static final String Api = "/api/v1";
    public static final String Tenants = Api + "/tenants";
    public static final String Tenant = Tenants + "/{tenantId}";

    // ADH Namespace Endpoints
    public static final String Namespaces = Tenant + "/namespaces";
    public static final String Namespace = Namespaces + "/{namespaceId}";

    // ADH Type Endpoints
    public static final String Types = Namespace + "/types";
    public static final String Type = Types + "/{typeId}";

    // ADH Stream Endpoints
    public static final String Streams = Namespace + "/streams";
    public static final String Stream = Streams + "/{streamId}";
    /**
     * Expands to /api/v1/tenants/{tenantId}/namespaces/{namespaceId}/streams/{streamId}/data.
     */
    public static final String Data = Stream + "/data";

    public static final String Metadata = Stream + "/Metadata";

    /**
     * The three client lookups hang off a tenant rather than a namespace and each takes a
     * {clientId}.
     */
    public static final String GetHybridClient = Tenant + "/hybridClients/{clientId}";

    public static final String GetDeviceCodeClient = Tenant + "/deviceCodeClients/{clientId}";

    public static final String GetClientCredentialClient = Tenant + "/clientCredentialClients/{clientId}";

}
