/*
 * GitHub error for an HTTP 409 conflict, with one shared CONFLICT instance; equals accepts any
 * ConflictException and hashCode is a constant, so the message never affects equality.
 */
package app.github;

public final class ConflictException extends GitHubException {
	public static final ConflictException CONFLICT = new ConflictException("Conflict (409).");

	public ConflictException(String message) {
		super(message);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConflictException)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 806352540;
	}

	@Override
	public final String toString() {
		return "Conflict";
	}
}
