package robust.shared;

import java.io.Serializable;
import java.util.List;

import robust.shared.model.QPair;

/**
 * Java serialization of this model also writes each QPair, which is Serializable too.
 */
public class EpisodesModel implements Serializable {
    /**
     * Episode name and the URL of its page.
     */
    public List<QPair> items;
    public long cacheExpiration;
}
