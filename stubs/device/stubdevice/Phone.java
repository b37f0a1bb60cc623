// Device stand-in for the start: the phone's screen and touch around the app booted under Robolectric.
// It starts activities the app asks for, hands results back, answers the camera, gallery and crop
// intents with a plain image file, allows the permissions the app asks for, reads
// tap/type/enter/swipe/back/wait/show/quit lines, prints the screen and saves a PNG.
// As the WebView's renderer it only finishes each page load, shows the page's text and follows its links.
package stubdevice;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    /** The start: the server replacement, then the app at its launcher, driven by lines of input. */
    public static void main(String[] args) {
        usePort(stubserver.StubServer.start(Integer.getInteger("server.port", 0)));
        System.setProperty("phone.input", args.length > 0 ? args[0] : "-");
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Points the app's fixed host at the server replacement on this machine. */
    public static void usePort(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;
    private String lastToast;
    private Intent outside;
    private final Map<WebView, Object> loadsFinished = new WeakHashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    /** Boots the app at the launcher activity of its manifest. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open(launcher, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) pop();
            }
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls && isSingleTask(cls)) {
                    while (stack.size() > i + 1) pop();
                    ActivityController<? extends Activity> top = stack.get(i);
                    top.newIntent(intent);
                    top.restart().resume();
                    return;
                }
            }
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isSingleTask(Class<?> cls) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception e) {
            return false;
        }
    }

    private void pop() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        requestCodes.remove(requestCodes.size() - 1);
        top.pause().stop().destroy();
    }

    /** Runs the main thread with the clock in step with real time until the screen is still. */
    public void settle() {
        long end = System.currentTimeMillis() + Long.getLong("phone.settleMillis", 1200);
        while (System.currentTimeMillis() < end) {
            step(20);
        }
    }

    /** Runs the main thread until the condition holds, at most the given milliseconds. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    private void step(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = current();
            if (top != null) {
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    startFor(next.intent, next.requestCode);
                    changed = true;
                } else if (top.isFinishing()) {
                    finishTop();
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (current() != null) changed |= finishPageLoads();
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            lastToast = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + lastToast);
        }
    }

    private void startFor(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            open(intent, requestCode);
            return;
        }
        // The phone's own apps: camera, gallery and crop answer with a plain image; the rest are only shown.
        String action = String.valueOf(intent.getAction());
        Intent data = new Intent();
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals("com.android.camera.action.CROP")) {
            writePicture(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
            writePicture(Uri.fromFile(picked));
            data.setData(Uri.fromFile(picked));
        } else if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            // The user allows what the app asks for.
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            System.out.println("phone: allowed " + Arrays.toString(names));
            current().onRequestPermissionsResult(requestCode, names, new int[names.length]);
            return;
        } else {
            System.out.println("phone: " + action + " " + intent.getData());
            outside = intent;
            return;
        }
        System.out.println("phone: " + action + " answered with a picture");
        if (requestCode >= 0) shadowOf(current()).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    /** The phone's media store, asked to scan a file a camera is to write: it indexes nothing, so the
     *  file keeps its file: address. */
    public static class MediaScanner extends ContentProvider {
        public boolean onCreate() { return true; }
        public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void writePicture(Uri uri) {
        if (uri == null || uri.getPath() == null) return;
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x42, 0x85, 0xf4));
        File file = new File(uri.getPath());
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("phone: no picture written to " + file + ": " + e);
        }
    }

    private void finishTop() {
        Activity done = current();
        int requestCode = requestCodes.get(requestCodes.size() - 1);
        pop();
        if (stack.isEmpty()) return;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (requestCode >= 0) {
            shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        below.restart().resume();
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && !ownerGone(dialogs.get(i))) return dialogs.get(i);
        }
        return null;
    }

    /** A dialog left open by a closed screen: the system removes its window with the screen's. */
    private static boolean ownerGone(Dialog dialog) {
        Context c = dialog.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    private PopupWindow topPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The window on top: an open dialog or popup, else the current activity. */
    public View topWindow() {
        Dialog dialog = topDialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        PopupWindow popup = topPopup();
        if (popup != null) return popup.getContentView().getRootView();
        return current().getWindow().getDecorView();
    }

    public View find(String idOrText) {
        View root = topWindow();
        int id = root.getResources().getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        View byId = id == 0 ? null : search(root, v -> v.getId() == id);
        if (byId != null) return byId;
        return search(root, v -> v instanceof TextView && idOrText.equals(String.valueOf(((TextView) v).getText()).trim()));
    }

    /** The first shown view that matches; a ViewPager's pages other than the one in view are not shown. */
    private View search(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (offPage(group, group.getChildAt(i))) continue;
                View found = search(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A page of a ViewPager other than its current item (its scroll moves only as it is drawn). */
    private static boolean offPage(ViewGroup parent, View child) {
        return parent instanceof android.support.v4.view.ViewPager && parent.getWidth() > 0
                && Math.round((float) child.getLeft() / parent.getWidth()) != ((android.support.v4.view.ViewPager) parent).getCurrentItem();
    }

    /** A WebView of the screen whose page is not yet finished: its client hears onPageFinished. */
    private boolean finishPageLoads() {
        WebView web = (WebView) search(current().getWindow().getDecorView(), w -> w instanceof WebView
                && shadowOf((WebView) w).getWebViewClient() != null && loaded(w) != null && !loaded(w).equals(loadsFinished.get(w)));
        if (web == null) return false;
        loadsFinished.put(web, loaded(web));
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(web) instanceof String ? (String) loaded(web) : "about:blank");
        return true;
    }

    /** What the WebView was last given to show: its URL, else its HTML data (null: nothing). */
    private static Object loaded(View web) {
        String url = shadowOf((WebView) web).getLastLoadedUrl();
        return url != null ? url : shadowOf((WebView) web).getLastLoadDataWithBaseURL();
    }

    /** The HTML the WebView shows: its data, or the page fetched from its URL. */
    private String html(WebView web) {
        Object loaded = loaded(web);
        if (loaded == null) return "";
        if (!(loaded instanceof String)) return ((org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL) loaded).data;
        String url = (String) loaded;
        if (!url.startsWith("http") || fetched.containsKey(url)) return fetched.getOrDefault(url, "");
        try (java.io.InputStream in = new URL(url).openStream()) {
            fetched.put(url, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            fetched.put(url, "网页无法打开：" + e.getMessage());
        }
        return fetched.get(url);
    }

    private static String text(String html) {
        return html.replaceAll("(?s)<(style|script)[^>]*>.*?</\\1>|<[^>]+>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
    }

    /** Taps the link with this text in a shown web page: a javascript:window.obj.method('arg') link calls
     *  the page's JavaScript interface, any other link goes through the page's client. */
    private boolean tapLink(String text) {
        WebView web = (WebView) search(topWindow(), v -> v instanceof WebView);
        if (web == null) return false;
        Matcher a = Pattern.compile("(?s)<a[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(html(web));
        while (a.find()) {
            if (!text(a.group(2)).equals(text)) continue;
            Matcher js = Pattern.compile("javascript:(?:window\\.)?(\\w+)\\.(\\w+)\\('([^']*)'\\)").matcher(a.group(1));
            try {
                if (js.find()) {
                    Object bridge = shadowOf(web).getJavascriptInterface(js.group(1));
                    Method m = bridge.getClass().getMethod(js.group(2), String.class);
                    if (m.isAnnotationPresent(JavascriptInterface.class)) {
                        m.setAccessible(true);
                        m.invoke(bridge, js.group(3));
                    }
                } else if (shadowOf(web).getWebViewClient() == null || !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, a.group(1))) {
                    web.loadUrl(a.group(1));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    /** Taps the view with this id name or shown text: its own click, a clickable parent, or a list row. */
    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null && tapLink(idOrText)) {
            settle();
            return;
        }
        if (view == null) throw new IllegalArgumentException("nothing to tap: " + idOrText);
        boolean taken = false;
        for (View v = view; v != null && !taken; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                taken = true;
            } else if (v.hasOnClickListeners() || v.isClickable()) {
                v.performClick();
                taken = true;
            }
        }
        // Else a finger on the view's centre reaches what is shown there inside it (a pager's page).
        long t = android.os.SystemClock.uptimeMillis();
        for (int action = MotionEvent.ACTION_DOWN; !taken && action <= MotionEvent.ACTION_UP; action++) {
            MotionEvent event = MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Drags a finger slowly over this view by dy pixels (negative: upwards), as on a wheel or list. */
    public void swipe(String id, int dy) {
        View view = find(id);
        if (view == null) throw new IllegalArgumentException("nothing to swipe: " + id);
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (int i = 0; i <= 20; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 100L, action, x, y + dy * Math.max(0, i - 1) / 19f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field: " + id);
        ((EditText) view).setText(text);
        settle();
    }

    /** The keyboard's action key (search, go, done) in this field. */
    public void enter(String id) {
        View view = find(id);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field: " + id);
        EditText field = (EditText) view;
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public void back() {
        Dialog dialog = topDialog();
        PopupWindow popup = topPopup();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (popup != null) {
            popup.dismiss();
        } else {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    public String lastToast() {
        return lastToast;
    }

    /** The last intent shown by one of the phone's own apps (dialer, browser, ...). */
    public Intent outside() {
        return outside;
    }

    /** The current screen as text: the activity, then each shown text of the top window. */
    public String show() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        if (topWindow() != current().getWindow().getDecorView()) {
            out.append("(over it, a dialog)\n");
        }
        texts(topWindow(), out);
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof WebView) {
            out.append("  ").append(text(html((WebView) view))).append(" #").append(view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = String.valueOf(tv.getText());
            if (view instanceof EditText) {
                text = "[" + text + "]" + (tv.getHint() == null ? "" : " (" + tv.getHint() + ")");
            }
            if (!text.trim().isEmpty()) {
                String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
                out.append("  ").append(text.replace("\n", " / ")).append(id).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!offPage(group, group.getChildAt(i))) texts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity and whatever window is over it into a PNG. */
    public void screenshot(File file) throws Exception {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        View top = topWindow();
        if (top != screen) {
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, Math.max(0, screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
