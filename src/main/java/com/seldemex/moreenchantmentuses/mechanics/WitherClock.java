/*
 * Counts ticks for one wither effect and decides when damage is due. At enchantment level 0 it
 * defers to vanilla's timing.
 */
package com.seldemex.moreenchantmentuses.mechanics;

/** Counts ticks between wither damage, lengthening the interval by enchantment level. */
public final class WitherClock {
    private int elapsed;

    /**
     * Example: amplifier 0 gives 40; at level 2 this becomes (40*130+99)/100 = 52 ticks. Amplifier
     * 6 shifts 40 to 0, which max raises to 1.
     */
    public static int interval(int amplifier, int enchantmentLevel) {
        int vanillaInterval = Math.max(1, 40 >> amplifier);
        int percent = switch (Math.min(3, Math.max(0, enchantmentLevel))) {
            case 1 -> 120;
            case 2 -> 130;
            case 3 -> 150;
            default -> 100;
        };
        // Adding 99 before dividing rounds up, so the interval never shrinks below the vanilla
        // one.
        return (vanillaInterval * percent + 99) / 100;
    }

    /** Returns whether damage is due this tick. */
    public boolean tick(int amplifier, int enchantmentLevel, boolean vanillaDue) {
        // Capped so the counter cannot overflow.
        elapsed = Math.min(1_000_000, elapsed + 1);
        // With no enchantment the count still runs but only resets when vanillaDue.
        boolean due = enchantmentLevel > 0 ? elapsed >= interval(amplifier, enchantmentLevel) : vanillaDue;
        if (due) {
            elapsed = 0;
        }
        return due;
    }

    public int elapsed() {
        return elapsed;
    }

    /**
     * Clamps stored values into 0 to 1,000,000.
     */
    public void restore(int ticks) {
        elapsed = Math.min(1_000_000, Math.max(0, ticks));
    }
}
