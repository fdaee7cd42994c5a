/*
 * A ServiceEvent whose data is a list of channels; both arguments go to the base.
 */
package robust.dev.model.otto;

import java.util.List;

import robust.shared.model.ChannelModel;

public class ChannelServiceEvent extends ServiceEvent<List<ChannelModel>> {

    public ChannelServiceEvent(Exception exception, List<ChannelModel> data) {
        super(exception, data);
    }
}
