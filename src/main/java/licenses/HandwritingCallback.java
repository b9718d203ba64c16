/*
 * A Function1 whose behaviour is chosen by kind. Kind 0 appends each Library it receives to the
 * payload list. Kind 1 fills a class serial descriptor builder for a PolymorphicTypeSerializer
 * payload. Any other kind turns the recognizer's strings into keyboard suggestions for a
 * HandwritingController payload. Both kind and payload are fixed at construction, so the payload
 * must match the cast that its branch makes. LoadLibsCoroutine builds a kind 0 instance and passes
 * it to LicenseLoader, which calls it once for each embedded library.
 */
package licenses;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.handwriting.HandwritingController;
import app.prediction.Prediction;
import app.prediction.Suggestions;

import kotlin.collections.CollectionsKt;

import com.ixtebex.settings.AppSettings;
import com.ixtebex.topview.TopSectionState;
import com.ixtebex.topview.TopViewController;

import kotlin.jvm.functions.Function1;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lambdas.ValueDescriptorLambda;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;

import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import serializers.PolymorphicTypeSerializer;

import kotlin.text.StringsKt;

public class HandwritingCallback implements Function1 {
    /**
     * Values 0 and 1 select fixed branches. Every other value reaches the default branch,
     * including the 2 that the second constructor sets.
     */
    public final int kind;

    public HandwritingCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Each branch casts this object to its own type: a List<Library> for kind 0, a
     * PolymorphicTypeSerializer for kind 1, and a HandwritingController otherwise.
     */
    public final Object payload;

    /**
     * The prefix argument is not stored. This constructor always selects the handwriting branch,
     * with the controller as payload.
     */
    public HandwritingCallback(String dataAttrPrefix, HandwritingController host) {
        this.kind = 2;
        this.payload = host;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 0:
                ((List<Library>) payload).add((Library) item);
                return Unit.INSTANCE;
            case 1:
                // Adds two elements in order: "type" as a plain string, then "value" as a
                // contextual descriptor named after the base class's simple name. For a base class
                // Shape, the name is kotlinx.serialization.Sealed<Shape>. The serializer's
                // annotations are then set on the builder.
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) payload;
                ((ClassSerialDescriptorBuilder) item).element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                ((ClassSerialDescriptorBuilder) item).element(
                    "value",
                    SerialDescriptorsKt.buildSerialDescriptor(
                            "kotlinx.serialization.Sealed<" + serializer.baseClass.getSimpleName() + ">",
                            SerialKind.CONTEXTUAL.INSTANCE,
                            new SerialDescriptor[0],
                            new ValueDescriptorLambda(1, serializer)
                    ), CollectionsKt.emptyList(), false);
                List<Annotation> annotations = serializer.annotations;
                ((ClassSerialDescriptorBuilder) item).setAnnotations(annotations);
                return Unit.INSTANCE;
            default:
                var host = (HandwritingController) payload;
                List<String> results = (List<String>) item;
                // Only one character before the cursor is read. A null from the connection becomes
                // an empty string, so the length check below needs no null test.
                CharSequence txt = host.host.inputLogic.connection.getTextBeforeCursor(1);
                if (txt == null) txt = "";
                // Cleaning runs when the controller's enabled flag is false, or when the preceding
                // character passes the current settings' script classifier. Otherwise the list is
                // used exactly as recognized, spaces and duplicates included.
                boolean conditionMet =
                        !host.enabled
                                || (txt.length() > 0
                                        && AppSettings.current.values.charClassifier.isScriptChar(txt.charAt(0)));
                if (conditionMet) {
                    // Remove spaces inside the words and drop duplicates and empty results
                    ArrayList<String> keysWithoutSpace =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                    // Example: ["ab c", "abc", " "] becomes ["abc", "abc", ""], then distinct
                    // gives ["abc", ""], and removing "" leaves ["abc"].
                    for (String result : results) {
                        keysWithoutSpace.add(StringsKt.replace(result, " ", "", false));
                    }
                    // distinct keeps the first occurrences in their order. Copying into an
                    // ArrayList gives a mutable list. After distinct there is at most one empty
                    // string, so a single remove call drops it.
                    results = new ArrayList<>((Collection<String>) CollectionsKt.distinct(keysWithoutSpace));
                    results.remove("");
                }
                DeshSoftKeyboard host1 = host.host;
                // An empty result clears the suggestion strip rather than showing an empty set.
                if (results.isEmpty()) {
                    host1.clearSuggestions();
                } else {
                    ArrayList predictions = new ArrayList();
                    // Scores fall by one per position: the first result gets Integer.MAX_VALUE,
                    // the second Integer.MAX_VALUE - 1, and so on. This keeps the recognizer's
                    // order in the scores.
                    int weight = 0;
                    for (String result : results) {
                        Prediction prediction = Suggestions.Suggestion.createPrediction("handwriting", result,
                                result, false);
                        predictions.add(new Suggestions.Suggestion(result, result, Integer.MAX_VALUE - weight, 8, "handwriting", prediction, null, false, false));
                        weight++;
                    }
                    var candidates = new Suggestions(predictions);
                    // The candidates are stored in the input logic first, then the strip is
                    // refreshed and shown. After that, the top view is marked as showing
                    // handwriting suggestions and refreshed.
                    host1.inputLogic.setSuggestions(
                            AppSettings.current.values, candidates, host1.mKeyboardSwitcher);
                    host1.refreshSuggestionStrip();
                    host1.showSuggestions(candidates);
                    TopViewController topViewModel = host1.topViewController;
                    topViewModel.state = TopSectionState.SuggestionSection.Source.HANDWRITING;
                    topViewModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
