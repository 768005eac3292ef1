// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Function (name, argument count).
package function;

public abstract class Function {
    public final String name;
    public final int argumentCount;

    protected Function(String name, int argumentCount) {
        this.name = name;
        this.argumentCount = argumentCount;
    }

    public abstract double apply(double... args);
}
