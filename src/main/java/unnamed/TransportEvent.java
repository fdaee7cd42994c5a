package unnamed;

/** An event to be sent under a TransportContext. */
public interface TransportEvent {
}
