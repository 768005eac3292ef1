/*
 * Wraps one object in target and gives it the role that kind selects. The roles include reading a
 * byte stream for image headers, collecting time-picker options that createPickerDialog turns into
 * a TimePickerView, matching font styles and building Typeface objects, and answering list
 * callbacks by showing delete dialogs or navigating. It also serves as a factory for Glide
 * loaders, fetchers and encoders. Most instance methods cast target to the one type their role
 * needs, so calling a method meant for another role throws ClassCastException. The two-argument
 * constructor accepts any pairing, so the caller must match the object to the kind.
 */
package app.util;

import accessibility.AccessibilityCommand;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AlertDialog;
import appcompat.FontStyleExtractor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import base.ResourceKey;

import com.example.simplecalculate.ui.account.AccountEditDialog;
import com.example.simplecalculate.ui.account.AccountListFragment;
import com.example.simplecalculate.ui.account.ButtonClickListener;
import com.example.simplecalculate.ui.account.DialogClickListener;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.account.FilterDataFragment;
import com.example.simplecalculate.ui.account.SummaryClickListener;
import com.example.simplecalculate.ui.account.SummaryFragment;
import com.example.simplecalculate.ui.date.CountdownListFragment;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.date.HistoryEditClickListener;
import com.example.simplecalculate.ui.date.ItemActionListener;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import common.ObjectHolder;

import androidx.core.content.ContextCompat;
import compat.ContextHelper;

import coreview.CompatContentInfoBuilder;
import coreview.ContentCommitListener;
import coreview.ContentInfoBuilder;
import coreview.ContentPayload;
import coreview.PlatformContentInfoBuilder;
import coreview.ViewTagStore;

import com.example.simplecalculate.ui.date.OnDateActionListener;

import encode.EncodeOptions;
import encode.Encoder;

import factory.ObjectFactory;

import favorite.FavoriteDeleteCallback;

import fontprovider.FontInfo;

import fonts.ArgumentPack;
import fonts.FontConfig;
import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import imageheader.EndOfStreamException;
import imageheader.HeaderReader;

import inputmethod.InputContentInfoWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.ValueHolder;

import modelloader.AssetFetcherFactory;
import modelloader.AssetLoader;
import modelloader.Loader;
import modelloader.LoaderFactory;
import modelloader.LoaderRegistry;
import modelloader.UriFetcherFactory;
import modelloader.UriLoader;

import pager.PagerAccessibility;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.DialogDismissHandler;
import com.bigkoo.pickerview.view.OutsideClickHandler;
import com.bigkoo.pickerview.view.TimeChangeCallback;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import pool.ResourcePool;

import provider.ValueProvider;

import registry.HolderRegistry;

import requestmanager.FragmentTreeNode;
import requestmanager.ManagerFragment;

import resources.PairedResource;

import text.StringUtils;

import typeface.StyleExtractor;
import typeface.TypefaceLoader;

import com.contrarywind.view.WheelView.DividerType;

/**
 * Holds one object and acts on it in the role selected by {@code kind}.
 */
