// Stand-in for Glide's ModelLoaderRegistry (internals held renamed in the first commit): the
// loaders for a model class, built by its source.
package modelload;

import config.ConfigSource;

import java.util.ArrayList;

public class EntryRegistry {
    public final ConfigSource source;

    public EntryRegistry(ConfigSource source) {
        this.source = source;
    }

    public ArrayList find(Class modelClass) {
        return source.build(modelClass);
    }
}
