/*
 * A series detail from the backend: HTML description, cover image, season list and cache
 * expiration.
 */
package robust.shared;

import java.io.Serializable;
import java.util.List;

public class SeriesDetailModel implements Serializable {
    /**
     * HTML description.
     */
    public String content;
    public String imageUrl;
    public List<SeasonModel> seasons;
    public long cacheExpiration;
}
