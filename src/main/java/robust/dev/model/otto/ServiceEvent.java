/*
 * Generic base for result events, holding an exception and a typed data value exactly as passed to
 * the constructor.
 */
package robust.dev.model.otto;

import robust.shared.model.BaseModel;

public class ServiceEvent<T> extends BaseModel {
    public Exception exception;
    public T data;

    public ServiceEvent(Exception exception, T data) {
        this.exception = exception;
        this.data = data;
    }

}
