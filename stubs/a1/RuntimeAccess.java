// Access to a Compose runtime function that the runtime publishes for compiled code only
// (updateChangedFlags), for the a1 stand-ins.
package a1;

final class RuntimeAccess {
    private RuntimeAccess() {}

    static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
