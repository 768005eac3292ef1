// Stand-in for kotlinx-coroutines' SharedFlow under its shrunk name (kotlinx-coroutines is not on
// this build's class path): the flow of paging hints TypedHolder hands out.
package kotlinx.coroutines.flow;

public interface P_2 {
}
