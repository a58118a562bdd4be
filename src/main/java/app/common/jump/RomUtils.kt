package app.common.jump

import android.os.Build
import java.util.Locale

/**
 * Names the device's ROM family from Build's manufacturer and brand: "huawei" (Honor too),
 * "xiaomi" (Redmi too), "oppo" (realme and OnePlus too), "vivo", "meizu", otherwise the
 * manufacturer in lower case.
 */
class RomUtils private constructor() {
    companion object {
        val instance by lazy { RomUtils() }
    }

    fun getRomName(): String {
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        val brand = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        val names = listOf(manufacturer, brand)
        return when {
            names.any { it == "huawei" || it == "honor" } -> "huawei"
            names.any { it == "xiaomi" || it == "redmi" } -> "xiaomi"
            names.any { it == "oppo" || it == "realme" || it == "oneplus" } -> "oppo"
            names.any { it == "vivo" } -> "vivo"
            names.any { it == "meizu" } -> "meizu"
            else -> manufacturer
        }
    }
}
