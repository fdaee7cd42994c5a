/*
 * A checked exception with a message, declared by ObjectEncoder.encode.
 */
package unnamed;

public class EncodingException extends Exception {
  public EncodingException(String message) {
    super(message);
  }
}
