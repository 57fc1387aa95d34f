/*
 * Maps selector-item responses to Category models, either one at a time or a whole list, replacing
 * a null code or name with an empty string.
 */
package app.mapper;

import es.valrelor.club.data.api.response.SelectorItemResponse;

import app.models.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectorItemMapper {

    public static final Category toSelectorItemModel(SelectorItemResponse selectorItemResponse) {
        String code = selectorItemResponse.getCode();
        if (code == null) {
            code = "";
        }

        String name = selectorItemResponse.getName();
        return new Category(code, name != null ? name : "", null, false, 12, null);
    }

    public static final List<Category> toSelectorItemModels(List<SelectorItemResponse> selectorItemsResponse) {
        List models = new ArrayList();
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectorItemsResponse, 10));
        Iterator iterator = selectorItemsResponse.iterator();
        while (iterator.hasNext()) {
            SelectorItemResponse selectorItemResponse = (SelectorItemResponse) iterator.next();
            // models receives each Category in input order and is what the method returns, so an
            // empty input gives an empty list. destination only collects the boolean results of
            // add.
            destination.add(models.add(SelectorItemMapper.toSelectorItemModel(selectorItemResponse)));
        }
        return models;
    }
}
