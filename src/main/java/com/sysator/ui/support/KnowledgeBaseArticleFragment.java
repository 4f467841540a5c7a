/*
 * Shows a help-centre article as HTML inside the WebView that WebViewFragment manages, and opens
 * linked articles in new instances of itself. The HTML travels in the fragment arguments under
 * ARG_CONTENT: createArguments stores it, onCreate reads it into articleContent, and
 * loadInitialUrl writes it into the WebView. Clicked zendesk: links are resolved and rendered on
 * the io scheduler. The result becomes the arguments of the next article fragment.
 */
package com.sysator.ui.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.util.Pair;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.ui.settings.WebViewFragment;
import com.sysator.ui.webview.ChainedWebViewClient;
import com.sysator.util.ViewUtils;
import com.sysator.util.WebViewUtils;
import com.zendesk.sdk.model.helpcenter.Article;

import javax.inject.Inject;

public class KnowledgeBaseArticleFragment extends WebViewFragment {
    /**
     * Despite its name, the title argument is what onCreate reads as articleContent and
     * loadInitialUrl renders as HTML. openArticleFragment passes the rendered article body here.
     */
    public static Bundle createArguments(String url, String title) {
        final Bundle args = WebViewFragment.buildArguments(url, "", null);
        args.putString("ARG_CONTENT", title);
        return args;
    }

    @Inject
    HelpCenterService helpCenterService;

    protected String articleContent = null;

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.SUPPORT_KNOWLEDGE_BASE_ARTICLE;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Runs after super.onAttach and fills helpCenterService before onCreate and before any
        // link can be clicked.
        Application.getInstance().component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments or no ARG_CONTENT key, articleContent stays null and loadInitialUrl
        // loads nothing.
        if (getArguments() != null) {
            articleContent = getArguments().getString("ARG_CONTENT", null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed after super.onViewCreated so the superclass's view setup has run before the
        // inherited webView is used.
        webView.setBackgroundColor(ViewUtils.getThemeColor(getContext(), R.attr.deep_level_background_color));
    }

    @Override
    public final void loadInitialUrl() {
        // Null or empty content loads nothing. This override never loads the url given to
        // createArguments.
        if(!TextUtils.isEmpty(articleContent)) {
            WebViewUtils.setHtml(webView,articleContent);
        }
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return new ChainedWebViewClient(super.createWebViewClient()) {
            @Override
            public final boolean shouldOverrideUrl(WebView view, String url) {
                // The prefix check ignores case, but getArticleBySlug receives the url as written.
                // Any other url goes to the wrapped client from super.createWebViewClient().
                if (!url.toLowerCase().startsWith("zendesk:")) {
                    return super.shouldOverrideUrl(view, url);
                }
                // "zendesk:" links are resolved to an article and shown in a new fragment
                helpCenterService.getArticleBySlug(url)
                        .flatMap(articleResult -> openArticle(articleResult))
                        .compose(KnowledgeBaseArticleFragment.applySchedulersCompat())
                        .subscribe(this::openArticleFragment, this::reportError);

                // Returns true before the article arrives, so the WebView stays on the current
                // page.
                return true;
            }

            // Renders the article with five theme colours and pairs the rendered string with its
            // source article.
            private rx.Single<Pair<Article, String>> openArticle(final Article articleResult) {
                return helpCenterService
                        .rateArticle(articleResult,
                                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_body_text),
                                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_title_text),
                                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_background),
                                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_text),
                                ViewUtils.getThemeColor(getContext(), R.attr.support_help_center_article_link_highlight))
                        .map(renderedArticle -> pairOf(articleResult, renderedArticle))
                        .subscribeOn(rx.schedulers.Schedulers.io());
            }

            private Pair<Article, String> pairOf (final Article article_result, final String renderedArticle) {
                return new Pair<>(article_result, renderedArticle);
            }

            private void openArticleFragment(Pair<Article, String> converted) {
                final Context ctx = getContext();
                // A result that arrives while the fragment is not resumed or has no context is
                // dropped.
                if (isResumed() && ctx != null) {
                    String articleUrl = helpCenterService.getArticleUrl(converted.first.getSectionId());
                    final Bundle bundle = createArguments(articleUrl, converted.second);
                    openFragment(KnowledgeBaseArticleFragment.class, bundle);
                }
            }

            private void reportError(Throwable e) {
                // Lookup or rendering failures are only tracked; the user sees nothing.
                trackingService.trackException(e, false);
            }
        };
    }

}
