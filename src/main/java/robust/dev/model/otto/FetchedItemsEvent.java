/*
 * Holds an exception and a list of channels in its own public fields, not through ServiceEvent.
 */
package robust.dev.model.otto;

import java.util.List;

import robust.shared.model.ChannelModel;

public class FetchedItemsEvent {
    public Exception exception;
    public List<ChannelModel> items;

    public FetchedItemsEvent(Exception exception, List<ChannelModel> items) {
        this.exception = exception;
        this.items = items;
    }
}
