/*
 * Declares the help-center operations used by the support manager: clearing a cache and checking
 * availability, both as a current flag and as an Observable stream. It also declares RxJava 1
 * Singles for listing help items, fetching, searching and rating articles, creating requests and
 * uploading attachments, and a method that builds an article URL from its id.
 */
package com.sysator.common.services.zendesk;

import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.SearchArticle;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.UploadResponse;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Single;

public interface HelpCenterService {

    void clearCache();

    boolean isAvailable();

    /**
     * SupportManagerImpl.isArticlesAvailable returns this stream unchanged.
     */
    Observable<Boolean> observeAvailability();

    Single<List<HelpItem>> listHelpItems();

    Single<String> rateArticle(Article article, int up, int down, int bad, int normal, int good);

    Single<Article> getArticleBySlug(String slug);

    Single<Article> getArticle2(Long articleId);

    Single<List<SearchArticle>> searchArticles(String searchArticles);

    Single<CreateRequest> createRequest2(String subject, String text, String email, List<String> tags);

    Single<UploadResponse> uploadAttachment2(File file);

    String getArticleUrl(final Long articleId);
}
