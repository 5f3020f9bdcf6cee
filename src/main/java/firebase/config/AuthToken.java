/*
 * Mutable holder for one token string whose equality, hash and string form all come from that
 * field.
 */
package firebase.config;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {

    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        // Objects.equal treats two null tokens as equal, and a null token hashes to 31, so a token
        // need not be set.
        return Objects.equal(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        return Arrays.hashCode(new Object[]{str});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }
}
