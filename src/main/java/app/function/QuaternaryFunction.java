package app.function;

import lambda.FunctionBase;

/**
 * Four-argument function; the arguments and the result are untyped Objects.
 */
public interface QuaternaryFunction extends FunctionBase {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4);

}
