// Stand-in for Architectury's EventResult.
package dev.architectury.event;

public enum EventResult {
    PASS;

    public static EventResult pass() {
        return PASS;
    }
}
