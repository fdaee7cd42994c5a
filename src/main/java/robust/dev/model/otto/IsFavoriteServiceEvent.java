/*
 * A ServiceEvent whose payload is a boxed Boolean, which may be null.
 */
package robust.dev.model.otto;

public class IsFavoriteServiceEvent extends ServiceEvent<Boolean> {
    public IsFavoriteServiceEvent(Exception exception, Boolean data) {
        super(exception, data);
    }
}
