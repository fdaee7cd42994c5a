/*
 * One season: an id that is fetched as a path, and a name that toString returns.
 */
package robust.shared;

import java.io.Serializable;

public class SeasonModel implements Serializable {
    public String id;
    public String name;

    /**
     * The spinner's label.
     */
    @Override
    public String toString() {
        return name;
    }
}
