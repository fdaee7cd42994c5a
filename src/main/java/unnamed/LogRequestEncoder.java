/*
 * Encodes a BatchedLogRequest by adding its log requests to the encoder context under the key
 * logRequest.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {

  public LogRequestEncoder() {}
  
  @Override
  public void encode(Object value, Object context)
    throws EncodingException, IOException
  {
    ((ObjectEncoderContext)context).add("logRequest", ((BatchedLogRequest)value).getLogRequests());
  }
}
