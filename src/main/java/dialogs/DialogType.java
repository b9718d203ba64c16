package dialogs;

/** The dialogs the keyboard shows over its window, one of each at a time. */
public enum DialogType {
    RemoveWord,
    RemoveEmojiRow,
    ClipboardAddNewDialog,
    DisableGboardDialog,
    InputMethodSwitcher,
    StickerMoreActionsDialog,
    QuickMessageDialog,
    StickerPreviewDeleteDialog,
    SyreLorExpandedDialog,
    EmojiSkinToneDialog,
    StatusSaverDialog,
    KeyboardAutoSwitchReportDialog
}
