// Stand-in for Compose text's StringAnnotation (a string annotation of an AnnotatedString), which
// the served Compose 1.7 lacks: it holds the annotation's string.
package richtext;

public final class TextAnnotation {
    public final String value;

    public TextAnnotation(String value) {
        this.value = value;
    }
}
