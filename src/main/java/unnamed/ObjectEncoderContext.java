/*
 * Adds a named value and returns a context, so calls to add can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
  ObjectEncoderContext add(String name, Object value) throws IOException;
}
