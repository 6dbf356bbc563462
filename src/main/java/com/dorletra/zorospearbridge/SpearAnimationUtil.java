package com.dorletra.zorospearbridge;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class SpearAnimationUtil {
    private SpearAnimationUtil() {
    }

    /**
     * Фаза 1. Ход копьем: Копье подготавливается к удару.
     */
    public static float engagedProgress(float heldTicks) {
        // Progress is bounded to 0..1. With ENGAGED_TICKS = 30, 15 held ticks give 0.5.
        return class_3532.method_15363(heldTicks / SpearClientState.ENGAGED_TICKS, 0.0F, 1.0F);
    }

    /**
     * Фаза 2. Выжидание: Копье готово к атаке,
     * но продолжает дрожаться, пока игрок не решит нанести удар.
     */
    public static float tiredProgress(float heldTicks) {
        // Stays 0 until ENGAGED_TICKS and reaches 1 at TIRED_TICKS. For example, 45 held ticks
        // give (45 - 30) / 30 = 0.5.
        return class_3532.method_15363((heldTicks - SpearClientState.ENGAGED_TICKS) / (SpearClientState.TIRED_TICKS - SpearClientState.ENGAGED_TICKS), 0.0F, 1.0F);
    }

    /**
     * Фаза 3. Опускание: после долгого удержания рука с копьем опускается.
     */
    public static float disengagedProgress(float heldTicks) {
        // Starts at TIRED_TICKS and reaches 1 twenty ticks later. For example, 70 held ticks give
        // 0.5.
        return class_3532.method_15363((heldTicks - SpearClientState.TIRED_TICKS) / 20.0F, 0.0F, 1.0F);
    }
}
