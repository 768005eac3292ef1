/*
 * Runs a kinship calculator screen. Each tapped digit key adds one kin step to the code in digits,
 * and every change spells the chain out in relationView and then calls refreshRelation.
 * refreshRelation locks the digit and confirm keys with a '同性关系' hint when the code gives a
 * husband to a male step or a wife to a female step. Otherwise it queues an androidx.activity.d_2
 * task on the main thread. normalizeCode merges or cancels neighbouring steps, and expandRelations
 * builds up to three normalized variants of a pair that can be read more than one way.
 * relationTable maps normalized codes to Chinese kin titles and is filled once in onCreate.
 */
package app.calc.ui;

import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;
import callback.UiCallback;
import codes.DigitCodes;
import solver.CategoryUtil;

import com.example.simplecalculate.R;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * The onClick handler, refreshRelation and setKeysEnabled share this instance state on the main
 * thread. The static helpers formatTitle, normalizeCode and expandRelations read no instance
 * fields. They work only on the strings passed in.
 */
public class KinshipFragment extends BaseConvertFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Theme inputs that resolveColor copies from AppSettings. onCreateView passes both to
     * AppUtil.resolveColor to choose the backspace button's background.
     */
    public int colorEnd, colorStart;
    /**
     * relationView shows the spelled-out chain from formatTitle. hintView shows '我' at rest and
     * '同性关系' while refreshRelation has locked the keys. onCreateView sets both and onDestroyView
     * nulls both.
     */
    public TextView hintView, relationView;
    /**
     * These ten keys plus confirmButton are the set that setKeysEnabled toggles. backspaceButton
     * and the local clear button are left enabled, so the user can always edit or reset out of a
     * locked state.
     */
    public Button digitButton0, digitButton1, digitButton2, digitButton3, digitButton4,
            digitButton5, digitButton6, digitButton7, digitButton8, digitButton9;
    public Button confirmButton;
    public ImageButton backspaceButton;
    /**
     * The code being entered, one char from '0' to '9' per tap, because appendDigit uses
     * StringBuilder.append(int). onCreateView creates it and onDestroyView nulls it, so click
     * handling only works while a view exists.
     */
    public StringBuilder digits;
    /**
     * Bound to the main looper, so any message it handles runs on the UI thread. Messages go to a
     * UiCallback built with 1 and this fragment.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new UiCallback(1, this));
    /**
     * True while the keys are locked for a same-gender code. refreshRelation uses it to unlock the
     * keys on the first refresh whose code no longer matches, and then clears it.
     */
    public boolean sameGenderWarned;
    /**
     * Raw map from normalized code string to kin title, plus the special key "NULL". The 1000 is
     * only the initial capacity; HashMap grows past it as needed.
     */
    public final HashMap relationTable = new HashMap<>(1000);

    /**
     * Builds a literal reading of the taps: it starts with '我' and adds '的' plus one kin word per
     * character, so a two-char code gives '我' followed by two such phrases. An empty code returns
     * "" rather than '我', so backspacing away the last char blanks relationView.
     */
    public static String formatTitle(StringBuilder digits) {
        StringBuilder sb = new StringBuilder("我");
        String relationCode = digits.toString();
        // This check comes after sb is created, so the '我' already in sb is discarded and callers
        // get an empty string for an empty code.
        if (relationCode.length() == 0) return "";
        // Each character is read on its own, with no reduction against its neighbours. That is why
        // the title can be long while the code that normalizeCode produces is short.
        for (char c : relationCode.toCharArray()) {
            int ch = 0;
            // Linear search: ch becomes the first element of sequencePrefix(10) whose
            // DigitCodes.codeAt value equals c. If none matches, ch stays 0.
            int[] codes = CategoryUtil.sequencePrefix(10);
            for (int code : codes) {
                if (c == DigitCodes.codeAt(code)) {
                    ch = code;
                    break;
                }
            }
            // A character with no match adds no text, and the loop moves on to the next one.
            if (ch != 0) {
                // The cases run husband, father, elder brother, younger brother, son, wife,
                // mother, elder sister, younger sister, daughter. This is the same order of kin as
                // the one-digit keys "0" to "9" in relationTable.
                switch (CategoryUtil.decrement(ch)) {
                    case 0:
                        sb.append("的丈夫");
                        break;
                    case 1:
                        sb.append("的爸爸");
                        break;
                    case 2:
                        sb.append("的哥哥");
                        break;
                    case 3:
                        sb.append("的弟弟");
                        break;
                    case 4:
                        sb.append("的儿子");
                        break;
                    case 5:
                        sb.append("的妻子");
                        break;
                    case 6:
                        sb.append("的妈妈");
                        break;
                    case 7:
                        sb.append("的姐姐");
                        break;
                    case 8:
                        sb.append("的妹妹");
                        break;
                    // Case 9 runs on into default, which only breaks, so it ends the same way as
                    // the cases that have their own break.
                    case 9:
                        sb.append("的女儿");
                    default:
                        break;
                }
            }
        }
        return sb.toString();
    }

    // Collapses a chain of relation digits into its shortest equivalent code.
    public static String normalizeCode(String relationCode) {
        // Works in one left-to-right pass. sb holds the reduced prefix and lastChar mirrors its
        // final char, or the NUL char 0 once sb is emptied. Each incoming char is appended,
        // dropped, cancels the last char, or replaces it, depending on its case and on lastChar
        // alone. Only one earlier char is ever looked at per step. A cancellation exposes the char
        // before it, so the next step is judged against that.
        char lastChar, currentChar;
        StringBuilder sb = new StringBuilder();
        // Null and empty input both give "". expandRelations turns that result into its "NULL"
        // entry.
        if (relationCode == null || relationCode.length() == 0) return "";
        char[] codeChars = relationCode.toCharArray();
        // The first char is appended without the code lookup, so it stays even if it matches no
        // code.
        lastChar = codeChars[0];
        sb.append(lastChar);
        for (int i = 1; i < codeChars.length; i++) {
            currentChar = codeChars[i];
            int ch = 0;
            // This is the same lookup as in formatTitle. When ch remains 0, the char is skipped
            // entirely and lastChar keeps its old value.
            int[] codes = CategoryUtil.sequencePrefix(10);
            for (int code : codes) {
                if (currentChar == DigitCodes.codeAt(code)) {
                    ch = code;
                    break;
                }
            }
            if (ch != 0) {
                switch (CategoryUtil.decrement(ch)) {
                    // Case 0: after '5' the two steps cancel; after '6' the pair becomes '1';
                    // otherwise the char is appended. Example: sb "16" plus a case-0 char gives
                    // "11". sb "5" plus a case-0 char gives an empty sb and lastChar 0.
                    case 0:
                        if (lastChar == '5') {
                            sb.deleteCharAt(sb.length() - 1);
                            // With sb empty, lastChar is the NUL char. It equals none of the chars
                            // tested below, so the next step is simply appended.
                            if (sb.length() == 0) lastChar = 0;
                            else lastChar = sb.charAt(sb.length() - 1);
                        } else if (lastChar == '6') {
                            // The mother step is replaced rather than followed. The pair shrinks
                            // to one char, and lastChar tracks the new '1'.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('1');
                            lastChar = '1';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        break;
                    // Cases 1 and 6 share one rule: a '2', '3', '7' or '8' just before is removed,
                    // then the new char is appended. So sb "12" plus a case-1 char becomes "1"
                    // followed by that char.
                    case 1:
                    case 6:
                        if (lastChar == '2' || lastChar == '3' || lastChar == '7' || lastChar == '8') {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        sb.append(codeChars[i]);
                        lastChar = codeChars[i];
                        break;
                    // Case 2: after '2' or '4' the char is dropped. The continue moves to the next
                    // loop pass with sb and lastChar unchanged. After '7' the new char replaces
                    // it, and after '9' the '9' becomes '4'. Otherwise the char is appended.
                    case 2:
                        if (lastChar == '2') continue;
                        else if (lastChar == '7') {
                            // The elder-sister char just before is overwritten by the new char, so
                            // the length of sb stays the same.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        else if (lastChar == '4') continue;
                        else if (lastChar == '9') {
                            // A '9' just before becomes '4', and the new char itself is not
                            // appended.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('4');
                            lastChar = '4';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        break;
                    // Case 3 mirrors case 2, with '3' and '8' in place of '2' and '7'. '4' and '9'
                    // are handled the same way, so sb "19" plus a case-3 char becomes "14".
                    case 3:
                        if (lastChar == '3') continue;
                        else if (lastChar == '8') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        else if (lastChar == '4') continue;
                        else if (lastChar == '9') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('4');
                            lastChar = '4';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        break;
                    // Cases 4 and 9 share one rule: a '0' or '5' just before is removed, then the
                    // new char is appended. So sb "15" plus a case-4 char becomes "1" followed by
                    // that char.
                    case 4:
                    case 9:
                        // Only the single preceding char is checked, so only one spouse step can
                        // be removed here.
                        if (lastChar == '0' || lastChar == '5') sb.deleteCharAt(sb.length() - 1);
                        sb.append(codeChars[i]);
                        lastChar = codeChars[i];
                        break;
                    // Case 5 mirrors case 0: after '0' the two steps cancel, after '1' the pair
                    // becomes '6', and otherwise the char is appended.
                    case 5:
                        if (lastChar == '0') {
                            sb.deleteCharAt(sb.length() - 1);
                            if (sb.length() == 0) lastChar = 0;
                            else lastChar = sb.charAt(sb.length() - 1);
                        } else if (lastChar == '1') {
                            // The father step becomes '6', and the new char is not kept.
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('6');
                            lastChar = '6';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        break;
                    // Case 7 drops the char after '7' or '9', overwrites a '2' with the new char,
                    // and turns a '4' into '9'. Otherwise the char is appended. Case 8 below does
                    // the same with '8' and '3'.
                    case 7:
                        if (lastChar == '7') continue;
                        else if (lastChar == '2') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        else if (lastChar == '9') continue;
                        else if (lastChar == '4') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('9');
                            lastChar = '9';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        break;
                    // Case 8 has no break of its own and falls into default, which only breaks.
                    // The result is the same as in the other cases.
                    case 8:
                        if (lastChar == '8') continue;
                        else if (lastChar == '3') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                        else if (lastChar == '9') continue;
                        else if (lastChar == '4') {
                            sb.deleteCharAt(sb.length() - 1);
                            sb.append('9');
                            lastChar = '9';
                        } else {
                            sb.append(codeChars[i]);
                            lastChar = codeChars[i];
                        }
                    default:
                        break;
                }
            }
        }
        // The result can be empty when every step cancels, for example sb "5" followed by a case-0
        // char. It is never longer than the input.
        return sb.toString();
    }

    // Builds up to three alternative normalized codes for ambiguous relation chains.
    public static ArrayList expandRelations(String normalizedRelation) {
        // Normalizes first, so callers may pass a raw tapped code. Each pass result is normalized
        // again before it is collected.
        normalizedRelation = normalizeCode(normalizedRelation);
        ArrayList relationGroup = new ArrayList<>();
        // An empty code gives a single "NULL" entry, which is the key that relationTable maps to
        // '自己'.
        if (normalizedRelation == null || normalizedRelation.length() == 0) {
            relationGroup.add("NULL");
            return relationGroup;
        }
        int length = normalizedRelation.length();
        // A one-char code has no pair to reread, so it is returned alone.
        if (length < 2) {
            relationGroup.add(normalizedRelation);
            return relationGroup;
        }
        char[] codeChars = normalizedRelation.toCharArray();
        StringBuilder sb;
        // Three passes over the same chars, each rebuilding sb from scratch. Pass 0 collapses an
        // ambiguous pair. Pass 1 swaps in '0', '5', '3' or '8'. Pass 2 swaps in '2' or '7', or
        // drops the pair.
        for (int i = 0; i < 3; i++) {
            sb = new StringBuilder();
            // The first char is copied as is. Every later char is appended, and the last two chars
            // are tested right after it.
            sb.append(codeChars[0]);
            loop:
            for (int j = 1; j < length; j++) {
                sb.append(codeChars[j]);
                // Deleting a pair can shrink sb to zero or one char. The next append then leaves
                // fewer than two chars, so there is nothing to test yet.
                if (sb.length() < 2) continue;
                // Only the last two chars are matched. A pair rewritten to one char can therefore
                // form a new pair with the next appended char on the following iteration.
                String suffix = sb.substring(sb.length() - 2, sb.length());
                switch (suffix) {
                    // "41" and "91", a child then a father: pass 1 replaces the pair with '0', and
                    // passes 0 and 2 drop it. Example: normalized "91" gives "" in passes 0 and 2
                    // and "0" in pass 1. The list is ["", "0"] once duplicates go. That empty
                    // entry is a plain "", not "NULL".
                    case "41":
                    case "91":
                        sb.delete(sb.length() - 2, sb.length());
                        if (i == 1) sb.append('0');
                        break;
                    // "46" and "96", a child then a mother: same scheme, with '5' appended in pass
                    // 1.
                    case "46":
                    case "96":
                        sb.delete(sb.length() - 2, sb.length());
                        if (i == 1) sb.append('5');
                        break;
                    // Pairs whose second step is a son or a brother. Passes 1 and 2 turn the pair
                    // into '3' and '2'. Pass 0 drops both chars, or drops only the last one when
                    // the char before the pair is above '4'. Example for "14": pass 0 gives "",
                    // pass 1 "3", pass 2 "2".
                    case "14":
                    case "23":
                    case "32":
                    case "64":
                    case "73":
                    case "82":
                        if (i == 0) {
                            // A new String and char array are built just to read the char before
                            // the pair; '5' to '9' pass this test. For sb "514", pass 0 leaves
                            // "51".
                            if (sb.length() > 2 && sb.toString().toCharArray()[sb.length() - 3] > '4')
                                sb.delete(sb.length() - 1, sb.length());
                            else sb.delete(sb.length() - 2, sb.length());
                        }
                        // Passes 1 and 2 replace the whole pair with a single char, whatever comes
                        // before it. Pass 0 never reaches these branches with a different result,
                        // because i is checked first.
                        if (i == 1) {
                            sb.delete(sb.length() - 2, sb.length());
                            sb.append('3');
                        } else if (i == 2) {
                            sb.delete(sb.length() - 2, sb.length());
                            sb.append('2');
                        }
                        // The labelled continue goes straight to the next char. The break in the
                        // other cases has the same effect, since nothing follows the switch in the
                        // loop body.
                        continue loop;
                    // Pairs whose second step is a daughter or a sister. Passes 1 and 2 turn the
                    // pair into '8' and '7'. Pass 0 keeps only the pair's second char when the
                    // char before it is below '5', and otherwise drops both. Example: sb "419" in
                    // pass 0 becomes "49".
                    case "19":
                    case "28":
                    case "37":
                    case "69":
                    case "78":
                    case "87":
                        if (i == 0) {
                            // This is the mirror of the test on the son-or-brother pairs: there a
                            // char above '4' keeps the first char, here a char below '5' keeps the
                            // second.
                            if (sb.length() > 2 && sb.toString().toCharArray()[sb.length() - 3] < '5') {
                                // Both branches log sb through AppLogger with a %s placeholder
                                // before editing it, so the log shows the chain as it was before
                                // the change.
                                AppLogger.logger.info("关系执行优化1：%s", new Object[]{sb.toString()});
                                sb.delete(sb.length() - 2, sb.length() - 1);
                            } else {
                                AppLogger.logger.info("关系执行优化2：%s", new Object[]{sb.toString()});
                                sb.delete(sb.length() - 2, sb.length());
                            }
                        }
                        // The removed pair is replaced by a single char, as in the son-or-brother
                        // cases.
                        if (i == 1) {
                            sb.delete(sb.length() - 2, sb.length());
                            sb.append('8');
                        } else if (i == 2) {
                            sb.delete(sb.length() - 2, sb.length());
                            sb.append('7');
                        }
                    // The pairs in the case above end here and stop, which has the same effect as
                    // a break.
                    default:
                        break;
                }
            }
            // The rewrites can leave a new char next to one it reduces with, so each pass result
            // goes through normalizeCode again.
            relationGroup.add(normalizeCode(sb.toString()));
        }
        // LinkedHashSet removes repeated strings but keeps pass order, so the list has one to
        // three entries and the pass-0 result comes first.
        return new ArrayList<>(new LinkedHashSet<>(relationGroup));
    }

    /**
     * Fills relationTable with normalized codes. Each char is one kin step read left to right from
     * '我', using the one-digit meanings at keys "0" to "9": husband, father, elder brother,
     * younger brother, son, wife, mother, elder sister, younger sister, daughter. Calling put
     * again with an existing key overwrites its title, so the later entry for a code wins.
     */
    public final void populateRelationTable() {
        HashMap relationTable = this.relationTable;
        // "NULL" is the key that expandRelations returns for an empty code.
        relationTable.put("NULL", "自己");
        // Codes starting with '1' cover the father's side. Two codes that differ only in the elder
        // or younger sister digit often share one title, such as "11117" and "11118".
        relationTable.put("1", "爸爸");
        relationTable.put("11", "爷爷");
        relationTable.put("111", "曾祖父");
        relationTable.put("1111", "高祖父");
        relationTable.put("11111", "天祖父");
        relationTable.put("111111", "烈祖父");
        relationTable.put("111116", "烈祖母");
        relationTable.put("1111111", "太祖父");
        relationTable.put("1111116", "太祖母");
        relationTable.put("11116", "天祖母");
        relationTable.put("11112", "伯高祖父");
        relationTable.put("111125", "伯高祖母");
        relationTable.put("11113", "叔高祖父");
        relationTable.put("111135", "叔高祖母");
        relationTable.put("11117", "姑高祖母");
        relationTable.put("11118", "姑高祖母");
        relationTable.put("111170", "姑高祖父");
        relationTable.put("111180", "姑高祖父");
        relationTable.put("1116", "高祖母");
        relationTable.put("11167", "姨高祖母");
        relationTable.put("11168", "姨高祖母");
        relationTable.put("111670", "姨高祖父");
        relationTable.put("111680", "姨高祖父");
        relationTable.put("1112", "曾伯祖父");
        relationTable.put("11125", "曾伯祖母");
        relationTable.put("1113", "曾叔祖父");
        relationTable.put("11135", "曾叔祖母");
        // A title containing '/' names both options, because the code does not fix the relative's
        // age against the user.
        relationTable.put("11124", "堂伯祖父/堂叔祖父");
        relationTable.put("11134", "堂伯祖父/堂叔祖父");
        relationTable.put("111245", "堂伯祖母/堂叔祖母");
        relationTable.put("111345", "堂伯祖母/堂叔祖母");
        relationTable.put("111244", "从伯父/从叔父");
        relationTable.put("111344", "从伯父/从叔父");
        relationTable.put("1112445", "从伯母/从叔母");
        relationTable.put("1113445", "从伯母/从叔母");
        relationTable.put("1112444", "族兄/族弟");
        relationTable.put("1113444", "族兄/族弟");
        relationTable.put("11129", "堂姑祖母");
        relationTable.put("11139", "堂姑祖母");
        relationTable.put("111290", "堂姑祖父");
        relationTable.put("111390", "堂姑祖父");
        relationTable.put("1117", "曾祖姑母");
        relationTable.put("1118", "曾祖姑母");
        relationTable.put("11170", "曾祖姑丈");
        relationTable.put("11180", "曾祖姑丈");
        relationTable.put("11174", "表伯祖父/表叔祖父");
        relationTable.put("11184", "表伯祖父/表叔祖父");
        relationTable.put("111745", "表伯祖母/表叔祖母");
        relationTable.put("111845", "表伯祖母/表叔祖母");
        relationTable.put("11179", "表姑祖母");
        relationTable.put("11189", "表姑祖母");
        relationTable.put("111790", "表姑祖父");
        relationTable.put("111890", "表姑祖父");
        relationTable.put("116", "曾祖母");
        relationTable.put("1161", "高外祖父");
        relationTable.put("1166", "高外祖母");
        relationTable.put("1162", "舅曾祖父");
        relationTable.put("1163", "舅曾祖父");
        relationTable.put("11625", "舅曾祖母");
        relationTable.put("11635", "舅曾祖母");
        relationTable.put("11624", "表伯祖父/表叔祖父");
        relationTable.put("116245", "表伯祖母/表叔祖母");
        relationTable.put("11634", "表伯祖父/表叔祖父");
        relationTable.put("116345", "表伯祖母/表叔祖母");
        relationTable.put("11674", "表伯祖父/表叔祖父");
        relationTable.put("116745", "表伯祖母/表叔祖母");
        relationTable.put("11684", "表伯祖父/表叔祖父");
        relationTable.put("116845", "表伯祖母/表叔祖母");
        relationTable.put("11629", "表姑祖母");
        relationTable.put("11639", "表姑祖母");
        relationTable.put("116290", "表姑祖父");
        relationTable.put("116390", "表姑祖父");
        relationTable.put("1167", "姨曾祖母");
        relationTable.put("1168", "姨曾祖母");
        relationTable.put("11670", "姨曾祖父");
        relationTable.put("11680", "姨曾祖父");
        relationTable.put("11679", "表姑祖母");
        relationTable.put("11689", "表姑祖母");
        relationTable.put("116790", "表姑祖父");
        relationTable.put("116890", "表姑祖父");
        // Codes through a grandfather's brothers, here "1124" and "1134", lead to 堂 titles for the
        // father's generation.
        relationTable.put("1124", "堂伯/堂叔");
        relationTable.put("11245", "堂伯母/堂婶");
        relationTable.put("1134", "堂伯/堂叔");
        relationTable.put("11345", "堂伯母/堂婶");
        relationTable.put("11244", "从兄/从弟");
        relationTable.put("112445", "从嫂/从弟妹");
        relationTable.put("11344", "从兄/从弟");
        relationTable.put("113445", "从嫂/从弟妹");
        relationTable.put("112", "伯祖父/堂祖父");
        relationTable.put("113", "叔祖父/堂祖父");
        relationTable.put("1125", "伯祖母/堂祖母");
        relationTable.put("1135", "叔祖母/堂祖母");
        relationTable.put("112444", "从侄");
        relationTable.put("113444", "从侄");
        relationTable.put("1124445", "从侄媳妇");
        relationTable.put("1134445", "从侄媳妇");
        relationTable.put("1124444", "从侄孙");
        relationTable.put("1134444", "从侄孙");
        relationTable.put("1124449", "从侄孙女");
        relationTable.put("1134449", "从侄孙女");
        relationTable.put("112449", "从侄女");
        relationTable.put("113449", "从侄女");
        relationTable.put("1124490", "从侄女婿");
        relationTable.put("1134490", "从侄女婿");
        relationTable.put("11249", "从姐/从妹");
        relationTable.put("112490", "从姐夫/从妹夫");
        relationTable.put("11349", "从姐/从妹");
        relationTable.put("113490", "从姐夫/从妹夫");
        relationTable.put("1129", "堂姑");
        relationTable.put("1139", "堂姑");
        relationTable.put("11290", "堂姑丈");
        relationTable.put("11390", "堂姑丈");
        relationTable.put("11294", "堂姑表兄/堂姑表弟");
        relationTable.put("11394", "堂姑表兄/堂姑表弟");
        relationTable.put("11299", "堂姑表姐/堂姑表妹");
        relationTable.put("11399", "堂姑表姐/堂姑表妹");
        // Codes through a grandfather's sisters, "117" and "118", lead to 姑 titles and to the 姑表
        // cousins below them.
        relationTable.put("117", "姑奶奶");
        relationTable.put("118", "姑奶奶");
        relationTable.put("1170", "姑爷爷");
        relationTable.put("1180", "姑爷爷");
        relationTable.put("1174", "姑表伯父/姑表叔父");
        relationTable.put("11745", "姑表伯母/姑表叔母");
        relationTable.put("1184", "姑表伯父/姑表叔父");
        relationTable.put("11845", "姑表伯母/姑表叔母");
        relationTable.put("11744", "从表兄弟");
        relationTable.put("11844", "从表兄弟");
        relationTable.put("11749", "从表姐妹");
        relationTable.put("11849", "从表姐妹");
        relationTable.put("1179", "姑表姑母");
        relationTable.put("1189", "姑表姑母");
        relationTable.put("11790", "姑表姑父");
        relationTable.put("11890", "姑表姑父");
        relationTable.put("11794", "从表兄弟");
        relationTable.put("11894", "从表兄弟");
        relationTable.put("11799", "从表姐妹");
        relationTable.put("11899", "从表姐妹");
        relationTable.put("16", "奶奶");
        relationTable.put("161", "曾外祖父");
        relationTable.put("1611", "曾外曾祖父");
        relationTable.put("1616", "曾外曾祖母");
        relationTable.put("16124", "堂舅祖父");
        relationTable.put("16134", "堂舅祖父");
        relationTable.put("161245", "堂舅祖母");
        relationTable.put("161345", "堂舅祖母");
        relationTable.put("16129", "堂姨祖母");
        relationTable.put("16139", "堂姨祖母");
        relationTable.put("161290", "堂姨祖父");
        relationTable.put("161390", "堂姨祖父");
        relationTable.put("1612", "伯曾外祖父");
        relationTable.put("16125", "伯曾外祖母");
        relationTable.put("1613", "叔曾外祖父");
        relationTable.put("16135", "叔曾外祖母");
        relationTable.put("1617", "姑曾外祖母");
        relationTable.put("1618", "姑曾外祖母");
        relationTable.put("16170", "姑曾外祖父");
        relationTable.put("16180", "姑曾外祖父");
        relationTable.put("16174", "表舅祖父");
        relationTable.put("16184", "表舅祖父");
        relationTable.put("161745", "表舅祖母");
        relationTable.put("161845", "表舅祖母");
        relationTable.put("166", "曾外祖母");
        relationTable.put("1661", "曾外曾外祖父");
        relationTable.put("1666", "曾外曾外祖母");
        relationTable.put("1662", "舅曾外祖父");
        relationTable.put("1663", "舅曾外祖父");
        relationTable.put("16625", "舅曾外祖母");
        relationTable.put("16635", "舅曾外祖母");
        relationTable.put("16624", "表舅祖父");
        relationTable.put("16634", "表舅祖父");
        relationTable.put("166245", "表舅祖母");
        relationTable.put("166345", "表舅祖母");
        relationTable.put("16629", "表姨祖母");
        relationTable.put("16639", "表姨祖母");
        relationTable.put("166290", "表姨祖父");
        relationTable.put("166390", "表姨祖父");
        relationTable.put("1667", "姨曾外祖母");
        relationTable.put("1668", "姨曾外祖母");
        relationTable.put("16670", "姨曾外祖父");
        relationTable.put("16680", "姨曾外祖父");
        relationTable.put("16679", "表姨祖母");
        relationTable.put("16689", "表姨祖母");
        relationTable.put("166790", "表姨祖父");
        relationTable.put("166890", "表姨祖父");
        relationTable.put("16674", "表舅祖父");
        relationTable.put("16684", "表舅祖父");
        relationTable.put("166745", "表舅祖母");
        relationTable.put("166845", "表舅祖母");
        relationTable.put("162", "舅公");
        relationTable.put("1625", "舅婆");
        relationTable.put("1624", "舅表伯父/舅表叔父");
        relationTable.put("16245", "舅表伯母/舅表叔母");
        relationTable.put("1634", "舅表伯父/舅表叔父");
        relationTable.put("16345", "舅表伯母/舅表叔母");
        relationTable.put("16244", "从表兄弟");
        relationTable.put("16249", "从表姐妹");
        relationTable.put("1629", "舅表姑母");
        relationTable.put("16290", "舅表姑父");
        relationTable.put("16294", "从表兄弟");
        relationTable.put("16299", "从表姐妹");
        relationTable.put("167", "姨奶奶");
        relationTable.put("1670", "姨爷爷");
        relationTable.put("1674", "姨表伯父/姨表叔父");
        relationTable.put("16745", "姨表伯母/姨表叔母");
        relationTable.put("1684", "姨表伯父/姨表叔父");
        relationTable.put("16845", "姨表伯母/姨表叔母");
        relationTable.put("16744", "从表兄弟");
        relationTable.put("16749", "从表姐妹");
        relationTable.put("1679", "姨表姑母");
        relationTable.put("16790", "姨表姑父");
        relationTable.put("16794", "从表兄弟");
        relationTable.put("16799", "从表姐妹");
        relationTable.put("163", "舅公");
        relationTable.put("1635", "舅婆");
        relationTable.put("16344", "从表兄弟");
        relationTable.put("16349", "从表姐妹");
        relationTable.put("1639", "舅表姑母");
        relationTable.put("16390", "舅表姑父");
        relationTable.put("16394", "从表兄弟");
        relationTable.put("16399", "从表姐妹");
        relationTable.put("168", "姨奶奶");
        relationTable.put("1680", "姨爷爷");
        relationTable.put("16844", "从表兄弟");
        relationTable.put("16849", "从表姐妹");
        relationTable.put("1689", "姨表姑母");
        relationTable.put("16890", "姨表姑父");
        relationTable.put("16894", "从表兄弟");
        relationTable.put("16899", "从表姐妹");
        // Codes such as "1251" step through a spouse, '5' or '0', into that spouse's family, which
        // gives the in-law titles with 姻.
        relationTable.put("1251", "姻伯公");
        relationTable.put("1256", "姻伯婆");
        relationTable.put("1252", "姻世伯");
        relationTable.put("12525", "姻伯母");
        relationTable.put("1257", "姻伯母");
        relationTable.put("12570", "姻世伯");
        relationTable.put("1253", "姻世伯");
        relationTable.put("12535", "姻伯母");
        relationTable.put("1258", "姻伯母");
        relationTable.put("12580", "姻世伯");
        // "174" and "184" reach the same title; the elder or younger sister digit only changes
        // which code leads there.
        relationTable.put("174", "姑表哥/姑表弟");
        relationTable.put("1745", "姑表嫂/姑表弟媳");
        relationTable.put("184", "姑表哥/姑表弟");
        relationTable.put("1845", "姑表嫂/姑表弟媳");
        relationTable.put("1244", "堂侄");
        relationTable.put("12445", "堂侄媳妇");
        relationTable.put("12444", "堂侄孙");
        relationTable.put("124445", "堂侄孙媳妇");
        relationTable.put("12449", "堂侄孙女");
        relationTable.put("124490", "堂侄孙女婿");
        relationTable.put("1249", "堂侄女");
        relationTable.put("12490", "堂侄女婿");
        relationTable.put("1294", "堂外甥");
        relationTable.put("1299", "堂外甥女");
        relationTable.put("1351", "姻伯公");
        relationTable.put("1356", "姻伯婆");
        relationTable.put("1352", "姻世伯");
        relationTable.put("13525", "姻伯母");
        relationTable.put("1357", "姻伯母");
        relationTable.put("13570", "姻世伯");
        relationTable.put("1353", "姻世伯");
        relationTable.put("13535", "姻伯母");
        relationTable.put("1358", "姻伯母");
        relationTable.put("13580", "姻世伯");
        relationTable.put("1344", "堂侄");
        relationTable.put("13445", "堂侄媳妇");
        relationTable.put("13444", "堂侄孙");
        relationTable.put("134445", "堂侄孙媳妇");
        relationTable.put("13449", "堂侄孙女");
        relationTable.put("134490", "堂侄孙女婿");
        relationTable.put("1349", "堂侄女");
        relationTable.put("13490", "堂侄女婿");
        // Cousins through the father's brothers get 堂 titles and those through his sisters 姑表. On
        // the mother's side the block below uses 舅表 and 姨表.
        relationTable.put("139", "堂姐/堂妹");
        relationTable.put("134", "堂兄/堂弟");
        relationTable.put("1394", "堂外甥");
        relationTable.put("1399", "堂外甥女");
        relationTable.put("12", "伯父");
        relationTable.put("125", "伯母");
        relationTable.put("129", "堂姐/堂妹");
        relationTable.put("124", "堂兄/堂弟");
        relationTable.put("13", "叔叔");
        relationTable.put("135", "婶婶");
        relationTable.put("170", "姑丈");
        relationTable.put("1701", "姻伯公");
        relationTable.put("1706", "姻伯婆");
        relationTable.put("1702", "姻世伯");
        relationTable.put("17025", "姻伯母");
        relationTable.put("1707", "姻伯母");
        relationTable.put("17070", "姻世伯");
        relationTable.put("1703", "姻世伯");
        relationTable.put("17035", "姻伯母");
        relationTable.put("1708", "姻伯母");
        relationTable.put("17080", "姻世伯");
        relationTable.put("1744", "表侄");
        relationTable.put("17444", "表侄孙");
        relationTable.put("174445", "表侄孙媳妇");
        relationTable.put("17449", "表侄孙女");
        relationTable.put("174490", "表侄孙女婿");
        relationTable.put("1749", "表侄女");
        relationTable.put("17494", "外表侄孙");
        relationTable.put("174945", "外表侄孙媳妇");
        relationTable.put("17499", "外表侄孙女");
        relationTable.put("174990", "外表侄孙女婿");
        relationTable.put("179", "姑表姐/姑表妹");
        relationTable.put("1790", "姑表姐夫/姑表妹夫");
        relationTable.put("189", "姑表姐/姑表妹");
        relationTable.put("1890", "姑表姐夫/姑表妹夫");
        relationTable.put("1794", "表外甥");
        relationTable.put("1799", "表外甥女");
        relationTable.put("180", "姑丈");
        relationTable.put("1801", "姻伯公");
        relationTable.put("1806", "姻伯婆");
        relationTable.put("1802", "姻世伯");
        relationTable.put("18025", "姻伯母");
        relationTable.put("1807", "姻伯母");
        relationTable.put("18070", "姻世伯");
        relationTable.put("1803", "姻世伯");
        relationTable.put("18035", "姻伯母");
        relationTable.put("1808", "姻伯母");
        relationTable.put("18080", "姻世伯");
        relationTable.put("1844", "表侄");
        relationTable.put("18444", "表侄孙");
        relationTable.put("184445", "表侄孙媳妇");
        relationTable.put("18449", "表侄孙女");
        relationTable.put("184490", "表侄孙女婿");
        relationTable.put("1849", "表侄女");
        relationTable.put("18494", "外表侄孙");
        relationTable.put("184945", "外表侄孙媳妇");
        relationTable.put("18499", "外表侄孙女");
        relationTable.put("184990", "外表侄孙女婿");
        relationTable.put("1894", "表外甥");
        relationTable.put("1899", "表外甥女");
        relationTable.put("17", "大姑妈");
        relationTable.put("18", "小姑妈");
        // Codes starting with '6' cover the mother's side. They mirror the '1' block, mostly with
        // 外, 舅 and 姨 in the titles.
        relationTable.put("6", "妈妈");
        relationTable.put("61", "外公");
        relationTable.put("611", "外曾祖父");
        relationTable.put("6111", "外高祖父");
        relationTable.put("6116", "外高祖母");
        relationTable.put("61124", "堂伯外祖父/堂叔外祖父");
        relationTable.put("611245", "堂伯外祖母/堂叔外祖母");
        relationTable.put("61134", "堂伯外祖父/堂叔外祖父");
        relationTable.put("611345", "堂伯外祖母/堂叔外祖母");
        relationTable.put("61129", "堂姑外祖母");
        relationTable.put("611290", "堂姑外祖父");
        relationTable.put("61139", "堂姑外祖母");
        relationTable.put("611390", "堂姑外祖父");
        relationTable.put("6112", "伯外曾祖父");
        relationTable.put("61125", "伯外曾祖母");
        relationTable.put("6113", "叔外曾祖父");
        relationTable.put("61135", "叔外曾祖母");
        relationTable.put("6117", "姑外曾祖母");
        relationTable.put("61170", "姑外曾祖父");
        relationTable.put("61174", "表伯外祖父/表叔外祖父");
        relationTable.put("611745", "表伯外祖母/表叔外祖母");
        relationTable.put("61184", "表伯外祖父/表叔外祖父");
        relationTable.put("611845", "表伯外祖母/表叔外祖母");
        relationTable.put("61179", "表姑外祖母");
        relationTable.put("611790", "表姑外祖父");
        relationTable.put("6118", "姑外曾祖母");
        relationTable.put("61180", "姑外曾祖父");
        relationTable.put("61189", "表姑外祖母");
        relationTable.put("611890", "表姑外祖父");
        relationTable.put("616", "外曾祖母");
        relationTable.put("6161", "外高外祖父");
        relationTable.put("6166", "外高外祖母");
        relationTable.put("6162", "舅外曾祖父");
        relationTable.put("61625", "舅外曾祖母");
        relationTable.put("61629", "表姑外祖母");
        relationTable.put("616290", "表姑外祖父");
        relationTable.put("6167", "姨外曾祖母");
        relationTable.put("61670", "姨外曾祖父");
        relationTable.put("61679", "表姑外祖母");
        relationTable.put("616790", "表姑外祖父");
        relationTable.put("6124", "堂舅");
        relationTable.put("61245", "堂舅妈");
        relationTable.put("61244", "堂舅表兄/堂舅表弟");
        relationTable.put("61344", "堂舅表兄/堂舅表弟");
        relationTable.put("61249", "堂舅表姐/堂舅表妹");
        relationTable.put("61349", "堂舅表姐/堂舅表妹");
        relationTable.put("6129", "堂姨");
        relationTable.put("61290", "堂姨丈");
        relationTable.put("61294", "堂姨表兄/堂姨表弟");
        relationTable.put("61299", "堂姨表姐/堂姨表妹");
        relationTable.put("61394", "堂姨表兄/堂姨表弟");
        relationTable.put("61399", "堂姨表姐/堂姨表妹");
        relationTable.put("6163", "舅外曾祖父");
        relationTable.put("61635", "舅外曾祖母");
        relationTable.put("61639", "表姑外祖母");
        relationTable.put("616390", "表姑外祖父");
        relationTable.put("6168", "姨外曾祖母");
        relationTable.put("61680", "姨外曾祖父");
        relationTable.put("61689", "表姑外祖母");
        relationTable.put("616890", "表姑外祖父");
        relationTable.put("6134", "堂舅");
        relationTable.put("61345", "堂舅妈");
        relationTable.put("6139", "堂姨");
        relationTable.put("61390", "堂姨丈");
        relationTable.put("612", "伯外祖父");
        relationTable.put("6125", "伯外祖母");
        relationTable.put("613", "叔外祖父");
        relationTable.put("6135", "叔外祖母");
        relationTable.put("617", "姑姥姥");
        relationTable.put("6170", "姑姥爷");
        relationTable.put("6174", "姑表舅父");
        relationTable.put("61745", "姑表舅母");
        relationTable.put("61744", "从表兄弟");
        relationTable.put("61749", "从表姐妹");
        relationTable.put("6179", "姑表姨母");
        relationTable.put("61790", "姑表姨父");
        relationTable.put("61794", "从表兄弟");
        relationTable.put("61799", "从表姐妹");
        relationTable.put("618", "姑姥姥");
        relationTable.put("6180", "姑姥爷");
        relationTable.put("6184", "姑表舅父");
        relationTable.put("61845", "姑表舅母");
        relationTable.put("61844", "从表兄弟");
        relationTable.put("61849", "从表姐妹");
        relationTable.put("6189", "姑表姨母");
        relationTable.put("61890", "姑表姨父");
        relationTable.put("61894", "从表兄弟");
        relationTable.put("61899", "从表姐妹");
        relationTable.put("66", "外婆");
        relationTable.put("661", "外曾外祖父");
        relationTable.put("6611", "外曾外曾祖父");
        relationTable.put("6616", "外曾外曾祖母");
        relationTable.put("66124", "堂舅外祖父");
        relationTable.put("661245", "堂舅外祖母");
        relationTable.put("66129", "堂姨外祖母");
        relationTable.put("661290", "堂姨外祖父");
        relationTable.put("66134", "堂舅外祖父");
        relationTable.put("661345", "堂舅外祖母");
        relationTable.put("66139", "堂姨外祖母");
        relationTable.put("661390", "堂姨外祖父");
        relationTable.put("6612", "伯外曾外祖父");
        relationTable.put("66125", "伯外曾外祖母");
        relationTable.put("6613", "叔外曾外祖父");
        relationTable.put("66135", "叔外曾外祖母");
        relationTable.put("6617", "姑外曾外祖母");
        relationTable.put("66170", "姑外曾外祖父");
        relationTable.put("66174", "表舅外祖父");
        relationTable.put("661745", "表舅外祖母");
        relationTable.put("66179", "表姨外祖母");
        relationTable.put("661790", "表姨外祖父");
        relationTable.put("6618", "姑外曾外祖母");
        relationTable.put("66180", "姑外曾外祖父");
        relationTable.put("66184", "表舅外祖父");
        relationTable.put("661845", "表舅外祖母");
        relationTable.put("66189", "表姨外祖母");
        relationTable.put("661890", "表姨外祖父");
        relationTable.put("666", "外曾外祖母");
        relationTable.put("6661", "外曾外曾外祖父");
        relationTable.put("6666", "外曾外曾外祖母");
        relationTable.put("6662", "舅外曾外祖父");
        relationTable.put("66625", "舅外曾外祖母");
        relationTable.put("66624", "表舅外祖父");
        relationTable.put("666245", "表舅外祖母");
        relationTable.put("66629", "表姨外祖母");
        relationTable.put("666290", "表姨外祖父");
        relationTable.put("6667", "姨外曾外祖母");
        relationTable.put("66670", "姨外曾外祖父");
        relationTable.put("66674", "表舅外祖父");
        relationTable.put("666745", "表舅外祖母");
        relationTable.put("66679", "表姨外祖母");
        relationTable.put("666790", "表姨外祖父");
        relationTable.put("662", "外舅公");
        relationTable.put("6625", "外舅婆");
        relationTable.put("6624", "舅表舅父");
        relationTable.put("66245", "舅表舅母");
        relationTable.put("66244", "从表兄弟");
        relationTable.put("66249", "从表姐妹");
        relationTable.put("6629", "舅表姨母");
        relationTable.put("66290", "舅表姨父");
        relationTable.put("66294", "从表兄弟");
        relationTable.put("66299", "从表姐妹");
        relationTable.put("667", "姨姥姥");
        relationTable.put("6670", "姨姥爷");
        relationTable.put("6674", "姨表舅父");
        relationTable.put("66745", "姨表舅母");
        relationTable.put("66744", "从表兄弟");
        relationTable.put("66749", "从表姐妹");
        relationTable.put("6679", "姨表姨母");
        relationTable.put("66790", "姨表姨父");
        relationTable.put("66794", "从表兄弟");
        relationTable.put("66799", "从表姐妹");
        relationTable.put("6251", "姻伯公");
        relationTable.put("6256", "姻伯婆");
        relationTable.put("6252", "姻世伯");
        relationTable.put("62525", "姻伯母");
        relationTable.put("6257", "姻伯母");
        relationTable.put("62570", "姻世伯");
        relationTable.put("6253", "姻世伯");
        relationTable.put("62535", "姻伯母");
        relationTable.put("6258", "姻伯母");
        relationTable.put("62580", "姻世伯");
        relationTable.put("624", "舅表哥/舅表弟");
        relationTable.put("6245", "舅表嫂/舅表弟媳");
        relationTable.put("634", "舅表哥/舅表弟");
        relationTable.put("6345", "舅表嫂/舅表弟媳");
        relationTable.put("6244", "表侄");
        relationTable.put("62444", "表侄孙");
        relationTable.put("624445", "表侄孙媳妇");
        relationTable.put("62449", "表侄孙女");
        relationTable.put("624490", "表侄孙女婿");
        relationTable.put("6249", "表侄女");
        relationTable.put("62494", "外表侄孙");
        relationTable.put("624945", "外表侄孙媳妇");
        relationTable.put("62499", "外表侄孙女");
        relationTable.put("624990", "外表侄孙女婿");
        relationTable.put("6294", "表外甥");
        relationTable.put("6299", "表外甥女");
        relationTable.put("6663", "舅外曾外祖父");
        relationTable.put("66635", "舅外曾外祖母");
        relationTable.put("66634", "表舅外祖父");
        relationTable.put("666345", "表舅外祖母");
        relationTable.put("66639", "表姨外祖母");
        relationTable.put("666390", "表姨外祖父");
        relationTable.put("6668", "姨外曾外祖母");
        relationTable.put("66680", "姨外曾外祖父");
        relationTable.put("66684", "表舅外祖父");
        relationTable.put("666845", "表舅外祖母");
        relationTable.put("66689", "表姨外祖母");
        relationTable.put("666890", "表姨外祖父");
        relationTable.put("663", "外舅公");
        relationTable.put("6635", "外舅婆");
        relationTable.put("6634", "舅表舅父");
        relationTable.put("66345", "舅表舅母");
        relationTable.put("66344", "从表兄弟");
        relationTable.put("66349", "从表姐妹");
        relationTable.put("6639", "舅表姨母");
        relationTable.put("66390", "舅表姨父");
        relationTable.put("66394", "从表兄弟");
        relationTable.put("66399", "从表姐妹");
        relationTable.put("668", "姨姥姥");
        relationTable.put("6680", "姨姥爷");
        relationTable.put("6684", "姨表舅父");
        relationTable.put("66845", "姨表舅母");
        relationTable.put("66844", "从表兄弟");
        relationTable.put("66849", "从表姐妹");
        relationTable.put("6689", "姨表姨母");
        relationTable.put("66890", "姨表姨父");
        relationTable.put("66894", "从表兄弟");
        relationTable.put("66899", "从表姐妹");
        relationTable.put("6351", "姻伯公");
        relationTable.put("6356", "姻伯婆");
        relationTable.put("6352", "姻世伯");
        relationTable.put("63525", "姻伯母");
        relationTable.put("6357", "姻伯母");
        relationTable.put("63570", "姻世伯");
        relationTable.put("6353", "姻世伯");
        relationTable.put("63535", "姻伯母");
        relationTable.put("6358", "姻伯母");
        relationTable.put("63580", "姻世伯");
        relationTable.put("6344", "表侄");
        relationTable.put("63444", "表侄孙");
        relationTable.put("634445", "表侄孙媳妇");
        relationTable.put("63449", "表侄孙女");
        relationTable.put("634490", "表侄孙女婿");
        relationTable.put("6349", "表侄女");
        relationTable.put("63494", "外表侄孙");
        relationTable.put("634945", "外表侄孙媳妇");
        relationTable.put("63499", "外表侄孙女");
        relationTable.put("634990", "外表侄孙女婿");
        relationTable.put("629", "舅表姐/舅表妹");
        relationTable.put("6290", "舅表姐夫/舅表妹夫");
        relationTable.put("639", "舅表姐/舅表妹");
        relationTable.put("6390", "舅表姐夫/舅表妹夫");
        relationTable.put("6394", "表外甥");
        relationTable.put("6399", "表外甥女");
        relationTable.put("62", "大舅");
        relationTable.put("625", "大舅妈");
        relationTable.put("63", "小舅");
        relationTable.put("635", "小舅妈");
        relationTable.put("6701", "姻伯公");
        relationTable.put("6706", "姻伯婆");
        relationTable.put("6702", "姻世伯");
        relationTable.put("67025", "姻伯母");
        relationTable.put("6707", "姻伯母");
        relationTable.put("67070", "姻世伯");
        relationTable.put("6703", "姻世伯");
        relationTable.put("67035", "姻伯母");
        relationTable.put("6708", "姻伯母");
        relationTable.put("67080", "姻世伯");
        relationTable.put("674", "姨表哥/姨表弟");
        relationTable.put("6745", "姨表嫂/姨表弟媳");
        relationTable.put("684", "姨表哥/姨表弟");
        relationTable.put("6845", "姨表嫂/姨表弟媳");
        relationTable.put("6744", "表侄");
        relationTable.put("67444", "表侄孙");
        relationTable.put("674445", "表侄孙媳妇");
        relationTable.put("67449", "表侄孙女");
        relationTable.put("674490", "表侄孙女婿");
        relationTable.put("6749", "表侄女");
        relationTable.put("67494", "外表侄孙");
        relationTable.put("674945", "外表侄孙媳妇");
        relationTable.put("67499", "外表侄孙女");
        relationTable.put("674990", "外表侄孙女婿");
        relationTable.put("6794", "表外甥");
        relationTable.put("6799", "表外甥女");
        relationTable.put("6801", "姻伯公");
        relationTable.put("6806", "姻伯婆");
        relationTable.put("6802", "姻世伯");
        relationTable.put("68025", "姻伯母");
        relationTable.put("6807", "姻伯母");
        relationTable.put("68070", "姻世伯");
        relationTable.put("6803", "姻世伯");
        relationTable.put("68035", "姻伯母");
        relationTable.put("6808", "姻伯母");
        relationTable.put("68080", "姻世伯");
        relationTable.put("6844", "表侄");
        relationTable.put("68444", "表侄孙");
        relationTable.put("684445", "表侄孙媳妇");
        relationTable.put("68449", "表侄孙女");
        relationTable.put("684490", "表侄孙女婿");
        relationTable.put("6849", "表侄女");
        relationTable.put("68494", "外表侄孙");
        relationTable.put("684945", "外表侄孙媳妇");
        relationTable.put("68499", "外表侄孙女");
        relationTable.put("684990", "外表侄孙女婿");
        relationTable.put("679", "姨表姐/姨表妹");
        relationTable.put("6790", "姨表姐夫/姨表妹夫");
        relationTable.put("689", "姨表姐/姨表妹");
        relationTable.put("6890", "姨表姐夫/姨表妹夫");
        relationTable.put("6894", "表外甥");
        relationTable.put("6899", "表外甥女");
        relationTable.put("67", "大姨");
        relationTable.put("670", "大姨父");
        relationTable.put("68", "小姨");
        relationTable.put("680", "小姨父");
        // Codes starting with '0' cover the husband's family. Codes starting with '5', further
        // down, cover the wife's family.
        relationTable.put("0", "老公");
        relationTable.put("01", "公公");
        relationTable.put("011", "祖翁");
        relationTable.put("0112", "伯祖翁");
        relationTable.put("01125", "伯祖婆");
        relationTable.put("0113", "叔祖翁");
        relationTable.put("01135", "叔祖婆");
        relationTable.put("0111", "太公翁");
        relationTable.put("01112", "太伯翁");
        relationTable.put("011125", "太姆婆");
        relationTable.put("01113", "太叔翁");
        relationTable.put("011135", "太婶婆");
        relationTable.put("0116", "太奶亲");
        relationTable.put("016", "祖婆");
        relationTable.put("012", "伯翁");
        relationTable.put("0125", "伯婆");
        relationTable.put("013", "叔公");
        relationTable.put("0135", "叔婆");
        relationTable.put("0124", "堂大伯/堂叔仔");
        relationTable.put("01245", "堂嫂/堂小弟");
        relationTable.put("0134", "堂大伯/堂叔仔");
        relationTable.put("01345", "堂嫂/堂小弟");
        relationTable.put("01244", "堂夫侄男");
        relationTable.put("01249", "堂夫侄女");
        relationTable.put("0129", "堂大姑姐/堂小姑妹");
        relationTable.put("01290", "堂大姑姐夫/堂小姑妹夫");
        relationTable.put("0139", "堂大姑姐/堂小姑妹");
        relationTable.put("01390", "堂大姑姐夫/堂小姑妹夫");
        relationTable.put("01294", "堂夫甥男");
        relationTable.put("01299", "堂夫甥女");
        relationTable.put("017", "姑婆");
        relationTable.put("0170", "姑公");
        relationTable.put("0174", "姑表大伯子/姑表小叔弟");
        relationTable.put("01745", "姑表大伯嫂/姑表小叔弟妇");
        relationTable.put("0184", "姑表大伯子/姑表小叔弟");
        relationTable.put("01845", "姑表大伯嫂/姑表小叔弟妇");
        relationTable.put("01744", "姑表夫侄男");
        relationTable.put("01749", "姑表夫侄女");
        relationTable.put("0179", "姑表大姑姐/姑表小姑妹");
        relationTable.put("01790", "姑表大姑姐夫/姑表小姑妹夫");
        relationTable.put("0189", "姑表大姑姐/姑表小姑妹");
        relationTable.put("01890", "姑表大姑姐夫/姑表小姑妹夫");
        relationTable.put("01794", "姑表夫甥男");
        relationTable.put("01799", "姑表夫甥女");
        relationTable.put("01344", "堂夫侄男");
        relationTable.put("01349", "堂夫侄女");
        relationTable.put("01394", "堂夫甥男");
        relationTable.put("01399", "堂夫甥女");
        relationTable.put("018", "姑婆");
        relationTable.put("0180", "姑公");
        relationTable.put("01844", "姑表夫侄男");
        relationTable.put("01849", "姑表夫侄女");
        relationTable.put("01894", "姑表夫甥男");
        relationTable.put("01899", "姑表夫甥女");
        relationTable.put("06", "婆婆");
        relationTable.put("062", "舅公");
        relationTable.put("0625", "舅婆");
        relationTable.put("0624", "舅表大伯子/舅表小叔弟");
        relationTable.put("06245", "舅表大伯嫂/舅表小叔弟妇");
        relationTable.put("0634", "舅表大伯子/舅表小叔弟");
        relationTable.put("06345", "舅表大伯嫂/舅表小叔弟妇");
        relationTable.put("06244", "舅表夫侄男");
        relationTable.put("06249", "舅表夫侄女");
        relationTable.put("0629", "舅表大姑姐/舅表小姑妹");
        relationTable.put("06290", "舅表大姑姐夫/舅表小姑妹夫");
        relationTable.put("0639", "舅表大姑姐/舅表小姑妹");
        relationTable.put("06390", "舅表大姑姐夫/舅表小姑妹夫");
        relationTable.put("06294", "舅表夫甥男");
        relationTable.put("06299", "舅表夫甥女");
        relationTable.put("067", "姨婆");
        relationTable.put("0670", "姨公");
        relationTable.put("0674", "姨表大伯子/姨表小叔弟");
        relationTable.put("06745", "姨表大伯嫂/姨表小叔弟妇");
        relationTable.put("0684", "姨表大伯子/姨表小叔弟");
        relationTable.put("06845", "姨表大伯嫂/姨表小叔弟妇");
        relationTable.put("06744", "姨表夫侄男");
        relationTable.put("06749", "姨表夫侄女");
        relationTable.put("0679", "姨表大姑姐/姨表小姑妹");
        relationTable.put("06790", "姨表大姑姐夫/姨表小姑妹夫");
        relationTable.put("0689", "姨表大姑姐/姨表小姑妹");
        relationTable.put("06890", "姨表大姑姐夫/姨表小姑妹夫");
        relationTable.put("06794", "姨表夫甥男");
        relationTable.put("06799", "姨表夫甥女");
        relationTable.put("063", "舅公");
        relationTable.put("0635", "舅婆");
        relationTable.put("06344", "舅表夫侄男");
        relationTable.put("06349", "舅表夫侄女");
        relationTable.put("06394", "舅表夫甥男");
        relationTable.put("06399", "舅表夫甥女");
        relationTable.put("068", "姨婆");
        relationTable.put("0680", "姨公");
        relationTable.put("06844", "姨表夫侄男");
        relationTable.put("06849", "姨表夫侄女");
        relationTable.put("06894", "姨表夫甥男");
        relationTable.put("06899", "姨表夫甥女");
        // The husband's siblings are '02' and '03' for brothers and '07' and '08' for sisters.
        // Their spouses are one more '5' or '0'.
        relationTable.put("02", "大伯子");
        relationTable.put("025", "大婶子");
        relationTable.put("03", "小叔子");
        relationTable.put("035", "小婶子");
        relationTable.put("024", "叔侄");
        relationTable.put("034", "叔侄");
        relationTable.put("07", "大姑子");
        relationTable.put("070", "大姑夫");
        relationTable.put("08", "小姑子");
        relationTable.put("080", "小姑夫");
        relationTable.put("074", "姑甥");
        relationTable.put("084", "姑甥");
        relationTable.put("5", "老婆");
        relationTable.put("51", "岳父");
        relationTable.put("511", "太岳父");
        relationTable.put("5112", "太伯岳");
        relationTable.put("51125", "太伯岳母");
        relationTable.put("5113", "太叔岳");
        relationTable.put("51135", "太叔岳母");
        relationTable.put("51124", "姻伯/姻叔");
        relationTable.put("511245", "姻姆/姻婶");
        relationTable.put("51134", "姻伯/姻叔");
        relationTable.put("511345", "姻姆/姻婶");
        relationTable.put("5117", "太姑岳母");
        relationTable.put("51170", "太姑岳父");
        relationTable.put("5118", "太姑岳母");
        relationTable.put("51180", "太姑岳父");
        relationTable.put("516", "太岳母");
        relationTable.put("5162", "太舅岳父");
        relationTable.put("51625", "太舅岳母");
        relationTable.put("5167", "太姨岳母");
        relationTable.put("51670", "太姨岳父");
        relationTable.put("5124", "堂大舅/堂舅仔");
        relationTable.put("5129", "堂大姨/堂姨仔");
        relationTable.put("5134", "堂大舅/堂舅仔");
        relationTable.put("5139", "堂大姨/堂姨仔");
        relationTable.put("5163", "太舅岳父");
        relationTable.put("51635", "太舅岳母");
        relationTable.put("5168", "太姨岳母");
        relationTable.put("51680", "太姨岳父");
        relationTable.put("512", "伯岳");
        relationTable.put("5125", "伯岳母");
        relationTable.put("513", "叔岳");
        relationTable.put("5135", "叔岳母");
        relationTable.put("517", "姑岳母");
        relationTable.put("5170", "姑岳父");
        relationTable.put("5174", "表大舅/表舅仔");
        relationTable.put("51745", "表内嫂/表内弟妇");
        relationTable.put("5184", "表大舅/表舅仔");
        relationTable.put("51845", "表内嫂/表内弟妇");
        relationTable.put("5179", "表大姨/表姨仔");
        relationTable.put("51790", "表襟兄/表襟弟");
        relationTable.put("5189", "表大姨/表姨仔");
        relationTable.put("51890", "表襟兄/表襟弟");
        relationTable.put("518", "姑岳母");
        relationTable.put("5180", "姑岳父");
        relationTable.put("56", "岳母");
        relationTable.put("561", "外太岳父");
        relationTable.put("566", "外太岳母");
        relationTable.put("562", "舅岳父");
        relationTable.put("5625", "舅岳母");
        relationTable.put("5624", "表大舅/表舅仔");
        relationTable.put("5629", "表大姨/表姨仔");
        relationTable.put("5634", "表大舅/表舅仔");
        relationTable.put("5639", "表大姨/表姨仔");
        relationTable.put("567", "姨岳母");
        relationTable.put("5670", "姨岳父");
        relationTable.put("5674", "表大舅/表舅仔");
        relationTable.put("5679", "表大姨/表姨仔");
        relationTable.put("5684", "表大舅/表舅仔");
        relationTable.put("5689", "表大姨/表姨仔");
        // Through the wife's brothers ('52', '53'), nephews and nieces take 内 titles.
        relationTable.put("524", "内侄");
        relationTable.put("5245", "内侄媳妇");
        relationTable.put("5244", "内侄孙");
        relationTable.put("52445", "内侄孙媳妇");
        relationTable.put("5249", "内侄孙女");
        relationTable.put("52490", "内侄孙女婿");
        relationTable.put("529", "内侄女");
        relationTable.put("5290", "内侄女婿");
        relationTable.put("5294", "外侄孙");
        relationTable.put("52945", "外侄孙媳妇");
        relationTable.put("5299", "外侄孙女");
        relationTable.put("52990", "外侄孙女婿");
        relationTable.put("563", "舅岳父");
        relationTable.put("5635", "舅岳母");
        relationTable.put("568", "姨岳母");
        relationTable.put("5680", "姨岳父");
        relationTable.put("534", "内侄");
        relationTable.put("5345", "内侄媳妇");
        relationTable.put("5344", "内侄孙");
        relationTable.put("53445", "内侄孙媳妇");
        relationTable.put("5349", "内侄孙女");
        relationTable.put("53490", "内侄孙女婿");
        relationTable.put("539", "内侄女");
        relationTable.put("5390", "内侄女婿");
        relationTable.put("5394", "外侄孙");
        relationTable.put("53945", "外侄孙媳妇");
        relationTable.put("5399", "外侄孙女");
        relationTable.put("53990", "外侄孙女婿");
        relationTable.put("52", "大舅子");
        relationTable.put("525", "舅嫂");
        relationTable.put("53", "小舅子");
        relationTable.put("535", "舅弟媳");
        relationTable.put("574", "内甥");
        relationTable.put("5745", "姨甥媳妇");
        relationTable.put("5744", "姨甥孙");
        relationTable.put("57445", "姨甥孙媳妇");
        relationTable.put("5749", "姨甥孙女");
        relationTable.put("57490", "姨甥孙女婿");
        relationTable.put("579", "姨甥女");
        relationTable.put("5790", "姨甥女婿");
        relationTable.put("5794", "姨甥孙");
        relationTable.put("57945", "姨甥孙媳妇");
        relationTable.put("5799", "姨甥孙女");
        relationTable.put("57990", "姨甥孙女婿");
        relationTable.put("584", "内甥");
        relationTable.put("5845", "姨甥媳妇");
        relationTable.put("5844", "姨甥孙");
        relationTable.put("58445", "姨甥孙媳妇");
        relationTable.put("5849", "姨甥孙女");
        relationTable.put("58490", "姨甥孙女婿");
        relationTable.put("589", "姨甥女");
        relationTable.put("5890", "姨甥女婿");
        relationTable.put("5894", "姨甥孙");
        relationTable.put("58945", "姨甥孙媳妇");
        relationTable.put("5899", "姨甥孙女");
        relationTable.put("58990", "姨甥孙女婿");
        relationTable.put("57", "大姨子");
        relationTable.put("570", "大姨夫");
        relationTable.put("58", "小姨子");
        relationTable.put("580", "小姨夫");
        // Codes starting with '2' and '3' (brothers) and then '7' and '8' (sisters) cover the
        // siblings' in-laws and descendants.
        relationTable.put("252", "姻兄/姻弟");
        relationTable.put("253", "姻兄/姻弟");
        relationTable.put("24", "侄子");
        relationTable.put("245", "侄媳");
        relationTable.put("244", "侄孙");
        relationTable.put("2445", "侄孙媳");
        relationTable.put("2444", "侄曾孙");
        relationTable.put("2449", "侄曾孙女");
        relationTable.put("249", "侄孙女");
        relationTable.put("2490", "侄孙女婿");
        relationTable.put("29", "侄女");
        relationTable.put("290", "侄女婿");
        relationTable.put("294", "外侄孙");
        relationTable.put("2945", "外侄孙媳妇");
        relationTable.put("299", "外侄孙女");
        relationTable.put("2990", "外侄孙女婿");
        relationTable.put("352", "姻兄/姻弟");
        relationTable.put("353", "姻兄/姻弟");
        relationTable.put("34", "侄子");
        relationTable.put("345", "侄媳");
        relationTable.put("344", "侄孙");
        relationTable.put("3445", "侄孙媳");
        relationTable.put("3444", "侄曾孙");
        relationTable.put("3449", "侄曾孙女");
        relationTable.put("349", "侄孙女");
        relationTable.put("3490", "侄孙女婿");
        relationTable.put("39", "侄女");
        relationTable.put("390", "侄女婿");
        relationTable.put("394", "外侄孙");
        relationTable.put("3945", "外侄孙媳妇");
        relationTable.put("399", "外侄孙女");
        relationTable.put("3990", "外侄孙女婿");
        // Single sibling steps and their spouses: '2' and '25', '3' and '35'. One more '1' or '6'
        // reaches the spouse's parents.
        relationTable.put("2", "哥哥");
        relationTable.put("25", "嫂子");
        relationTable.put("251", "姻伯父");
        relationTable.put("256", "姻伯母");
        relationTable.put("3", "弟弟");
        relationTable.put("35", "弟妹");
        relationTable.put("351", "姻叔父");
        relationTable.put("356", "姻叔母");
        relationTable.put("701", "姻世伯");
        relationTable.put("706", "姻伯母");
        relationTable.put("702", "姻兄/姻弟");
        relationTable.put("703", "姻兄/姻弟");
        relationTable.put("74", "外甥");
        relationTable.put("745", "外甥媳妇");
        relationTable.put("744", "外甥孙");
        relationTable.put("7445", "外甥孙媳妇");
        relationTable.put("7444", "外曾甥孙");
        relationTable.put("7449", "外曾甥孙女");
        relationTable.put("749", "外甥孙女");
        relationTable.put("7490", "外甥孙女婿");
        relationTable.put("7494", "外曾甥孙");
        relationTable.put("7499", "外曾甥孙女");
        relationTable.put("79", "外甥女");
        relationTable.put("790", "外甥女婿");
        relationTable.put("794", "外甥孙");
        relationTable.put("7945", "外甥孙媳妇");
        relationTable.put("7944", "外曾甥孙");
        relationTable.put("7949", "外曾甥孙女");
        relationTable.put("799", "外甥孙女");
        relationTable.put("7990", "外甥孙女婿");
        relationTable.put("7994", "外曾甥孙");
        relationTable.put("7999", "外曾甥孙女");
        relationTable.put("801", "姻世伯");
        relationTable.put("806", "姻伯母");
        relationTable.put("802", "姻兄/姻弟");
        relationTable.put("803", "姻兄/姻弟");
        relationTable.put("84", "外甥");
        relationTable.put("845", "外甥媳妇");
        relationTable.put("844", "外甥孙");
        relationTable.put("8445", "外甥孙媳妇");
        relationTable.put("8444", "外曾甥孙");
        relationTable.put("8449", "外曾甥孙女");
        relationTable.put("849", "外甥孙女");
        relationTable.put("8490", "外甥孙女婿");
        relationTable.put("8494", "外曾甥孙");
        relationTable.put("8499", "外曾甥孙女");
        relationTable.put("89", "外甥女");
        relationTable.put("890", "外甥女婿");
        relationTable.put("894", "外甥孙");
        relationTable.put("8945", "外甥孙媳妇");
        relationTable.put("8944", "外曾甥孙");
        relationTable.put("8949", "外曾甥孙女");
        relationTable.put("899", "外甥孙女");
        relationTable.put("8990", "外甥孙女婿");
        relationTable.put("8994", "外曾甥孙");
        relationTable.put("8999", "外曾甥孙女");
        relationTable.put("7", "姐姐");
        relationTable.put("70", "姐夫");
        relationTable.put("8", "妹妹");
        relationTable.put("80", "妹夫");
        // Codes starting with '4' and '9' cover the sons' and daughters' lines.
        relationTable.put("4", "儿子");
        relationTable.put("45", "儿媳妇");
        relationTable.put("452", "姻侄");
        relationTable.put("4524", "姻侄孙");
        relationTable.put("4529", "姻侄孙女");
        relationTable.put("457", "姻侄女");
        relationTable.put("4574", "姻侄孙");
        relationTable.put("4579", "姻侄孙女");
        relationTable.put("453", "姻侄");
        relationTable.put("4534", "姻侄孙");
        relationTable.put("4539", "姻侄孙女");
        relationTable.put("458", "姻侄女");
        relationTable.put("4584", "姻侄孙");
        relationTable.put("4589", "姻侄孙女");
        // A run of '4' counts generations down through sons, up to seven for 仍孙, and a final '9'
        // gives the female form.
        relationTable.put("44", "孙子");
        relationTable.put("445", "孙媳妇");
        relationTable.put("444", "曾孙");
        relationTable.put("4445", "曾孙媳妇");
        relationTable.put("4444", "玄孙");
        relationTable.put("4449", "玄孙女");
        relationTable.put("44444", "来孙");
        relationTable.put("44449", "来孙女");
        relationTable.put("444444", "晜孙");
        relationTable.put("444449", "晜孙女");
        relationTable.put("4444444", "仍孙");
        relationTable.put("4444449", "仍孙女");
        relationTable.put("449", "曾孙女");
        relationTable.put("4490", "曾孙女婿");
        relationTable.put("4494", "外玄孙");
        relationTable.put("4499", "外玄孙女");
        relationTable.put("49", "孙女");
        relationTable.put("490", "孙女婿");
        relationTable.put("494", "曾外孙");
        relationTable.put("499", "曾外孙女");
        relationTable.put("9", "女儿");
        relationTable.put("90", "女婿");
        relationTable.put("902", "姻侄");
        relationTable.put("9024", "姻侄孙");
        relationTable.put("9029", "姻侄孙女");
        relationTable.put("907", "姻侄女");
        relationTable.put("9074", "姻侄孙");
        relationTable.put("9079", "姻侄孙女");
        relationTable.put("903", "姻侄");
        relationTable.put("9034", "姻侄孙");
        relationTable.put("9039", "姻侄孙女");
        relationTable.put("908", "姻侄女");
        relationTable.put("9084", "姻侄孙");
        relationTable.put("9089", "姻侄孙女");
        relationTable.put("94", "外孙");
        relationTable.put("945", "外孙媳");
        relationTable.put("944", "外曾孙");
        relationTable.put("949", "外曾孙女");
        relationTable.put("99", "外孙女");
        relationTable.put("990", "外孙女婿");
        relationTable.put("994", "外曾外孙");
        relationTable.put("999", "外曾外孙女");
        // These reach a child's spouse's parents, the 亲家 relation, through the son path '45' and
        // the daughter path '90'.
        relationTable.put("456", "亲家母");
        relationTable.put("451", "亲家公");
        relationTable.put("4511", "太姻翁");
        relationTable.put("4516", "太姻姆");
        relationTable.put("4512", "姻兄");
        relationTable.put("4513", "姻弟");
        relationTable.put("906", "亲家母");
        relationTable.put("901", "亲家公");
        relationTable.put("9011", "太姻翁");
        relationTable.put("9016", "太姻姆");
        relationTable.put("9012", "姻兄");
        relationTable.put("9013", "姻弟");
    }

    /**
     * Copies the theme type and custom colour from AppSettings into colorStart and colorEnd.
     * onCreateView calls this first, because the end of that method reads both fields.
     */
    @Override
    public final void resolveColor() {
        colorStart = com.example.simplecalculate.data.AppSettings.themeType;
        colorEnd = com.example.simplecalculate.data.AppSettings.customColor;
    }

    /**
     * Order matters: the digit goes into digits first, then the whole chain is spelled again and
     * refreshRelation reads the updated buffer. It needs digits and relationView, so it only works
     * between onCreateView and onDestroyView.
     */
    public final void appendDigit(int digit) {
        digits.append(digit);
        relationView.setText(formatTitle(digits));
        refreshRelation(digits);
    }

    /**
     * Builds the keypad view and routes every key to this fragment's onClick. It creates a fresh
     * digits buffer each time, so a recreated view starts from an empty code while relationTable
     * is kept.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before AppUtil.resolveColor at the end, which reads the fields set here.
        resolveColor();
        digits = new StringBuilder();
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View root = inflater.inflate(2131493022, container, false);
        View actionArea = root.findViewById(2131297722);
        // The insets listener goes on the activity window's root view, not on this fragment's
        // root. It is built with 17 and actionArea.
        View decor = requireActivity().getWindow().getDecorView().getRootView();
        com.example.simplecalculate.ui.account.SharedInsetsListener insetsListener =
                new com.example.simplecalculate.ui.account.SharedInsetsListener(17, actionArea);
        WeakHashMap tags = null;
        ViewCompat.setOnApplyWindowInsetsListener(decor, insetsListener);
        // The ten digit buttons, confirm and backspace are stored in fields for setKeysEnabled and
        // the colour step. The clear button is only held in a local.
        this.digitButton0 = (Button) root.findViewById(2131296709);
        this.digitButton1 = (Button) root.findViewById(2131296710);
        this.digitButton2 = (Button) root.findViewById(2131296711);
        this.digitButton3 = (Button) root.findViewById(2131296712);
        this.digitButton4 = (Button) root.findViewById(2131296713);
        this.digitButton5 = (Button) root.findViewById(2131296714);
        this.digitButton6 = (Button) root.findViewById(2131296715);
        this.digitButton7 = (Button) root.findViewById(2131296716);
        this.digitButton8 = (Button) root.findViewById(2131296717);
        this.digitButton9 = (Button) root.findViewById(2131296718);
        this.confirmButton = (Button) root.findViewById(2131296721);
        this.backspaceButton = (ImageButton) root.findViewById(2131296719);
        View clearButton = (Button) root.findViewById(2131296720);
        // setupBlur receives the BlurView together with the root view it sits in.
        setupBlur((BlurView) root.findViewById(2131297211), root);
        relationView = (TextView) root.findViewById(2131297079);
        hintView = (TextView) root.findViewById(2131297080);
        // The starting hint; the clear path in onClick restores the same '我'.
        hintView.setText("我");
        // Every key uses this fragment as its listener, so all input goes through onClick.
        this.digitButton0.setOnClickListener(this);
        this.digitButton1.setOnClickListener(this);
        this.digitButton2.setOnClickListener(this);
        this.digitButton3.setOnClickListener(this);
        this.digitButton4.setOnClickListener(this);
        this.digitButton5.setOnClickListener(this);
        this.digitButton6.setOnClickListener(this);
        this.digitButton7.setOnClickListener(this);
        this.digitButton8.setOnClickListener(this);
        this.digitButton9.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.backspaceButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // A result of 0 leaves the backspace button with the background the layout gave it.
        int startColor = com.example.simplecalculate.util.AppUtil.resolveColor(colorStart, colorEnd, requireContext());
        if (startColor != 0) {
            backspaceButton.setBackgroundColor(startColor);
        }
        return root;
    }

    /**
     * Dispatches on the clicked view's id. The ids R.id.calc_btn_0 to R.id.calc_btn_9 append that
     * number, backspace removes one char and refreshes, and clear resets the code and the keys.
     * Any other id, including confirm, falls through every branch and does nothing here.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.calc_btn_0) appendDigit(0);
        else if (id == R.id.calc_btn_1) appendDigit(1);
        else if (id == R.id.calc_btn_2) appendDigit(2);
        else if (id == R.id.calc_btn_3) appendDigit(3);
        else if (id == R.id.calc_btn_4) appendDigit(4);
        else if (id == R.id.calc_btn_5) appendDigit(5);
        else if (id == R.id.calc_btn_6) appendDigit(6);
        else if (id == R.id.calc_btn_7) appendDigit(7);
        else if (id == R.id.calc_btn_8) appendDigit(8);
        else if (id == R.id.calc_btn_9) appendDigit(9);
        else if (id == R.id.calc_backspace) {
            // Backspace on an empty code does nothing. Every removal re-runs refreshRelation, so
            // deleting the char that completed a same-gender pair unlocks the keys.
            if (digits.length() > 0) {
                digits.delete(digits.length() - 1, digits.length());
                relationView.setText(formatTitle(digits));
                refreshRelation(digits);
            }
        } else if (id == R.id.calc_clear) {
            // Clear empties the shared buffer in place rather than replacing it, then blanks the
            // chain and restores the hint. refreshRelation is not called, so no task is queued.
            StringBuilder sb = digits;
            sb.delete(0, sb.length());
            relationView.setText("");
            hintView.setText("我");
            Context context = requireContext();
            Object state = null;
            // This unlocks the keys directly but leaves sameGenderWarned as it was. If the flag
            // was true, the next refreshRelation with a non-matching code calls setKeysEnabled
            // with true once more and then clears the flag.
            setKeysEnabled(ContextCompat.getColor(context, 2131099785), true);
        }
    }

    /**
     * Fills relationTable once per fragment instance, before any view exists. A recreated view
     * reuses the same filled map.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        populateRelationTable();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the text views and the code buffer; onCreateView creates them again. The button
        // fields are not cleared here.
        hintView = null;
        relationView = null;
        digits = null;
    }

    /**
     * Runs after every change to the code. It first checks for a same-gender spouse step and locks
     * the keypad if it finds one. Otherwise it unlocks the keys if they were locked, then queues a
     * task on the main thread.
     */
    public final void refreshRelation(StringBuilder digits) {
        String code = digits.toString();
        // Looks for a '0' right after any of 1, 2, 3, 4 or 0, or a '5' right after any of 6, 7, 8,
        // 9 or 5, anywhere in the code. Example: "120" contains "20" and matches, while "150"
        // contains neither pattern and passes.
        if (code.matches(".*[12340]0.*") || code.matches(".*[67895]5.*")) {
            hintView.setText("同性关系");
            Context context = requireContext();
            Object state = null;
            // The digit and confirm keys are disabled and recoloured, while backspace and clear
            // stay usable for editing out. It returns before any task is queued.
            setKeysEnabled(ContextCompat.getColor(context, 2131099789), false);
            sameGenderWarned = true;
            return;
        }
        // Unlocks only on the change out of a warned state, so ordinary taps never recolour the
        // keys.
        if (sameGenderWarned) {
            Context context2 = requireContext();
            Object state2 = null;
            setKeysEnabled(ContextCompat.getColor(context2, 2131099785), true);
            sameGenderWarned = false;
        }
        Context context3 = requireContext();
        Object state3 = null;
        Executor executor;
        // API 28 and later use the context's main executor, and earlier versions wrap a Handler on
        // the main looper. Either way the task is queued to run on the UI thread.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = ContextCompat.getMainExecutor(context3);
        } else {
            Handler handler = new Handler(context3.getMainLooper());
            executor = ExecutorCompat.create(handler);
        }
        // The queued task is built with 8 and this fragment.
        executor.execute(new androidx.activity.d_2(8, this));
    }

    /**
     * Sets the enabled state and text colour of the ten digit keys and then confirm, in that
     * order. The loop stops at the first key already in the requested state, so keys after it keep
     * their state and colour.
     */
    public final void setKeysEnabled(int color, boolean enabled) {
        // The array is rebuilt on each call from the current fields, so onCreateView must have set
        // all eleven buttons first.
        Button[] keys = new Button[]{digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, confirmButton};
        for (Button key : keys) {
            // A key counts as already done when its isEnabled value equals enabled.
            if ((key.isEnabled() && enabled) || (!key.isEnabled() && !enabled)) {
                break;
            }
            key.setEnabled(enabled);
            key.setTextColor(color);
        }
    }
}
