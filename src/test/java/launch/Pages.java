package launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.view.activity.SimpleWebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.jump.UserInfoManager;
import app.common.login.LoginManager;
import app.lib.stat.report.Analytics;
import signin.SignInService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the page tests share: signing in and out over the sign-in stand-in, opening pages from their
 * intents, the activities started, running the main looper, finding views and reading their texts.
 */
public final class Pages {

    private Pages() {
    }

    public static void signIn(String account) {
        System.setProperty(SignInService.ACCOUNT_PROPERTY, account);
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication(), null);
    }

    public static void signOut() {
        System.clearProperty(SignInService.ACCOUNT_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

    /** Creates, starts and resumes the activity for the intent. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity started next, which must be of the type. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        return open(type, nextStarted(type));
    }

    /** The next activity started (of the type given, when given). */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        if (type != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Asserts the next activity started is the web page of the url; returns its intent. */
    public static Intent assertWebPage(String url) {
        Intent web = nextStarted(SimpleWebViewActivity.class);
        assertEquals(url, web.getStringExtra("webview_url"));
        return web;
    }

    /** Runs the main looper (advancing its clock, so frames are laid out) until the condition holds. */
    public static boolean pumpUntil(BooleanSupplier condition, long timeoutMillis) {
        return StartApp.idleUntil(condition, timeoutMillis, Duration.ofMillis(20));
    }

    /** The laid-out row at position. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pumpUntil(() -> false, 100);
        assertTrue(pumpUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position);
    }

    public static void assertShows(RecyclerView.ViewHolder holder, String... expected) {
        List<String> shown = texts(holder.itemView);
        for (String text : expected) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    /** The texts the visible text views under the view show, empty ones left out. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text view showing this text under the view. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under the view. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the activity whose text contains the text, or null. */
    public static View findText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The ids of the events reported after the first `from`. */
    public static List<Integer> eventIds(int from) {
        List<Integer> ids = new ArrayList<>();
        List<Analytics.Event> sent = Analytics.getSentEvents();
        for (Analytics.Event event : sent.subList(from, sent.size())) {
            ids.add(event.getId());
        }
        return ids;
    }
}
