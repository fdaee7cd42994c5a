package unnamed;

public interface EventScheduler {

  /**
   * Returns nothing and declares no checked exception, so failures surface only as unchecked ones.
   */
  void schedule(TransportContext context, TransportEvent event);

  /** Hands the event to the backend's schedule; there is no result, so it returns null. */
  static Object scheduleEvent(EventScheduler backend, TransportContext context, TransportEvent event) {
    backend.schedule(context, event);
    return null;
  }
}
