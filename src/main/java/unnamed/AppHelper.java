/*
 * Static Android helpers that share process-wide state: appContext, which toasts, image loading,
 * network, screen, preference and advertising-id calls read; debugFlag, which overrides debug
 * detection; and a Picasso loader built lazily. Work that must leave the caller's thread goes
 * through runInBackground, which starts a new Thread per call. UI work comes back through
 * postToMainThread, which posts to the main looper. A trigger on a view opens ConfigActivity on
 * every second run of its click handler, either directly in debug builds or after a password
 * dialog whose input is checked by its SHA-256 digest.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ground.series.R;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import robust.dev.ui.ConfigActivity;
import robust.shared.Consumer;
import robust.shared.FileUtil;
import robust.shared.enc.EncryptionService;
import robust.shared.model.AppInitModel;

public class AppHelper {

    /**
     * Null means unset, so isDebug falls back to package and manifest checks; setDebugFlag
     * replaces that detection.
     */
    public static Boolean debugFlag;

    /**
     * Must be assigned before most helpers run; SeriesRepository's static cache also reads it when
     * that class loads.
     */
    public static Context appContext;

    /**
     * Built on the first loadImage call and reused afterwards.
     */
    public static Picasso imageLoader;

    public static AppInitModel appInitModel;

    static {
        // Runs when the class is first used. secretKey and secretData are declared below without
        // initializers, so the values set here remain, while baseUrl's initializer runs after this
        // block.
        EncryptionService service = new EncryptionService();
        secretKey = service.decrypt("0f1c9173c8a3de13d872fd6ad86c9e489c12d17f14fd530255b17f3ab8b03666");
        secretData = service.decrypt("9494d43a2e7dee340815be0d9b09a15e012fe29f56867d0a5d1bc44f578d57fc3080c2b846156fd1745d45c64347e995");
    }

    public static String secretKey;
    public static String baseUrl = "https://backend.example/";
    public static String secretData;

    public static void setDebugFlag(boolean debugFlag) {
        AppHelper.debugFlag = debugFlag;
    }

    public static void toastResource(int messageRes) {
        // Resolves the string resource on the caller's thread, then shows it through showToast.
        showToast(appContext.getString(messageRes));
    }

    public static void showToast(final String s) {
        // Posted to the main looper, so callers on background threads can still toast.
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void loadImage(ImageView imageView, final String url) {

        // A null view, or a null or empty url, returns before the loader is built or any request
        // is made.
        if (imageView == null) {
            return;
        }

        if (isEmpty(url)) {
            return;
        }

        // The first call builds an OkHttp client whose interceptor rewrites headers on every image
        // request and wraps it as Picasso's downloader; later calls reuse that loader.
        if (imageLoader == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // every image request goes out with a browser-like referer and user agent
            builder.addInterceptor(chain -> {
                Request.Builder requestFactory = chain.request().newBuilder();
                requestFactory.header("Referer", "https://www.google.com/");
                requestFactory.header("User-Agent", buildUserAgent());
                return chain.proceed(requestFactory.build());
            });

            OkHttpClient client = builder.build();
            Picasso.Builder imagebuilder = new Picasso.Builder(appContext);
            imagebuilder.downloader(new OkHttp3Downloader(client));
            imagebuilder.indicatorsEnabled(false);
            imageLoader = imagebuilder.build();
        }

        RequestCreator requestCreator = imageLoader.load(url);

        // Shows the loading drawable until the image arrives and the platform alert icon if
        // loading fails; the callback only logs the outcome.
        requestCreator.placeholder(R.drawable.loading);

        requestCreator.error(android.R.drawable.ic_dialog_alert);
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                Logger.log("img ok: " + url);
            }

            @Override
            public void onError(Exception e) {
                Logger.log("img not ok: " + e);
            }
        });
    }

    public static void postToMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives false; otherwise the network must report being both available
        // and connected.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static void setupAdminTrigger(View view) {
        Logger.log("prepareAdminTrigger");
        view.setClickable(true);
        final Context viewContext = view.getContext();
        ClickUtil.setOnClick(view, new Runnable() {

            // The tap count belongs to this runnable, so it persists across clicks on the same
            // view.
            int counter = 0;

            @Override
            public void run() {
                Logger.log("prepareAdminTrigger counter: " + counter);
                counter++;
                // Opens on every second tap: the first tap makes counter 1, the second makes it 2,
                // which passes the check and resets it to 0.
                if (counter > 1) {
                    counter = 0;
                    if (isDebug()) {
                        Intent intent = new Intent(viewContext, ConfigActivity.class);
                        viewContext.startActivity(intent);
                    } else {
                        final EditText editText = new EditText(view.getContext());
                        editText.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        editText.setHint("pass?");
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                        dialogBuilder.setTitle("config login");
                        dialogBuilder.setView(editText);
                        dialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the password's SHA-256 digest is kept in the app.
                                if (!sha256Hex(editText.getText().toString()).equals("2323255d8c4647ee16641b6f8a9d2b3eff0c806deea1d543025a3ca4b3d60ee2")) {
                                    // A wrong password just returns, so the dialog closes and
                                    // nothing opens.
                                    return;
                                }
                                Intent intent = new Intent(viewContext, ConfigActivity.class);
                                viewContext.startActivity(intent);
                            }
                        });
                        dialogBuilder.show();
                    }
                }
            }

        });
    }

    public static boolean isDebug() {
        // An explicit debugFlag wins. Otherwise no context gives false, a package name containing
        // "debug" gives true, and the manifest's debuggable flag decides the rest.
        if (debugFlag == null) {
            if (appContext == null) {
                return false;
            }
            ApplicationInfo appInfo = appContext.getApplicationInfo();
            if (appContext.getPackageName().contains("debug")) {
                return true;
            }
            return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } else {
            return debugFlag;
        }
    }

    public static Point getScreenSize() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display dis = windowManager.getDefaultDisplay();
        Point point = new Point();
        dis.getSize(point);
        return point;
    }

    public static String prettyJson(String s) {
        String json = "";
        try {
            JSONObject o = new JSONObject(s);
            // Indents with four spaces; input that is not a JSON object is logged and yields an
            // empty string.
            json = o.toString(4);
        } catch (Exception e) {
            Logger.error(e);
        }
        return json;
    }

    public static void clearAppData(Context context) {
        try {
            // Deletes five subdirectories of the app's data directory, which is the parent of
            // getFilesDir(); a failure here is logged and the clear step below still runs.
            String parent = context.getFilesDir().getParentFile().getAbsolutePath();
            String[] paths = {
                    "/files", "/cache", "/shared_prefs", "/databases", "/app_webview"
            };
            for (String path : paths) {
                FileUtil.deleteDir(new File(parent + path));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            // From KitKat on, ActivityManager clears the user data; older releases run the pm
            // clear shell command for this package.
            if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                Logger.log("clearAppData:"
                        + ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                        .clearApplicationUserData());
            } else {
                String command = "pm clear " + context.getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(command);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void hideKeyboard(View v) {
        try {
            InputMethodManager inputMethodManager;
            inputMethodManager = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure, such as a missing service or window token, is only logged.
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppHelper.appContext);
    }

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline and truncates: 10 dp at 480 dpi gives 30
        // px, and 1.5 dp at 240 dpi gives 2.25, cut to 2.
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    @SuppressLint("NewApi")
    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    public static Intent createViewIntent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    public static Intent createShareIntent(String subject, String body) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
    }

    public static Intent createEmailIntent(String subject, String body, String... emails) {
        return new Intent(Intent.ACTION_SEND).setType("plain/text")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
                .putExtra(Intent.EXTRA_EMAIL, emails);
    }

    public static void fetchAdvertisingId(final Consumer<String> consumer) {
        // The id lookup blocks, so it runs on its own thread; the consumer is called on that
        // thread, with an empty string when the lookup fails.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                            .getId();
                    consumer.accept(advertisingId);
                } catch (Exception e) {
                    Logger.error(e);
                    consumer.accept("");
                }
            }
        });
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        // Returns false without starting anything when no activity resolves the intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task, so the flag is
            // added to the caller's intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error(e);
        }
        // Reached only when startActivity throws.
        return false;
    }

    public static void runInBackground(Runnable action) {
        // Each call starts a fresh thread; nothing is pooled or joined.
        new Thread(action).start();
    }

    public static boolean isListEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static int parseIntOr(String raw, int byDefault) {
        try {
            // Null, empty or non-numeric text such as "12a", and values outside int range, fall
            // back to byDefault after logging.
            return Integer.parseInt(raw);
        } catch (Exception e) {
            Logger.error(e);
        }
        return byDefault;
    }

    /**
     * Lower-case hex of the SHA-256 digest of s's UTF-8 bytes.
     */
    private static String sha256Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %064x pads with leading zeros that the
            // BigInteger drops, so a digest starting with a zero byte still gives 64 hex digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String buildUserAgent() {
        // Fills the Android release and manufacturer/model into a fixed mobile browser string;
        // loadImage sends it as the User-Agent.
        return String
                .format("Mozilla/5.0 (Linux; Android %s; %s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.157 Mobile Safari/537.36",
                        Build.VERSION.RELEASE, Build.MANUFACTURER + "/" + Build.MODEL);
    }

}
