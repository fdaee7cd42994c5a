/*
 * Wraps one channel in an event object, stored as given.
 */
package robust.dev.model.otto;

import robust.shared.model.ChannelModel;

public class RemovedFavoriteEvent {
    public ChannelModel channel;

    public RemovedFavoriteEvent(ChannelModel channel) {
        this.channel = channel;
    }
}
