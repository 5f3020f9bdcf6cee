// Stand-in for Kotlin's Continuation (R8 short name Ad.c_2): a real continuation; of(c) holds any real
// one under this type and hands each call on to it.
package Ad;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2 extends Continuation<Object> {
    static c_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof c_2) return (c_2) continuation;
        return new Held(continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    final class Held implements c_2 {
        private final Continuation real;

        Held(Continuation<?> real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
