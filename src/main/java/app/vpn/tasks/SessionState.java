package app.vpn.tasks;

import bolts.TaskCompletionSource;

import com.anchorfree.partner.api.ApiClient;
import com.anchorfree.partner.api.ClientInfo;

/*
 * What the SDK's session holds for the tasks: the credentials storage, the client, the API's base URL
 * and the client that calls it.
 */
public class SessionState {
    public com.anchorfree.sdk.l_2 credentialsStorage;
    public ClientInfo clientInfo;
    public m3.i_2 urlProvider;
    public ApiClient apiClient;

    /**
     * The API callback of one request to baseUrl: completes completionSource with the answer or the
     * error.
     */
    public static final class RequestCallback<T> implements n3.a_2<T> {
        public final m3.i_2 urlProvider;
        public final String baseUrl;
        public final TaskCompletionSource<T> completionSource;

        public RequestCallback(m3.i_2 urlProvider, String baseUrl, TaskCompletionSource<T> completionSource, Object unused) {
            this.urlProvider = urlProvider;
            this.baseUrl = baseUrl;
            this.completionSource = completionSource;
        }

        @Override
        public void b(T result) {
            completionSource.setResult(result);
        }

        @Override
        public void a(p3.n_2 error) {
            completionSource.setError(error);
        }
    }
}
