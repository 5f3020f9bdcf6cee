/*
 * GitHub error for a missing token, shared as NO_PAT, whose message tells the user where to paste
 * one; every NoPatException equals every other, and all of them hash to one constant.
 */
package app.github;

public final class NoPatException extends GitHubException {
	public static final NoPatException NO_PAT = new NoPatException("No GitHub PAT configured. Open Settings (gear icon) and paste a token.");

	public NoPatException(String message) {
		super(message);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NoPatException)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1010696344;
	}

	@Override
	public final String toString() {
		return "NoPat";
	}
}
