/*
 * Wraps one channel in an event object, stored as given.
 */
package robust.dev.model.otto;

import robust.shared.model.ChannelModel;

public class AddedFavoriteEvent {
    public ChannelModel channel;

    public AddedFavoriteEvent(ChannelModel channel) {
        this.channel = channel;
    }
}
