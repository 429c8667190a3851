package app.model;

import k.i0;

import m.b;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each call passes the full url as an argument instead of using a fixed path.
 */
public interface ApiService {

    @GET
    @Streaming
    b<i0> fetchData(
            @Url
                    String url);

}
