/*
 * Builder from Range case 4; Event's parse casts meta_.m() to it.
 */
package app.proto;

public final class RangeBuilder extends z3.o_2 {
    public RangeBuilder(z3.v_2 message) {
        super(message);
    }
}
