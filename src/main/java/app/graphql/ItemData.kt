/*
 * Holds the six values of a GraphQL fragment result as Fragment.Data, with value-based equality,
 * hashing and a labelled toString. The toString labels come from a companion object that fills
 * lateinit strings from TagsAdapter.decode when the class is first loaded, so toString relies on
 * that initialization having run.
 */
package app.graphql

import com.apollographql.apollo3.api.Fragment

class ItemData(
    val value: Any?,
    val label: String,
    val description: String?,
    val url: String?,
    val summary: String?,
    val owner: Owner?,
) : Fragment.Data {

    companion object {
        /**
         * All seven are assigned in initStrings; reading one before that runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var valuePrefix: String
        private lateinit var labelPrefix: String
        private lateinit var descriptionPrefix: String
        private lateinit var urlPrefix: String
        private lateinit var summaryPrefix: String
        private lateinit var ownerPrefix: String
        private lateinit var nameLabel: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(clinit: Boolean) {
            // With true the method first calls itself with false, then assigns every string again;
            // the recursion stops after one level because the inner call passes false.
            if (clinit) initStrings(false)
            urlPrefix = TagsAdapter.decode("")
            summaryPrefix = TagsAdapter.decode("")
            ownerPrefix = TagsAdapter.decode("")
            labelPrefix = TagsAdapter.decode("")
            valuePrefix = TagsAdapter.decode("")
            descriptionPrefix = TagsAdapter.decode("")
            nameLabel = TagsAdapter.decode("")
        }
    }

    override fun equals(o: Any?): Boolean =
        this === o || (o is ItemData) &&
            value == o.value &&
            label == o.label &&
            description == o.description &&
            url == o.url &&
            summary == o.summary &&
            owner == o.owner

    override fun hashCode(): Int {
        // value is Any?, so Kotlin's nullable hashCode gives 0 for null. Example: with only label
        // = "a" set, the steps give 0, 97, 3007, 93217, 2889727, 89581537.
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins each label with its field, so a null field prints as the text null, and ends with a
     * single closing parenthesis.
     */
    override fun toString(): String = buildString {
        append(valuePrefix)
        append(value)
        append(labelPrefix)
        append(label)
        append(descriptionPrefix)
        append(description)
        append(urlPrefix)
        append(url)
        append(summaryPrefix)
        append(summary)
        append(ownerPrefix)
        append(owner)
        append(')')
    }
}
