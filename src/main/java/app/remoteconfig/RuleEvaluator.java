/*
 * Evaluates decoded RemoteConfigData against the app's signals to produce final parameter values.
 * Each signal is wrapped in a RemoteSignal whose MemoizedProvider shares one memo map for the
 * call. Conditions are looked up by name in config.conditions, and the chosen raw string is
 * converted by the parameter's SignalType.
 */
package app.remoteconfig;

import com.ixtebex.remoteconfig.RemoteConfigData;
import com.ixtebex.remoteconfig.RuleCondValue;
import com.ixtebex.remoteconfig.RuleParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class RuleEvaluator {
    // Resolves each parameter to the value of its first condition whose clauses all hold, else to its default.
    public static Map resolveParams(RemoteConfigData config, Map allSignals) {
        allSignals.getClass();
        // A null config yields an empty read-only map instead of the mutable HashMap returned
        // otherwise.
        if (config == null) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap<String, RuleParam> params = config.params;
        // The memo map is shared by every wrapped signal in this call only, so each call starts
        // with an empty one.
        HashMap memo = new HashMap<>(allSignals.size());
        LinkedHashMap signals = new LinkedHashMap<>(MapsKt.mapCapacity(allSignals.size()));
        for (Map.Entry entry : (Set<Map.Entry>) allSignals.entrySet()) {
            Object key = entry.getKey();
            String name = (String) entry.getKey();
            SignalDefinition definition = (SignalDefinition) entry.getValue();
            signals.put(key, new RemoteSignal(definition.getKey(), definition.getType(), new MemoizedProvider(memo, name, definition)));
        }
        HashMap resolved = new HashMap<>(params.size());
        for (Map.Entry<String, RuleParam> entry : params.entrySet()) {
            String key = entry.getKey();
            RuleParam param = entry.getValue();
            Iterator<RuleCondValue> iterator = param.conditionalValues.iterator();
            String rawValue;
            while (true) {
                if (!iterator.hasNext()) {
                    rawValue = param.defaultValue;
                    break;
                }
                RuleCondValue condValue = iterator.next();
                String conditionKey = condValue.condition;
                List<RuleClause> clauses = config.conditions.get(conditionKey);
                // A missing condition never matches; an empty one always does.
                boolean matched = false;
                if (clauses != null) {
                    matched = true;
                    for (RuleClause clause : clauses) {
                        // A property with no matching signal passes null to matches. UnknownClause
                        // returns false in that case, and negation flips the result afterwards.
                        boolean result = clause.matches((SignalDefinition) signals.get(clause.getProperty()));
                        if (clause.isNegated()) {
                            result = !result;
                        }
                        if (!result) {
                            matched = false;
                            break;
                        }
                    }
                }
                if (!matched) {
                    continue;
                }
                // useAppDefault leaves rawValue null, so the parameter is left out of the result
                // and later conditions are not tried.
                if (condValue.useAppDefault) {
                    rawValue = null;
                } else {
                    rawValue = condValue.value;
                }
                break;
            }
            if (rawValue != null) {
                // Example: a LONG parameter whose chosen value is "12" stores 12L. The value "12x"
                // coerces to null, and the parameter is omitted instead of falling back to its
                // default.
                Object value = param.type.coerce(rawValue);
                if (value == null) {
                    continue;
                }
                resolved.put(key, value);
            }
        }
        return resolved;
    }
}
