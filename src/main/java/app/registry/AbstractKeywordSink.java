/*
 * Abstract base for keyword sinks; it declares no members, so subclasses supply addKeywords.
 */
package app.registry;

public abstract class AbstractKeywordSink implements KeywordSink {
}
