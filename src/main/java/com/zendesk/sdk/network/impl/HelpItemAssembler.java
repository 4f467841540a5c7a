package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.helpcenter.help.CategoryItem;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;
import com.zendesk.sdk.model.helpcenter.help.HelpResponse;
import com.zendesk.sdk.model.helpcenter.help.SectionItem;
import com.zendesk.sdk.model.helpcenter.help.SeeAllArticlesItem;
import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Short lived utility that transforms the {@link HelpResponse} model data into a flat list
 * of categories, sections and articles.
 */
final class HelpItemAssembler {

    HelpResponse response;

    public HelpItemAssembler(HelpResponse response) {
        this.response = response;
    }

    /**
     * Flatten the category of items to display hierarchically. Uses the {@link HelpResponse}
     * categories, sections and articles.
     *
     * @param sectionsByCategory sections listed keyed by their parent category identifier
     * @param articlesBySection articles listed keyed by their parent section identifier
     * @return a flat list of items representing the categories, sections and articles
     */
    List<HelpItem> flattenCategories(Map<Long, List<SectionItem>> sectionsByCategory,
                                     Map<Long, List<HelpItem>> articlesBySection) {

        List<CategoryItem> categoryItems = CollectionUtils.ensureEmpty(response.getCategories());

        // The initial capacity counts map keys, not list entries; it is only a sizing hint and the
        // list grows as needed.
        int capacity = sectionsByCategory.size() + articlesBySection.size() + categoryItems.size();
        List<HelpItem> itemList = new ArrayList<>(capacity);

        // Order is each category, then for each of its sections the section entries. A category
        // with no sections still appears.
        for (CategoryItem item : categoryItems) {
            List<SectionItem> sectionItems = CollectionUtils.ensureEmpty(sectionsByCategory.get(item.getId()));
            // The category keeps the section list it was given, so later changes to that list show
            // through it.
            item.setSections(sectionItems);
            itemList.add(item);

            for (SectionItem sectionItem : sectionItems) {
                List<HelpItem> articleItems = articlesBySection.get(sectionItem.getId());
                itemList.addAll(buildSectionEntries(sectionItem, articleItems));
            }
        }

        return itemList;
    }

    /**
     * Flatten the section list to display hierarchically.
     *
     * @param articlesBySection articles listed keyed by their parent section identifier
     * @return a flat list of items representing the sections and articles
     */
    List<HelpItem> flattenSections(Map<Long, List<HelpItem>> articlesBySection) {

        List<SectionItem> sectionItems = CollectionUtils.ensureEmpty(response.getSections());

        // Only an initial capacity; each section adds itself, its articles and possibly a see-all
        // item.
        int capacity = articlesBySection.size() + sectionItems.size();
        List<HelpItem> itemList = new ArrayList<>(capacity);

        for (SectionItem item : sectionItems) {

            List<HelpItem> articleItems = articlesBySection.get(item.getId());
            itemList.addAll(buildSectionEntries(item, articleItems));
        }

        return itemList;
    }

    /**
     * Builds a suitable list representing a section item and associated article items.
     *
     * <p>The article items are added as children of the section item. If the section has more
     * articles than are listed, and at least one is listed, an additional
     * {@link SeeAllArticlesItem} is also appended.</p>
     *
     * @param sectionItem the section item
     * @param articleItems the article items contained by the section item
     * @return a list representing this structure: [sectionitem, articleitem1, articleitem2,...].
     */
    private static List<HelpItem> buildSectionEntries(SectionItem sectionItem, List<HelpItem> articleItems) {
        articleItems = CollectionUtils.copyOf(articleItems);

        // The see-all item is added only when some articles are listed and the total is higher.
        // For example, a total of 10 with 3 listed gives section, 3 articles and see-all: 5
        // entries.
        if (sectionItem.getTotalArticlesCount() > articleItems.size()
                && articleItems.size() > 0) {
           articleItems.add(new SeeAllArticlesItem(sectionItem));
        }

        // Children include the see-all item when one was added.
        sectionItem.addChildren(articleItems);

        // The following ensures that the sectionItem is always the first item in the returned list.
        List<HelpItem> result = CollectionUtils.copyOf(articleItems);
        result.add(0, sectionItem);

        return result;
    }

    /**
     * Generate a map of sections, keyed by their parent item id.
     *
     * @param response an instance containing the model. It can not be {@code null}
     * @return a map of lists of zendesk sdk sectionItems, keyed by their parent id. It will return an empty
     * map if sections or categories in the given help response are missing
     */
    static Map<Long, List<SectionItem>> groupSectionsByParent(HelpResponse response) {
        // Sections are grouped only when categories exist too. The empty map from
        // Collections.emptyMap is immutable, so callers must not add to it.
        if (CollectionUtils.isEmpty(response.getCategories()) || CollectionUtils.isEmpty(response.getSections())) {
            return Collections.emptyMap();
        }

        // Sized by category count, since each category id is expected to be a parent key.
        Map<Long, List<SectionItem>> sectionsByParent = new HashMap<>(response.getCategories().size());

        List<SectionItem> items;
        for (SectionItem item : response.getSections()) {
            // A section whose parent id matches no category is kept here but never reached by
            // flattenCategories.
            Long parentId = item.getParentId();

            if (sectionsByParent.containsKey(parentId)) {
                items = sectionsByParent.get(parentId);
            } else {
                items = new ArrayList<>();
            }

            if (!sectionsByParent.containsKey(parentId)) {
                sectionsByParent.put(parentId, items);
            }

            // Lists keep the order in which sections appear in the response; duplicate sections
            // are added twice.
            items.add(item);
        }

        return sectionsByParent;
    }
}
