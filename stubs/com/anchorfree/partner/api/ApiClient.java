/* Stand-in for the partner API's HTTP client: a GET of base URL and path with the params as its query,
 * answered with the body and status, or the error. */
package com.anchorfree.partner.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiClient {
    public void a(String baseUrl, String path, Map<String, String> params, n3.a_2<o2.b_2> callback) {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(separator).append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            callback.b(new o2.b_2(body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8), status));
        } catch (IOException e) {
            callback.a(p3.n_2.cast(e));
        }
    }
}
