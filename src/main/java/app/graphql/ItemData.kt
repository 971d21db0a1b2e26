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
        private lateinit var openPrefix: String
        private lateinit var sepA: String
        private lateinit var sepB: String
        private lateinit var sepC: String
        private lateinit var sepD: String
        private lateinit var sepE: String
        private lateinit var nameLabel: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(clinit: Boolean) {
            if (clinit) initStrings(false)
            sepC = TagsAdapter.decode("")
            sepD = TagsAdapter.decode("")
            sepE = TagsAdapter.decode("")
            sepA = TagsAdapter.decode("")
            openPrefix = TagsAdapter.decode("")
            sepB = TagsAdapter.decode("")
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
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(openPrefix)
        append(value)
        append(sepA)
        append(label)
        append(sepB)
        append(description)
        append(sepC)
        append(url)
        append(sepD)
        append(summary)
        append(sepE)
        append(owner)
        append(')')
    }
}
