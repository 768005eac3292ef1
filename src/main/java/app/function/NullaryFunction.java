package app.function;

import lambda.FunctionBase;

/**
 * Zero-argument function whose untyped result callers must cast.
 */
public interface NullaryFunction extends FunctionBase {
    Object get();

}
