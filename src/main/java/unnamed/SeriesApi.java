package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import robust.shared.EpisodesModel;
import robust.shared.GeneralUtil;
import robust.shared.SeriesDetailModel;
import robust.shared.model.MoviesResponse;

/**
 * The app's blocking client for the backend at AppHelper.baseUrl. The urls given for a detail or
 * for episodes are the ids the backend sent (MovieModel.id, SeasonModel.id): paths under baseUrl.
 */
public class SeriesApi {

    /**
     * One shared instance, so every call reuses the single OkHttpClient and its connection pool.
     */
    public static final SeriesApi service = new SeriesApi();

    private final OkHttpClient client = new OkHttpClient();

    public MoviesResponse fetchAllSeries() throws IOException {
        return get("series", MoviesResponse.class);
    }

    public MoviesResponse fetchLastSeries(int page) throws IOException {
        // The page number goes into the query as is, e.g. 2 requests series/last?page=2.
        return get("series/last?page=" + page, MoviesResponse.class);
    }

    public SeriesDetailModel fetchSeriesDetail(String url) throws IOException {
        return get(url, SeriesDetailModel.class);
    }

    public EpisodesModel fetchEpisodes(String url) throws IOException {
        return get(url, EpisodesModel.class);
    }

    /**
     * Blocks the calling thread; Android throws NetworkOnMainThreadException on the main thread.
     * Malformed JSON throws unchecked and is not wrapped.
     */
    private <T> T get(String path, Class<T> type) throws IOException {
        // The path is appended to baseUrl as is, with no slash added.
        Request request = new Request.Builder().url(AppHelper.baseUrl + path).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // The catch below wraps this too, e.g. "GET series failed" caused by "HTTP 404".
                throw new IOException("HTTP " + response.code());
            }
            return GeneralUtil.fromJson(response.body().string(), type);
        } catch (IOException e) {
            // Callers read the cause: an UnknownHostException there means no connection.
            throw new IOException("GET " + path + " failed", e);
        }
    }
}
