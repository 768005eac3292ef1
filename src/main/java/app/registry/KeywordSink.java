/*
 * Receiver of a set of keyword strings, passed as one raw HashSet.
 */
package app.registry;

import java.util.HashSet;

public interface KeywordSink {
    void addKeywords(HashSet keywords);
}
