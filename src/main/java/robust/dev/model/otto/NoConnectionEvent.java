/*
 * An event with one public string field and only the default constructor.
 */
package robust.dev.model.otto;

public class NoConnectionEvent {
    public String data;
}
