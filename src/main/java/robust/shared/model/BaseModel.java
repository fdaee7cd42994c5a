/*
 * An empty Serializable class with no fields or methods of its own.
 */
package robust.shared.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
