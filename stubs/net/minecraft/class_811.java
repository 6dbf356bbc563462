// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft;

/**
 * First-person contexts only; Minecraft has more.
 */
public enum class_811 {
    field_4321("FIRST_PERSON_LEFT_HAND"),
    field_4322("FIRST_PERSON_RIGHT_HAND");

    private final String mojangName;

    class_811(String mojangName) {
        this.mojangName = mojangName;
    }

    @Override
    public String toString() {
        return mojangName;
    }
}
