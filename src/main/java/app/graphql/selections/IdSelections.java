/*
 * Exposes a one-element list holding a single non-null field. Its name comes from decodeString
 * applied to a StringCipher entry, and decodeString builds its key table on first use and keeps it
 * in keyTable.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;

import java.util.List;

import unnamed.StringCipher;

public abstract class IdSelections {
  public static char[] keyTable;

  // Reverses the XOR obfuscation of a string using a lazily generated key table.
  public static String decodeString(String str) {
    char[] keyTable = IdSelections.keyTable;

    if (keyTable == null) {
      keyTable = IdSelections.keyTable = new char[Short.MAX_VALUE];

      int k = 3;

      for (int l = 0; l < keyTable.length; l++) {
        // Uses the same recurrence with 97 added. Index 0 gives 3 + 3 + 97 = 103, and 103 % 63 =
        // 40.
        k = (k + (k ^ l) + 97) % 63;
        keyTable[l] = (char) k;
      }
    }

    int i = 0;
    char[] chars = new char[str.length()];
    char[] strChars = str.toCharArray();

    while (i < str.length()) {
      chars[i] = (char) (chars[i] + (char) (strChars[i] ^ keyTable[i]));
      i++;
    }

    return new String(chars);
  }
  /**
   * Declared as List<CompiledField>, unlike the List<CompiledSelection> used by the other classes
   * here.
   */
  public static final List<CompiledField> fields = kotlin.collections.CollectionsKt.listOf(
    new CompiledField.Builder(
      IdSelections.decodeString(StringCipher.get(4027)), new CompiledNotNullType(types.BooleanScalarProvider.Companion.getType())
    ).build()
  );
}
