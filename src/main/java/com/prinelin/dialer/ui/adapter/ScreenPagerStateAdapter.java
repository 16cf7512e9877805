/*
 * Pages a list of Flow Path screens in a ViewPager and inflates each page's layout, taken from
 * ScreenHelper, inside a Mortar scope built for that screen. Two lists indexed by position hold
 * the live view and the last saved view-hierarchy state of each page, and fillIfNeed pads both
 * with nulls so any position can be read or set. destroyItem saves a page's state and destroys its
 * scope, and instantiateItem restores that state. saveState and restoreState carry the states
 * through a Bundle keyed by screen class name plus position.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.prinelin.dialer.ui.util.ScreenHelper;

import flow.path.Path;

import io.techery.presenta.mortarscreen.ScreenScoper;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;

public class ScreenPagerStateAdapter<S extends Path> extends PagerAdapter {
    private final List<S> screens;
    private ArrayList<View> views;
    private ArrayList<SparseArray<Parcelable>> states;
    protected final Context context;
    private final ScreenScoper screenScoper;

    public ScreenPagerStateAdapter(Context context) {
        this.screens = new ArrayList<>();
        this.views = new ArrayList<>();
        this.states = new ArrayList<>();
        this.context = context;
        this.screenScoper = new ScreenScoper();
    }

    @SuppressWarnings("unchecked")
    public void addScreen(S... screens) {
        // Screens are appended in call order, and a screen's index in this list is its page
        // position.
        for (S screen : screens) {
            this.screens.add(screen);
        }

        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return screens.size();
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comes from
        // plain equality.
        return view.equals(o);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Each page is inflated from a context made by its own screen scope, so the inflated views
        // see that screen's scope.
        Context screenContext = getSelectedScreenContext(position);

        int layout = ScreenHelper.getLayout(screens.get(position));

        View view = LayoutInflater.from(screenContext).inflate(layout, container, false);

        container.addView(view);

        // Padding must come before the get and set below. For example, a first instantiation at
        // position 2 with both lists empty adds three nulls to each list.
        fillIfNeed(position);

        SparseArray<Parcelable> state = states.get(position);
        // A null state means the page was never destroyed and nothing was restored for it.
        if (state != null) {
            view.restoreHierarchyState(state);
        }

        views.set(position, view);

        return view;
    }

    public Context getSelectedScreenContext(int position) {
        // The scope is named with the same key used in the Bundle: the screen's class name, an
        // underscore, then the position.
        String path = getName(position);

        MortarScope screenScope = screenScoper.getScreenScope(context, path, screens.get(position));

        return screenScope.createContext(context);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        // The scope is found through the view's own context, which instantiateItem created from
        // the screen scope.
        MortarScope screenScope = MortarScope.getScope(view.getContext());

        container.removeView(view);

        screenScope.destroy();

        fillIfNeed(position);

        SparseArray<Parcelable> state = new SparseArray<>();
        // The hierarchy state is captured into a fresh array and kept, so the next instantiateItem
        // at this position can restore it.
        view.saveHierarchyState(state);

        states.set(position, state);
        views.set(position, null);
    }

    public final S getItem(int position) {
        return screens.get(position);
    }

    @Override public Parcelable saveState() {
        Bundle bundle = new Bundle();
        for (int i = 0; i < states.size(); i++) {
            fillIfNeed(i);
            SparseArray<Parcelable> parcelableSparseArray = states.get(i);
            if (parcelableSparseArray != null) {
                bundle.putSparseParcelableArray(getName(i), parcelableSparseArray);
            }
        }

        // Live views are written after the stored states under the same keys, so a page still on
        // screen saves its current hierarchy state over the older one.
        for (int i = 0; i < views.size(); i++) {
            fillIfNeed(i);
            View view = views.get(i);
            if (view != null) {
                SparseArray<Parcelable> state = new SparseArray<>();
                view.saveHierarchyState(state);
                bundle.putSparseParcelableArray(getName(i), state);
            }
        }

        return bundle;
    }

    @Override public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;

        states.clear();
        views.clear();

        // Only positions below getCount are read, so screens must be added before restoreState
        // runs. A missing or unreadable entry becomes an empty array, and views stays empty until
        // fillIfNeed pads it.
        for (int i = 0; i < getCount(); i++) {
            SparseArray<Parcelable> parcelableSparseArray = null;
            try {
                parcelableSparseArray = bundle.getSparseParcelableArray(getName(i));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (parcelableSparseArray == null) {
                parcelableSparseArray = new SparseArray<>();
            }
            states.add(i, parcelableSparseArray);
        }
    }

    private void fillIfNeed(int i) {
        // Pads with null until index i is valid in both lists.
        while (views.size() <= i) {
            views.add(null);
        }

        while (states.size() <= i) {
            states.add(null);
        }
    }

    private String getName(int position) {
        // The key combines class and position, so two screens of the same class at different
        // positions stay distinct.
        return String.format("%s_%d", getItem(position).getClass().getName(), position);
    }
}
