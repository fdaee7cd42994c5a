package robust.shared;

import java.io.Serializable;

/**
 * One series or episode row: title, imdb text, id (a path on the backend or a page URL) and cover.
 */
public class MovieModel implements Serializable {
    /**
     * Serializable, because WebPlayerActivity passes a list of these as an Intent extra.
     */
    public String title;
    public String imdb;
    public String id;
    public String imageUrl;
}
