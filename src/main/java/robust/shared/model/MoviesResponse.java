/*
 * A Serializable list of movie rows, plus the cacheExpiration number sent alongside it.
 */
package robust.shared.model;

import java.io.Serializable;
import java.util.ArrayList;

import robust.shared.MovieModel;

public class MoviesResponse implements Serializable {
    public ArrayList<MovieModel> items;
    public long cacheExpiration;
}
