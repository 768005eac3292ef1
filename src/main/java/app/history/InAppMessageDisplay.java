/*
 * Holds untyped objects that two unrelated paths cast differently. showInAppMessage reads display
 * as a FirebaseInAppMessagingDisplay, binding as a MessageBinding and context as an Activity.
 * write reads binding as an EncryptionInfo, context as a StandardEncryptionHeader and verifier as
 * a StandardEncryptionVerifier. The objects a caller passes to the constructor must therefore suit
 * the method it will call.
 */
package app.history;

import android.app.Activity;

import androidx.activity.h_2;

import bindings.MessageBinding;

import callback.ResultCallback;

import com.google.android.gms.internal.measurement.V0_2;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import timers.CallbackCountDownTimer;
import timers.ResettableTimer;

import touch.TouchHandler;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.standard.EncryptionRecord;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionHeader;
import org.apache.poi.poifs.crypt.standard.StandardEncryptionVerifier;
import org.apache.poi.util.LittleEndianByteArrayOutputStream;

import app.location.ui.TaggedWrapper;

// Shared holder of four objects; the meaning of each field depends on which feature uses it.
public final class InAppMessageDisplay implements ResultCallback, EncryptionRecord {
    public Object display;
    /** Transport role (TaggedWrapper kind reading it as a TransportImpl): sink, name and transformer. */
    public Object target;
    public Object name;
    public Object transformer;
    public Object binding;
    public Object context;
    public Object verifier;

    public InAppMessageDisplay(Object display, Object binding, Object context, Object verifier) {
        this.display = display;
        this.binding = binding;
        this.context = context;
        this.verifier = verifier;
    }

    /**
     * Order: a touch listener when the background is not enabled, then a 5000 ms impression timer,
     * then a 20000 ms dismiss timer only when autoDismiss is set, then a task posted to the
     * Activity's UI thread. Each started timer is stored on a ResettableTimer of the display,
     * replacing the previous reference.
     */
    public final void showInAppMessage() {
        MessageBinding localBinding = (MessageBinding) binding;
        if (!localBinding.getConfig().backgroundEnabled) {
            localBinding.getRootView().setOnTouchListener(new TouchHandler(2, this));
        }

        ResettableTimer autoDismissTimer =
                ((FirebaseInAppMessagingDisplay) display).impressionTimer;
        TaggedWrapper taggedInApp = new TaggedWrapper(13, this);
        autoDismissTimer.getClass();
        autoDismissTimer.timer = new CallbackCountDownTimer(5000L, taggedInApp).start();

        if (localBinding.getConfig().autoDismiss) {
            ResettableTimer autoDismissTimer2 =
                    ((FirebaseInAppMessagingDisplay) display).autoDismissTimer;
            V0_2 dismissAction = new V0_2(8, this);
            autoDismissTimer2.getClass();
            autoDismissTimer2.timer = new CallbackCountDownTimer(20000L, dismissAction).start();
        }

        ((Activity) context).runOnUiThread(new h_2(18, this));
    }

    @Override
    public final void write(LittleEndianByteArrayOutputStream littleendianbytearrayoutputstream) {
        // Little-endian layout: the major and minor versions as 16-bit shorts and the flags as a
        // 32-bit int, followed by the header's bytes and then the verifier's bytes.
        littleendianbytearrayoutputstream.writeShort(((EncryptionInfo) binding).getVersionMajor());
        littleendianbytearrayoutputstream.writeShort(((EncryptionInfo) binding).getVersionMinor());
        littleendianbytearrayoutputstream.writeInt(((EncryptionInfo) binding).getEncryptionFlags());
        ((StandardEncryptionHeader) context).write(littleendianbytearrayoutputstream);
        ((StandardEncryptionVerifier) verifier).write(littleendianbytearrayoutputstream);
    }

    /**
     * Leaves every field null, so callers must assign them before use.
     */
    public InAppMessageDisplay() {}
}
