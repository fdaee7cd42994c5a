/*
 * Fetches series lists, series details and episode lists, checking a file cache before the
 * network. Each fetch method starts a background thread, looks up a key in the shared static
 * cache, calls SeriesApi.service on a miss and stores the result with the response's own
 * cacheExpiration. It then posts exactly one callback to the main thread: (null, result) on
 * success, or (exception, null) when anything throws. The static cache is created at class load
 * from AppHelper.appContext's cache directory, so that context must already be set.
 */
package unnamed;

import robust.shared.EpisodesModel;
import robust.shared.SeriesDetailModel;
import robust.shared.model.MoviesResponse;

public class SeriesRepository {

    /**
     * The shared instance; the methods keep no per-instance state.
     */
    public static final SeriesRepository instance = new SeriesRepository();

    /**
     * Shared by all four fetch methods, whose keys are "all", "last" plus the page number, or
     * derived from the URL.
     */
    public static final FileCache cache = new FileCache(AppHelper.appContext.getCacheDir().getPath());

    public void fetchAllMovies(final ApiCallback<MoviesResponse> callback) {
        Logger.log("all ");
        AppHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // A fixed key: one cached full list, reused until its stored expiration.
                    String key = "all";
                    // The cast expects the entry stored under this key by this method; any other
                    // type throws ClassCastException, which reaches the callback as an error.
                    MoviesResponse result = (MoviesResponse) cache.get(key);
                    Logger.log("isCache: " + (result != null));
                    if (result == null) {
                        result = SeriesApi.service.fetchAllSeries();
                        // The expiration comes from the fetched response itself.
                        cache.put(key, result, result.cacheExpiration);
                    }
                    Logger.log("all result: " + result);
                    final MoviesResponse finalResult = result;
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Delivered on the main thread, so callers may touch views directly.
                            callback.onResult(null, finalResult);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(e);
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The exception is delivered with a null result; e is effectively
                            // final, so the inner runnable can capture it.
                            callback.onResult(e, null);
                        }
                    });
                }
            }
        });
    }

    public void fetchLastMovies(final int page, final ApiCallback<MoviesResponse> callback) {
        Logger.log("lasts " + page);
        AppHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // One entry per page: page 3 is stored under "last3".
                    String key = "last" + page;
                    MoviesResponse result = (MoviesResponse) cache.get(key);
                    Logger.log("isCache: " + (result != null));
                    if (result == null) {
                        result = SeriesApi.service.fetchLastSeries(page);
                        cache.put(key, result, result.cacheExpiration);
                    }
                    Logger.log("lasts result: " + result);
                    final MoviesResponse finalResult = result;
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null, finalResult);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(e);
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(e, null);
                        }
                    });
                }
            }
        });
    }

    public void fetchSeriesDetail(final String url, final ApiCallback<SeriesDetailModel> callback) {
        Logger.log("detail " + url);
        AppHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // Slashes become dashes in the key, so "/series/42/" maps to "-series-42-".
                    String key = url.replace("/", "-");
                    SeriesDetailModel result = (SeriesDetailModel) cache.get(key);
                    Logger.log("isCache: " + (result != null));
                    if (result == null) {
                        result = SeriesApi.service.fetchSeriesDetail(url);
                        // A fresh response with empty content throws before caching, so it is
                        // never stored and the caller gets an IllegalStateException; cache hits
                        // skip this check.
                        if (AppHelper.isEmpty(result.content)) {
                            throw new IllegalStateException("content empty!");
                        }
                        cache.put(key, result, result.cacheExpiration);
                    }
                    Logger.log("detail result: " + result);
                    final SeriesDetailModel finalResult = result;
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null, finalResult);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(e);
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(e, null);
                        }
                    });
                }
            }
        });
    }

    public void fetchEpisodes(final String url, final ApiCallback<EpisodesModel> callback) {
        Logger.log("episodes " + url);
        AppHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String key = url.replace("/", "-");
                    EpisodesModel result = (EpisodesModel) cache.get(key);
                    Logger.log("isCache: " + (result != null));
                    if (result == null) {
                        result = SeriesApi.service.fetchEpisodes(url);
                        // The same rule applies to episodes: a null or empty item list is reported
                        // as an error and not cached.
                        if (AppHelper.isListEmpty(result.items)) {
                            throw new IllegalStateException("content empty!");
                        }
                        cache.put(key, result, result.cacheExpiration);
                    }
                    Logger.log("episodes result: " + result);
                    final EpisodesModel finalResult = result;
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null, finalResult);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(e);
                    AppHelper.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(e, null);
                        }
                    });
                }
            }
        });
    }
}
