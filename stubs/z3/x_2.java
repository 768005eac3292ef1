// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: Internal.ProtobufList.
package z3;

import java.util.List;

public interface x_2 extends List {
}
