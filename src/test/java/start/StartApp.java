package start;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

/**
 * The start (README, "Start the app"): with the stand-in backend up, launches the launcher activity that the
 * manifest names, as the home screen would (the launcher intent), in its host, Robolectric. Each activity the app
 * starts in turn (MainActivity hands over to BaseActivity) is started the same way. When the screen has settled,
 * prints what it shows (the texts of the views on screen) and writes a picture of it to
 * {@code target/start/screen.png}: boxes, colours and texts of the views at their laid-out places (drawn with
 * java.awt, as Robolectric draws no pixels on every machine).
 *
 * <p>Not a test (surefire's default patterns leave it out): run it with {@code mvn -Pstart verify}.
 * {@code -Dstart.seconds=N} sets how long the app may take to settle (default 15); {@code -Dstart.signedIn}
 * starts it with the stand-in's administrator signed in (as a finished sign-in and setup leave it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /**
     * The backend is stopped in finally even when the app fails to start or to settle.
     */
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Context app = ApplicationProvider.getApplicationContext();
            // The same intent a home screen sends; null means the manifest declares no launcher
            // activity.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            // Done before any activity starts, so the first one already sees a network and an
            // ANDROID_ID.
            deviceOnline(app);
            // Sign-in happens before the launch so the first activity finds the session already in
            // place.
            if (Boolean.getBoolean("start.signedIn")) {
                com.prinelin.dialer.AppStart.signIn(server);
                System.out.println("[start] signed in as " + com.prinelin.dialer.AppStart.USER);
            }
            System.out.println("[start] application " + app.getClass().getName());
            // One budget for the whole chain of activities, not for each: the default 15 s gives
            // 15000 ms.
            Activity shown = follow(launch, Long.getLong("start.seconds", 15) * 1000);
            System.out.println("[start] on screen: " + shown.getClass().getName());
            List<String> texts = new ArrayList<>();
            View root = shown.getWindow().getDecorView();
            collectTexts(root, texts);
            for (String text : texts) {
                System.out.println("[start]   " + text);
            }
            // The start.screenshot property overrides the output path.
            File picture = new File(System.getProperty("start.screenshot", "target/start/screen.png"));
            writePicture(root, picture);
            System.out.println("[start] screenshot: " + picture.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The device has a Wi-Fi network with internet, as a phone would: its capabilities, and the callbacks told;
     * and its ANDROID_ID, which the host leaves unset.
     */
    public static void deviceOnline(Context app) {
        // A fixed value, so code reading ANDROID_ID gets the same non-null id on every run.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c3d9b7f2468");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Only callbacks registered before this point are told of the network; any registered
        // later are not.
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /**
     * Starts the activity of the intent, then each activity it starts in its place, until the one on screen stays
     * and its screen has settled (or the time is up).
     */
    private static Activity follow(Intent intent, long millis) throws Exception {
        // The deadline is set once and shared by every activity the chain starts.
        long end = System.currentTimeMillis() + millis;
        Activity current = start(intent);
        while (true) {
            settle(current, end);
            // getNextStartedActivity takes the intent off the queue, so each hand-over is followed
            // once; an intent with no component ends the chain.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return current;
            }
            System.out.println("[start] " + current.getClass().getSimpleName() + " starts "
                    + next.getComponent().getClassName());
            current = start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Only intents with a component reach here; the activity class is loaded from that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper (and waits for background work) until nothing changes for two seconds. */
    private static void settle(Activity activity, long end) throws InterruptedException {
        // Settled means the joined on-screen text has not changed for more than 2000 ms, checked
        // every 100 ms.
        String last = null;
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // A started activity returns at once; peek leaves the intent queued for follow to
            // take.
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                return;
            }
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            String now = String.join("\n", texts);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2000) {
                return;
            }
            Thread.sleep(100);
        }
    }

    /** The texts (and the hints of empty fields) of the views that are shown, in drawing order. */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                // EditText is a TextView, so fields are caught here and marked as such.
                texts.add((view instanceof EditText ? "[field] " : "") + text);
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add("[field: " + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePicture(View root, File file) throws Exception {
        // A root that was never laid out has size 0, and BufferedImage rejects a zero size, hence
        // at least 1.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        draw(root, g, 0, 0);
        g.dispose();
        // The absolute file is used so getParentFile is not null for a bare file name.
        file.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    private static void draw(View view, Graphics2D g, int parentX, int parentY) {
        // A view with zero size, alpha or scale draws nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0 || view.getAlpha() == 0
                || view.getScaleX() == 0 || view.getScaleY() == 0) {
            return;
        }
        // Positions add up from the root, less the parent's scroll: parent at x 0, left 40, parent
        // scrollX 40 gives x 0.
        int x = parentX + view.getLeft() - (view.getParent() instanceof View ? ((View) view.getParent()).getScrollX() : 0);
        int y = parentY + view.getTop() - (view.getParent() instanceof View ? ((View) view.getParent()).getScrollY() : 0);
        Color background = colorOf(view.getBackground());
        if (background != null) {
            g.setColor(background);
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Color color = colorOf(((ImageView) view).getDrawable());
            // An image whose colour cannot be read is drawn as a grey box, inset by 1 px.
            g.setColor(color != null ? color : new Color(0xB0BEC5));
            g.fillRect(x + 1, y + 1, view.getWidth() - 2, view.getHeight() - 2);
        }
        if (view instanceof EditText) {
            g.setColor(new Color(0x9E9E9E));
            g.setStroke(new BasicStroke(2));
            g.drawLine(x, y + view.getHeight() - 2, x + view.getWidth(), y + view.getHeight() - 2);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            boolean hint = textView.getText() == null || textView.getText().length() == 0;
            CharSequence text = hint ? textView.getHint() : textView.getText();
            if (text != null && text.length() > 0) {
                String[] lines = text.toString().split("\n");
                // the host measures text smaller than java.awt draws it: the font is fitted to the view's height, text
                // wider than its view is centred on it, centred text is centred, and no text goes past the parent
                int box = view.getHeight() - textView.getPaddingTop() - textView.getPaddingBottom();
                // For a box of 60 px and one line, 60*5/6 = 50, so a text size of 42 stays 42;
                // with two lines the cap is 60*5/12 = 25. The size is never below 10.
                int size = Math.max(10, Math.min(Math.round(textView.getTextSize()), box * 5 / (6 * lines.length)));
                g.setFont(new Font(Font.SANS_SERIF, textView.getTypeface() != null && textView.getTypeface().isBold()
                        ? Font.BOLD : Font.PLAIN, size));
                g.setColor(hint ? new Color(textView.getCurrentHintTextColor(), true)
                        : new Color(textView.getCurrentTextColor(), true));
                boolean centred = (textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
                int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : view.getWidth();
                int line = 0;
                for (String part : lines) {
                    int width = g.getFontMetrics().stringWidth(part);
                    // A view 200 wide with text 260 wide puts the text at x - 30, centred on the
                    // view.
                    int left = centred || width > view.getWidth() ? x + (view.getWidth() - width) / 2 : x + textView.getPaddingLeft();
                    // Clamped to the parent: never left of its left edge, never past its right;
                    // text wider than the parent starts at the parent's left, since max is applied
                    // last.
                    left = Math.max(parentX, Math.min(left, parentX + parentWidth - width));
                    g.drawString(part, left, y + textView.getPaddingTop() + g.getFontMetrics().getAscent()
                            + g.getFontMetrics().getHeight() * line++);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children take this view's drawn position as their origin.
                draw(group.getChildAt(i), g, x, y);
            }
        }
    }

    private static Color colorOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return new Color(((ColorDrawable) drawable).getColor(), true);
        }
        // A GradientDrawable with no solid colour returns null here and falls through to null.
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            return new Color(((GradientDrawable) drawable).getColor().getDefaultColor(), true);
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Robolectric keeps no pixels of a decoded resource: the colour is read from the app's own PNG
            int id = shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
            File png = id <= 0 ? null : new File("src/main/res/drawable/"
                    + ApplicationProvider.getApplicationContext().getResources().getResourceEntryName(id) + ".png");
            try {
                BufferedImage art = png != null && png.isFile() ? ImageIO.read(png) : null;
                // The centre pixel's colour stands for the whole image.
                return art == null ? null : new Color(art.getRGB(art.getWidth() / 2, art.getHeight() / 2), true);
            } catch (java.io.IOException e) {
                return null;
            }
        }
        return null;
    }
}
