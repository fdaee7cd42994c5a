/*
 * Holds an exception and a movies response in public fields. It implements Serializable itself
 * rather than extending ServiceEvent.
 */
package robust.dev.model.otto;

import java.io.Serializable;

import robust.shared.model.MoviesResponse;

public class MoviesServiceEvent implements Serializable {
    public MoviesResponse data;
    public Exception exception;

    public MoviesServiceEvent(Exception exception, MoviesResponse data) {
        this.exception = exception;
        this.data = data;
    }

}
