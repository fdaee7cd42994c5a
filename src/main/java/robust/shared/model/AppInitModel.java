package robust.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings: drawer categories, ad ids and pacing, start message, links and post scripts.
 */
public class AppInitModel {
    public boolean showIntAds;
    public boolean saEnabled;
    public int intCount;
    /**
     * WebPlayerActivity runs each entry as JavaScript after every page load. The list starts
     * empty, so by default nothing runs.
     */
    public List<String> postScripts = new ArrayList<>();
    public String admobBan1;
    public String audiBan1;
    public String trapType;
    public String market;
    public String mail;
    public List<QPair> categories = new ArrayList<>();
    public String msgContent;
    public String msgTitle;
    public String msgUrl;
    public String otherApps;
}
