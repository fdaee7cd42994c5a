/*
 * A ServiceEvent typed to a list of guide entries; the constructor forwards both values.
 */
package robust.dev.model.otto;

import java.util.List;

import robust.shared.model.GuideModel;

public class GuideServiceEvent extends ServiceEvent<List<GuideModel>> {
    public GuideServiceEvent(Exception exception, List<GuideModel> data) {
        super(exception, data);
    }
}
