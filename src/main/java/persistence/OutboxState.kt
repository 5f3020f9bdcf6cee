package persistence

/** State of the outbox store, kept beside its entry and media folders. */
class OutboxState
