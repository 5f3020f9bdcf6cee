/*
 * Immutable snapshot of request counters and rate-limit values: a total, a billed count and three
 * further billed counts, blob hit and miss counts, a start time in epoch seconds, and the latest
 * remaining, limit and reset values. equals, hashCode and toString all cover the eleven fields, so
 * two snapshots are equal only when every field matches.
 */
package app.github;

import support.DataClasses;

public final class Counters {
	public final long billed;
	public final long blobHit;
	public final long blobMiss;
	/**
	 * The remaining and limit values are ints, while the other nine fields are longs.
	 */
	public final int rateLimit;
	public final long rateResetEpochSec;
	public final int rateRemaining;
	public final long readBilled;
	public final long sinceEpochSec;
	public final long total;
	public final long treeBilled;
	public final long writeBilled;

	/**
	 * The parameter order differs from the field declaration order, and nine of the eleven
	 * parameters are longs, so swapping two long arguments still compiles; pass them in exactly
	 * this order.
	 */
	public Counters(long total, long billed, long sinceEpochSec, int rateRemaining, int rateLimit, long rateResetEpochSec, long treeBilled, long readBilled, long writeBilled, long blobHit, long blobMiss) {
		this.total = total;
		this.billed = billed;
		this.sinceEpochSec = sinceEpochSec;
		this.rateRemaining = rateRemaining;
		this.rateLimit = rateLimit;
		this.rateResetEpochSec = rateResetEpochSec;
		this.treeBilled = treeBilled;
		this.readBilled = readBilled;
		this.writeBilled = writeBilled;
		this.blobHit = blobHit;
		this.blobMiss = blobMiss;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Counters)) {
			return false;
		}
		Counters counters = (Counters) obj;
		return this.total == counters.total && this.billed == counters.billed && this.sinceEpochSec == counters.sinceEpochSec && this.rateRemaining == counters.rateRemaining && this.rateLimit == counters.rateLimit && this.rateResetEpochSec == counters.rateResetEpochSec && this.treeBilled == counters.treeBilled && this.readBilled == counters.readBilled && this.writeBilled == counters.writeBilled && this.blobHit == counters.blobHit && this.blobMiss == counters.blobMiss;
	}

	@Override
	public int hashCode() {
		// Folds the fields in constructor order: total's hash times 31 seeds the chain, each mix
		// helper takes the next field with factor 31, and blobMiss's hash is added last; a field
		// added to equals must also be added here.
		return Long.hashCode(this.blobMiss) + DataClasses.mixLong(this.blobHit, DataClasses.mixLong(this.writeBilled, DataClasses.mixLong(this.readBilled, DataClasses.mixLong(this.treeBilled, DataClasses.mixLong(this.rateResetEpochSec, DataClasses.mixInt(this.rateLimit, DataClasses.mixInt(this.rateRemaining, DataClasses.mixLong(this.sinceEpochSec, DataClasses.mixLong(this.billed, Long.hashCode(this.total) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
	}

	@Override
	public String toString() {
		// builderOf receives the opening label, total and the next label; the appends then add
		// each remaining label and value in constructor order and end with a closing parenthesis.
		StringBuilder builder = DataClasses.builderOf("Counters(total=", this.total, ", billed=");
		builder.append(this.billed);
		builder.append(", sinceEpochSec=");
		builder.append(this.sinceEpochSec);
		builder.append(", rateRemaining=");
		builder.append(this.rateRemaining);
		builder.append(", rateLimit=");
		builder.append(this.rateLimit);
		builder.append(", rateResetEpochSec=");
		builder.append(this.rateResetEpochSec);
		builder.append(", treeBilled=");
		builder.append(this.treeBilled);
		builder.append(", readBilled=");
		builder.append(this.readBilled);
		builder.append(", writeBilled=");
		builder.append(this.writeBilled);
		builder.append(", blobHit=");
		builder.append(this.blobHit);
		builder.append(", blobMiss=");
		builder.append(this.blobMiss);
		builder.append(")");
		return builder.toString();
	}
}
