/*
 * A ServiceEvent carrying a SimpleResultModel; the constructor passes both arguments to the base.
 */
package robust.dev.model.otto;

import robust.shared.model.SimpleResultModel;

public class StreamServiceEvent extends ServiceEvent<SimpleResultModel> {
    public StreamServiceEvent(Exception exception, SimpleResultModel data) {
        super(exception, data);
    }
}
