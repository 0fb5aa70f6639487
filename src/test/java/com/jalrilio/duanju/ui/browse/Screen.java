package com.jalrilio.duanju.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.support.AppRule;
import com.jalrilio.duanju.ui.activity.ContainerActivity;
import com.jalrilio.duanju.ui.fragment.SingleRankFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Looks up what a screen shows: fragments by class, views by id or by their text. */
final class Screen {

    private Screen() {
    }

    /** The next screen the app asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started is the given one, for the given drama. */
    static void assertOpens(Class<?> screen, int vodId) {
        Intent intent = nextStarted();
        assertNotNull("nothing was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(vodId, intent.getIntExtra("vod_id", 0));
    }

    /**
     * Lets the app run until the condition holds: the looper's clock moves on in small steps while
     * requests take their real time. Fails after 15 s of app time.
     */
    static void await(AppRule app, BooleanSupplier condition, String what) {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            app.idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Opens the container screen the app asked to start, once its rank list has rows. */
    static ContainerActivity openContainer(AppRule app) {
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        await(app, () -> list(find(container, SingleRankFragment.class)) > 0, "the rank list");
        app.idle(300);
        assertTrue(container.getSupportFragmentManager().getFragments().size() > 0);
        return container;
    }

    /** The first fragment of the given class anywhere under the activity (child fragments too). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity, type);
        assertNotNull("no " + type.getSimpleName() + " on screen", found);
        return found;
    }

    /** The same as {@link #fragment}, or null when there is none. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** How many rows the fragment's main list (the first R.id.recycler_view) holds; 0 before it has a view. */
    static int list(Fragment fragment) {
        if (fragment == null || fragment.getView() == null) {
            return 0;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager().getFragments(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews with the given id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) {
            if (v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Every view with the given id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The row of a list (scrolled into view) titled with the given text that holds no list of its own. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && views(holder.itemView, list.getId()).isEmpty()
                    && texts(holder.itemView, R.id.tv_title).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** Taps the item of a list that shows the given text. */
    static void tap(RecyclerView list, String text) {
        View item = withText(list, text);
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The shown view under root whose text is exactly the given one. */
    static TextView withText(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
