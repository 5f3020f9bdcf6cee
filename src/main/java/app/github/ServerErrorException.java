/*
 * GitHub error for a 5xx reply, shared as SERVER_ERROR; equals treats all ServerErrorException
 * objects as equal and hashCode returns one constant, so the message plays no part.
 */
package app.github;

public final class ServerErrorException extends GitHubException {
	public static final ServerErrorException SERVER_ERROR = new ServerErrorException("GitHub server error (5xx).");

	public ServerErrorException(String message) {
		super(message);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ServerErrorException)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1067879803;
	}

	@Override
	public final String toString() {
		return "ServerError";
	}
}
