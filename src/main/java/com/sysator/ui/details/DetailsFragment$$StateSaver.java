/*
 * Copies the six @State fields of a DetailsFragment into a Bundle and back, using each field's
 * name as the key. The helper's typed put and get calls carry the primitive fields.
 * maximizedSubject goes through DeprecatedSubjectBundler, which is registered in BUNDLERS under
 * the same key that save and restore use.
 */
package com.sysator.ui.details;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

import rx.subjects.BehaviorSubject;

/**
 * This class supports the {@link com.evernote.android.state.State} annotation and binds the
 * instance fields in the {@link DetailsFragment}.<br>
 * <p/>
 * This is a generated class and is not supposed to be edited by the user.
 */
public class DetailsFragment$$StateSaver<T extends DetailsFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.details.DetailsFragment$$StateSaver", BUNDLERS);

    static {
        // This key must match the string passed to putWithBundler and getWithBundler, because the
        // helper finds the bundler by that name.
        BUNDLERS.put("maximizedSubject", new DeprecatedSubjectBundler<>());
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "appBarExpanded", target.appBarExpanded);
        HELPER.putBoolean(state, "isDescriptionCollapsed", target.isDescriptionCollapsed);
        HELPER.putBoolean(state, "maximized", target.maximized);
        HELPER.putFloat(state, "maximizedPercentage", target.maximizedPercentage);
        HELPER.putWithBundler(state, "maximizedSubject", target.maximizedSubject);
        HELPER.putBoolean(state, "shouldFitToBox", target.shouldFitToBox);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.appBarExpanded = HELPER.getBoolean(state, "appBarExpanded");
        target.isDescriptionCollapsed = HELPER.getBoolean(state, "isDescriptionCollapsed");
        target.maximized = HELPER.getBoolean(state, "maximized");
        target.maximizedPercentage = HELPER.getFloat(state, "maximizedPercentage");
        // The cast relies on the bundler returning the same kind of subject that save stored.
        target.maximizedSubject = ((BehaviorSubject<Boolean>) HELPER.getWithBundler(state, "maximizedSubject"));
        target.shouldFitToBox = HELPER.getBoolean(state, "shouldFitToBox");
    }
}
