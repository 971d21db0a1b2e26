/*
 * Builds, once when the class initializes, a list of Apollo compiled selections: five fields, one
 * of them a list with its own child field, followed by two inline fragments that pull in the
 * selection lists of two other classes. Every field name and type condition first passes through
 * decodeString, which fills the shared keyTable on its first call and reuses it on later calls.
 * ObjectSelections reads the finished list for one of its own fragments.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import unnamed.StringCipher;

public abstract class FragmentSelections {
  /**
   * Shared by every decodeString call in this class; it stays null until the first call fills it
   * with 32767 entries.
   */
  public static char[] keyTable;

  // Reverses the XOR obfuscation of a string using a lazily generated key table.
  public static String decodeString(String str) {
    // Reads the static field into a local, so the null check and the loop both use one array
    // reference.
    char[] keyTable = FragmentSelections.keyTable;

    if (keyTable == null) {
      keyTable = FragmentSelections.keyTable = new char[Short.MAX_VALUE];

      int k = 3;

      for (int l = 0; l < keyTable.length; l++) {
        // The entries stay in 0..62. For index 0 the step gives 3 + (3 ^ 0) + 118 = 124, and 124 %
        // 63 = 61. For index 1 it gives 61 + (61 ^ 1) + 118 = 239, and 239 % 63 = 50.
        k = (k + (k ^ l) + 118) % 63;
        keyTable[l] = (char) k;
      }
    }

    int i = 0;
    char[] chars = new char[str.length()];
    char[] strChars = str.toCharArray();

    while (i < str.length()) {
      // chars starts zeroed, so each output char is just the input char XOR its table entry.
      // Entries below 64 change only the low six bits. Input longer than the 32767-entry table
      // throws ArrayIndexOutOfBoundsException.
      chars[i] = (char) (chars[i] + (char) (strChars[i] ^ keyTable[i]));
      i++;
    }

    return new String(chars);
  }
  /**
   * CompiledNotNullType marks a field whose value must be present, and a bare type leaves it
   * nullable. Both fragments use the same type condition, StringCipher.get(4028), as their only
   * possible type. Together they merge ShowFragmentSelections.selections and
   * MediaFragmentSelections.selections into this set, and reading those fields triggers
   * initialization of their classes.
   */
  public static final java.util.List<CompiledSelection> selections = kotlin.collections.CollectionsKt.<CompiledSelection>listOf(
    new CompiledField.Builder(
      FragmentSelections.decodeString(""), new CompiledNotNullType(types.ScalarProvider.Companion.getType())
    ).build(),
    new CompiledField.Builder(
      FragmentSelections.decodeString(StringCipher.get(10)), new CompiledNotNullType(types.IdScalarProvider.Companion.getType())
    ).build(),
    new CompiledField.Builder(
      FragmentSelections.decodeString(""), new CompiledNotNullType(types.BooleanScalarProvider.Companion.getType())
    ).build(),
    new CompiledField.Builder(
      FragmentSelections.decodeString(""), types.ScalarProvider.Companion.getType()
    ).build(),
    new CompiledField.Builder(
      FragmentSelections.decodeString(""), new CompiledListType(types.ItemObjectType.Companion.getType())
    ).selections(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledField.Builder(
          FragmentSelections.decodeString(""), types.ScalarProvider.Companion.getType()
        ).build()
      )
    ).build(),
    new CompiledFragment.Builder(
      FragmentSelections.decodeString(StringCipher.get(4028)),
      kotlin.collections.CollectionsKt.listOf(
        FragmentSelections.decodeString(StringCipher.get(4028))
      )
    ).selections(
      ShowFragmentSelections.selections
    ).build(),
    new CompiledFragment.Builder(
      FragmentSelections.decodeString(StringCipher.get(4028)),
      kotlin.collections.CollectionsKt.listOf(
        FragmentSelections.decodeString(StringCipher.get(4028))
      )
    ).selections(
      MediaFragmentSelections.selections
    ).build()
  );
}
