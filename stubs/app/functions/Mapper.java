// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (RxJava's Function as the in-app-messaging trigger mapper.)
package app.functions;

public interface Mapper {
    Object apply(Object value);
}
