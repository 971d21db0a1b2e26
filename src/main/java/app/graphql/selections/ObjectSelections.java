/*
 * Builds rootFields, the largest compiled selection list in this package. It mixes plain fields,
 * object fields with their own child lists, fields that take literal argument maps, and an entries
 * list whose items carry inline fragments. CompiledListType(CompiledNotNullType(x)) describes a
 * nullable list whose items must be present. Two of the fragments reuse
 * FragmentSelections.selections and ActorFragmentSelections.selections, so those classes' lists
 * are read when this class initializes. Every string passes through decodeString, whose key table
 * is created on the first call during this same initialization.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import unnamed.StringCipher;

public abstract class ObjectSelections {
  /**
   * Null until decodeString's first call. After that it holds 32767 entries that every later call
   * reuses unchanged.
   */
  public static char[] keyTable;

  // Reverses the XOR obfuscation of a string using a lazily generated key table.
  public static String decodeString(String str) {
    // Works on a local copy of the reference, so the null check and the loop see the same array.
    char[] keyTable = ObjectSelections.keyTable;

    if (keyTable == null) {
      // Runs on the first call only and allocates Short.MAX_VALUE entries, which caps decodable
      // input at 32767 characters.
      keyTable = ObjectSelections.keyTable = new char[Short.MAX_VALUE];

      // The fixed seed makes the table the same on every run of this class.
      int k = 3;

      for (int l = 0; l < keyTable.length; l++) {
        // With 61 added, index 0 gives 3 + 3 + 61 = 67, and 67 % 63 = 4. Index 1 gives 4 + (4 ^ 1)
        // + 61 = 4 + 5 + 61 = 70, and 70 % 63 = 7.
        k = (k + (k ^ l) + 61) % 63;
        keyTable[l] = (char) k;
      }
    }

    int i = 0;
    // Allocated fresh on each call and zero-filled by Java, so only keyTable carries over between
    // calls.
    char[] chars = new char[str.length()];
    char[] strChars = str.toCharArray();

    while (i < str.length()) {
      // Adding to the zeroed slot leaves just strChars[i] ^ keyTable[i]. Key values under 64 alter
      // only the low six bits of each char.
      chars[i] = (char) (chars[i] + (char) (strChars[i] ^ keyTable[i]));
      i++;
    }

    // Returns a string of the same length as str.
    return new String(chars);
  }
  /**
   * The two aliased list fields take the same argument shape: a map with a plain string entry, a
   * nested map whose single key holds a number, and a two-element list. They differ only in that
   * number, 450 in the first and 608 in the second, and their aliases keep both results apart in
   * the response. The entries list field ends with two inline fragments on the same type
   * condition, StringCipher.get(4036). Together they merge FragmentSelections.selections and
   * ActorFragmentSelections.selections into each entry's selection set.
   */
  public static final java.util.List<CompiledSelection> rootFields = kotlin.collections.CollectionsKt.listOf(
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.RootObjectType.Companion.getType()
    ).arguments(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledArgument(
          ObjectSelections.decodeString(""),
          kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(ObjectSelections.decodeString(""), ObjectSelections.decodeString(""))
          ),
          false
        )
      )
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4031)), types.ScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.EnumTypeProvider.Companion.getType()
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.ScalarProvider.Companion.getType()
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), new CompiledListType(new CompiledNotNullType(types.ScalarProvider.Companion.getType()))
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(StringCipher.get(4037)), types.ScalarProvider.Companion.getType()
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.ImageObjectType.Companion.getType()
    ).arguments(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledArgument(
          ObjectSelections.decodeString(""),
          kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(ObjectSelections.decodeString(""), ObjectSelections.decodeString(""))
          ),
          false
        )
      )
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), types.PageObjectType.Companion.getType()
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4032)), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(StringCipher.get(4038)), types.ListObjectType.Companion.getType()
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4033)), new CompiledListType(new CompiledNotNullType(types.ScalarProvider.Companion.getType()))
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), new CompiledListType(new CompiledNotNullType(types.ArgumentScalarProvider.Companion.getType()))
    ).alias(
      ObjectSelections.decodeString("")
    ).arguments(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledArgument(
          ObjectSelections.decodeString(StringCipher.get(4041)),
          kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              ObjectSelections.decodeString("")
            ),
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(
                  ObjectSelections.decodeString(StringCipher.get(4039)),
                  450
                )
              )
            ),
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              kotlin.collections.CollectionsKt.listOf(
                ObjectSelections.decodeString(StringCipher.get(4040)),
                ObjectSelections.decodeString("")
              )
            )
          ),
          false
        )
      )
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4034)), types.ScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4035)), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(""), new CompiledListType(new CompiledNotNullType(types.ArgumentScalarProvider.Companion.getType()))
    ).alias(
      ObjectSelections.decodeString("")
    ).arguments(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledArgument(
          ObjectSelections.decodeString(StringCipher.get(4041)),
          kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              ObjectSelections.decodeString("")
            ),
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(
                  ObjectSelections.decodeString(StringCipher.get(4039)),
                  608
                )
              )
            ),
            kotlin.TuplesKt.to(
              ObjectSelections.decodeString(""),
              kotlin.collections.CollectionsKt.listOf(
                ObjectSelections.decodeString(StringCipher.get(4040)),
                ObjectSelections.decodeString("")
              )
            )
          ),
          false
        )
      )
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4034)), types.ScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ObjectSelections.decodeString(StringCipher.get(4035)), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledField.Builder(
      ObjectSelections.decodeString(StringCipher.get(4042)), new CompiledListType(types.EntryObjectType.Companion.getType())
    ).selections(
      kotlin.collections.CollectionsKt.<CompiledSelection>listOf(
        new CompiledField.Builder(
          ObjectSelections.decodeString(""), new CompiledNotNullType(types.ScalarProvider.Companion.getType())
        ).build(),
        new CompiledFragment.Builder(
          ObjectSelections.decodeString(StringCipher.get(4036)),
          kotlin.collections.CollectionsKt.listOf(
            ObjectSelections.decodeString(StringCipher.get(4036))
          )
        ).selections(
          FragmentSelections.selections
        ).build(),
        new CompiledFragment.Builder(
          ObjectSelections.decodeString(StringCipher.get(4036)),
          kotlin.collections.CollectionsKt.listOf(
            ObjectSelections.decodeString(StringCipher.get(4036))
          )
        ).selections(
          ActorFragmentSelections.selections
        ).build()
      )
    ).build()
  );
}
