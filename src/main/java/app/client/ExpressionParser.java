/*
 * Bundles several unrelated roles that share five untyped fields, and each role casts them to its
 * own types. The String constructor builds an infix expression parser that tokenizes text and
 * reorders the tokens into postfix with the shunting-yard algorithm. The PreferenceStore
 * constructor builds a preference-backed string with a lazily loaded cache. Other roles are a
 * framer that buffers one payload and sends it as headers on close, a cache-edit abort, and a
 * once-only drain of pending items under a lock. The boolean closed doubles as the
 * implicit-multiplication switch, a once-only flag and a closed state.
 */
package app.client;

import client.HttpClientStream;

import kotlin.collections.CollectionsKt;

import okhttp3.internal.cache.DiskLruCache;

import expression.Expression;

import function.Function;
import function.Functions;

import httpcache.ResponseCache;

import okhttp3.internal.Util;

import app.function.UnaryFunction;

import operator.Operator;
import operator.Operators;

import prefs.PreferenceStore;

import rpc.FontSeekListener;
import calls.Headers;

import okio.Sink;

import tokenizer.FunctionToken;
import tokenizer.NumberToken;
import tokenizer.OperatorToken;
import tokenizer.SymbolToken;
import tokenizer.Token;
import tokenizer.UnknownNameException;
import tokenizer.VariableToken;

import tracing.ToggleListener;

