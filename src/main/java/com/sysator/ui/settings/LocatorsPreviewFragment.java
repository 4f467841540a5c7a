/*
 * Full-screen preview that lets the user cycle through installed locators on a tilted, slowly
 * rotating map and either keep the one shown or revert. Previous and next taps move the
 * presenter's currentLocator with wrap-around, and the presenter then selects it and updates the
 * toolbar through setTitle. Dismissing by the navigation icon or the save action restores the
 * original camera mode and attributes, and only a save leaves the newly previewed locator
 * selected. While resumed, rendering runs in fast frame-rate mode.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.locator.Locator;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@nucleus5.factory.RequiresPresenter(value = LocatorsPreviewPresenter.class)
public class LocatorsPreviewFragment extends PresenterFragment<LocatorsPreviewPresenter> implements LocatorsPreviewPresenter.PreviewView {
    @BindView(R.id.settings_locator_preview_toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings_locator_preview_previous_container)
    LinearLayout previousLocatorBtn;
    @BindView(R.id.settings_locator_preview_next_container)
    LinearLayout nextLocatorBtn;
    @BindView(R.id.settings_locator_preview_previous_icon)
    ImageView previousIcon;
    @BindView(R.id.settings_locator_preview_previous_label)
    TextView previousLabel;
    @BindView(R.id.settings_locator_preview_next_label)
    TextView nextLabel;
    @BindView(R.id.settings_locator_preview_next_icon)
    ImageView nextIcon;
    /**
     * Set only by the save action, and read in requestDismiss to decide whether to revert the
     * locator.
     */
    private boolean saveRequested = false;

    /**
     * The list is copied into an ArrayList because the bundle needs a Serializable value; its
     * Locator elements must be serializable too for the bundle to be written.
     */
    public static Bundle createArguments(List<Locator> locators) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("LOCATORS", new ArrayList(locators));
        return arguments;
    }

    private LocatorsPreviewPresenter createPresenter() {
        // Assumes the fragment was opened with arguments from createArguments; without them
        // getArguments() is null and this throws.
        List<Locator> locators = (List) getArguments().getSerializable("LOCATORS");
        return new LocatorsPreviewPresenter(locators);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showResults(() -> {
            return LocatorsPreviewFragment.this.createPresenter();
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener((view1) -> {
            LocatorsPreviewFragment.this.onNavigationClick(view1);
        });
        toolbar.setTitle("");
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        if (activity.getDelegate().getSupportActionBar() != null) {
            setHasOptionsMenu(true);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
    }

    private void onNavigationClick(View view) {
        requestDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scale and frame rate are set on every resume; the frame rate goes back in onPause, while
        // the scale is only reset to 1.0 in onDestroy.
        this.analyticsTracker.setScale(this.resourceReader.getFloat(R.dimen.moca_locator_preview_scale));
        this.renderController.setFrameRateMode(RenderController.FrameRateMode.FAST);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.renderController.setFrameRateMode(RenderController.FrameRateMode.DEFAULT);
    }

    @Override
    public void onDestroy() {
        this.analyticsTracker.setScale(1.0F);
        super.onDestroy();
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        return Collections.singletonList(new MapGestureHandler(this.analyticsTracker, this.getContext()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_locators_preview, menu);
        ViewUtils.tintMenuIcons(menu, this.getContext(), R.attr.app_bar_icon_color);
        // The listener goes on the item's action view rather than through onOptionsItemSelected,
        // so the save item must declare an action view or getActionView() returns null.
        menu.findItem(R.id.action_save).getActionView().setOnClickListener((view) -> {
            LocatorsPreviewFragment.this.onSaveClick(view);
        });
    }

    private void onSaveClick(View view) {
        this.saveRequested = true;
        requestDismiss();
    }

    /**
     * Restoration runs after the base dismissal and relies on the originals the presenter captured
     * on its first creation; originalCameraAttributes stays null if no map event arrived, hence
     * the check.
     */
    @Override
    public void requestDismiss() {
        super.requestDismiss();
        // Without an explicit save, the previously selected locator comes back
        if (!this.saveRequested) {
            LocatorsPreviewPresenter presenter = getPresenter();
            presenter.locatorManager.select(presenter.originalLocator);
        }

        LocatorsPreviewPresenter presenter = getPresenter();
        presenter.cameraManager.setCameraMode(presenter.originalCameraMode);
        if (presenter.originalCameraAttributes != null) {
            presenter.cameraManager.setOption(presenter.originalCameraAttributes, false);
        }

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.settings_locator_preview_fragment;
    }

    @Override
    public final rx.Observable<MapStyle> observeMapStyle() {

        // Emits a single map style with navigation styling turned on and then completes.
        return rx.internal.util.ScalarSynchronousObservable.create((new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())).setNavigationStyle(true).build());
    }

    /**
     * Finds the current locator by equals and advances to the next, wrapping around: with three
     * locators and the current one at index 2, nextIndex is 3, which is not below 3, so index 0 is
     * chosen. Auto-rotation is restarted for the new locator. If the current value matches no
     * entry, only a warning is logged.
     */
    private void selectNextLocator(View view) {
        LocatorsPreviewPresenter presenter = getPresenter();

        for (int idx = 0; idx < presenter.locators.size(); ++idx) {
            if (presenter.locators.get(idx).equals(presenter.currentLocator.getValue())) {
                int nextIndex = idx + 1;
                Locator nextLocator = nextIndex < presenter.locators.size() ? presenter.locators.get(nextIndex) : presenter.locators.get(0);
                presenter.currentLocator.onNext(nextLocator);
                presenter.applyAutoRotation();
                return;
            }
        }

        LocatorsPreviewPresenter.logger4.warn("Current Locator not in list! Error!");
    }

    @Override
    public final void setNavigationEnabled(boolean enable) {
        // Listeners are attached only when enabled; the disabled branch just dims the icons and
        // labels to 20% opacity, leaving the containers without click handlers.
        if (enable) {
            nextLocatorBtn.setOnClickListener((view) -> {
                selectNextLocator(view);
            });
            previousLocatorBtn.setOnClickListener((view) -> {
                onNavigationClicked(view);
            });
        } else {
            previousIcon.setAlpha(0.2F);
            previousLabel.setAlpha(0.2F);
            nextLabel.setAlpha(0.2F);
            nextIcon.setAlpha(0.2F);
        }

    }

    /**
     * Mirror of selectNextLocator stepping backwards: with the current locator at index 0,
     * prevIndex is -1, so the last entry, index size-1, is chosen.
     */
    private void onNavigationClicked(View view) {
        LocatorsPreviewPresenter presenter = getPresenter();

        for (int idx = 0; idx < presenter.locators.size(); ++idx) {
            if (presenter.locators.get(idx).equals(presenter.currentLocator.getValue())) {
                int prevIndex = idx - 1;
                Locator prevLocator = prevIndex >= 0 && prevIndex < presenter.locators.size() ? presenter.locators.get(prevIndex) : presenter.locators.get(presenter.locators.size() - 1);
                presenter.currentLocator.onNext(prevLocator);
                presenter.applyAutoRotation();
                return;
            }
        }

        LocatorsPreviewPresenter.logger4.warn("Current Locator not in list! Error!");
    }

    @Override
    public final void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
