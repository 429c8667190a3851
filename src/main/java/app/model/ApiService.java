/*
 * Retrofit endpoint making a streamed GET to a caller-given URL and returning the raw response
 * body.
 */
package app.model;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    @Streaming
    Call<ResponseBody> fetchData(
            @Url
                    String url);

}
