// Stand-in for Glide's ModelLoaderRegistry source, the MultiModelLoaderFactory (internals held
// renamed in the first commit): builds the loader entries for a model class.
package config;

import java.util.ArrayList;

public interface ConfigSource {
    ArrayList build(Class modelClass);
}
