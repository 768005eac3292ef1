// Stand-in for CardView's shadow-padding delegate call (androidx.cardview 1.0.0 keeps
// CardViewDelegate package-private and its instance private; the first commit held it merged):
// lets the shadow padding of a card be set from outside, as CardViewDelegate.setShadowPadding.
package androidx.cardview.widget;

import java.lang.reflect.Field;

public final class CardShadow {
    private CardShadow() {
    }

    public static void setShadowPadding(CardView card, int left, int top, int right, int bottom) {
        try {
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            ((CardViewDelegate) field.get(card)).setShadowPadding(left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
