package com.telderix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telderix.auth.ApiKeyAuth;
import com.telderix.auth.Authentication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ContextResolver;

import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.FileDataBodyPart;

/**
 * HTTP runtime of the generated API classes (package com.telderix.api): builds each request from
 * the path, query, header and form parameters the API method collected, sends it with a JAX-RS
 * (Jersey) client and decodes the JSON reply with Jackson.
 *
 * The session token comes from the x-sq-auth header of the /auth/login reply and is then sent as the
 * x-sq-auth header of every call whose auth names include "api_key". The x-sq-identity-path header
 * of the same reply is kept for the callers that pass it on (the agent's WebSocket).
 */
public class ApiClient {
    /**
     * The header that carries the session token, both in the login reply and in every
     * authenticated request.
     */
    private static final String AUTH_HEADER = "x-sq-auth";
    private static final String IDENTITY_PATH_HEADER = "x-sq-identity-path";
    private static final String LOGIN_PATH = "/auth/login";
    private static final String LOGOUT_PATH = "/auth/logout";
    /**
     * Case-insensitive. Matches "application/json", "application/json; charset=utf-8" and
     * "application/vnd.x.v1+json", but not "text/plain".
     */
    private static final Pattern JSON_MIME = Pattern.compile("(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$");

    /**
     * Sent with every call. A header of the same name passed to a single call replaces the default
     * for that call.
     */
    protected Map<String, String> defaultHeaderMap = new HashMap<String, String>();
    protected String basePath = "http://localhost/api";
    protected Path certificatePath = null;
    protected int connectTimeout = 0;
    protected int readTimeout = 0;

    protected Map<String, Authentication> authentications;
    /**
     * Volatile so that a value set by the thread that logged in is seen by other threads reading
     * it.
     */
    protected volatile String identityPath = null;

    protected DateFormat dateFormat;
    protected ObjectMapper objectMapper;

    private Client httpClient = null;

    public ApiClient() {
        objectMapper = new ObjectMapper();
        // Replies with fields the model classes lack still decode.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // A field set to null is left out of the request, so a caller can drop a field an older server
        // rejects (DefaultAgent does so with remoteAgent).
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        // Milliseconds plus an offset. In UTC the XXX pattern prints the offset as "Z".
        // SimpleDateFormat is not thread-safe, so formatDate locks on it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        authentications = new HashMap<String, Authentication>();
        authentications.put("api_key", new ApiKeyAuth("header", AUTH_HEADER));
        // The set of auth names is fixed. The ApiKeyAuth inside stays mutable, which setAuthToken
        // relies on.
        authentications = Collections.unmodifiableMap(authentications);
    }

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * The session token received at login, or null before login and after logout.
     */
    public String getAuthToken() {
        // The cast holds because the constructor puts an ApiKeyAuth under "api_key".
        return ((ApiKeyAuth) authentications.get("api_key")).getApiKey();
    }

    public ApiClient setAuthToken(String authToken) {
        ((ApiKeyAuth) authentications.get("api_key")).setApiKey(authToken);
        return this;
    }

    /**
     * The identity path the server named in its login reply, or null when it named none.
     */
    public String getIdentityPath() {
        return identityPath;
    }

    /**
     * Ends the session: the server is asked to delete it (a failure there is ignored, e.g. when the
     * token has already expired) and the token and identity path are forgotten, so the next call
     * must log in again.
     */
    public void logout() {
        // The token is read before it is cleared, because the DELETE below needs it in its header.
        String token = getAuthToken();
        if (token != null) {
            try {
                // There is no body and no Accept header (an empty accept list gives null). The
                // "api_key" auth name makes the token go along.
                invokeAPIWithHttpInfo(LOGOUT_PATH, "DELETE", new ArrayList<Pair>(), null, new HashMap<String, String>(),
                        new HashMap<String, Object>(), selectHeaderAccept(new String[0]),
                        selectHeaderContentType(new String[0]), new String[] { "api_key" }, null);
            } catch (ApiException | ProcessingException e) {
                // The session is dropped locally all the same.
            }
        }
        // This runs whether the server call succeeded or not.
        setAuthToken(null);
        identityPath = null;
    }

    public ApiClient addDefaultHeader(String key, String value) {
        defaultHeaderMap.put(key, value);
        return this;
    }

