/*
 * Provides one singleton selection list per operation for Apollo's compiled selection trees. Every
 * list is created once, when its object loads, and is empty and immutable. The objects share no
 * interface and fall into three groups by property name (root, selections and __root), so code
 * that reads a list must use the name of that list's group.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

// What each operation's data reads: its data object as a whole, no field named.

object CompositeQuerySelections { val root: List<CompiledSelection> = emptyList() }

object EmptyQuerySelections { val root: List<CompiledSelection> = emptyList() }

object ListQuerySelections { val root: List<CompiledSelection> = emptyList() }

object LookupQuerySelections { val root: List<CompiledSelection> = emptyList() }

object NoArgMutationSelections { val root: List<CompiledSelection> = emptyList() }

object NoArgQuerySelections { val root: List<CompiledSelection> = emptyList() }

object OptionalParamsQuerySelections { val root: List<CompiledSelection> = emptyList() }

object SingleStringQuerySelections { val root: List<CompiledSelection> = emptyList() }

object StringIntQuerySelections { val root: List<CompiledSelection> = emptyList() }

object StringQuerySelections { val root: List<CompiledSelection> = emptyList() }

object UpdateMutation2Selections { val root: List<CompiledSelection> = emptyList() }

/**
 * This group exposes its list as selections, not root, so a reader that expects root cannot be
 * pointed at these objects.
 */
object RootMutationSelections { val selections: List<CompiledSelection> = emptyList() }

object RootQuerySelections { val selections: List<CompiledSelection> = emptyList() }

object SecondRootMutationSelections { val selections: List<CompiledSelection> = emptyList() }

object StringArgMutationSelections { val selections: List<CompiledSelection> = emptyList() }

object StringArgQuerySelections { val selections: List<CompiledSelection> = emptyList() }

object ThirdRootMutationSelections { val selections: List<CompiledSelection> = emptyList() }

object ThreeArgQuerySelections { val selections: List<CompiledSelection> = emptyList() }

/**
 * This last group uses the name __root, which differs again from the two groups above.
 */
object LookupSelections { val __root: List<CompiledSelection> = emptyList() }

object ProfileSelections { val __root: List<CompiledSelection> = emptyList() }

object SessionSelections { val __root: List<CompiledSelection> = emptyList() }

object SubmitSelections { val __root: List<CompiledSelection> = emptyList() }
