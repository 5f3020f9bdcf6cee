/*
 * A two-argument composable body that passes a label, an int value, the composer and a1.q_2.H(1)
 * to one ComposeScreens function chosen by kind: tabItem for 0, imageEntry for 1, attachmentImage
 * for any other value. The second argument is only cast to Number and is otherwise unused.
 */
package app.chat;

public final class ScopedAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String label;
    public final int value;

    /**
     * Only the first int is kept, as value, and the last, as kind; i4 is not stored.
     */
    public ScopedAction(String str, int i, int i4, int i6) {
        this.kind = i6;
        this.label = str;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        a1.k_2 composer = (a1.k_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                ComposeScreens.tabItem(this.label, this.value, composer, a1.q_2.H(1));
                break;
            case 1:
                ComposeScreens.imageEntry(this.label, this.value, composer, a1.q_2.H(1));
                break;
            default:
                ComposeScreens.attachmentImage(this.label, this.value, composer, a1.q_2.H(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
