package app.function;

import lambda.FunctionBase;

/**
 * Three-argument function; the arguments and the result are untyped Objects.
 */
public interface TernaryFunction extends FunctionBase {
    Object apply(Object obj, Object obj2, Object obj3);

}
