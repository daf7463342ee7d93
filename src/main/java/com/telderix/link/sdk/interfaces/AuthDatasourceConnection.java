package com.telderix.link.sdk.interfaces;

/**
 * A connection that signs users in against its datasource.
 */
public interface AuthDatasourceConnection extends DatasourceConnectionV2 {
    AuthResult authRequest(AuthParameters parameters);
}