import rpc.ClientStream;
import transport.Framer;
import transport.TraceContext;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ExpressionParser implements Framer {
    /**
     * Depending on the role: the set of variable names, the PreferenceStore, the ResponseCache,
     * the list of pending items, or the client stream.
     */
    public Object owner;
    /**
     * Depending on the role: the expression text, the preference key, the cache editor, the
     * callback, or the request headers.
     */
    public Object key;
    /**
     * Depending on the role: the custom operator map, the cached preference value, the lock, the
     * buffered payload bytes, or a Boolean override read by isTokenReady.
     */
    public Object value;
    /**
     * In the parser it switches implicit multiplication on; elsewhere it marks "already loaded",
     * "aborted", "drained" or "closed".
     */
    public boolean closed;
    /**
     * Depending on the role: the custom function map searched before built-in functions, the Sink
     * closed by abort, or the TraceContext whose tracers writePayload notifies.
     */
    public Object variables;

    /**
     * An empty prefKey fails the precondition check. closed starts false, so the first loadValue
     * reads from the preferences.
     */
    public ExpressionParser(PreferenceStore store, String prefKey) {
        this.owner = store;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(prefKey);
        this.key = prefKey;
        this.variables = null;
    }

    /**
     * Rejects null or whitespace-only text before anything else is set. Setting closed to true
     * turns on implicit multiplication, so "2x" parses as 2*x.
     */
    public ExpressionParser(String expressionString) {
        this.closed = true;
        if (expressionString == null || expressionString.trim().length() == 0) {
            throw new IllegalArgumentException("Expression can not be empty");
        }
        this.key = expressionString;
        this.value = new HashMap<>(4);
        this.variables = new HashMap<>(4);
        this.owner = new HashSet<>(4);
    }

    public ExpressionParser() {
        this.closed = false;
    }

    /**
     * The flag is tested and set while holding the cache's monitor, so abortCount rises once even
     * when abort is called repeatedly or from several threads. The sink and editor are released
     * outside that lock, and an IOException from the editor's abort is swallowed.
     */
    public final void abort() {
        synchronized ((ResponseCache) owner) {
            if (closed) {
                return;
            }
            closed = true;
            ((ResponseCache) owner).abortCount++;
        }
        Util.closeQuietly((Sink) variables);
        try {
            ((DiskLruCache.Editor) key).abort();
        } catch (IOException e) {
            // Failures while aborting are ignored
        }
    }

    public final Expression parseExpression() {
        // Whitespace-only text was already rejected by the String constructor, so this length
        // check only catches a key that was emptied afterwards.
        if (((String) key).length() == 0) throw new IllegalArgumentException("The expression can not be empty");

        // Built-in constants are always known as variables; none may clash with a function name
        ((Set) owner).add("pi");  // The PI number
        ((Set) owner).add("π");     // The PI number
        ((Set) owner).add("e");     // Euler's number
        ((Set) owner).add("φ");     // Golden ratio
        // Covers both the user's variables and the four constants just added. A name that matches
        // a built-in function or a custom function registered through addOperators is rejected
        // here, before tokenizing.
        for (String s : (Set<String>) owner) {
            if (Functions.get(s) != null || ((Map) variables).containsKey(s)) {
                String msg = "A variable can not have the same name as a function [" + s + "]";
                throw new IllegalArgumentException(msg);
            }
        }

        // Drives both implicit-multiplication insertion and the choice between unary and binary
        // operators.
        Token previousToken = null;
        String expression = (String) key;
        final Map<String, Function> cus = (Map<String, Function>) variables;
        final Map<String, Operator> ope = (Map<String, Operator>) value;
        final Set<String> vars = (Set<String>) owner;
        final boolean implicitMul = closed;

        //===============================  Tokenization =====================================
        Stack<Token> stack = new Stack<>();
        List<Token> output = new ArrayList<>();
        // Trimming makes every inner run of whitespace end at a non-blank char, so the skip loop
        // below cannot index past the array.
        char[] inChars = expression.trim().toCharArray();
        int i = 0;
        while (inChars.length > i) {
            char c = inChars[i];

            // Skip all white spaces
            while (Character.isWhitespace(c)) c = inChars[++i];

            // Token analysis
            Token token;
            if (Character.isDigit(c) || c == '.') { //------------------------------------------------------- Parse a number
                token = null;
                // Fist deal with "(2)2" which is "2*2" and also with "22" which is 22
                if (previousToken != null) {
                    // Token types here are 1 number, 2 operator, 3 function, 4 open bracket, 5
                    // close bracket, 6 variable and 7 separator. A digit right after a number is
                    // an error, because numbers swallow all adjacent digits, so "2 3" fails. After
                    // a close bracket or variable a '*' is inserted: for "(2)2" the pass emits '*'
                    // without moving i, and the next pass reads 2.
                    switch (previousToken.type) {
                    case 1:
                        throw new IllegalArgumentException(
                                "Unable to parse char '" + c + "' (Code:" + (int) c + ") at [" + i + "]");
                    case 2:
                    case 4:
                    case 3:
                    case 7:
                        break; // Don't insert a '*'
                    default:
                        if (implicitMul)
                            token = new OperatorToken(Operators.get('*', 2));
                    }
                }

                // An inserted '*' is handled first; the number is read on the next pass
                if (token == null) {
                    // end ends up one past the last char of the number and becomes the new i.
                    int end = i + 1;
                    if (inChars.length > end) {
                        int isLength = 1;
                        int pos;
                        // Number is either followed by another digit, a '.' or 'e' or 'E'
                        while (true) {
                            // Consumes digits, '.', 'e' or 'E', and a sign only if it directly
                            // follows an exponent letter. For "1.5e-3+x" this reads "1.5e-3" and
                            // stops at '+'.
                            pos = i + isLength;
                            if (inChars.length <= pos) {
                                break;
                            }
                            char chTmp = inChars[pos];
                            boolean isPreviousExponent = inChars[pos - 1] == 'e' || inChars[pos - 1] == 'E';
                            if (Character.isDigit(chTmp) || chTmp == '.' || chTmp == 'e' || chTmp == 'E'
                                    || (isPreviousExponent && (chTmp == '-' || chTmp == '+'))) {
                                isLength++;
                                end++;
                            } else {
                                break;
                            }
                        }
                        // If the number ends with an exponent sign, leave that sign out of it
                        if (inChars[pos - 1] == 'e' || inChars[pos - 1] == 'E') {
                            isLength--;
                            end--;
                        }
                        double value = Double.parseDouble(String.valueOf(inChars, i, isLength));
                        token = new NumberToken(value);
                    } else {
                        // The digit is the last char of the input, so it forms the whole number.
                        double value = Double.parseDouble(String.valueOf(c));
                        token = new NumberToken(value);
                    }
                    i = end;
                }
            } else if (c == ',') { //------------------------------------------------------------------------ Parse a ','
                // This can only be a function argument separator
                token = new SymbolToken(0);
                i++;
            } else if (c == '(' || c == '{' || c == '[') { // -------------------------------------------- Parse a '('
                token = null;
                // Fist deal with "(2)2" which is "2*2" and also with "22" which is 22
                if (previousToken != null && implicitMul) {
                    switch (previousToken.type) {
                    case 2:
                    case 4:
                    case 3:
                    case 7:
                        break; // Don't insert a '*', it's ok as it is.
                    default:
                        token = new OperatorToken(Operators.get('*', 2));
                    }
                }
                // i advances only when the bracket itself is emitted, so an inserted '*' is
                // followed by the bracket on the next pass.
                if (token == null) {
                    token = new SymbolToken(2);
                    i++;
                }
            } else if (c == ')' || c == '}' || c == ']') { // ---------------------------------------------- Parse a ')'
                // This must be evaluated by SHUNTING YARD
                token = new SymbolToken(1);
                i++;
            } else { // ---------------------------------------------------------------------------------- Parse letters
                // This is either an operator or the name of a function or variable
                if (Operator.isOperatorChar(c)) { // operator
                    Operator operator = null;

                    // Get name
                    StringBuilder sb = new StringBuilder();
                    sb.append(c);
                    int opIndex = 1;
                    while (true) {
                        if (inChars.length > i + opIndex && Operator.isOperatorChar(inChars[i + opIndex]))
                            sb.append(inChars[i + opIndex++]);
                        else {
                            // Make it longest operator available
                            while (sb.length() > 0) {
                                String sb_str = sb.toString();
                                operator = ope != null ? ope.get(sb_str) : null;
                                if (operator == null && sb_str.length() == 1) {
                                    // Unary at the start, after '(' or ',' and after a binary or prefix operator
                                    int arity;
                                    // Arity 1 applies at the start, after an open bracket or
                                    // separator, after a binary operator, or after a prefix unary
                                    // (one operand, not left-associative). So "-2" and "3*-2" give
                                    // a unary minus, while "3-2", "x-2" and "(1)-2" give a binary
                                    // one.
                                    if (previousToken == null) {
                                        arity = 1;
                                    } else {
                                        int previousType = previousToken.type;
                                        if (previousType == 4 || previousType == 7) {
                                            arity = 1;
                                        } else if (previousType == 2) {
                                            Operator previousOperator = ((OperatorToken) previousToken).operator;
                                            int operands = previousOperator.operandCount;
                                            arity = operands == 2 || operands == 1 && !previousOperator.leftAssociative
                                                    ? 1 : 2;
                                        } else {
                                            arity = 2;
                                        }
                                    }
                                    operator = Operators.get(sb_str.charAt(0), arity);
                                }
                                if (operator != null) break;
                                sb.setLength(sb.length() - 1);
                            }
                            break;
                        }
                    }

                    // sb now holds only the matched text, so i moves past just those chars.
                    i += sb.length();
                    token = new OperatorToken(operator);
                } else { // function || variable

                    if (Character.isLetter(c) || c == '_') {
                        token = null;
                        // Fist deal with "(2)2" which is "2*2" and also with "22" which is 22
                        if (previousToken != null && implicitMul) {
                            switch (previousToken.type) {
                            case 2:
                            case 4:
                            case 3:
                            case 7:
                                break; // Don't insert a '*', it's ok as it is.
                            default:
                                token = new OperatorToken(Operators.get('*', 2));
                            }
                        }
                        if (token == null) {
                            // Start searching
                            int startIndex = i;
                            int tokenLength = 1;
                            if (inChars.length <= startIndex) {
                                startIndex += 1;
                            }
                            String funGuess;
                            int len;
                            // Grows the candidate one char at a time over letters, digits, '_' and
                            // '.', and keeps the longest prefix that names a variable or function.
                            // Custom functions are tried before built-ins. With no name "pi2",
                            // "pi2" matches "pi" at length 2, so i moves by 2 and the remaining
                            // "2" gets an implicit '*'.
                            for (len = 1; inChars.length > i + len - 1; len++) {
                                char nextChar = inChars[i + len - 1];
                                if (!Character.isLetter(nextChar) && !Character.isDigit(nextChar) && nextChar != '_'
                                        && nextChar != '.')
                                    break;
                                funGuess = new String(inChars, i, len);

                                if (vars != null && vars.contains(funGuess)) { // variable
                                    token = new VariableToken(funGuess);
                                    tokenLength = len;
                                    // A variable match at this length skips the function lookup,
                                    // since clashes were rejected up front.
                                    continue;
                                }

                                Function f = cus != null ? cus.get(funGuess) : null;
                                if (f == null) f = Functions.get(funGuess);  // Check pre added function
                                if (f != null) { // function
                                    token = new FunctionToken(f);
                                    tokenLength = len;
                                }
                            }

                            // Check if function or no other token was matched
                            if (token == null) throw new UnknownNameException(new String(inChars), startIndex, len);

                            // Update current position in char array
                            i = startIndex + tokenLength;
                        }
                    } else {
                        throw new IllegalArgumentException(
                                "Unable to parse char '" + c + "' (Code:" + (int) c + ") at [" + i + "]");
                    }
                }
            }
            // Also set when the token is an inserted '*', so the next pass sees an operator before
            // the deferred number, bracket or name.
            previousToken = token;

            // Shunting yard on the token type
            switch (token.type) {
            case 1: // number
            case 6: // variable
                output.add(token);
                break;
            case 2: // operator
                // Pops operators that must run first. Left-associative ones pop when their
                // precedence is not above the stack top; right-associative ones pop only when
                // strictly below it. So "2-3-4" gives 2 3 - 4 -, and a right-associative "2^3^2"
                // gives 2 3 2 ^ ^. An incoming unary never pops a binary.
                while (!stack.empty() && stack.peek().type == 2) {
                    OperatorToken si_1 = (OperatorToken) token;
                    OperatorToken si_2 = (OperatorToken) stack.peek();
                    boolean condition;
                    Operator op1 = si_1.operator;
                    if (op1.operandCount == 1 && si_2.operator.operandCount == 2)
                        condition = false;
                    else {
                        int op1_p = op1.precedence;
                        condition = !((!op1.leftAssociative || op1_p > si_2.operator.precedence)
                                && op1_p >= si_2.operator.precedence);
                    }
                    if (condition) output.add(stack.pop());
                    else break;
                }
                stack.push(token);
                break;
            case 3: // function
                // A function waits on the stack until the ')' that closes its argument list.
                stack.add(token);
                break;
            case 4: // open parenthesis
                stack.push(token);
                break;
            case 5: // close parenthesis
                // With no matching open bracket the stack empties, and peek throws
                // EmptyStackException.
                while (stack.peek().type != 4)
                    output.add(stack.pop());
                stack.pop();
                // If there is a function token at the top of the stack transfer it to the output
                if (!stack.isEmpty() && stack.peek().type == 3)
                    output.add(stack.pop());
                break;
            case 7: // argument separator
                // Flushes the current argument's operators but leaves the '(' so the enclosing
                // call keeps collecting arguments.
                while (!stack.empty() && stack.peek().type != 4)
                    output.add(stack.pop());

                if (stack.empty() || stack.peek().type != 4)
                    throw new IllegalArgumentException("Misplaced function separator ',' or mismatched parentheses");

                break;
            default:
                throw new IllegalArgumentException("Unknown Token type encountered. This should not happen");
            }
        }

        while (!stack.empty()) {
            Token t = stack.pop();
            int type = t.type;
            // Any bracket still on the stack means the brackets were unbalanced.
            if (type == 5 || type == 4) {
                throw new IllegalArgumentException("Mismatched parentheses detected. Please check the expression");
            }
            output.add(t);
        }
        Token[] result = output.toArray(new Token[output.size()]);
        //==============================================================================================================
        // Names of the user-defined functions
        Set<String> variableNames = ((Map<String, Function>) variables).keySet();
        return new Expression(result, variableNames);
    }

    /**
     * Registers custom functions by name in the map that parseExpression searches before
     * built-ins; a later function with the same name replaces an earlier one. Call it before
     * parseExpression, whose clash check then rejects any variable with that name.
     */
    public final void addOperators(Function... function) {
        for (Function f : function) {
            ((Map) variables).put(f.name, f);
        }
    }

    // Runs every pending item once, outside the lock; only the first call does anything
    public final boolean drainPending() {
        // An unlocked fast path; the flag is checked again under the lock because another thread
        // may have drained in between.
        if (closed) {
            return false;
        }
        Lock lock = (ReentrantLock) value;
        lock.lock();
        Iterable<Object> messages;
        try {
            if (closed) {
                return false;
            }
            closed = true;
            // The list is copied and cleared inside the lock, so the callbacks below run without
            // holding it and items added later are not delivered here.
            messages = CollectionsKt.toList((List) owner);
            ((List) owner).clear();
        } finally {
            lock.unlock();
        }
        UnaryFunction callback = (UnaryFunction) key;
        for (Object message : messages) {
            callback.invoke(message);
        }
        return true;
    }

    @Override
    public final Framer withCompressor(FontSeekListener port) {
        return this;
    }

    public final synchronized boolean isTokenReady() {
        // A non-null override in value wins; otherwise the closed flag must be set and the owner's
        // check must also pass.
        Boolean enabled = (Boolean) value;
        if (enabled != null) {
            return enabled;
        }
        return closed && ((FirebaseInstanceId) owner).b.e();
    }

    @Override
    public final boolean isClosed() {
        return closed;
    }

    @Override
    public final void setMaxMessageSize(int i) {
    }

    @Override
    public final void flush() {

    }

    @Override
    public final void close() {
        // Requires writePayload to have run first; a second close finds value null and fails the
        // state check.
        closed = true;
        com.google.common.base.Preconditions.checkState(value != null, "Lack of request message. GET request is only supported for unary requests");
        ((HttpClientStream) (ClientStream) owner).sink.writeHeaders((Headers) key, (byte[]) value);
        // Clearing both drops the buffered bytes after they are handed to the sink.
        value = null;
        key = null;
    }

    @Override
    public final void writePayload(InputStream message) {
        // Only one payload is allowed per framer, because close sends just the single buffered
        // body.
        com.google.common.base.Preconditions.checkState(value == null, "writePayload should not be called multiple times");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Makes a null stream fail with NullPointerException before any read.
            message.getClass();
            // Reads the whole stream into memory in 16 KiB chunks; a 20000-byte message takes two
            // reads of 16384 and 3616 bytes.
            byte[] buf = new byte[16 * 1024];
            while (true) {
                int n = message.read(buf);
                if (n == -1)
                    break;
                bytes.write(buf, 0, n);
            }
            value = bytes.toByteArray();
        } catch (IOException ioe) {
            // The IOException is wrapped unchecked, so the tracers are not notified when reading
            // fails.
            throw new RuntimeException(ioe);
        }
        TraceContext traceContext = (TraceContext) variables;
        // Every size reported to each tracer is the raw byte length, since no compression is
        // applied; for 20000 bytes, sent, wire and uncompressed sizes are all 20000, with sequence
        // number 0.
        for (ToggleListener tracer : traceContext.tracers) tracer.onMessageStart();
        long j = ((byte[]) value).length;
        long total = ((byte[]) value).length;
        for (ToggleListener tracer : traceContext.tracers) tracer.onMessageSent(0, j, total);
        long j1 = ((byte[]) value).length;
        for (ToggleListener tracer : traceContext.tracers) tracer.onWireSize(j1);
        long j2 = ((byte[]) value).length;
        for (ToggleListener tracer : traceContext.tracers) tracer.onUncompressedSize(j2);
    }

    /**
     * Ignores its argument and leaves every field at its default.
     */
    public ExpressionParser(int i) {
    }

    public final void storeValue(String string) {
        // Skips the write when the value equals the cached one; Objects.equals also handles a null
        // on either side.
        if (java.util.Objects.equals(string, (String) value)) {
            return;
        }
        PreferenceStore e = (PreferenceStore) owner;
        SharedPreferences.Editor edit = e.getPreferences().edit();
        edit.putString((String) key, string);
        // apply writes to disk asynchronously, and the cache is updated so later reads return the
        // new value.
        edit.apply();
        value = string;
    }

    public final String loadValue() {
        // Read from the preferences only on the first call
        if (!closed) {
            closed = true;
            PreferenceStore e = (PreferenceStore) owner;
            // A missing key yields null, which is cached, and later calls return it without
            // reading again.
            value = e.getPreferences().getString((String) key, null);
        }
        return (String) value;
    }

}
