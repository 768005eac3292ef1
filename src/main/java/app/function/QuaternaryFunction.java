/*
 * Four-argument function returning an Object; extends Kotlin's Function interface.
 */
package app.function;

import kotlin.Function;

public interface QuaternaryFunction extends Function {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4);

}
