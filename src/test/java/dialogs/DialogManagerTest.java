package dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
    @Test
    public void backClosesTheKeyboardsDialogOnce() {
        InputMethodService service = Robolectric.setupService(InputMethodService.class);
        DialogManager manager = new DialogManager();
        manager.show(DialogType.RemoveWord, DialogBuilder.create(service).setTitle("Remove word?")
                .setPositiveButton(res.Strings.remove, () -> {}).setNegativeButton(res.Strings.cancel));
        assertTrue(manager.isShowing(DialogType.RemoveWord));
        assertTrue(manager.onBackPressed());
        assertFalse(manager.isAnyShown());
        assertFalse(manager.onBackPressed());
    }
}