public class MultiRoleHolder
        implements ContentCommitListener, AccessibilityCommand, ObjectFactory, LoaderFactory, AssetFetcherFactory,
        Encoder, UriFetcherFactory, HeaderReader, FragmentTreeNode, CustomListener, FavoriteDeleteCallback,
        OnDateActionListener, ItemActionListener, ValueProvider {
    /**
     * Selects the role and never changes after construction. The switches in onItemAction,
     * createLoader, toString and customLayout each send any value they do not list to their
     * default branch.
     */
    public final int kind;
    /**
     * The wrapped object. Its runtime type must match what the called method casts it to: an
     * InputStream for the reading methods, PickerOptions for the setters, the ConcurrentHashMap
     * for createFromFontFamily, and so on.
     */
    public Object target;

    /**
     * Seeds an empty container from kind alone. Kind 6 gets a ConcurrentHashMap, which is the map
     * createFromFontFamily fills. Kind 22 gets an ArrayList, and every other value gets an
     * ArrayDeque.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 22) {
                this.target = new ArrayDeque<>();
                return;
            }
            this.target = new ArrayList<>();
            return;
        }
        this.target = new ConcurrentHashMap<>();
    }

    /**
     * Stores the object under the given kind without checking that the two fit together. A
     * mismatch only shows up later, as a ClassCastException in whichever method casts target.
     */
    public MultiRoleHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind-12 picker role: a PickerOptions preloaded with defaults that the setters
     * below may override before createPickerDialog reads them. The defaults are three of the six
     * type flags on, nine visible items, FILL dividers, no alpha gradient, line spacing 1.6 and
     * title size 18. The context and selection listener are written last, onto the same options
     * object already stored in target.
     */
    public MultiRoleHolder(Context context, OnTimeSelectListener listener) {
        this.kind = 12;
        PickerOptions options = new PickerOptions();
        options.type = new boolean[]{true, true, true, false, false, false};
        options.submitColor = -16417281;
        options.cancelColor = -16417281;
        options.titleSize = 18;
        options.textColorCenter = -14013910;
        options.lineSpacingMultiplier = 1.6F;
        Typeface typeface = Typeface.MONOSPACE;
        options.dividerType = DividerType.FILL;
        options.itemsVisibleCount = 9;
        options.alphaGradient = false;
        options.layoutRes = 2131493141;
        this.target = options;
        options.context = context;
        options.timeSelectListener = listener;
    }

    /**
     * Kind 17 passes this holder itself into the HolderRegistry it then keeps as target.
     */
    public MultiRoleHolder() {
        this.kind = 17;
        this.target = new HolderRegistry(this);
    }

    public MultiRoleHolder(FontConfig config) {
        this.kind = 5;
        this.target = config;
    }

    /**
     * Kind 7 keeps a new GestureDetector for the listener; the third argument is the Handler,
     * passed as null.
     */
    public MultiRoleHolder(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 7;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * Decodes a base64 image data URL into an in-memory stream. The checks run in order: the text
     * must start with the image prefix, contain a comma, and have the part before the first comma
     * end in the base64 marker. Each failed check throws IllegalArgumentException with its own
     * message. Only the first comma splits header from payload: for
     * "data:image/png;base64,<payload>" the header is "data:image/png;base64" and everything after
     * that comma is decoded. A null url throws NullPointerException at the first check.
     */
    public static ByteArrayInputStream openMaybeDataURL(String url) {
        String DATA_URL_PREFIX = "data:image";
        String BASE64_TOKEN = ";base64";
        if (!url.startsWith(DATA_URL_PREFIX)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String meta = url.substring(0, commaIndex);
        if (!meta.endsWith(BASE64_TOKEN)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Base64.decode throws IllegalArgumentException for a malformed payload, so a bad body
        // fails the same way as a bad header.
        byte[] data = Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(data);
    }

    /**
     * Reads up to knownCount bytes from the target InputStream into bytes, starting at index 0. It
     * loops because a single read may return fewer bytes than asked. It stops at knownCount or at
     * end of stream and returns how many bytes arrived, so asking for 10 from a stream with 4 left
     * returns 4. bytes must have room for knownCount entries.
     */
    public final int readFully(int knownCount, byte[] bytes) throws IOException {
        int totalBytesRead = 0;
        int bytesRead = 0;
        while (totalBytesRead < knownCount && (bytesRead = ((InputStream) target).read(bytes, totalBytesRead,
                knownCount - totalBytesRead)) != -1) {
            totalBytesRead += bytesRead;
        }
        // Only a stream that is already exhausted before any byte is read throws
        // EndOfStreamException. A knownCount of 0 never enters the loop, leaves bytesRead at 0,
        // and returns 0 instead of throwing.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        }
        return totalBytesRead;
    }

    /**
     * Like each setter below, this writes one PickerOptions field and needs a holder built by the
     * picker constructor. The value only takes effect when createPickerDialog reads the options.
     */
    public final void setCancelColor(int color) {
        ((PickerOptions) target).cancelColor = color;
    }

    public final void setNegativeText(String text) {
        ((PickerOptions) target).cancelText = text;
    }

    /**
     * Replaces the default of nine visible wheel items with a fixed five.
     */
    public final void setVisibleItems() {
        ((PickerOptions) target).itemsVisibleCount = 5;
    }

    /**
     * Switches to another layout resource and installs the listener. A non-null customListener
     * makes createPickerDialog inflate options.layoutRes and hand it to that listener instead of
     * building the stock submit and cancel bar.
     */
    public final void setThemeAndListener(CustomListener listener) {
        PickerOptions options = (PickerOptions) target;
        options.layoutRes = 2131493139;
        options.customListener = listener;
    }

    /**
     * Raises the wheel line spacing multiplier from the constructor default of 1.6 to a fixed 4.5.
     */
    public final void setLineSpacing() {
        ((PickerOptions) target).lineSpacingMultiplier = 4.5F;
    }

    public final void setSubmitColor(int color) {
        ((PickerOptions) target).submitColor = color;
    }

    /**
     * Returns the item whose weight and italic flag come closest to the requested style.
     */
    public static Object findBestMatch(Object[] items, int style, StyleExtractor extractor) {
        // Bit 1 of style chooses the target weight, 700 when set and 400 otherwise. Bit 2 asks for
        // italic, and other bits are ignored.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object item : items) {
            // Weight distance counts double and an italic mismatch adds only 1, so weight
            // dominates. For style 3, an upright 700 item scores 0 + 1 = 1 while an italic 400
            // item scores 300 * 2 = 600, so the upright bold item wins. Two items that differ only
            // in italic are separated by 1.
            int score = (Math.abs(extractor.getWeight(item) - targetWeight) * 2)
                    + (extractor.isItalic(item) == italic ? 0 : 1);
            // The strict comparison keeps the earlier item on a tie. An empty array leaves best
            // null, so every caller must handle a null result.
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }

    public final void setTitleText(String text) {
        ((PickerOptions) target).titleText = text;
    }

    public final void setSubmitText(String text) {
        ((PickerOptions) target).submitText = text;
    }

    /**
     * Stores the change listener; createPickerDialog installs a TimeChangeCallback on the wheels
     * only when this is non-null.
     */
    public final void setPositiveAction(OnTimeSelectChangeListener listener) {
        ((PickerOptions) target).timeSelectChangeListener = listener;
    }

    /**
     * Sets the title text size only; the wheels get their own fixed text size in
     * createPickerDialog.
     */
    public final void setTextSize(int size) {
        ((PickerOptions) target).titleSize = size;
    }

    /**
     * Replaces the whole flag array. createPickerDialog hands this same array to the WheelTime it
     * builds.
     */
    public final void setSelectedFlags(boolean[] flags) {
        ((PickerOptions) target).type = flags;
    }

    @Override
    public final void onItemAction(int position, View view) {
        // Kinds 24, 25 and 29 show delete dialogs; every other kind is treated as a date list opening
        // a detail screen.
        switch (kind) {
            // Casts target to CountdownListFragment, so an unlisted kind holding another type
            // throws here. The bundle carries the fragment name from StringUtils.getName and a
            // one-based index: position 0 becomes index 1. The route depends on whether the
            // controller currently sits on one particular destination. A null current destination
            // takes the second route.
            default -> {
                CountdownListFragment fragment = (CountdownListFragment) target;
                int mode = CountdownListFragment.DEFAULT_INT;
                // Navigation.findNavController throws IllegalStateException when the clicked view
                // has no NavController among its ancestors.
                NavController findNavController = Navigation.findNavController(view);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                Bundle bundle = new Bundle();
                bundle.putString("name", StringUtils.getName(fragment));
                bundle.putInt("index", position + 1);
                if (currentDestination != null && currentDestination.getId() == 2131296882) {
                    findNavController.navigate(2131296383, bundle);
                } else {
                    findNavController.navigate(2131296881, bundle);
                }
            }
            case 24 -> showAccountDeleteDialog(position);
            // Kind 29 fetches the row data from the fragment's adapter with peek, then passes both
            // the data and the position to the dialog.
            case 29 -> showFavoriteDialog(((FavoriteHistoryFragment) target).adapter.peek(position), position);
            case 25 -> showFilterDeleteDialog(position);
        }
    }

    /**
     * Builds and shows a confirmation dialog for the account row at position. Two texts and two
     * button labels come from string resources. The first button only gets a DialogDismissListener
     * with code 3. The second gets a DialogClickListener carrying the fragment, position, dialog
     * and code 0. requireContext throws once the fragment is detached. Any exception in this
     * method is printed and swallowed, so the dialog may simply not appear.
     */
    private void showAccountDeleteDialog(int position) {
        Fragment accountListFragment = (AccountListFragment) target;
        try {
            View inflate = LayoutInflater.from(accountListFragment.requireContext()).inflate(
                    2131492965, null, false);
            ValueHolder materialAlertDialogBuilder = new ValueHolder(accountListFragment.requireContext(),
                    2131951850);
            materialAlertDialogBuilder.setView(inflate);
            AlertDialog create = materialAlertDialogBuilder.create();
            TextView textView = (TextView) inflate.findViewById(2131296285);
            TextView textView2 = (TextView) inflate.findViewById(2131296283);
            Button button = (Button) inflate.findViewById(2131296282);
            Button button2 = (Button) inflate.findViewById(2131296284);
            textView.setText(accountListFragment.requireContext().getString(2131886540));
            textView2.setText(accountListFragment.requireContext().getString(2131886367));
            button.setText(accountListFragment.getString(2131886269));
            button2.setText(accountListFragment.getString(2131886366));
            button2.setTextColor(accountListFragment.requireContext().getColor(2131099939));
            button.setOnClickListener(new DialogDismissListener(create, 3));
            button2.setOnClickListener(new DialogClickListener(accountListFragment, position, create, 0));
            // The window is adjusted only after show(). Its background resource is replaced when
            // the N check on the context passes or when the device runs below API 31.
            create.show();
            Window window = create.getWindow();
            if (com.bumptech.glide.d_2.N(accountListFragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230867);
            }
            // Width is the smaller of two values: the D result reduced to five sixths, and the w
            // result for 320. Division happens first, so any remainder is dropped: 1081 gives 180
            // * 5 = 900. Height -2 is the platform's WRAP_CONTENT.
            window.setLayout(Math.min((com.bumptech.glide.d_2.D(accountListFragment.requireContext()) / 6) * 5,
                    com.bumptech.glide.d_2.w(accountListFragment.requireContext(), 320)), -2);
            // The dialog can be cancelled from outside the buttons as well.
            create.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same confirmation dialog for a FilterDataFragment row. Only the fragment and the
     * listener codes change: 5 for dismiss, and 2 on the DialogClickListener that receives the
     * position.
     */
    private void showFilterDeleteDialog(int position) {
        Fragment filterDataFragment = (FilterDataFragment) target;
        try {
            View view = LayoutInflater.from(filterDataFragment.requireContext()).inflate(
                    2131492965, null, false);
            ValueHolder materialAlertDialogBuilder = new ValueHolder(filterDataFragment.requireContext(),
                    2131951850);
            materialAlertDialogBuilder.setView(view);
            AlertDialog create = materialAlertDialogBuilder.create();
            TextView textView = (TextView) view.findViewById(2131296285);
            TextView textView2 = (TextView) view.findViewById(2131296283);
            Button button = (Button) view.findViewById(2131296282);
            Button button2 = (Button) view.findViewById(2131296284);
            textView.setText(filterDataFragment.requireContext().getString(2131886540));
            textView2.setText(filterDataFragment.requireContext().getString(2131886367));
            button.setText(filterDataFragment.getString(2131886269));
            button2.setText(filterDataFragment.getString(2131886366));
            button2.setTextColor(filterDataFragment.requireContext().getColor(2131099939));
            button.setOnClickListener(new DialogDismissListener(create, 5));
            button2.setOnClickListener(new DialogClickListener(filterDataFragment, position, create, 2));
            create.show();
            Window window = create.getWindow();
            if (com.bumptech.glide.d_2.N(filterDataFragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230867);
            }
            window.setLayout(Math.min((com.bumptech.glide.d_2.D(filterDataFragment.requireContext()) / 6) * 5,
                    com.bumptech.glide.d_2.w(filterDataFragment.requireContext(), 320)), -2);
            create.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCallback(View.OnClickListener callback) {
        ((PickerOptions) target).callback = callback;
    }

    /**
     * Skips up to knownCount bytes of the target stream and returns how many were actually passed.
     * InputStream.skip may return 0 without being at the end, so a zero or negative result is
     * checked with one read(): -1 ends the loop, and any other result counts as one skipped byte.
     * Example: asking for 100 with 30 bytes left, skip returns 30 and total drops to 70. The next
     * skip returns 0 and read returns -1, so 100 - 70 = 30 is returned. A negative request returns
     * 0 without touching the stream.
     */
    @Override
    public final long skipFully(long knownCount) throws IOException {
        if (knownCount < 0) {
            return 0;
        }
        long total;
        long skipped;
        for (total = knownCount; total > 0; total -= skipped) {
            skipped = ((InputStream) target).skip(total);
            if (skipped <= 0) {
                if (((InputStream) target).read() == -1) {
                    break;
                }
                skipped = 1;
            }
        }
        return knownCount - total;
    }

    /**
     * Reads a single byte, returned as a value from 0 to 255 in a short. End of stream throws
     * EndOfStreamException rather than returning -1.
     */
    @Override
    public final short readShort() throws IOException {
        int value = ((InputStream) target).read();
        if (value == -1) {
            throw new EndOfStreamException();
        }
        return (short) value;
    }

    /**
     * Moves forward one page with animation. The next index comes from the view passed in, but it
     * is applied to the PagerAccessibility's own pager. When that pager has user input disabled
     * nothing moves, yet true is still returned, so the action always reports success.
     */
    @Override
    public final boolean advancePage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) target;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = accessibility.viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    /**
     * target must be a ContentResolver; each call returns a new Glide fetcher that streams uri
     * through it.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    /**
     * target must be an ArgumentPack whose primary is a ResourceKey and whose secondary is a
     * ResourcePool. A new PairedResource is built on every call.
     */
    @Override
    public final Object createResourceEntry() {
        ArgumentPack pack = (ArgumentPack) target;
        return new PairedResource((ResourceKey) pack.primary, (ResourcePool) pack.secondary);
    }

    /**
     * Joins two single-byte reads with the first byte high: 0x01 then 0x02 give 0x0102 = 258. End
     * of stream on either read throws.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return (readShort() << 8) | readShort();
    }

    /**
     * Shows the shared confirmation dialog for a favorite history entry. Dismiss uses code 9, and
     * the confirm button gets a HistoryEditClickListener carrying the entry, its position, the
     * dialog and code 1. Unlike the account version, the confirm color is read through
     * ContextCompat.getColor. Window sizing and error handling match the other dialogs.
     */
    @Override
    public final void showFavoriteDialog(FavoriteHistoryData data, int position) {
        FavoriteHistoryFragment favoriteHistoryFragment = (FavoriteHistoryFragment) target;
        try {
            View view = LayoutInflater.from(favoriteHistoryFragment.requireContext()).inflate(
                    2131492965, null, false);
            ValueHolder materialAlertDialogBuilder = new ValueHolder(
                    favoriteHistoryFragment.requireContext(), 2131951850);
            materialAlertDialogBuilder.setView(view);
            AlertDialog create = materialAlertDialogBuilder.create();
            TextView textView = (TextView) view.findViewById(2131296285);
            TextView textView2 = (TextView) view.findViewById(2131296283);
            Button button = (Button) view.findViewById(2131296282);
            Button button2 = (Button) view.findViewById(2131296284);
            textView.setText(favoriteHistoryFragment.requireContext().getString(2131886540));
            textView2.setText(favoriteHistoryFragment.requireContext().getString(2131886367));
            button.setText(favoriteHistoryFragment.getString(2131886269));
            button2.setText(favoriteHistoryFragment.getString(2131886366));
            Context context = favoriteHistoryFragment.requireContext();
            Object sync = ContextHelper.sync;
            button2.setTextColor(ContextCompat.getColor(context, 2131099939));
            button.setOnClickListener(new DialogDismissListener(create, 9));
            button2.setOnClickListener(new HistoryEditClickListener(
                    favoriteHistoryFragment, data, position, create, 1));
            create.show();
            Window window = create.getWindow();
            if (com.bumptech.glide.d_2.N(favoriteHistoryFragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230867);
            }
            window.setLayout(Math.min(
                    (com.bumptech.glide.d_2.D(favoriteHistoryFragment.requireContext()) / 6) * 5,
                    com.bumptech.glide.d_2.w(favoriteHistoryFragment.requireContext(), 320)), -2);
            create.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the collected PickerOptions into a new TimePickerView in a fixed order. It first picks
     * a dialog or overlay container, then adds key handling and animations, then fills the content
     * area with the stock or custom layout. Last, it builds the WheelTime and pushes option values
     * into all six wheels. The view keeps the same PickerOptions object this holder holds rather
     * than a separate one.
     */
    public final TimePickerView createPickerDialog() {
        PickerOptions options = (PickerOptions) target;
        Context context = options.context;
        TimePickerView pickerDialog = new TimePickerView(context);
        pickerDialog.options = options;
        Context layoutContext = options.context;
        Dialog dialog = pickerDialog.dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        // The content container fills the width, wraps its height and uses gravity 80, the
        // platform's BOTTOM; dialog mode later adds 30-pixel side margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
        LayoutInflater from = LayoutInflater.from(context);
        PickerOptions pickerOptions = pickerDialog.options;
        String title = null;
        // Dialog mode, turned on by enablePrimaryFlag, puts the layout into a new Dialog with
        // gravity 17 (CENTER), its own window animations and a dismiss handler. The backdrop view
        // gets an OutsideClickHandler.
        if (pickerOptions.isDialog) {
            pickerDialog.dialogView = (ViewGroup) from.inflate(2131493072, null, false);
            pickerDialog.dialogView.setBackgroundColor(0);
            pickerDialog.contentContainer = (ViewGroup) pickerDialog.dialogView.findViewById(2131296799);
            layoutParams.leftMargin = 30;
            layoutParams.rightMargin = 30;
            pickerDialog.contentContainer.setLayoutParams(layoutParams);
            if (pickerDialog.dialogView != null) {
                pickerDialog.dialog = new Dialog(context, 2131952422);
                pickerDialog.dialog.setCancelable(true);
                pickerDialog.dialog.setContentView(pickerDialog.dialogView);
                Window window = pickerDialog.dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(2131952423);
                    window.setGravity(17);
                }
                pickerDialog.dialog.setOnDismissListener(new DialogDismissHandler(pickerDialog));
            }
            pickerDialog.dialogView.setOnClickListener(new OutsideClickHandler(pickerDialog));
        } else {
            // Overlay mode needs a parent. When no decorView was set, context is cast to Activity,
            // so a non-Activity context throws ClassCastException here.
            if (pickerOptions.decorView == null) {
                pickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            // Inflating with the decor view as parent but attachToRoot false only supplies layout
            // params. The root is not added to the decor view in this method.
            pickerDialog.rootView = (ViewGroup) from.inflate(2131493072, pickerDialog.options.decorView, false);
            pickerDialog.rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            pickerDialog.contentContainer = (ViewGroup) pickerDialog.rootView.findViewById(2131296799);
            pickerDialog.contentContainer.setLayoutParams(layoutParams);
        }
        // Whichever root was built is made focusable so that its back-key listener can receive key
        // events.
        View view = pickerDialog.options.isDialog ? pickerDialog.dialogView : pickerDialog.rootView;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(pickerDialog.onKeyBackListener);
        pickerDialog.inAnim = AnimationUtils.loadAnimation(context, 2130772032);
        pickerDialog.outAnim = AnimationUtils.loadAnimation(context, 2130772033);
        // With no custom listener, the stock layout is inflated and wired. Both buttons are tagged
        // "submit" and "cancel" and send clicks to the picker view itself. Empty submit and cancel
        // texts fall back to string resources.
        CustomListener customListener = pickerDialog.options.customListener;
        if (customListener == null) {
            LayoutInflater.from(layoutContext).inflate(2131493141, pickerDialog.contentContainer);
            TextView textView = (TextView) pickerDialog.contentContainer.findViewById(2131298208);
            View titleBar = (RelativeLayout) pickerDialog.contentContainer.findViewById(2131297757);
            Button submitButton = (Button) pickerDialog.contentContainer.findViewById(2131296564);
            Button cancelButton = (Button) pickerDialog.contentContainer.findViewById(2131296561);
            submitButton.setTag("submit");
            cancelButton.setTag("cancel");
            submitButton.setOnClickListener(pickerDialog);
            cancelButton.setOnClickListener(pickerDialog);
            submitButton.setText(TextUtils.isEmpty(pickerDialog.options.submitText)
                    ? layoutContext.getResources().getString(2131886773)
                    : pickerDialog.options.submitText);
            cancelButton.setText(TextUtils.isEmpty(pickerDialog.options.cancelText)
                    ? layoutContext.getResources().getString(2131886767)
                    : pickerDialog.options.cancelText);
            // No title set gives an empty title.
            if (TextUtils.isEmpty(title = pickerDialog.options.titleText)) {
                title = "";
            }
            textView.setText(title);
            submitButton.setTextColor(pickerDialog.options.submitColor);
            cancelButton.setTextColor(pickerDialog.options.cancelColor);
            textView.setTextColor(-16777216);
            titleBar.setBackgroundColor(-657931);
            float buttonTextSize = 17;
            submitButton.setTextSize(buttonTextSize);
            cancelButton.setTextSize(buttonTextSize);
            textView.setTextSize(pickerDialog.options.titleSize);
        } else {
            // With a custom listener, options.layoutRes is inflated into the container and the
            // stock title and button styling is skipped. inflate with a root returns that root, so
            // customLayout receives the content container and must find its views inside it.
            customListener.customLayout(
                    LayoutInflater.from(layoutContext).inflate(pickerDialog.options.layoutRes,
                            pickerDialog.contentContainer));
        }
        // Both layouts must contain this LinearLayout, which becomes the wheels' host; if the id
        // is missing, the next line throws NullPointerException.
        View containerView = (LinearLayout) pickerDialog.contentContainer.findViewById(2131298185);
        containerView.setBackgroundColor(-1);
        Object dateFormat = WheelTime.dateFormat;
        PickerOptions currentOptions = pickerDialog.options;
        boolean[] type = currentOptions.type;
        WheelTime wheelTime = new WheelTime();
        // The range is fixed to the years 1900 to 2100, months 1 to 12 and days 1 to 31, with the
        // lunar calendar off, whatever the options say.
        wheelTime.startYear = 1900;
        wheelTime.endYear = 2100;
        wheelTime.startMonth = 1;
        wheelTime.endMonth = 12;
        wheelTime.startDay = 1;
        wheelTime.endDay = 31;
        wheelTime.isLunarCalendar = false;
        wheelTime.view = containerView;
        wheelTime.type = type;
        wheelTime.gravity = 17;
        wheelTime.textSize = 18;
        pickerDialog.wheelTime = wheelTime;
        if (currentOptions.timeSelectChangeListener != null) {
            wheelTime.selectChangeCallback = new TimeChangeCallback(3, pickerDialog);
        }
        wheelTime.isLunarCalendar = false;
        // initTime runs only after the new WheelTime is stored on the view. The blocks below then
        // dereference all six wheel fields, so each must be non-null by this point.
        pickerDialog.initTime();
        WheelTime labelWheels = pickerDialog.wheelTime;
        labelWheels.applyLabels();
        WheelTime offsetWheels = pickerDialog.wheelTime;
        offsetWheels.yearWheel.setTextXOffset(0);
        offsetWheels.monthWheel.setTextXOffset(0);
        offsetWheels.dayWheel.setTextXOffset(0);
        offsetWheels.hoursWheel.setTextXOffset(0);
        offsetWheels.minutesWheel.setTextXOffset(0);
        offsetWheels.secondsWheel.setTextXOffset(0);
        WheelTime countWheels = pickerDialog.wheelTime;
        // Each option from here on is applied to all six wheels, whichever type flags are on.
        int visibleCount = pickerDialog.options.itemsVisibleCount;
        countWheels.dayWheel.setItemsVisibleCount(visibleCount);
        countWheels.monthWheel.setItemsVisibleCount(visibleCount);
        countWheels.yearWheel.setItemsVisibleCount(visibleCount);
        countWheels.hoursWheel.setItemsVisibleCount(visibleCount);
        countWheels.minutesWheel.setItemsVisibleCount(visibleCount);
        countWheels.secondsWheel.setItemsVisibleCount(visibleCount);
        WheelTime gradientWheels = pickerDialog.wheelTime;
        boolean alphaGradient = pickerDialog.options.alphaGradient;
        gradientWheels.dayWheel.setAlphaGradient(alphaGradient);
        gradientWheels.monthWheel.setAlphaGradient(alphaGradient);
        gradientWheels.yearWheel.setAlphaGradient(alphaGradient);
        gradientWheels.hoursWheel.setAlphaGradient(alphaGradient);
        gradientWheels.minutesWheel.setAlphaGradient(alphaGradient);
        gradientWheels.secondsWheel.setAlphaGradient(alphaGradient);
        // rootView is set only in overlay mode, so the cancel touch listener is attached only
        // there.
        View rootView = pickerDialog.rootView;
        if (rootView != null) {
            rootView.findViewById(2131297663).setOnTouchListener(pickerDialog.onCancelableTouchListener);
        }
        WheelTime cyclicWheels = pickerDialog.wheelTime;
        cyclicWheels.yearWheel.setCyclic(false);
        cyclicWheels.monthWheel.setCyclic(false);
        cyclicWheels.dayWheel.setCyclic(false);
        cyclicWheels.hoursWheel.setCyclic(false);
        cyclicWheels.minutesWheel.setCyclic(false);
        cyclicWheels.secondsWheel.setCyclic(false);
        WheelTime dividerColorWheels = pickerDialog.wheelTime;
        dividerColorWheels.dayWheel.setDividerColor(-2763307);
        dividerColorWheels.monthWheel.setDividerColor(-2763307);
        dividerColorWheels.yearWheel.setDividerColor(-2763307);
        dividerColorWheels.hoursWheel.setDividerColor(-2763307);
        dividerColorWheels.minutesWheel.setDividerColor(-2763307);
        dividerColorWheels.secondsWheel.setDividerColor(-2763307);
        WheelTime dividerTypeWheels = pickerDialog.wheelTime;
        DividerType dividerType = pickerDialog.options.dividerType;
        dividerTypeWheels.dayWheel.setDividerType(dividerType);
        dividerTypeWheels.monthWheel.setDividerType(dividerType);
        dividerTypeWheels.yearWheel.setDividerType(dividerType);
        dividerTypeWheels.hoursWheel.setDividerType(dividerType);
        dividerTypeWheels.minutesWheel.setDividerType(dividerType);
        dividerTypeWheels.secondsWheel.setDividerType(dividerType);
        WheelTime spacingWheels = pickerDialog.wheelTime;
        float lineSpacing = pickerDialog.options.lineSpacingMultiplier;
        spacingWheels.dayWheel.setLineSpacingMultiplier(lineSpacing);
        spacingWheels.monthWheel.setLineSpacingMultiplier(lineSpacing);
        spacingWheels.yearWheel.setLineSpacingMultiplier(lineSpacing);
        spacingWheels.hoursWheel.setLineSpacingMultiplier(lineSpacing);
        spacingWheels.minutesWheel.setLineSpacingMultiplier(lineSpacing);
        spacingWheels.secondsWheel.setLineSpacingMultiplier(lineSpacing);
        WheelTime colorOutWheels = pickerDialog.wheelTime;
        colorOutWheels.dayWheel.setTextColorOut(-5723992);
        colorOutWheels.monthWheel.setTextColorOut(-5723992);
        colorOutWheels.yearWheel.setTextColorOut(-5723992);
        colorOutWheels.hoursWheel.setTextColorOut(-5723992);
        colorOutWheels.minutesWheel.setTextColorOut(-5723992);
        colorOutWheels.secondsWheel.setTextColorOut(-5723992);
        WheelTime colorCenterWheels = pickerDialog.wheelTime;
        int textColorCenter = pickerDialog.options.textColorCenter;
        colorCenterWheels.dayWheel.setTextColorCenter(textColorCenter);
        colorCenterWheels.monthWheel.setTextColorCenter(textColorCenter);
        colorCenterWheels.yearWheel.setTextColorCenter(textColorCenter);
        colorCenterWheels.hoursWheel.setTextColorCenter(textColorCenter);
        colorCenterWheels.minutesWheel.setTextColorCenter(textColorCenter);
        colorCenterWheels.secondsWheel.setTextColorCenter(textColorCenter);
        WheelTime labelModeWheels = pickerDialog.wheelTime;
        labelModeWheels.dayWheel.centerLabel = false;
        labelModeWheels.monthWheel.centerLabel = false;
        labelModeWheels.yearWheel.centerLabel = false;
        labelModeWheels.hoursWheel.centerLabel = false;
        labelModeWheels.minutesWheel.centerLabel = false;
        labelModeWheels.secondsWheel.centerLabel = false;
        return pickerDialog;
    }

    /**
     * Picks the family entry closest to style, loads it through the shared TypefaceLoader.impl,
     * and caches the result under a key built from resources, id, file name and style. It then
     * records family in this holder's map under the typeface's native handle. target must
     * therefore be the ConcurrentHashMap a kind-6 holder creates. A family with no entries returns
     * null before anything is loaded or cached.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        ObjectHolder extractor = new ObjectHolder(5, this);
        FontFileEntry best = (FontFileEntry) findBestMatch(family.entries, style, extractor);
        if (best == null) {
            return null;
        }
        MultiRoleHolder impl = TypefaceLoader.impl;
        int resourceId = best.resourceId;
        String fileName = best.fileName;
        Typeface typeface = impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceLoader.createResourceKey(resources, resourceId, fileName, 0, style);
            TypefaceLoader.cache.put(key, typeface);
        }
        // The handle is read reflectively from Typeface's native_instance field. If the field is
        // missing or inaccessible, the failure is logged and the map gets no entry, but the
        // typeface is still returned. A null typeface also leaves the handle at 0 and skips the
        // map.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                nativeInstance = ((Number) nativeInstanceField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0;
            }
        }
        if (nativeInstance != 0) {
            ((ConcurrentHashMap<Long, Object>) target).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * Returns a new Glide fetcher that opens path through assetManager; the holder's own target is
     * not used.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path);
    }

    /**
     * Copies data, which must be an InputStream, into file through a 65536-byte buffer borrowed
     * from the ArrayPool in target. It returns true once the whole stream is written and the
     * output closed, and false on any IOException, including failure to open the file. The input
     * stream is left open for the caller.
     */
    @Override
    public final boolean encodeStream(Object data, File file, EncodeOptions options) {
        InputStream is = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) target;
        int bufferSize = 65536;
        byte[] buffer = (byte[]) arrayPool.get(bufferSize, byte[].class);
        try {
            OutputStream os = null;
            try {
                os = new FileOutputStream(file);
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.close();
                return true;
            } catch (IOException e) {
                Log.isLoggable("StreamEncoder", Log.DEBUG);
                return false;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } finally {
            // Runs on every exit, so the borrowed buffer always goes back to the pool.
            ArrayPool arrayPool2 = (ArrayPool) target;
            arrayPool2.put(buffer);
        }
    }

    /**
     * An empty array returns null. Otherwise the best-matching font's uri is opened through the
     * content resolver and turned into a Typeface via a temp file. Because the array is non-empty,
     * findBestFont always returns an item here. An IOException while opening gives null, and the
     * stream is closed quietly on every exit.
     */
    public Typeface createFromFontInfos(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = findBestFont(style, fonts);
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(font.uri);
            return createFromInputStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            androidx.core.graphics.TypefaceCompatUtil.closeQuietly(is);
        }
    }

    /**
     * Kind 15 returns an AssetLoader over the target AssetManager with this holder as its fetcher
     * factory. Every other kind returns a UriLoader built on this holder. The registry argument is
     * not consulted.
     */
    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        switch (kind) {
            case 15:
                return new AssetLoader((AssetManager) target, this);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Shows the shared confirmation dialog for a DateFragment2 entry. Dismiss uses code 7, and the
     * confirm button gets a HistoryEditClickListener with the data, index, dialog and code 0.
     * Failures are printed and swallowed like the other dialogs.
     */
    @Override
    public final void onDateAction(int index, DateData data) {
        DateFragment2 fragment = (DateFragment2) target;
        int mode = DateFragment2.ZERO;
        try {
            View inflate = LayoutInflater.from(fragment.requireContext()).inflate(2131492965, null, false);
            ValueHolder materialAlertDialogBuilder = new ValueHolder(fragment.requireContext(), 2131951850);
            materialAlertDialogBuilder.setView(inflate);
            AlertDialog create = materialAlertDialogBuilder.create();
            TextView textView = (TextView) inflate.findViewById(2131296285);
            TextView textView2 = (TextView) inflate.findViewById(2131296283);
            Button button = (Button) inflate.findViewById(2131296282);
            Button button2 = (Button) inflate.findViewById(2131296284);
            textView.setText(fragment.requireContext().getString(2131886540));
            textView2.setText(fragment.requireContext().getString(2131886367));
            button.setText(fragment.getString(2131886269));
            button2.setText(fragment.getString(2131886366));
            button2.setTextColor(fragment.requireContext().getColor(2131099939));
            button.setOnClickListener(new DialogDismissListener(create, 7));
            button2.setOnClickListener(new HistoryEditClickListener(fragment, data, index, create, 0));
            create.show();
            Window window = create.getWindow();
            if (com.bumptech.glide.d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230867);
            }
            window.setLayout(Math.min((com.bumptech.glide.d_2.D(fragment.requireContext()) / 6) * 5,
                    com.bumptech.glide.d_2.w(fragment.requireContext(), 320)), -2);
            create.setCancelable(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied into a temp file, which
     * is deleted on every exit. A null temp file returns null without reading. A failed copy or a
     * RuntimeException returns null, and any other Throwable is rethrown after the delete. The
     * input stream is not closed here.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        Typeface typeface;
        File tempFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                tempFile.delete();
                return null;
            }
            typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    /**
     * Follows the same temp-file route, copying the raw resource rawResourceId instead of a
     * stream. Null results, deletion and rethrow work as in createFromInputStream.
     */
    public Typeface createFromResources(Context context, Resources resources, int rawResourceId, String path,
            int style) {
        Typeface typeface;
        File tempFile = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!androidx.core.graphics.TypefaceCompatUtil.copyToFile(tempFile, resources, rawResourceId)) {
                tempFile.delete();
                return null;
            }
            typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    /**
     * Kind 21 appends the target ManagerFragment, which must be the type held for that kind. Every
     * other kind returns Object's default text.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 21:
                return super.toString() + "{fragment=" + (ManagerFragment) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Receives the custom picker layout and finds the submit and cancel buttons by the same ids as
     * the stock layout. Kind 23 colors them with the AccountEditDialog's themeColor and wires
     * ButtonClickListener with codes 0 and 1. Any other kind expects a SummaryFragment and uses
     * its accentColor with SummaryClickListener. The listeners receive this holder, not the
     * fragment.
     */
    @Override
    public final void customLayout(View view) {
        switch (kind) {
            case 23 -> {
                Button button = (Button) view.findViewById(2131296564);
                Button button2 = (Button) view.findViewById(2131296561);
                button.setTextColor(((AccountEditDialog) target).themeColor);
                button2.setTextColor(((AccountEditDialog) target).themeColor);
                button.setOnClickListener(new ButtonClickListener(this, 0));
                button2.setOnClickListener(new ButtonClickListener(this, 1));
            }
            default -> {
                Button button = (Button) view.findViewById(2131296564);
                Button button2 = (Button) view.findViewById(2131296561);
                button.setTextColor(((SummaryFragment) target).accentColor);
                button2.setTextColor(((SummaryFragment) target).accentColor);
                button.setOnClickListener(new SummaryClickListener(this, 0));
                button2.setOnClickListener(new SummaryClickListener(this, 1));
            }
        }
    }

    /**
     * Delegates to findBestMatch with a FontStyleExtractor of kind 3 wrapping this holder, and
     * returns null only for an empty array.
     */
    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        return (FontInfo) findBestMatch(fonts, style, new FontStyleExtractor(3, this));
    }

    /**
     * Turns on the alpha gradient that createPickerDialog applies to all six wheels.
     */
    public final void enableSecondaryFlag() {
        ((PickerOptions) target).alphaGradient = true;
    }

    /**
     * Puts createPickerDialog into dialog mode instead of overlay mode.
     */
    public final void enablePrimaryFlag() {
        ((PickerOptions) target).isDialog = true;
    }

    /**
     * Passes IME content held in holder.held, an InputContentInfoWrapper, to the target View's
     * content receiver. On API 25 and later, when bit 1 of flags is set, read permission is
     * requested first. If that request throws, a warning is logged and false is returned.
     */
    public final boolean receiveContent(ObjectHolder holder, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoWrapper) holder.held).requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentInfoWrapper) holder.held).unwrap();
            // The content info goes into a new Bundle built from the caller's, so the caller's
            // bundle is not modified. Without the permission step, bundle passes through unchanged
            // and may be null.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoWrapper info = (InputContentInfoWrapper) holder.held;
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilder builder;
        // The clip holds one item with the content URI. It is wrapped with source 2 by the
        // platform builder on API 31 and later, and by the compat builder below that.
        if (sdkInt >= 31) {
            builder = new PlatformContentInfoBuilder(clip, 2);
        } else {
            builder = new CompatContentInfoBuilder(clip, 2);
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        ContentPayload payload = builder.build();
        ContentPayload leftover = ViewTagStore.performReceiveContent((View) target, payload);
        // Returns true only when performReceiveContent leaves no remainder; any unconsumed part
        // makes it false.
        return leftover == null;
    }
}
