/** Stand-in for IndexableRecyclerView (YoKeyword, not served here): an entry grouped by its index field. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * Never called by this stub's IndexableLayout; the library fills it with the entry's pinyin
     * while sorting.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
