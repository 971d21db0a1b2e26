/*
 * Checks, table by table, that models and operations compare, hash and print by value. Each Case
 * builds two instances from the same factory and lists variants that each change one field. The
 * test then requires the pair to agree in equals and hashCode and the text to match exactly. It
 * also requires every variant to differ from the pair in both equals and hashCode.
 */
package app.queries

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import schema.FilterInput
import schema.MutationInput
import schema.MutationMode
import schema.MutationTarget
import schema.ProfileInput
import schema.QueryFilter

/** equals/hashCode/toString of models and operations: each field counts; toString lists them in order (decoders give ""). */
class ModelContractsTest {
  /**
   * make is a factory rather than a value, so each check gets two separately built objects, which
   * proves equality by value and not by identity.
   */
  private class Case(val make: () -> Any, val text: String, vararg val variants: Any)

  /**
   * fi and df build two distinct FilterInput classes of the same shape, and FilterQuery takes the
   * d4 one.
   */
  private fun fi(v: Any?) = FilterInput(mapOf("f" to v))
  private fun df(v: Any?) = d4.FilterInput(mapOf("f" to v))
  /**
   * Fills only the four boolean positions and leaves the first four fields null, so b must hold at
   * least four values.
   */
  private fun sc(vararg b: Boolean?) = StartupConfig(null, null, null, null, b[0], b[1], b[2], b[3])
  /**
   * A null n leaves the mutation input null, which gives the variant that differs only there.
   */
  private fun sm(i: Int, n: Int?) = SubmitMutation(MutationTarget(mapOf("i" to i)), n?.let { MutationInput(mapOf("n" to it)) }, MutationMode.DEFAULT)

