/*
 * GitHub error for an HTTP 404, with one shared NOT_FOUND instance; any two FileNotFoundException
 * objects are equal and share one constant hash code, whatever their message.
 */
package app.github;

public final class FileNotFoundException extends GitHubException {
	public static final FileNotFoundException NOT_FOUND = new FileNotFoundException("File not found (404).");

	public FileNotFoundException(String message) {
		super(message);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FileNotFoundException)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1817000917;
	}

	@Override
	public final String toString() {
		return "FileNotFound";
	}
}
