/*
 * Zero-argument supplier of an Object; extends Kotlin's Function interface.
 */
package app.function;

import kotlin.Function;

public interface NullaryFunction extends Function {
    Object get();

}
