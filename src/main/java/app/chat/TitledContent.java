/*
 * A two-argument composable body that renders ComposeScreens.messageInputBar from its stored
 * title, one-argument click action, three no-argument actions and enabled flag. It passes
 * a1.q_2.H(49) as the flags on every call and never reads the second argument.
 */
package app.chat;

public final class TitledContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<Object> content;
    public final String title;
    public final kotlin.jvm.functions.Function1<Object, Object> onClick;
    public final kotlin.jvm.functions.Function0<Object> footer;
    public final kotlin.jvm.functions.Function0<Object> extra;
    public final boolean enabled;

    /**
     * function02 is stored as extra and function03 as footer, and they reach messageInputBar in
     * that order after content; the int i is not stored.
     */
    public TitledContent(String str, kotlin.jvm.functions.Function1<Object, Object> function1, kotlin.jvm.functions.Function0<Object> function0, kotlin.jvm.functions.Function0<Object> function02, kotlin.jvm.functions.Function0<Object> function03, boolean z2, int i) {
        this.title = str;
        this.onClick = function1;
        this.content = function0;
        this.extra = function02;
        this.footer = function03;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a1.k_2 composer = (a1.k_2) obj;
        int iUpdateChangedFlags = a1.q_2.H(49);
        ComposeScreens.messageInputBar(this.title, this.onClick, this.content, this.extra, this.footer, this.enabled, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
