/*
 * Data classes for each operation's response data, each a Query.Data or Mutation.Data holding the
 * field map that DataAdapter reads. Equality and hashing come from the map, so two results are
 * equal when every field name and value matches, in any order.
 */
package app.queries

import adapter.Fields
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

// The operations' data: the selections are hidden, so each holds its data object's fields as read.

data class CompositeQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class EmptyQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class ListQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class LookupQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class NoArgMutationData(override val fields: Map<String, Any?>) : Mutation.Data, Fields

data class NoArgQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class OptionalParamsQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class SingleStringQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class StringIntQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class StringQueryData(override val fields: Map<String, Any?>) : Query.Data, Fields

data class UpdateMutation2Data(override val fields: Map<String, Any?>) : Mutation.Data, Fields

/**
 * These four classes hold nothing and are not data classes, so two instances are equal only when
 * they are the same object.
 */
class LocalizedUserText

class UserDescriptionText

class AndroidSdkConfig

class AppQoeConfig
