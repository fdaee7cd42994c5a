package unnamed

/** The shared empty read-only list. */
val EmptyList: List<Nothing> = java.util.Collections.emptyList()
