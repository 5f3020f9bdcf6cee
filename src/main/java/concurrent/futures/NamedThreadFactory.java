/*
 * ThreadFactory decorator in which the delegate creates each thread, which is then optionally
 * renamed from a format and a shared counter and optionally set as daemon; a null nameFormat or
 * daemon leaves that property as the delegate set it.
 */
package concurrent.futures;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
	public final String nameFormat;
	public final ThreadFactory delegate;
	public final AtomicLong count;
	public final Boolean daemon;

	public NamedThreadFactory(
			ThreadFactory delegate,
			String nameFormat,
			AtomicLong count,
			Boolean daemon
	) {
		this.delegate = delegate;
		this.nameFormat = nameFormat;
		this.count = count;
		this.daemon = daemon;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread result = this.delegate.newThread(runnable);
		Objects.requireNonNull(result);
		if (this.nameFormat != null) {
			// count must be non-null whenever nameFormat is set.
			Objects.requireNonNull(this.count);
			// Formats with Locale.ROOT and reads the counter before incrementing it, so
			// "worker-%d" with a count of 3 names the thread worker-3 and leaves the count at 4.
			result.setName(
					String.format(
							Locale.ROOT,
							this.nameFormat,
							this.count.getAndIncrement()
					)
			);
		}

		if (this.daemon != null) {
			result.setDaemon(this.daemon);
		}

		return result;
	}
}
