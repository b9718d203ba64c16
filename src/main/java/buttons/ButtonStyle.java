package buttons;

/** How an icon button draws its icon: NORMAL in the theme's icon colour. */
public enum ButtonStyle {
    NORMAL
}
