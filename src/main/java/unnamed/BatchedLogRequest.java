package unnamed;

import java.util.List;

/** A batch of log requests, sent together. */
public final class BatchedLogRequest {
  private final List<?> logRequests;

  public BatchedLogRequest(List<?> logRequests) {
    // The list is stored as given, not copied, so later changes to it show through the getter.
    this.logRequests = logRequests;
  }

  public List<?> getLogRequests() {
    return logRequests;
  }
}
