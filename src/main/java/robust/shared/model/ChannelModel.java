/*
 * A Serializable pair of a channel's name and its URL.
 */
package robust.shared.model;

import java.io.Serializable;

public class ChannelModel implements Serializable {
    public String name;
    public String url;
}
