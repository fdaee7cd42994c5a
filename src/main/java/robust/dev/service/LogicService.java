/*
 * Exposes one shared instance with helpers that reorder a list in place and log messages under the
 * "js" tag. It can also create an object from a class name through reflection.
 */
package robust.dev.service;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import robust.shared.model.CategoryModel;
import robust.shared.model.ChannelModel;
import robust.shared.model.GuideModel;
import robust.shared.model.SimpleResultModel;

import unnamed.Logger;

public class LogicService {

    public static final LogicService INSTANCE = new LogicService();

    public List<CategoryModel> categories() throws Exception {
        return null;
    }

    public List<ChannelModel> channels(String url) throws Exception {
        return null;
    }

    public SimpleResultModel stream(String url) throws Exception {
        return null;
    }

    public List<GuideModel> guide() throws Exception {
        return null;
    }

    private Object execute(String methodName, Object[] params) throws Exception {
        return null;
    }

    public List reverse(List list) {
        // Changes the caller's list in place and returns that same list, not a copy.
        Collections.reverse(list);
        return list;
    }

    public List swap(List list, int index1, int index2) {
        // Throws IndexOutOfBoundsException if either index is outside the list.
        Collections.swap(list, index1, index2);
        return list;
    }

    public void log(String message) {
        Logger.log("js", message);
    }

    public Object getInstance(String name) throws Exception {
        // Needs a class with an accessible no-argument constructor; a missing class throws
        // ClassNotFoundException.
        return Class.forName(name).newInstance();
    }

    public void getDoc(String name) throws IOException {
        Logger.log("getDoc: "+name);
    }

}
