/*
 * Runs a page through its lifecycle. Arguments are read in onCreate, the view is inflated and
 * bound before init and initView run, and every onResume reports visibility. The instance field
 * shownBefore is what tells the first appearance apart from later ones. It survives view
 * recreation within the same fragment instance, but not recreation of the fragment itself.
 */
package com.pingan.baselibs.pagerfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of a pager. Its arguments go to parseBundle; once its view is made and bound, init and
 * initView run. Its adapter resumes only the selected page, so a resume means the page is really
 * visible: onRealVisible says whether for the first time.
 */
public abstract class BasePagerFragment extends Fragment {
    private Unbinder unbinder;
    private boolean shownBefore;

    public abstract int getContentViewId();

    public abstract void init();

    public abstract void initView();

    /**
     * A page made for a pager; isVisibleToUser marks the one shown first, which the adapter also
     * resumes first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T newInstance(Context context, Class<T> type, Bundle bundle, boolean isVisibleToUser) {
        // Writes into the caller's Bundle, so the bundle must not be null. Fragment.instantiate
        // then sets it as the page's arguments, which come back in parseBundle.
        bundle.putBoolean("is_visible_to_user", isVisibleToUser);
        return (T) Fragment.instantiate(context, type.getName(), bundle);
    }

    public void parseBundle(Bundle bundle) {
    }

    public void onRealVisible(boolean firstTime, boolean initialized) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a page created without a Bundle, so parseBundle overrides have
        // to accept null.
        parseBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        init();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstTime is true only on the first resume of this instance; for example, resumes 1, 2
        // and 3 give true, false, false. initialized is always true here, because onViewCreated
        // has already run before any resume.
        onRealVisible(!shownBefore, true);
        shownBefore = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
