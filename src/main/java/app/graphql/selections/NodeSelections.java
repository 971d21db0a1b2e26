/*
 * Defines rootFields, an Apollo compiled selection list with a non-null ID field and an aliased
 * object field that takes a literal object argument. The object field's children come from
 * SelectionHelper.buildWithSelections. It receives an unbuilt field builder and a child list: two
 * non-null fields, an inline fragment with three possible types, and a field whose argument reads
 * an operation variable. A static block sets SelectionHelper.marker before rootFields is built.
 * Every name goes through decodeString and its lazily filled keyTable.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import unnamed.StringCipher;

public abstract class NodeSelections {
  /**
   * Null until the first decodeString call, which allocates and fills it. Later calls reuse it
   * unchanged.
   */
  public static char[] keyTable;

  // Reverses the XOR obfuscation of a string using a lazily generated key table.
  public static String decodeString(String str) {
    char[] keyTable = NodeSelections.keyTable;

    if (keyTable == null) {
      // Runs on the first call only and sizes the table at Short.MAX_VALUE, so decodable input is
      // capped at 32767 characters.
      keyTable = NodeSelections.keyTable = new char[Short.MAX_VALUE];

      int k = 3;

      for (int l = 0; l < keyTable.length; l++) {
        // Entries stay in 0..62. With 37 added, index 0 gives 3 + 3 + 37 = 43, and 43 % 63 = 43.
        k = (k + (k ^ l) + 37) % 63;
        keyTable[l] = (char) k;
      }
    }

    int i = 0;
    char[] chars = new char[str.length()];
    char[] strChars = str.toCharArray();

    while (i < str.length()) {
      // chars begins as zeros, so the sum reduces to the input char XOR its key entry.
      chars[i] = (char) (chars[i] + (char) (strChars[i] ^ keyTable[i]));
      i++;
    }

    return new String(chars);
  }

  static {
    // Static initializers run in source order, so this assignment happens before the rootFields
    // initializer below calls SelectionHelper.buildWithSelections.
    SelectionHelper.marker = 1793;
  }

  /**
   * The literal map becomes the aliased field's object-valued argument, and the alias sets the key
   * under which that field appears in the response. The CompiledVariable inside the nested field's
   * argument names an operation variable whose value is supplied at execution time. The fragment's
   * three-entry possible-types list gives the concrete types its single ID field applies to.
   */
  public static final List<CompiledSelection> rootFields = kotlin.collections.CollectionsKt.listOf(
    new CompiledField.Builder(
      NodeSelections.decodeString(""), new CompiledNotNullType(types.IdScalarProvider.Companion.getType())
    ).build(),
    new CompiledField.Builder(
      NodeSelections.decodeString(""), types.UserObjectType.Companion.getType()
    ).alias(
      NodeSelections.decodeString("")
    ).arguments(
      kotlin.collections.CollectionsKt.listOf(
        new CompiledArgument(
          NodeSelections.decodeString(StringCipher.get(4026)),
          kotlin.collections.MapsKt.mapOf(
            kotlin.TuplesKt.to(
              NodeSelections.decodeString(""),
              NodeSelections.decodeString("")
            )
          ),
          false
        )
      )
    ).selections(
      SelectionHelper.buildWithSelections(
        new CompiledField.Builder(
          NodeSelections.decodeString(""), types.NodeInterfaceType.Companion.getType()
        ),
        kotlin.collections.CollectionsKt.<CompiledSelection>listOf(
          new CompiledField.Builder(
            NodeSelections.decodeString(""), new CompiledNotNullType(types.ScalarProvider.Companion.getType())
          ).build(),
          new CompiledField.Builder(
            NodeSelections.decodeString(""), new CompiledNotNullType(types.IdScalarProvider.Companion.getType())
          ).build(),
          new CompiledFragment.Builder(
            NodeSelections.decodeString(""),
            kotlin.collections.CollectionsKt.listOf(
              NodeSelections.decodeString(""),
              NodeSelections.decodeString(StringCipher.get(4024)),
              NodeSelections.decodeString("")
            )
          ).selections(
            kotlin.collections.CollectionsKt.listOf(
              new CompiledField.Builder(
                NodeSelections.decodeString(""), types.IdScalarProvider.Companion.getType()
              ).build()
            )
          ).build(),
          new CompiledField.Builder(
            NodeSelections.decodeString(StringCipher.get(4025)), types.ArgumentScalarProvider.Companion.getType()
          ).arguments(
            kotlin.collections.CollectionsKt.listOf(
              new CompiledArgument(
                NodeSelections.decodeString(""), new CompiledVariable(NodeSelections.decodeString("")), false
              )
            )
          ).selections(
            kotlin.collections.CollectionsKt.listOf(
              new CompiledField.Builder(
                NodeSelections.decodeString(""), types.ScalarProvider.Companion.getType()
              ).build(),
              new CompiledField.Builder(
                NodeSelections.decodeString(""), types.ScalarProvider.Companion.getType()
              ).build()
            )
          ).build()
        )
      )
    ).build()
  );
}
