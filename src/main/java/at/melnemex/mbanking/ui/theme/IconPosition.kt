package at.melnemex.mbanking.ui.theme

/**
 * The app's flavor themes, as ThemeAndFlavorResolver.resolveTheme picks them from the
 * application id.
 */
enum class IconPosition {
    BTV,
    OBK,
    BKS
}
