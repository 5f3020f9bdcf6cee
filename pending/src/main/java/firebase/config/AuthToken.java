package firebase.config;

import java.util.Arrays;

import n1.k_2;

import p8.t_2;

/**
 * Equality and hash depend only on token, so the two always agree.
 */
public final class AuthToken {

    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return t_2.i(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // A null token hashes without error through Arrays.hashCode.
        return Arrays.hashCode(new Object[]{str});
    }

    @Override
    public final String toString() {
        k_2 helper = new k_2(this);
        helper.v(this.token, "token");
        return helper.toString();
    }
}
