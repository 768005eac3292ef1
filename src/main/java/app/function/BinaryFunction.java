package app.function;

import lambda.FunctionBase;

/**
 * Two-argument function; the arguments and the result are untyped Objects.
 */
public interface BinaryFunction extends FunctionBase {
    Object apply(Object obj, Object obj2);

}
