/*
 * Checks model adapters, data classes and compiled selection trees without a server. The helpers
 * wrap an adapter with obj, buffered when asked, read it from an Okio buffer and write it back to
 * one. A round trip therefore proves both that parsing gives the expected model and that writing
 * that model reproduces the input text exactly. The other tests cover null fields, reading that
 * depends on the typename, refused input, value equality and the shape of each selection tree.
 */
package app.graphql

import app.graphql.selections.FragmentSelections
import app.graphql.selections.IdSelections
import app.graphql.selections.NodeSelections
import app.graphql.selections.ObjectSelections
import app.graphql.selections.SelectionHelper
import app.graphql.selections.ShowFragmentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import types.BooleanScalarProvider
import types.ItemObjectType
import types.NodeInterfaceType
import types.ScalarProvider

/** The field names are hidden (all ""): fields go by their order. */
class GraphQLModelsTest {
  private fun <T> read(adapter: Adapter<T>, json: String, buffered: Boolean = false): T =
    adapter.obj(buffered).fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

  /**
   * use closes the writer, which flushes its output into the buffer before readUtf8 takes the
   * text.
   */
  private fun <T> write(adapter: Adapter<T>, value: T, buffered: Boolean = false): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).use { adapter.obj(buffered).toJson(it, CustomScalarAdapters.Empty, value) }
    return buffer.readUtf8()
  }

  /**
   * The text comparison is exact, so the adapter's field order and lack of spacing are part of
   * what is tested.
   */
  private fun <T> assertRoundTrip(adapter: Adapter<T>, json: String, expected: T, buffered: Boolean = false) {
    val value = read(adapter, json, buffered)
    assertEquals(expected, value)
    assertEquals(json, write(adapter, value, buffered))
  }

  @Test
  fun adaptersReadTheirModelAndWriteItBack() {
    // The model's fields appear in the same order as the JSON values.
    assertRoundTrip(FlagAdapter, """{"":"a","":"b","":true,"":false}""", FlagValue("a", "b", true, false))
    assertRoundTrip(ItemAdapter, """{"":"n","":"t","":{"":"r"},"":"d","":"o"}""",
      ItemValue("n", "t", OptionalText("r"), "d", "o"))
    assertRoundTrip(ContainerAdapter, """{"":"c","":{"":"o"},"":{"":"n"}}""",
      ContainerValue("c", OptionalText("o"), OptionalText("n")))
    assertRoundTrip(LabelsAdapter, """{"":"n","":"l"}""", Labels("n", "l"))
    assertRoundTrip(CountAdapter, """{"":3}""", Count(3))
    assertRoundTrip(NameAdapter, """{"":"n"}""", Name("n"))
    assertRoundTrip(LabelAdapter, """{"":"l"}""", LabelValue("l"))
    assertRoundTrip(TokenAdapter, """{"":"t"}""", TokenValue("t"))
    assertRoundTrip(OptionalTextAdapter, """{"":"x"}""", OptionalText("x"))
    // the ones that read their object twice (buffered)
    assertRoundTrip(ContainerAdapter2, """{"":{"":"n"}}""", Container(Node("n", OptionalText("n"))))
    // A single JSON field fills both the string and the nested OptionalText here, because the
    // buffered object is read a second time for the nested part.
    assertRoundTrip(ResultAdapter, """{"":"T"}""", ResultValue("T", OptionalText("T")), buffered = true)
    assertRoundTrip(ItemAdapter2, """{"":"i","":"t","":"x","":{"":"a"},"":{"":""},"":{"":"g"}}""",
      Item("i", "t", "x", OptionalText("a"), Link("", OptionalText("")), OptionalText("g")))
  }

  @Test
  fun nullableFieldsReadAsNull() {
    assertRoundTrip(FlagAdapter, """{"":null,"":null,"":true,"":true}""", FlagValue(null, null, true, true))
    assertRoundTrip(ItemAdapter2, """{"":"i","":"t","":null,"":null,"":null,"":null}""",
      Item("i", "t", null, null, null, null))
    // A null nested object gives null, while an object whose own field is null gives
    // OptionalText(null).
    assertRoundTrip(ContainerAdapter, """{"":"c","":null,"":{"":null}}""", ContainerValue("c", null, OptionalText(null)))
    assertRoundTrip(CountAdapter, """{"":null}""", Count(null))
    assertRoundTrip(ContainerAdapter2, """{"":null}""", Container(null))
  }

  @Test
  fun linkReadsItsItemOnlyForItsPossibleType() {
    assertEquals(Link("", OptionalText("")), read(LinkAdapter, """{"":""}""", buffered = true))
    // A typename outside the link's possible type leaves item null, yet writing still emits the
    // typename, so it survives the round trip.
    val other = read(LinkAdapter, """{"":"Other"}""", buffered = true)
    assertNull(other.item)
    assertEquals("""{"":"Other"}""", write(LinkAdapter, other, buffered = true))
  }

  @Test
  fun aMissingTypenameOrNameIsRefused() {
    // An empty object lacks the required field, and reading fails with IllegalStateException
    // instead of returning a partial model.
    assertThrows(IllegalStateException::class.java) { read(ResultAdapter, "{}", buffered = true) }
    assertThrows(IllegalStateException::class.java) { read(LinkAdapter, "{}", buffered = true) }
    assertThrows(IllegalStateException::class.java) { read(ContainerAdapter2, """{"":{}}""") }
  }

  @Test
  fun modelsCompareAndPrintTheirFields() {
    // toString runs the field values together with nothing between them and closes with ')'.
    assertEquals("tk)", Evidence("t", "k").toString())
    assertEquals(Evidence("t", null), Evidence("t", null))
    assertEquals(Evidence("t", "k").hashCode(), Evidence("t", "k").hashCode())
    assertNotEquals(Evidence("t", "k"), Evidence("t", "j"))

    val data = ItemData(1, "l", null, "u", "s", OptionalText("o"))
    assertEquals(data, ItemData(1, "l", null, "u", "s", OptionalText("o")))
    assertEquals(data.hashCode(), ItemData(1, "l", null, "u", "s", OptionalText("o")).hashCode())
    assertNotEquals(data, ItemData(1, "l", null, "u", "s", null))
    // Trace: 1, l, null, u and s, then the nested model's own data-class text, then ')'.
    assertEquals("1lnullusOptionalText(text=o))", data.toString())
  }

  @Test
  fun selectionTreesHoldTheirFieldsArgumentsAndFragments() {
    val id = IdSelections.fields.single()
    // The field is non-null, so its type is a CompiledNotNullType that wraps the scalar.
    assertEquals(BooleanScalarProvider.type, (id.type as CompiledNotNullType).ofType)

    val fragmentTree = FragmentSelections.selections
    // Seven selections, where index 4 is a list field and index 5 is a fragment, so reordering the
    // tree breaks these lookups.
    assertEquals(7, fragmentTree.size)
    val items = fragmentTree[4] as CompiledField
    assertEquals(ItemObjectType.type, (items.type as CompiledListType).ofType)
    assertEquals(ScalarProvider.type, (items.selections.single() as CompiledField).type)
    assertEquals(ShowFragmentSelections.selections, (fragmentTree[5] as CompiledFragment).selections)

    val user = NodeSelections.rootFields[1] as CompiledField
    assertEquals(1793, SelectionHelper.marker)
    // The user field takes exactly one argument, whose value is a one-entry map.
    assertEquals(mapOf("" to ""), user.arguments.single().value)
    val node = user.selections.single() as CompiledField
    assertEquals(NodeInterfaceType.type, node.type)
    assertEquals(4, node.selections.size)
    assertEquals(2, (node.selections[3] as CompiledField).selections.size)

    val objects = ObjectSelections.rootFields
    // Twelve root fields: index 9 takes a list-valued argument, and index 11 holds the fragment
    // tree as its second selection, which ties the two trees together.
    assertEquals(12, objects.size)
    val aliased = objects[9] as CompiledField
    assertEquals(mapOf("" to listOf("", "")), aliased.arguments.single().value)
    val entries = objects[11] as CompiledField
    assertEquals(FragmentSelections.selections, (entries.selections[1] as CompiledFragment).selections)
  }
}