    /**
     * A PEM file holding the certificate(s) to trust for https, for a server whose certificate is
     * not signed by an authority the JVM trusts. Null returns to the JVM's trust store.
     */
    public ApiClient setCertificatePath(Path certificatePath) {
        this.certificatePath = certificatePath;
        // The certificate is built into the client's SSLContext, so a new client is needed.
        // Timeouts are set per request, so they need no reset.
        resetHttpClient();
        return this;
    }

    /**
     * Connect timeout in milliseconds; 0 waits without limit. It applies to the calls that start
     * afterwards, also on API objects made before.
     */
    public ApiClient setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Read timeout in milliseconds; 0 waits without limit.
     */
    public ApiClient setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public String formatDate(Date date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /**
     * Formats a parameter value for a URL or header: dates as ISO 8601, collections comma-joined,
     * null as the empty string.
     */
    public String parameterToString(Object param) {
        // In a URL or header, null therefore becomes an empty value, not a missing one.
        if (param == null) {
            return "";
        } else if (param instanceof Date) {
            return formatDate((Date) param);
        } else if (param instanceof Collection) {
            // For example, [a, b, c] gives "a,b,c". Elements are not escaped, and a null element
            // becomes the text "null".
            StringBuilder b = new StringBuilder();
            for (Object o : (Collection<?>) param) {
                if (b.length() > 0) {
                    b.append(',');
                }
                b.append(String.valueOf(o));
            }
            return b.toString();
        } else {
            return String.valueOf(param);
        }
    }

    /**
     * Query parameters for one name. A collection gives one pair per element (the "multi" format,
     * the only one the API classes pass a collection with). A null value or an empty collection
     * gives none.
     */
    public List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();

        // An empty name also gives no pairs.
        if (name == null || name.isEmpty() || value == null) {
            return params;
        }

        Collection<?> valueCollection;
        if (value instanceof Collection) {
            valueCollection = (Collection<?>) value;
        } else {
            params.add(new Pair(name, parameterToString(value)));
            return params;
        }

        for (Object item : valueCollection) {
            params.add(new Pair(name, parameterToString(item)));
        }
        return params;
    }

    /**
     * True for application/json and any type with a +json suffix, such as the server's
     * application/vnd.seeq.v1+json.
     */
    public boolean isJsonMime(String mime) {
        return mime != null && JSON_MIME.matcher(mime).matches();
    }

    /**
     * The first JSON type among the accepted ones; otherwise all of them joined with commas. Null
     * when the list is empty (no Accept header is sent).
     */
    public String selectHeaderAccept(String[] accepts) {
        if (accepts.length == 0) {
            return null;
        }
        for (String accept : accepts) {
            if (isJsonMime(accept)) {
                return accept;
            }
        }
        // For example, {"text/plain", "text/csv"} gives "text/plain,text/csv".
        return String.join(",", accepts);
    }

    /**
     * The first JSON type among the content types; otherwise the first one. application/json when
     * the list is empty.
     */
    public String selectHeaderContentType(String[] contentTypes) {
        if (contentTypes.length == 0) {
            return "application/json";
        }
        for (String contentType : contentTypes) {
            if (isJsonMime(contentType)) {
                return contentType;
            }
        }
        return contentTypes[0];
    }

