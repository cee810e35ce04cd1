package app.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.view.VMSActivity;
import org.robolectric.Robolectric;

/** Shared steps of the list and detail tests: the map screen as host, a logged-in user. */
final class Screens {
    private Screens() {}

    /** Logs in as the web login page would (auth USR = manager, ENT = company, other = normal). */
    static void login(String userId, String auth) {
        DataManager.Companion.login(userId, auth, "0", "pw", userId, "Y");
    }

    /** The map screen; its main_content_frag_container holds the list and the details it opens. */
    static VMSActivity host() {
        return Robolectric.buildActivity(VMSActivity.class).setup().get();
    }

    static <T extends Fragment> T show(VMSActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frag_container, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper (and its clock) until the condition holds; the stand-in answers on other threads. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Binds row {@code position} of a list the way the RecyclerView would and returns the holder. */
    @SuppressWarnings("unchecked")
    static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return (H) holder;
    }
}
