/*
 * One-argument function returning an Object; extends Kotlin's Function interface.
 */
package app.function;

import kotlin.Function;

public interface UnaryFunction extends Function {
    Object invoke(Object obj);

}
