/*
 * Every root list is empty and immutable and is built once per object. The five objects differ
 * only in name.
 */
package c4

import com.apollographql.apollo3.api.CompiledSelection

// What each operation's data reads: its data object as a whole, no field named.

object DeleteSelections { val root: List<CompiledSelection> = emptyList() }

object FilterSelections { val root: List<CompiledSelection> = emptyList() }

object PagedSelections { val root: List<CompiledSelection> = emptyList() }

object QuerySelections { val root: List<CompiledSelection> = emptyList() }

object UpdateSelections { val root: List<CompiledSelection> = emptyList() }
