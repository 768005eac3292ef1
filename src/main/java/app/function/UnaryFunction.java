package app.function;

import lambda.FunctionBase;

/**
 * One-argument function; the argument and the result are untyped Objects.
 */
public interface UnaryFunction extends FunctionBase {
    Object invoke(Object obj);

}
