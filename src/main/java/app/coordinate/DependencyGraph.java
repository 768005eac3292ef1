/*
 * Holds either the parts of a coordinate DAO or a dependency graph that can be ordered by
 * depth-first search, depending on which fields are set. visit appends each node after everything
 * it points to in edges, and uses visiting to detect cycles.
 */
package app.coordinate;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

public final class DependencyGraph {
    public Object edges;
    public Object sorted;
    public Object store;
    public Object visiting;
    // The coordinate DAO's parts (set by CoordinateDatabase_Impl.coordinateDao)
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;

    public DependencyGraph(int version) {
        // kinds 2 and 3 leave all fields unset
        if (version != 2 && version != 3) {
            this.store = new Pools.SimplePool(10);
            this.edges = new SimpleArrayMap();
            this.sorted = new ArrayList();
            this.visiting = new HashSet();
        }
    }

    public DependencyGraph() {
    }

    /**
     * Example: with edges A to [B], B to [C], C to [], visit(A) appends C, then B, then A. A node
     * already in sorted is skipped, and meeting a node still in visiting, as in A to B to A,
     * throws.
     */
    public void visit(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (!visiting.contains(node)) {
            visiting.add(node);
            SimpleArrayMap graph = (SimpleArrayMap) this.edges;
            ArrayList arrayList = (ArrayList) graph.getOrDefault(node, null);
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList.get(i), sorted, visiting);
                }
            }
            visiting.remove(node);
            sorted.add(node);
        } else {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }
}
