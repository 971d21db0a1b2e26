/*
 * Describes rootFields, a compiled selection list with a non-null ID field followed by an object
 * field that has six child fields, one of them non-null. Names pass through decodeString, which
 * fills the static keyTable on its first call and XORs each character with the matching entry.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.StringCipher;

public abstract class ScalarSelections {
  /**
   * Null until decodeString's first call, which fills it. Every later call reuses the same array.
   */
  public static char[] keyTable;

  // Reverses the XOR obfuscation of a string using a lazily generated key table.
  public static String decodeString(String str) {
    char[] keyTable = ScalarSelections.keyTable;

    if (keyTable == null) {
      keyTable = ScalarSelections.keyTable = new char[Short.MAX_VALUE];

      int k = 3;

      for (int l = 0; l < keyTable.length; l++) {
        // With 84 added, index 0 gives 3 + 3 + 84 = 90, and 90 % 63 = 27. The % 63 keeps every
        // entry in 0..62.
        k = (k + (k ^ l) + 84) % 63;
        keyTable[l] = (char) k;
      }
    }

    int i = 0;
    char[] chars = new char[str.length()];
    char[] strChars = str.toCharArray();

    // Loops up to str.length(), so input longer than the 32767-entry table throws
    // ArrayIndexOutOfBoundsException.
    while (i < str.length()) {
      chars[i] = (char) (chars[i] + (char) (strChars[i] ^ keyTable[i]));
      i++;
    }

    return new String(chars);
  }
  /**
   * Built once when the class initializes. Only the second field has children, and
   * CompiledNotNullType marks the two fields whose values must be present: the root ID field and
   * the child named from StringCipher.get(4030).
   */
  public static final List<CompiledSelection> rootFields = CollectionsKt.listOf(
    new CompiledField.Builder(
      ScalarSelections.decodeString(""), new CompiledNotNullType(types.IdScalarProvider.Companion.getType())
    ).build(),
    new CompiledField.Builder(
      ScalarSelections.decodeString(""), types.ReviewObjectType.Companion.getType()
    ).selections(
      kotlin.collections.CollectionsKt.<CompiledSelection>listOf(
        new CompiledField.Builder(
          ScalarSelections.decodeString(StringCipher.get(4029)), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ScalarSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ScalarSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ScalarSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
        ).build(),
        new CompiledField.Builder(
          ScalarSelections.decodeString(StringCipher.get(4030)), new CompiledNotNullType(types.ScalarProvider.Companion.getType())
        ).build(),
        new CompiledField.Builder(
          ScalarSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build()
  );
}
