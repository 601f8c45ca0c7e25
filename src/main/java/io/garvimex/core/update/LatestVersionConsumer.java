/*
 * Fetches the latest software version from an update server over HTTP. getLastVersion builds an
 * OkHttp client, wraps it in Retrofit with a Jackson JSON converter and runs the
 * LatestVersionService call synchronously. It returns the response only when the call succeeded.
 */
package io.garvimex.core.update;

import io.garvimex.core.utils.TLSSocketFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;

/**
 * This service is used to fetch the latest available
 * software version.
 */
public class LatestVersionConsumer {

    /**
     * Http consumer for latest version endpoint
     */
    interface LatestVersionService {
        @GET("/api/software/ptio-tpe/version")
        Call<LatestVersionEntity> getLatestVersion();
    }

    /**
     * Synchronous request to get latest software version
     * @return the successful response holding the latest version
     */
    public Response<LatestVersionEntity> getLastVersion() throws Exception {
        // This client is a fallback, kept if building the TLS socket factory fails; that failure
        // is only printed.
        OkHttpClient client = new OkHttpClient();

        try {
            TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemDefaultTrustManager())
                    .build();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://updates.example/")
                .addConverterFactory(JacksonConverterFactory.create())
                .build();

        // execute blocks the calling thread and throws IOException on a network failure, so this
        // call must run off Android's main thread.
        Response<LatestVersionEntity> response = retrofit.create(LatestVersionService.class)
                .getLatestVersion()
                .execute();

        // A non-2xx status becomes a generic Exception, and the response body is not returned.
        if (!response.isSuccessful()) {
            throw new Exception("Could not reach the update server");
        }

        return response;
    }
}
