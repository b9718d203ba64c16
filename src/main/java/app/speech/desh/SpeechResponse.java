/*
 * Gson model of one recognition message, holding an optional partial string and a list of
 * alternatives. getTexts turns it into the strings given to listeners: a non-null partial wins and
 * yields a one-item list, otherwise each alternative with non-null text is trimmed and kept in
 * order. equals, hashCode and toString cover both fields.
 */
package app.speech.desh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

public final class SpeechResponse {

   @SerializedName("partial")
   private final String partial;

   @SerializedName("alternatives")
   private final List<Alternative> alternatives;

   public SpeechResponse() {
      this.partial = null;
      this.alternatives = CollectionsKt.emptyList();
   }

   public SpeechResponse(int i) {
      throw null;
   }

   public final List<Alternative> getAlternatives() {
      return alternatives;
   }

   public final String getPartial() {
      return partial;
   }

   public final ArrayList getTexts() {
      ArrayList<String> list = new ArrayList<>();
      String p = partial;
      if (p != null) {
         // Once a partial is present the alternatives are not read: partial " ok " gives ["ok"].
         list.add(StringsKt.trim((CharSequence) p).toString());
         return list;
      }
      Collection c = alternatives;

      // A null alternatives list, as a JSON null would leave it, gives an empty result just like
      // an empty list.
      if (c == null || c.isEmpty()) {
         return list;
      }
      for (Alternative a : alternatives) {
         String s = a.getText();
         if (s == null) {
            continue;
         }
         String t = StringsKt.trim((CharSequence) s).toString();
         list.add(t);
      }
      return list;
   }

   public final boolean hasPartial() {
      String p = partial;
      return p != null;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof SpeechResponse)) {
         return false;
      }
      SpeechResponse other = (SpeechResponse) obj;

      if (!java.util.Objects.equals(partial, other.partial)) {
         return false;
      }

      return java.util.Objects.equals(alternatives, other.alternatives);
   }

   @Override
   public final int hashCode() {
      int p;
      String pp = partial;
      p = pp == null ? 0 : pp.hashCode();
      // hashCode is 31 * hash(partial) + hash(alternatives), using 0 for a null field.
      p = 31 * p;
      List<Alternative> alt = alternatives;
      return p + (alt != null ? alt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return (new StringBuilder()).append("DeshSrResponse(partial=").append(partial)
            .append(", candidates=").append(alternatives).append(')').toString();
   }

   /**
    * One recognition candidate; Gson fills text, and getTexts skips it when text is null.
    */
   public static final class Alternative {

      @SerializedName("text")
      private String text;

      public final String getText() {
         return text;
      }
   }
}
