/*
 * Launches one activity as an app start would, and reports what it shows. The local servers, the
 * test key store and the manifest's content providers are set up first, in that order, before any
 * activity is built. The starting Intent comes from the "launch" property or from the package's
 * launcher entry. The activity is set up and made visible, then up to five activities started one
 * after another are followed. The last screen's visible texts are printed and its view tree is
 * drawn into a PNG under target.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part: starts the app in Robolectric the way Android would. Run with
 * {@code mvn test -Dtest=LaunchRun [-Dlaunch="activity key=value ..."]}: with no activity named,
 * the launcher activity starts. Prints the texts on screen and writes a PNG screenshot to the
 * path it prints.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchRun {
    @Test
    public void launch() throws Exception {
        // Tokens are split on runs of whitespace. The first names the activity class, and each
        // later key=value becomes a String extra.
        String launch = System.getProperty("launch", "").trim();
        String[] args = launch.isEmpty() ? new String[0] : launch.split("\\s+");
        startServers();
        TestKeyStore.install();
        startProviders();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        if (args.length == 0) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // When the package manager gives no launch Intent, the package's MAIN/LAUNCHER
            // activity is resolved and set explicitly. The build below needs a component class
            // name.
            if (intent == null) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                intent.setComponent(new ComponentName(context, info.activityInfo.name));
            }
        } else {
            intent = new Intent().setComponent(new ComponentName(context, args[0]));
            for (int i = 1; i < args.length; i++) {
                // A limit of 2 keeps any later "=" inside the value.
                String[] kv = args[i].split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view gets a size to draw.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        Activity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // Follow the activities that the app starts by itself (a guide, an ad page).
        for (int i = 0; i < 5; i++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // A started Intent without a component, such as an implicit one, cannot be built here,
            // so the chain stops there.
            if (next == null || next.getComponent() == null) break;
            System.out.println("started: " + next.getComponent().getClassName());
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each hop replaces activity, so the texts and the screenshot come from the last
            // screen reached.
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero width or height, so an unmeasured view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * Creates the content providers that the manifest declares (e.g. a library's init provider), as
     * Android does when the app's process starts; Robolectric leaves them uncreated.
     */
    private static void startProviders() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers;
        // providers is null when the manifest declares none, which gives an empty loop.
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            // The declared ProviderInfo is passed to create, so each provider is created with its
            // manifest entry, metadata included.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    /** The stand-in servers of stubs/servers that the app talks to; one already running is kept. */
    private static void startServers() {
        // All three calls share one try, so an exception from one server's main is printed and the
        // servers after it are not started.
        try {
            servers.FeedbackServer.main(new String[0]);
            servers.UpdateServer.main(new String[0]);
            servers.RatesServer.main(new String[0]);
        } catch (Exception e) {
            System.out.println("servers: " + e);
        }
    }

    private static void printTexts(View view) {
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, is skipped along with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out.
            if (text != null && text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
