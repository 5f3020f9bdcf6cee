/*
 * Abstract checked exception that the GitHub error types extend; it carries only a message.
 */
package app.github;

public abstract class GitHubException extends Exception {
	public GitHubException(String message) {
		super(message);
	}
}