  /**
   * Trace for the first case: sc(true, false, null, true) prints four nulls, then true, false,
   * null and true, then ')'. Its first variant differs only by a non-null AndroidSdkConfig.
   */
  private val cases = listOf(
    Case({ sc(true, false, null, true) }, "nullnullnullnulltruefalsenulltrue)",
      StartupConfig(AndroidSdkConfig(), null, null, null, true, false, null, true),
      sc(false, false, null, true), sc(true, true, null, true), sc(true, false, false, true), sc(true, false, null, false)),
    Case({ PerfSamplingConfig(1, 2, 3, 4, 5, 6) }, "123456)",
      PerfSamplingConfig(9, 2, 3, 4, 5, 6), PerfSamplingConfig(1, 9, 3, 4, 5, 6),
      PerfSamplingConfig(1, 2, 9, 4, 5, 6), PerfSamplingConfig(1, 2, 3, 9, 5, 6),
      PerfSamplingConfig(1, 2, 3, 4, 9, 6), PerfSamplingConfig(1, 2, 3, 4, 5, 9)),
    Case({ ErrorInfo("T", "r") }, "Tr)", ErrorInfo("U", "r"), ErrorInfo("T", "s")),
    Case({ TypedHandle("T", null) }, "Tnull)", TypedHandle("U", null), TypedHandle("T", "h")),
    Case({ TypedMessage("T", "m") }, "Tm)", TypedMessage("U", "m"), TypedMessage("T", "n")),
    Case({ TestCell(1, 2) }, "12)", TestCell(3, 2), TestCell(1, 3)),
    Case({ LocalizedUser("T", "u", null) }, "Tunull)",
      LocalizedUser("U", "u", null), LocalizedUser("T", "v", null), LocalizedUser("T", "u", LocalizedUserText())),
    Case({ UserDescription("T", "u", null) }, "Tunull)",
      UserDescription("U", "u", null), UserDescription("T", "v", null), UserDescription("T", "u", UserDescriptionText())),
    Case({ CompositeQuery(1, fi(1), fi(2), QueryFilter("v")) },
      "1FilterInput(fields={f=1})FilterInput(fields={f=2})QueryFilter(value=v))",
      CompositeQuery(null, fi(1), fi(2), QueryFilter("v")), CompositeQuery(1, fi(3), fi(2), QueryFilter("v")),
      CompositeQuery(1, fi(1), fi(3), QueryFilter("v")), CompositeQuery(1, fi(1), fi(2), QueryFilter("w"))),
    Case({ DeleteMutation("k") }, "k)", DeleteMutation("l")),
    Case({ FilterQuery("c", "t", df(1), df(2)) }, "ctFilterInput(fields={f=1})FilterInput(fields={f=2}))",
      FilterQuery(null, "t", df(1), df(2)), FilterQuery("c", "u", df(1), df(2)),
      FilterQuery("c", "t", df(3), df(2)), FilterQuery("c", "t", df(1), df(3))),
    Case({ ListQuery(listOf("a")) }, "[a])", ListQuery(listOf("b"))),
    Case({ LookupQuery("k", 2) }, "k2)", LookupQuery("l", 2), LookupQuery("k", 3)),
    Case({ LookupQuery2("k", 5, "f") }, "k5f)",
      LookupQuery2("l", 5, "f"), LookupQuery2("k", null, "f"), LookupQuery2("k", 5, null)),
    Case({ OptionalParamsQuery("k", 1, "f") }, "k1f)",
      OptionalParamsQuery("l", 1, "f"), OptionalParamsQuery("k", 2, "f"), OptionalParamsQuery("k", 1, "g")),
    Case({ PagedQuery("n", 4) }, "n4)", PagedQuery("m", 4), PagedQuery("n", 5)),
    Case({ ProfileQuery(ProfileInput(mapOf("p" to 1))) }, "ProfileInput(fields={p=1}))", ProfileQuery(null)),
    Case({ SearchQuery("s") }, "s)", SearchQuery("t")),
    Case({ SessionQuery("g", "t", 10, fi(1), fi(2)) }, "gt10FilterInput(fields={f=1})FilterInput(fields={f=2}))",
      SessionQuery("h", "t", 10, fi(1), fi(2)), SessionQuery("g", null, 10, fi(1), fi(2)),
      SessionQuery("g", "t", 11, fi(1), fi(2)), SessionQuery("g", "t", 10, fi(3), fi(2)),
      SessionQuery("g", "t", 10, fi(1), fi(3))),
    Case({ SingleStringQuery("x") }, "x)", SingleStringQuery("y")),
    Case({ StringArgMutation("v") }, "v)", StringArgMutation("w")),
    Case({ StringArgQuery("v") }, "v)", StringArgQuery("w")),
    Case({ StringIntQuery("t", 7) }, "t7)", StringIntQuery("u", 7), StringIntQuery("t", 8)),
    Case({ StringQuery("v") }, "v)", StringQuery("w")),
    Case({ sm(1, 2) }, "MutationTarget(fields={i=1})MutationInput(fields={n=2})DEFAULT)", sm(3, 2), sm(1, null)),
    Case({ ThreeArgQuery("f", 2, "l") }, "f2l)",
      ThreeArgQuery("g", 2, "l"), ThreeArgQuery("f", 3, "l"), ThreeArgQuery("f", 2, "m")),
    Case({ UpdateMutation("t", "b", "g") }, "tbg)",
      UpdateMutation(null, "b", "g"), UpdateMutation("t", "c", "g"), UpdateMutation("t", "b", null)),
    Case({ UpdateMutation2("k", "l") }, "kDEFAULTl)", UpdateMutation2("j", "l"), UpdateMutation2("k", null)),
  )

  @Test
  fun equalsHashCodeAndToStringFollowEveryField() {
    for (case in cases) {
      val a = case.make()
      val b = case.make()
      assertEquals(a, b)
      assertEquals(a.hashCode(), b.hashCode())
      // The exact text, including the closing ')', is part of each model's contract.
      assertEquals(case.text, a.toString())
      for (variant in case.variants) {
        // The variant's text serves as the failure message and names the variant that compared
        // equal.
        assertNotEquals("$variant", a, variant)
        // Requiring different hash codes goes beyond the equals contract, so a hash that ignores a
        // field fails here even when equals is right.
        assertNotEquals("$variant", a.hashCode(), variant.hashCode())
      }
    }
  }
}
