// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network.impl;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.Category;
import com.zendesk.sdk.model.helpcenter.HelpCenterSearch;
import com.zendesk.sdk.model.helpcenter.SearchArticle;
import com.zendesk.sdk.model.helpcenter.Section;
import com.zendesk.sdk.model.helpcenter.help.ArticleItem;
import com.zendesk.sdk.model.helpcenter.help.CategoryItem;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;
import com.zendesk.sdk.model.helpcenter.help.HelpRequest;
import com.zendesk.sdk.model.helpcenter.help.HelpResponse;
import com.zendesk.sdk.model.helpcenter.help.SectionItem;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.ZendeskTracker;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The help center, answered from a JSON document shaped like the help center API's lists:
 * {"categories": [{"id", "name"}], "sections": [{"id", "category_id", "name"}],
 * "articles": [{"id", "section_id", "title", "body", "label_names": []}]}.
 */
final class LocalHelpCenterProvider implements HelpCenterProvider {

    private final List<Category> categories = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final ZendeskTracker tracker;
    /** Why there is no help center data, or null when there is. */
    private final String unavailable;

    /** A help center without data: every call fails with the reason given. */
    LocalHelpCenterProvider(String unavailable, ZendeskTracker tracker) {
        this.unavailable = unavailable;
        this.tracker = tracker;
    }

    /**
     * Unlike the SDK, which fetches categories, sections and articles from the help center API
     * when asked, this parses the whole document once, here, and every later call reads only these
     * in-memory lists. A missing top-level list adds no entries. An entry without a numeric "id"
     * (or "category_id", "section_id") throws a JSONException, which is rethrown as an
     * IOException.
     */
    LocalHelpCenterProvider(InputStream data, ZendeskTracker tracker) throws IOException {
        this.unavailable = null;
        this.tracker = tracker;
        try {
            JSONObject json = new JSONObject(LocalStore.readText(data));
            JSONArray categoryArray = json.optJSONArray("categories");
            for (int i = 0; categoryArray != null && i < categoryArray.length(); i++) {
                JSONObject c = categoryArray.getJSONObject(i);
                categories.add(new Category(c.getLong("id"), c.optString("name")));
            }
            JSONArray sectionArray = json.optJSONArray("sections");
            for (int i = 0; sectionArray != null && i < sectionArray.length(); i++) {
                JSONObject s = sectionArray.getJSONObject(i);
                sections.add(new Section(s.getLong("id"), s.getLong("category_id"), s.optString("name")));
            }
            JSONArray articleArray = json.optJSONArray("articles");
            for (int i = 0; articleArray != null && i < articleArray.length(); i++) {
                JSONObject a = articleArray.getJSONObject(i);
                List<String> labels = new ArrayList<>();
                JSONArray labelArray = a.optJSONArray("label_names");
                for (int j = 0; labelArray != null && j < labelArray.length(); j++) {
                    labels.add(labelArray.getString(j));
                }
                articles.add(new Article(a.getLong("id"), a.getLong("section_id"), a.optString("title"),
                        a.optString("body"), labels));
            }
        } catch (JSONException e) {
            throw new IOException("Bad help center data: " + e.getMessage(), e);
        }
    }

    boolean hasContent() {
        return !categories.isEmpty();
    }

