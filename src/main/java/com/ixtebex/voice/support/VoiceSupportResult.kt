package com.ixtebex.voice.support

import android.content.ComponentName
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Result of a voice support check: the action that fixes voice typing, or Ready if all good.
 *
 * @param action a voice support action that should be either a fix or ready.
 * @param voiceComponent a Component Name used for voice typing, if any.
 */
internal class VoiceSupportResult(
    @JsonAdapter(Companion.VoiceSupportActionToFixAdapter::class)
    @SerializedName("action")
    val action: VoiceSupportAction,
    @JsonAdapter(Companion.ComponentNameAdapter::class)
    @SerializedName("voiceComponent")
    val voiceComponent: ComponentName?,
) {

    /**
     * Derived once from action at construction and serialized next to it, so JSON readers need not
     * compare action names.
     */
    @SerializedName("isReady")
    val isReady: Boolean = action == VoiceSupportAction.Ready

    /**
     * isReady is left out because it follows from action. Two results with the same action and
     * component are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceSupportResult) return false

        if (action != other.action) return false
        if (voiceComponent != other.voiceComponent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // A null component adds 0, so it matches equals, which treats two null components as
        // equal.
        result = 31 * result + (voiceComponent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VoiceSupportResult(action=$action, voiceComponent=$voiceComponent)"
    }

    companion object {
        /**
         * Creates a ready result for the given [ComponentName].
         *
         * @param componentName The component used for voice typing
         * @return A VoiceSupportResult with the Ready action.
         */
        fun forComponent(componentName: ComponentName) =
            VoiceSupportResult(VoiceSupportAction.Ready, componentName)

        class VoiceSupportActionToFixAdapter : JsonSerializer<VoiceSupportAction> {
            override fun serialize(
                action: VoiceSupportAction?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?,
            ): JsonElement {
                // The action is written as its toString text. A null action would become the
                // string "null", not JSON null.
                return JsonPrimitive(action.toString())
            }
        }

        class ComponentNameAdapter : JsonSerializer<ComponentName> {
            override fun serialize(
                name: ComponentName?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?,
            ): JsonElement {
                // ComponentName.toString gives the "ComponentInfo{package/class}" form, which is
                // readable but not a flattened name meant for parsing back.
                return JsonPrimitive(name.toString())
            }
        }
    }
}
