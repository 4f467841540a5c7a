/*
 * Shows the support screen as a RecyclerView with a banner and option rows. The presenter calls
 * onStatusChanged, which rebuilds the whole list: a knowledge-base row whose target depends on
 * requirePrompt and a help center URL, a contact row that emails a support information file, and a
 * rate row that opens RateMyAppDialogFragment without the "maybe later" choice. The rows come from
 * addOption and are drawn by the delegates set up in onViewCreated, so the adapter must exist
 * before the first status update.
 */
package com.sysator.ui.support;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ImageAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.SupportAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.settings.WebViewFragment;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@nucleus5.factory.RequiresPresenter(value = SupportStatusFragment.class)
public class SupportFragment extends PresenterFragment<SupportStatusFragment> implements SupportStatusFragment.StatusView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Created in onViewCreated; onStatusChanged replaces all of its items.
     */
    private DelegationAdapter adapter;

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.SUPPORT;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        activity.setSupportActionBar(toolbar);

        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.support_header);
        }

        DelegationAdapter.Builder builder = new DelegationAdapter.Builder();
        final Context context = getContext();
        // SupportAdapterDelegate draws the option rows and ImageAdapterDelegate draws the banner
        // item.
        adapter = builder
                .addDelegate(new SupportAdapterDelegate(context))
                .addDelegate(new ImageAdapterDelegate())
                .build();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider takes a color from the current theme and a thickness of 1 dp rounded to
        // whole pixels.
        int detailListDividerMaxThickness = ViewUtils.getThemeColor(getContext(), R.attr.detail_list_cells_divider_color);
        int detailListDividerThickness = DisplayUtils.dpToPxRounded(1.0F, getContext());
        DividerDecoration divider = new DividerDecoration(detailListDividerMaxThickness, detailListDividerThickness);
        PerItemDecoration.Builder itemDecorationBuilder = new PerItemDecoration.Builder<>(adapter, divider);
        itemDecorationBuilder.drawOnTop = true;
        PerItemDecoration itemDecoration = itemDecorationBuilder.build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public final void enableBackHandling() {
        setupToolbarNavigation(this, toolbar, R.attr.app_bar_icon_color);
    }

    @Override
    public void onStatusChanged(boolean requirePrompt) {
        // The list is built fresh each time with the banner first. The rows follow in a fixed
        // order, knowledge base, contact, rate, and each appears only when its condition holds.
        List<Object> data = new ArrayList<>();
        data.add(new ImageAdapterDelegate.ImageItem(R.drawable.banner_support, null));

        // When requirePrompt is true, the row opens the in-app HelpCenterFragment. Otherwise it
        // opens a web view on the help center URL, and the row is left out if that URL is empty or
        // null.
        if (requirePrompt) {
            addOption(R.string.support_knowledge_base_btn, R.drawable.ic_support_knowledge_base, this::openHelpCenter, data);
        } else {
            final String knowledgeBaseUrl = getPresenter().supportService.getHelpCenterUrl();
            if (!TextUtils.isEmpty(knowledgeBaseUrl)) {
                addOption(R.string.support_knowledge_base_btn, R.drawable.ic_support_knowledge_base, b -> openKnowledgeBase(knowledgeBaseUrl, b), data);
            }
        }

        final String chooserTitle = resourceReader.getString(R.string.moca_support_contact_us);
        // The contact row appears only when the contact-us string resource is not empty.
        if (!TextUtils.isEmpty(chooserTitle)) {
            addOption(R.string.support_contact_us_btn, R.drawable.ic_support_contact_us, view -> requestSupportFile(chooserTitle, view), data);
        }

        if (getPresenter().supportService.isSupportEnabled()) {
            addOption(R.string.support_rate_app_btn, R.drawable.ic_support_star, this::onRateAppClicked, data);
        }

        // Replaces the previous items entirely, so repeated status changes do not pile up rows.
        adapter.setItems(data);
    }

    private void openHelpCenter(View view) {
        openFragment(HelpCenterFragment.class);
    }

    private void openKnowledgeBase(final String knowledgeBaseUrl, View view) {
        openFragment(WebViewFragment.class, WebViewFragment.buildArgumentsWithoutBrowser(getString(R.string.support_knowledge_base_header), knowledgeBaseUrl, AnalyticsKeys.ViewName.SUPPORT_KNOWLEDGE_BASE));
    }

    private void requestSupportFile(final String chooserTitle, View view) {
        // The tap is tracked before the file is requested, even if no email follows.
        trackingService.trackSupportContactUs();
        // first() takes a single file, errors pass through RxUtils.emptyOnError, and the email is
        // sent only if a file is emitted.
        getPresenter().supportService
                .getInformationFile()
                .first()
                .compose(applySchedulersWithLifecycle())
                .compose(RxUtils.emptyOnError())
                .subscribe(file ->  {
                            sendSupportEmail(chooserTitle, file);
                        }
                );
    }

    private void sendSupportEmail(final String chooserTitle, final File informationFile) {
        final Context context = Application.getInstance();

        // The authority must match a declared FileProvider, as in the feedback email. This email
        // has a subject and an attachment but no body.
        final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", informationFile);
        final String supportEmailSubject = context.getString(R.string.support_email_subject);
        intentLauncher.sendEmail(chooserTitle, null, supportEmailSubject, null, fileUri);
    }

    private void onRateAppClicked(final View view) {
        // false hides the "maybe later" button, reports SUPPORT_RATE_APP, and makes leaving count
        // as a dismissal.
        openFragment(RateMyAppDialogFragment.class, RateMyAppDialogFragment.newArguments(false));
    }

    private void addOption(final int titleResId, final int iconResId, final View.OnClickListener listener, final List<Object> data) {
        SupportAdapterDelegate.Builder builder = new SupportAdapterDelegate.Builder();
        builder.title = getString(titleResId);
        builder.iconRes = iconResId;
        // No color is set, so the row uses whatever the delegate does for a null color.
        builder.color = null;
        builder.clickListener = listener;
        data.add(builder.build());
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.support_fragment;
    }
}
