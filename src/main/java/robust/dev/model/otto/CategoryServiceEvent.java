/*
 * Pairs an exception with a list of categories, passing both unchanged to ServiceEvent.
 */
package robust.dev.model.otto;

import java.util.List;

import robust.shared.model.CategoryModel;

public class CategoryServiceEvent extends ServiceEvent<List<CategoryModel>> {

    public CategoryServiceEvent(Exception exception, List<CategoryModel> data) {
        super(exception, data);
    }
}