    /**
     * Escapes a value for a URL path segment.
     */
    public String escapeString(String str) {
        try {
            // URLEncoder does form encoding, which turns a space into '+'. In a path '+' is
            // literal, so it becomes %20. For example, "a b/c" gives "a%20b%2Fc".
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * The request entity: multipart for multipart/form-data (File values become file parts),
     * otherwise the body serialized for the content type (JSON through Jackson).
     */
    public Entity<?> serialize(Object obj, Map<String, Object> formParams, String contentType) {
        // startsWith also accepts "multipart/form-data; boundary=...". In the multipart case obj
        // is ignored and only formParams are sent.
        if (contentType.startsWith("multipart/form-data")) {
            MultiPart multiPart = new FormDataMultiPart();
            for (Map.Entry<String, Object> param : formParams.entrySet()) {
                if (param.getValue() instanceof File) {
                    multiPart.bodyPart(new FileDataBodyPart(param.getKey(), (File) param.getValue(),
                            MediaType.APPLICATION_OCTET_STREAM_TYPE));
                } else if (param.getValue() instanceof byte[]) {
                    multiPart.bodyPart(new FormDataBodyPart(param.getKey(), param.getValue(),
                            MediaType.APPLICATION_OCTET_STREAM_TYPE));
                } else {
                    multiPart.bodyPart(new FormDataBodyPart(param.getKey(), parameterToString(param.getValue())));
                }
            }
            return Entity.entity(multiPart, MediaType.MULTIPART_FORM_DATA_TYPE);
        } else {
            return Entity.entity(obj, contentType);
        }
    }

    /**
     * Reads the reply body as the return type.
     */
    public <T> T deserialize(Response response, GenericType<T> returnType) throws ApiException {
        // A reply without a body gives null rather than failing in readEntity.
        if (!response.hasEntity()) {
            return null;
        }
        return response.readEntity(returnType);
    }

    /**
     * Sends one request to basePath + path and returns status, headers and the decoded data (null
     * data when returnType is null). A status outside 2xx throws ApiException with the status and
     * the server's reply text; a transport failure throws javax.ws.rs.ProcessingException.
     */
    public <T> ApiResponse<T> invokeAPIWithHttpInfo(String path, String method, List<Pair> queryParams, Object body,
            Map<String, String> headerParams, Map<String, Object> formParams, String accept, String contentType,
            String[] authNames, GenericType<T> returnType) throws ApiException {
        // Defaults go in first and per-call headers override them. Working on copies keeps
        // defaultHeaderMap and the caller's maps unchanged.
        Map<String, String> allHeaders = new LinkedHashMap<String, String>(defaultHeaderMap);
        allHeaders.putAll(headerParams);
        List<Pair> allQueryParams = new ArrayList<Pair>(queryParams);
        // Auth runs last, so the token replaces any x-sq-auth header a caller set.
        updateParamsForAuth(authNames, allQueryParams, allHeaders);

        WebTarget target = getHttpClient().target(basePath).path(path);
        for (Pair queryParam : allQueryParams) {
            if (queryParam.getValue() != null) {
                target = target.queryParam(queryParam.getName(), escapeTemplate(queryParam.getValue()));
            }
        }

        // A null accept sends no Accept header.
        Invocation.Builder invocationBuilder = accept == null ? target.request() : target.request().accept(accept);
        // The timeouts are read on every call, so changing them affects the next call without
        // rebuilding the client.
        invocationBuilder.property(ClientProperties.CONNECT_TIMEOUT, connectTimeout);
        invocationBuilder.property(ClientProperties.READ_TIMEOUT, readTimeout);
        for (Map.Entry<String, String> header : allHeaders.entrySet()) {
            // A header whose value is null is left out rather than sent empty.
            if (header.getValue() != null) {
                invocationBuilder = invocationBuilder.header(header.getKey(), header.getValue());
            }
        }

        // An entity is built only when there is a body or at least one form parameter.
        boolean hasEntity = body != null || !formParams.isEmpty();
        Entity<?> entity = hasEntity ? serialize(body, formParams, contentType) : null;

        Response response = null;
        try {
            if ("GET".equals(method)) {
                response = invocationBuilder.get();
            } else if ("POST".equals(method) || "PUT".equals(method)) {
                // A JAX-RS POST or PUT needs an entity, so an empty one stands in when there is
                // none.
                response = invocationBuilder.method(method,
                        entity != null ? entity : Entity.entity("", contentType));
            } else if ("DELETE".equals(method)) {
                // A DELETE with a body relies on SUPPRESS_HTTP_COMPLIANCE_VALIDATION in
                // buildHttpClient.
                response = entity != null ? invocationBuilder.method(method, entity) : invocationBuilder.method(method);
            } else {
                // Any other method is refused before anything is sent.
                throw new ApiException(500, "unknown method type " + method);
            }

            int statusCode = response.getStatusInfo().getStatusCode();
            Map<String, List<String>> responseHeaders = buildResponseHeaders(response);

            if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
                String respBody = null;
                if (response.hasEntity()) {
                    try {
                        // An unreadable body leaves respBody null, and the reason phrase becomes
                        // the message.
                        respBody = response.readEntity(String.class);
                    } catch (RuntimeException e) {
                        // no readable body
                    }
                }
                String message = respBody != null && !respBody.isEmpty()
                        ? respBody : response.getStatusInfo().getReasonPhrase();
                throw new ApiException(statusCode, message, respBody);
            }

            // The path must equal "/auth/login" exactly. The token is replaced only when the reply
            // names one, but identityPath is always overwritten, with null when the header is
            // absent.
            if (LOGIN_PATH.equals(path)) {
                String token = response.getHeaderString(AUTH_HEADER);
                if (token != null) {
                    setAuthToken(token);
                }
                identityPath = response.getHeaderString(IDENTITY_PATH_HEADER);
            }

            T data = null;
            // A 204 is not decoded, so data stays null.
            if (returnType != null && statusCode != Response.Status.NO_CONTENT.getStatusCode()) {
                data = deserialize(response, returnType);
            }
            return new ApiResponse<T>(statusCode, responseHeaders, data);
        } finally {
            // Closing releases the connection. It also runs when an ApiException or a
            // ProcessingException leaves the method.
            if (response != null) {
                try {
                    response.close();
                } catch (RuntimeException e) {
                    // the body was already consumed
                }
            }
        }
    }

    /**
     * Jersey reads braces in query values as URI templates, so they are escaped.
     */
    private static String escapeTemplate(String value) {
        // For example, "{a}" becomes "%7Ba%7D".
        return value.replace("{", "%7B").replace("}", "%7D");
    }

    /**
     * Every header value is turned into text with String.valueOf.
     */
    protected Map<String, List<String>> buildResponseHeaders(Response response) {
        Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
        for (Map.Entry<String, List<Object>> entry : response.getHeaders().entrySet()) {
            List<String> headers = new ArrayList<String>();
            for (Object o : entry.getValue()) {
                headers.add(String.valueOf(o));
            }
            responseHeaders.put(entry.getKey(), headers);
        }
        return responseHeaders;
    }

    protected void updateParamsForAuth(String[] authNames, List<Pair> queryParams, Map<String, String> headerParams) {
        for (String authName : authNames) {
            Authentication auth = authentications.get(authName);
            if (auth == null) {
                // An unknown auth name fails before any request is sent.
                throw new RuntimeException("Authentication undefined: " + authName);
            }
            auth.applyToParams(queryParams, headerParams);
        }
    }

    /**
     * The next call builds a new client. The old one is not closed, so calls that are running on it
     * finish normally.
     */
    private synchronized void resetHttpClient() {
        httpClient = null;
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    protected synchronized Client getHttpClient() {
        if (httpClient == null) {
            httpClient = buildHttpClient();
        }
        return httpClient;
    }

    protected Client buildHttpClient() {
        // The client decodes with this same configured mapper, with unknown fields ignored and
        // nulls left out.
        final ObjectMapper mapper = objectMapper;
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.register(MultiPartFeature.class);
        clientConfig.register(JacksonFeature.class);
        // Without this resolver JacksonFeature would use its own unconfigured ObjectMapper.
        clientConfig.register(new ContextResolver<ObjectMapper>() {
            @Override
            public ObjectMapper getContext(Class<?> type) {
                return mapper;
            }
        });
        // DELETE calls may carry a body.
        clientConfig.property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true);

        ClientBuilder clientBuilder = ClientBuilder.newBuilder().withConfig(clientConfig);
        if (certificatePath != null) {
            // A bad certificate file fails here. Because the client is built lazily, the error
            // surfaces on the first call after setCertificatePath.
            clientBuilder.sslContext(sslContextTrusting(certificatePath));
        }
        return clientBuilder.build();
    }

    private static SSLContext sslContextTrusting(Path pemFile) {
        try (InputStream in = Files.newInputStream(pemFile)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The store starts empty, so only the certificates in the file are trusted, not the
            // JVM's defaults.
            keyStore.load(null, null);
            int i = 0;
            // Every certificate in the file is added, under the aliases cert-0, cert-1 and so on.
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                keyStore.setCertificateEntry("cert-" + i++, certificate);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext;
        } catch (IOException | GeneralSecurityException e) {
            // Wrapped as ProcessingException, the same type as a transport failure from
            // invokeAPIWithHttpInfo.
            throw new ProcessingException("Could not load the certificate " + pemFile + ": " + e.getMessage(), e);
        }
    }

    /**
     * An API reply: HTTP status, headers and the decoded body.
     */
    public static class ApiResponse<T> {
        private final int statusCode;
        private final Map<String, List<String>> headers;
        private final T data;

        public ApiResponse(int statusCode, Map<String, List<String>> headers, T data) {
            this.statusCode = statusCode;
            this.headers = headers;
            this.data = data;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public Map<String, List<String>> getHeaders() {
            return headers;
        }

        public T getData() {
            return data;
        }
    }
}
