// Stand-in for a gRPC-style internal subchannel (library internals under an invented name): its
// transports and the executor that serialises its work. Java, so that callers may read a transport
// field that another thread can clear.
package app.channel;

import java.util.concurrent.Executor;

public final class Subchannel {
    public final Executor syncContext;
    public ClientTransport activeTransport;
    public ClientTransport pendingTransport;

    public Subchannel(Executor syncContext) {
        this.syncContext = syncContext;
    }
}
