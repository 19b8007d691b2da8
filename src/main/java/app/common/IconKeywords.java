/*
 * Static tables that link words to emoji icons. keywordIcons maps single words to one icon each,
 * and keywordGroupIcons pairs sets of related words with an icon. iconNames lists every icon
 * offered: the ten fixed icons followed by the group icons, with duplicates removed.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class IconKeywords {

    /**
     * Each word appears once, and several words share an icon; for example url, web, website and
     * external all give the link icon. The words do not always match the group sets: this map has
     * job and message where the sets have jobs and messages, and the link and page icons are
     * reached only from here. The field is typed Object, so callers must cast it before a lookup.
     */
    public static final Object keywordIcons = MapHelpers.fromPairs(new ValuePair[]{
        new ValuePair<>("url", "🔗"),
        new ValuePair<>("web", "🔗"),
        new ValuePair<>("website", "🔗"),
        new ValuePair<>("external", "🔗"),
        new ValuePair<>("page", "📄"),
        new ValuePair<>("document", "📄"),
        new ValuePair<>("doc", "📄"),
        new ValuePair<>("file", "📄"),
        new ValuePair<>("home", "🏠"),
        new ValuePair<>("house", "🏠"),
        new ValuePair<>("store", "🛒"),
        new ValuePair<>("shop", "🛒"),
        new ValuePair<>("cart", "🛒"),
        new ValuePair<>("info", "ℹ️"),
        new ValuePair<>("about", "ℹ️"),
        new ValuePair<>("contact", "✉️"),
        new ValuePair<>("mail", "✉️"),
        new ValuePair<>("email", "✉️"),
        new ValuePair<>("phone", "📞"),
        new ValuePair<>("call", "📞"),
        new ValuePair<>("privacy", "🔒"),
        new ValuePair<>("lock", "🔒"),
        new ValuePair<>("legal", "🔒"),
        new ValuePair<>("help", "❓"),
        new ValuePair<>("support", "❓"),
        new ValuePair<>("faq", "❓"),
        new ValuePair<>("settings", "⚙️"),
        new ValuePair<>("config", "⚙️"),
        new ValuePair<>("profile", "👤"),
        new ValuePair<>("account", "👤"),
        new ValuePair<>("user", "👤"),
        new ValuePair<>("search", "🔍"),
        new ValuePair<>("star", "⭐"),
        new ValuePair<>("rate", "⭐"),
        new ValuePair<>("favorite", "⭐"),
        new ValuePair<>("chat", "💬"),
        new ValuePair<>("message", "💬"),
        new ValuePair<>("calendar", "📅"),
        new ValuePair<>("event", "📅"),
        new ValuePair<>("gallery", "🖼️"),
        new ValuePair<>("photo", "🖼️"),
        new ValuePair<>("image", "🖼️"),
        new ValuePair<>("video", "▶️"),
        new ValuePair<>("play", "▶️"),
        new ValuePair<>("map", "📍"),
        new ValuePair<>("location", "📍"),
        new ValuePair<>("news", "📰"),
        new ValuePair<>("blog", "📰"),
        new ValuePair<>("price", "💳"),
        new ValuePair<>("payment", "💳"),
        new ValuePair<>("job", "💼"),
        new ValuePair<>("career", "💼"),
        new ValuePair<>("download", "⬇️"),
        new ValuePair<>("menu", "📋"),
        new ValuePair<>("list", "📋")
    });

    /**
     * Groups keep their list order. No word appears in two of these sets, so a word matches at
     * most one group icon, and each of the 21 group icons also appears among the keywordIcons
     * values.
     */
    public static final List<ValuePair<Set<String>, String>> keywordGroupIcons = ListHelpers.fromArray(new ValuePair[]{
        new ValuePair<>(SetHelpers.fromArray(new String[]{"store", "shop", "market", "cart", "buy", "order", "orders", "product", "products"}), "🛒"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"home", "main"}), "🏠"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"about", "info"}), "ℹ️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"contact", "mail", "email"}), "✉️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"call", "phone"}), "📞"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"privacy", "policy", "terms", "legal", "disclaimer"}), "🔒"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"help", "support", "faq", "questions"}), "❓"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"settings", "config", "preferences"}), "⚙️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"profile", "account", "members", "login"}), "👤"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"search", "find"}), "🔍"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"review", "reviews", "rate", "rating", "feedback"}), "⭐"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"chat", "messages", "forum", "community"}), "💬"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"calendar", "event", "events", "schedule", "booking"}), "📅"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"gallery", "photo", "photos", "images", "pictures"}), "🖼️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"video", "videos", "watch", "tv", "live"}), "▶️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"map", "location", "locations", "branches", "address", "directions"}), "📍"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"blog", "news", "articles", "posts", "updates"}), "📰"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"price", "pricing", "plans", "payment", "billing"}), "💳"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"jobs", "careers", "hiring"}), "💼"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"download", "downloads", "app"}), "⬇️"),
        new ValuePair<>(SetHelpers.fromArray(new String[]{"menu", "list", "catalog"}), "📋")
    });

    /**
     * Filled once in the static block below, which must run after keywordGroupIcons is initialised
     * because it reads that list.
     */
    public static final List<String> iconNames;

    static {
        // Icons of the keyword groups, appended after the fixed icons
        ArrayList<String> groupIcons = new ArrayList<>(IterableHelpers.sizeOrDefault(keywordGroupIcons));
        for (ValuePair<Set<String>, String> pair : keywordGroupIcons) {
            // One icon per group, in list order, so the 21 groups give 21 entries, and all of them
            // differ.
            groupIcons.add(pair.second);
        }
        // Of the ten fixed icons, eight are not reached by any word in either table, and the link
        // and page icons are used only by keywordIcons. No fixed icon equals a group icon, so with
        // these tables distinct removes nothing; it only guards against overlap if the tables
        // change.
        iconNames = CollectionOps.distinct(CollectionOps.concat(
            ListHelpers.fromArray(new String[]{"🔗", "📄", "🎁", "🍽️", "🚚", "🏷️", "📚", "🎓", "🎉", "🔔"}),
            groupIcons
        ));
    }
}