    /**
     * Categories (all, or those asked for), their sections and, per section, its first articles
     * up to the limit, flattened by HelpItemAssembler.
     */
    @Override
    public void getHelp(HelpRequest request, ZendeskCallback<List<HelpItem>> callback) {
        if (failedUnavailable(callback)) {
            return;
        }
        List<Long> categoryIds = request.getCategoryIds();
        List<CategoryItem> categoryItems = new ArrayList<>();
        for (Category category : categories) {
            if (categoryIds == null || categoryIds.isEmpty() || categoryIds.contains(category.getId())) {
                categoryItems.add(new CategoryItem(category.getId(), category.getName()));
            }
        }
        List<SectionItem> sectionItems = new ArrayList<>();
        List<ArticleItem> articleItems = new ArrayList<>();
        Map<Long, List<HelpItem>> articlesBySection = new HashMap<>();
        if (request.includesSections()) {
            for (Section section : sections) {
                if (!containsCategory(categoryItems, section.getCategoryId())) {
                    continue;
                }
                List<HelpItem> listed = new ArrayList<>();
                int total = 0;
                for (Article article : articles) {
                    if (section.getId().equals(article.getSectionId())) {
                        total++;
                        if (listed.size() < request.getArticlesPerSectionLimit()) {
                            ArticleItem item = new ArticleItem(article.getId(), section.getId(), article.getTitle());
                            listed.add(item);
                            articleItems.add(item);
                        }
                    }
                }
                sectionItems.add(new SectionItem(section.getId(), section.getCategoryId(), section.getName(), total));
                articlesBySection.put(section.getId(), listed);
            }
        }
        HelpResponse response = new HelpResponse(request.includesCategories() ? categoryItems : new ArrayList<CategoryItem>(),
                sectionItems, articleItems);
        HelpItemAssembler assembler = new HelpItemAssembler(response);
        List<HelpItem> items = request.includesCategories()
                ? assembler.flattenCategories(HelpItemAssembler.groupSectionsByParent(response), articlesBySection)
                : assembler.flattenSections(articlesBySection);
        Logger.d("Help center: " + items.size() + " items");
        tracker.helpCenterLoaded();
        if (callback != null) {
            callback.onSuccess(items);
        }
    }

    @Override
    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        if (failedUnavailable(callback)) {
            return;
        }
        for (Article article : articles) {
            if (article.getId().equals(articleId)) {
                tracker.helpCenterArticleViewed();
                if (callback != null) {
                    callback.onSuccess(article);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onError(new ErrorResponseAdapter("No article " + articleId));
        }
    }

    /**
     * Articles whose title or text (without HTML tags) hold every word of the query, ignoring
     * case, within the categories, sections and labels asked for (none given: all).
     */
    @Override
    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        if (failedUnavailable(callback)) {
            return;
        }
        String query = search.getQuery() == null ? "" : search.getQuery().toLowerCase(Locale.ROOT).trim();
        List<String> words = query.isEmpty() ? new ArrayList<String>() : Arrays.asList(query.split("\\s+"));
        List<String> labels = search.getLabelNames() == null ? null : Arrays.asList(search.getLabelNames());
        List<SearchArticle> results = new ArrayList<>();
        for (Article article : articles) {
            Section section = findSection(article.getSectionId());
            if (section == null
                    || !isWanted(search.getCategoryIds(), section.getCategoryId())
                    || !isWanted(search.getSectionIds(), section.getId())
                    || (labels != null && !labels.isEmpty() && !hasAny(article.getLabelNames(), labels))) {
                continue;
            }
            // Unlike the SDK, which passes the query to the help center's search API and returns
            // the server's results, this is a plain substring test. Each query word is looked for
            // in the lowercased title plus the tag-stripped body, so "art" matches "Articles". A
            // blank or null query matches no article.
            String text = (article.getTitle() + " " + article.getBody().replaceAll("<[^>]*>", " ")).toLowerCase(Locale.ROOT);
            boolean matches = !words.isEmpty();
            for (String word : words) {
                if (!text.contains(word)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                results.add(new SearchArticle(article, section));
            }
        }
        tracker.helpCenterSearched(search.getQuery());
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    private boolean failedUnavailable(ZendeskCallback<?> callback) {
        if (unavailable == null) {
            return false;
        }
        if (callback != null) {
            callback.onError(new ErrorResponseAdapter(unavailable));
        }
        return true;
    }

    private Section findSection(Long sectionId) {
        for (Section section : sections) {
            if (section.getId().equals(sectionId)) {
                return section;
            }
        }
        return null;
    }

    private static boolean containsCategory(List<CategoryItem> categoryItems, Long categoryId) {
        for (CategoryItem item : categoryItems) {
            if (item.getId().equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isWanted(List<Long> wanted, Long id) {
        return wanted == null || wanted.isEmpty() || wanted.contains(id);
    }

    private static boolean hasAny(List<String> values, List<String> wanted) {
        for (String value : values) {
            if (wanted.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
