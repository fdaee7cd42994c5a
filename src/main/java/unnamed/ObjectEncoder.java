/*
 * Encodes one value using an untyped context, failing with EncodingException or IOException.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
  void encode(Object value, Object context) throws EncodingException, IOException;
}
