package robust.shared.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named value: a category (name, "1"/"2"/URL) or an episode (name, page URL).
 */
public class QPair implements Serializable {
    public String name;
    public String value;

    public QPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Any value starting with "http", "https" included, counts as a link; "1" and "2" do not.
     */
    public boolean isLink() {
        return value != null && value.startsWith("http");
    }

    /**
     * Pairs are found by name alone.
     */
    @Override
    public boolean equals(Object o) {
        // Value is ignored, so ("A","1") equals ("A","2"); hashCode must keep using name alone.
        return o instanceof QPair && Objects.equals(name, ((QPair) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
