package expression;

/**
 * The value held by the memory keys (M+, M-, MR, MC).
 */
public final class MemoryValue {
    /**
     * It starts at 0.0, the default for a double field.
     */
    public double value;
}
