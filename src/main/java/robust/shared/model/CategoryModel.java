/*
 * A Serializable pair of a category's name and its URL.
 */
package robust.shared.model;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    public String name;
    public String url;
}
