// Stand-in for Paging 3's HintHandler state: a flow of view-port hints.
package loading;

public class HintChannel {
    public final kotlinx.coroutines.flow.P_2 flow = new kotlinx.coroutines.flow.P_2() {
    };
}
